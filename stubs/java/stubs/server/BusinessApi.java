/*
 * Stand-in for the app's API server: the business (shopping) tab — sellers, products, cart,
 * addresses and product orders (business/*, dishes/findBussDetail).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.s;

/** business/*, dishes/findBussDetail. */
final class BusinessApi {

    private BusinessApi() {
    }

    static void register(ApiServer a) {
        a.route("business/findSellersByType", false, r -> r.page(Store.pick(
                r.store.where("sellers", "typekid", r.p("typekid")), "kid", "picpath", "address", "telephone", "bussname")));
        a.route("dishes/findBussDetail", false, r -> Store.pick(r.store.get("sellers", r.p("bussikid"), "商家不存在"),
                "kid", "lat", "lng", "address", "telephone", "bussname", "summary", "logopath", "servicedate",
                "prostar", "serstar", "dishstar", "areakid", "carousellist", "busslist"));
        a.route("business/findProductsBySeller", false, r -> Store.pick(
                r.store.where("products", "sellerkid", r.p("sellerkid")),
                "kid", "name", "picpath", "oldprice", "salednum", "currentprice", "usestock"));
        a.route("business/findProductByKid", false, r -> Store.pick(r.store.get("products", r.p("kid"), "商品不存在"),
                "kid", "sellerkid", "name", "summary", "picpathlist", "stock", "usestock", "currentprice"));
        a.route("business/findCommentByProduct", false, r -> Store.pick(
                Store.newestFirst(r.store.where("productcomments", "productkid", r.p("kid")), "created"),
                "account", "content", "starnum", "created", "picpath"));
        a.route("business/addBuyCar", true, BusinessApi::addBuyCar);
        a.route("business/findProdcutCars", true, BusinessApi::findCars);
        a.route("business/deleteBuyCar", true, r -> {
            String me = s(r.member(), "kid");
            List<String> ids = Store.split(r.p("id"));
            r.store.remove("cartproducts", o -> s(o, "memberkid").equals(me) && ids.contains(s(o, "id")));
            return "true";
        });
        a.route("business/saveProductOrder", true, BusinessApi::saveProductOrder);
        a.route("business/findOrderPayInfo", true,
                r -> r.store.pay(AccountApi.target(r), r.p("paycode"), r.p("paymethod"), Store.BUSS_ORDERS));
        a.route("business/findBussOrders", true, BusinessApi::findBussOrders);
        a.route("business/findOrderDetailBykid", true, BusinessApi::findOrderDetail);
        a.route("business/cancelBussOrder", true, BusinessApi::cancelBussOrder);
        a.route("business/addBussiComment", true, BusinessApi::addBussiComment);
        a.route("business/findAddressByMember", true, r -> Store.pick(
                r.store.where("addresses", "memberkid", s(AccountApi.target(r), "kid")),
                "id", "linkman", "address", "telephone", "sex"));
        a.route("business/addAddress", true, r -> {
            JsonObject m = AccountApi.target(r);
            r.store.add("addresses", address(r, Store.obj("id", Store.newKid(), "memberkid", s(m, "kid"))));
            return "true";
        });
        a.route("business/updateAddress", true, r -> {
            address(r, ownAddress(r));
            return "true";
        });
        a.route("business/deleteAddress", true, r -> {
            JsonObject o = ownAddress(r);
            r.store.remove("addresses", x -> x == o);
            return "true";
        });
    }

    // ---------------------------------------------------------------- cart

    private static Object addBuyCar(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject p = r.store.get("products", r.p("productkid"), "商品不存在");
        if (!"1".equals(s(p, "isup"))) {
            throw new ApiServer.ApiError("商品已下架");
        }
        int num = Math.max(1, Store.toInt(r.p("num"), 1));
        for (JsonObject o : r.store.where("cartproducts", "memberkid", s(m, "kid"))) {
            if (s(o, "productkid").equals(s(p, "kid"))) {
                o.addProperty("num", o.get("num").getAsInt() + num);
                return "true";
            }
        }
        JsonObject seller = r.store.find("sellers", "kid", s(p, "sellerkid"));
        JsonObject c = Store.obj("id", Store.newKid(), "memberkid", s(m, "kid"), "productkid", s(p, "kid"),
                "sellerkid", s(p, "sellerkid"), "sellername", s(seller, "bussname"));
        c.addProperty("num", num);
        r.store.coll("cartproducts").add(c);
        return "true";
    }

    /** ShoppingCarData: one group per seller with its products (price and state from the product). */
    private static Object findCars(ApiServer.Req r) throws ApiServer.ApiError {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject c : r.store.where("cartproducts", "memberkid", s(AccountApi.target(r), "kid"))) {
            JsonObject p = r.store.find("products", "kid", s(c, "productkid"));
            if (p == null) {
                continue;
            }
            JsonObject g = groups.get(s(c, "sellerkid"));
            if (g == null) {
                g = Store.obj("kid", s(c, "sellerkid"), "name", s(c, "sellername"));
                g.add("productlist", new JsonArray());
                groups.put(s(c, "sellerkid"), g);
            }
            JsonObject item = Store.obj("id", s(c, "id"), "name", s(p, "name"), "picpath", s(p, "picpath"),
                    "productkid", s(p, "kid"), "currentprice", s(p, "currentprice"), "sellerkid", s(p, "sellerkid"),
                    "isup", s(p, "isup"));
            item.add("num", c.get("num"));
            g.getAsJsonArray("productlist").add(item);
        }
        return new ArrayList<>(groups.values());
    }

    // ---------------------------------------------------------------- orders

    /** One order of one seller's products (prices from the products); they leave the cart. */
    private static Object saveProductOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject seller = r.store.get("sellers", r.p("sellerkid"), "商家不存在");
        List<String> kids = Store.split(r.p("productkids"));
        List<String> nums = Store.split(r.p("nums"));
        if (kids.isEmpty() || nums.size() != kids.size()) {
            throw new ApiServer.ApiError("订单内容不完整");
        }
        // provider 1 = pick-up at the shop, 2 = delivery (ShoppingCarPayActivity)
        if (r.p("provider").equals("2") && r.p("linkaddress").isEmpty()) {
            throw new ApiServer.ApiError("请选择收货地址");
        }
        JsonArray pro = new JsonArray();
        double total = 0;
        for (int i = 0; i < kids.size(); i++) {
            JsonObject p = r.store.get("products", kids.get(i), "商品不存在");
            int num = Math.max(1, Store.toInt(nums.get(i), 1));
            total += Store.toDouble(s(p, "currentprice")) * num;
            pro.add(Store.obj("num", String.valueOf(num), "productname", s(p, "name"),
                    "price", s(p, "currentprice"), "picpath", s(p, "picpath"), "productkid", s(p, "kid")));
        }
        if (!r.p("totalprice").equals(Store.money(total))) {
            throw new ApiServer.ApiError("订单金额不符");
        }
        JsonObject o = Store.obj("memberkid", s(m, "kid"), "membermobile", r.p("membermobile"),
                "sellerkid", s(seller, "kid"), "sellername", s(seller, "bussname"),
                "paycode", "S" + Store.randomDigits(12), "batchno", "B" + Store.randomDigits(12),
                "realmoney", Store.money(total), "totalprice", Store.money(total), "paymethod", r.p("paymethod"),
                "orderstate", "1", "provider", r.p("provider"), "address", r.p("linkaddress"), "created", Store.now());
        o.add("prolist", pro);
        r.store.add("bussorders", o);
        r.store.remove("cartproducts", c -> s(c, "memberkid").equals(s(m, "kid")) && kids.contains(s(c, "productkid")));
        return Store.obj("orderkids", s(o, "kid"), "paycode", s(o, "paycode"), "batchno", s(o, "batchno"));
    }

    private static Object findBussOrders(ApiServer.Req r) throws ApiServer.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.where("bussorders", "memberkid", s(AccountApi.target(r), "kid")), "created")) {
            JsonObject d = Store.pick(o, "kid", "created", "paymethod", "orderstate", "realmoney", "paycode", "totalprice");
            d.addProperty("canceldisplay", s(o, "orderstate").equals("1"));
            d.addProperty("unsubscribe", s(o, "orderstate").equals("2"));
            out.add(d);
        }
        return r.page(out);
    }

    private static JsonObject ownOrder(ApiServer.Req r, String kid) throws ApiServer.ApiError {
        JsonObject o = r.store.get("bussorders", kid, "订单不存在");
        if (!s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("订单不存在");
        }
        return o;
    }

    /** The detail names the delivery way of the saved code (1 到店自取, 2 送货上门). */
    private static Object findOrderDetail(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject d = Store.pick(ownOrder(r, r.p("orderkid")), "kid", "address", "orderstate", "paymethod", "provider",
                "prolist", "realmoney", "sellername");
        d.addProperty("provider", s(d, "provider").equals("2") ? "送货上门" : "到店自取");
        return d;
    }

    /** state 0 cancels an unpaid order; state 8 asks a refund of a paid one. */
    private static Object cancelBussOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = ownOrder(r, r.p("orderkid"));
        String now = s(o, "orderstate");
        if (r.p("state").equals("0") && now.equals("1")) {
            o.addProperty("orderstate", "0");
        } else if (r.p("state").equals("8") && now.equals("2")) {
            o.addProperty("orderstate", "8");
        } else {
            throw new ApiServer.ApiError("当前订单状态不能进行该操作");
        }
        return "true";
    }

    /** The comment goes to every product of the order, which then is done. */
    private static Object addBussiComment(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject o = ownOrder(r, r.p("orderkid"));
        if (!s(o, "orderstate").equals("3")) {
            throw new ApiServer.ApiError("该订单不能评价");
        }
        String content = r.need("content", "评价内容");
        String star = String.valueOf(Math.max(0, Math.min(5, Store.toInt(r.p("starnum"), 5))));
        for (JsonElement e : o.getAsJsonArray("prolist")) {
            r.store.add("productcomments", Store.obj("productkid", s(e.getAsJsonObject(), "productkid"),
                    "memberkid", s(m, "kid"), "account", PoliceGovApi.displayName(m), "picpath", s(m, "picpath"),
                    "content", content, "starnum", star, "created", Store.now()));
        }
        o.addProperty("orderstate", "7");
        return "true";
    }

    // ---------------------------------------------------------------- addresses

    private static JsonObject ownAddress(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = r.store.find("addresses", "id", r.p("id"));
        if (o == null || !s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("地址不存在");
        }
        return o;
    }

    private static JsonObject address(ApiServer.Req r, JsonObject o) throws ApiServer.ApiError {
        o.addProperty("linkman", r.need("linkman", "联系人"));
        o.addProperty("telephone", r.need("telephone", "联系电话"));
        o.addProperty("address", r.need("address", "地址"));
        o.addProperty("sex", r.p("sex"));
        return o;
    }
}
