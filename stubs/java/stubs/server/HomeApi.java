/*
 * Stand-in for the app's API server: the home tab's requests (today's prices, notices, service
 * station, group buys, express, repair and print orders).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.s;

/** village/findDishesByType …, groupbuy/*, express/*, repairorder/ (new orders), printorder/*. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(ApiServer a) {
        a.route("village/findDishesByType", false, HomeApi::findDishesByType);
        a.route("village/findConsultationsByType", false, HomeApi::findConsultationsByType);
        a.route("village/findServiceZzMan", false,
                r -> Store.obj("name", s(station(r), "mastername"), "phone", s(station(r), "masterphone"),
                        "picpath", s(station(r), "masterpicpath")));
        a.route("village/findStationDetailByCommittee", false,
                r -> Store.pick(station(r), "kid", "name", "summary", "address", "servicedate", "agentphone", "picpath"));
        a.route("village/findServiceManList", false, HomeApi::findServiceManList);
        a.route("village/saveManOk", true, HomeApi::saveManOk);
        a.route("groupbuy/findSportList", false, r -> Store.pick(Store.newestFirst(r.store.all("sports"), "startdate"),
                "kid", "name", "picpath", "startdate", "enddate"));
        a.route("groupbuy/findSportDetail", false, r -> Store.pick(r.store.get("sports", r.p("kid"), "活动不存在"),
                "kid", "name", "startdate", "enddate", "content", "picpathlist"));
        a.route("groupbuy/findSportProducts", false, HomeApi::findSportProducts);
        a.route("groupbuy/findProductsByKid", true, HomeApi::findProductsByKid);
        a.route("groupbuy/saveGroupOrder", true, HomeApi::saveGroupOrder);
        a.route("groupbuy/deleteGroupByKid", true, HomeApi::deleteGroupByKid);
        a.route("groupbuy/findMySport", true, HomeApi::findMySport);
        a.route("express/findNoHandExpress", true, HomeApi::findNoHandExpress);
        a.route("express/findHairExpressByMember", true, HomeApi::findHairExpress);
        a.route("repairorder/findSellerByType", false, HomeApi::findSellerByType);
        a.route("repairorder/saveRepairOrder", true, HomeApi::saveRepairOrder);
        a.route("repairorder/updateCommentByKid", true, HomeApi::updateCommentByKid);
        a.route("printorder/savePrintOrder", true, HomeApi::savePrintOrder);
        a.route("printorder/findOrders", true, HomeApi::findPrintOrders);
        a.route("printorder/findPrintDetail", true, r -> {
            JsonObject o = printOrder(r, r.p("kid"));
            JsonObject d = Store.pick(o, "points", "num", "yuyuedate", "state");
            d.addProperty("typekid", s(o, "typename")); // the detail names the type: 打印 / 复印
            return d;
        });
        a.route("printorder/cancelPrint", true, HomeApi::cancelPrint);
    }

    /** True when the item is for every village or for the one asked (an empty ask sees all). */
    static boolean inVillage(JsonObject o, String villagekid) {
        return s(o, "villagekid").isEmpty() || villagekid.isEmpty() || s(o, "villagekid").equals(villagekid);
    }

    /** The same for items tied to a committee. */
    static boolean inCommittee(JsonObject o, String committeekid) {
        return s(o, "committeekid").isEmpty() || committeekid.isEmpty() || s(o, "committeekid").equals(committeekid);
    }

    // ---------------------------------------------------------------- lists of the home page

    /** TodayVegetableData of the types given ("k1,k2," allowed). */
    private static Object findDishesByType(ApiServer.Req r) {
        List<String> types = Store.split(r.p("typekid"));
        List<JsonObject> l = r.store.filter("vegetables",
                o -> types.contains(s(o, "typekid")) && inVillage(o, r.p("villagekid")));
        return r.page(Store.pick(l, "id", "name", "price", "unit", "picpath"));
    }

    /** HomePageMessageData / HandyData / GovernmentData of one type, newest first, with live counts. */
    private static Object findConsultationsByType(ApiServer.Req r) {
        List<JsonObject> l = r.store.filter("consultations",
                o -> s(o, "typekid").equals(r.p("typekid")) && inVillage(o, r.p("villagekid")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(l, "created")) {
            out.add(consultation(r.store, o));
        }
        return r.page(out);
    }

    /** One consultation with favnum/goodnum/commentnum counted from the stored records. */
    static JsonObject consultation(Store store, JsonObject o) {
        JsonObject c = Store.pick(o, "kid", "typekid", "typename", "title", "summary", "picpath", "created");
        c.addProperty("favnum", String.valueOf(store.where("favs", "conkid", s(o, "kid")).size()));
        c.addProperty("goodnum", String.valueOf(store.where("zans", "conkid", s(o, "kid")).size()));
        c.addProperty("commentnum", String.valueOf(store.where("comments", "conkid", s(o, "kid")).size()));
        return c;
    }

    /** The service station of the committee asked, or of the default committee when none is. */
    private static JsonObject station(ApiServer.Req r) throws ApiServer.ApiError {
        String committee = r.p("committeekid");
        if (committee.isEmpty()) {
            committee = s(r.store.object("settings"), "defaultcommittee");
        }
        JsonObject st = r.store.find("stations", "committeekid", committee);
        if (st == null) {
            throw new ApiServer.ApiError("该居委暂无服务站信息");
        }
        return st;
    }

    private static Object findServiceManList(ApiServer.Req r) {
        String me = r.p("memberkid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.filter("servicemen", o -> inVillage(o, r.p("villagekid")))) {
            JsonObject m = Store.pick(o, "kid", "name", "picpath", "job", "motto", "phone", "starnum");
            List<JsonObject> oks = r.store.where("manoks", "mankid", s(o, "kid"));
            m.addProperty("goodnum", String.valueOf(oks.size()));
            boolean mine = false;
            for (JsonObject ok : oks) {
                mine |= !me.isEmpty() && s(ok, "memberkid").equals(me);
            }
            m.addProperty("isclick", mine ? "1" : "0");
            out.add(m);
        }
        return out;
    }

    private static Object saveManOk(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject man = r.store.get("servicemen", r.p("mankid"), "工作人员不存在");
        for (JsonObject ok : r.store.where("manoks", "mankid", s(man, "kid"))) {
            if (s(ok, "memberkid").equals(s(m, "kid"))) {
                throw new ApiServer.ApiError("您已经点过赞了");
            }
        }
        r.store.add("manoks", Store.obj("mankid", s(man, "kid"), "memberkid", s(m, "kid"), "created", Store.now()));
        return "true";
    }

    // ---------------------------------------------------------------- group buys

    /** GroupPromotionProductData, of one activity when sportkid is sent. */
    private static Object findSportProducts(ApiServer.Req r) {
        List<JsonObject> l = r.store.filter("groupproducts",
                o -> r.p("sportkid").isEmpty() || s(o, "sportkid").equals(r.p("sportkid")));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) {
            JsonObject p = Store.pick(o, "kid", "name", "sportkid", "picpath", "sportprice", "saledprice");
            p.addProperty("productkid", s(o, "kid"));
            out.add(p);
        }
        return r.page(out);
    }

    /** The live (not cancelled) group orders of a product; they are business orders. */
    private static List<JsonObject> groupOrders(Store store, String productkid) {
        return store.filter("bussorders", o -> s(o, "groupproductkid").equals(productkid)
                && !s(o, "orderstate").equals("0"));
    }

    private static boolean paid(JsonObject order) {
        String st = s(order, "orderstate");
        return !st.equals("0") && !st.equals("1");
    }

    /**
     * GroupPromotionGoodDetailData for the member. orderstate: method "1" (sign up, pay once
     * formed): 0 none, 1 waiting for the group, 2 formed (paystate 1 = paid), 3 full; other
     * methods (pay to join): 0 none, 1 paid and waiting, 2 to pay, 3 paid and formed.
     */
    private static Object findProductsByKid(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject p = r.store.get("groupproducts", r.p("pkid"), "商品不存在");
        JsonObject m = AccountApi.target(r);
        List<JsonObject> orders = groupOrders(r.store, s(p, "kid"));
        JsonObject mine = null;
        for (JsonObject o : orders) {
            if (s(o, "memberkid").equals(s(m, "kid"))) {
                mine = o;
            }
        }
        int count = orders.size();
        boolean formed = count >= Store.toInt(s(p, "minnum"), 1);
        boolean full = count >= Store.toInt(s(p, "maxnum"), Integer.MAX_VALUE);
        String state;
        if ("1".equals(s(p, "method"))) {
            state = mine == null ? (full ? "3" : "0") : (formed ? "2" : "1");
        } else if (mine == null) {
            state = "0";
        } else if (!paid(mine)) {
            state = "2";
        } else {
            state = formed ? "3" : "1";
        }
        JsonObject d = Store.pick(p, "name", "sportkid", "picpathlist", "sportprice", "saledprice", "summary",
                "maxnum", "minnum", "method");
        d.addProperty("productkid", s(p, "kid"));
        d.addProperty("bmnum", String.valueOf(count));
        d.addProperty("orderstate", state);
        d.addProperty("paystate", mine != null && paid(mine) ? "1" : "0");
        d.addProperty("paycode", mine == null ? "" : s(mine, "paycode"));
        return d;
    }

    /** Signs the member up: a business order of the group price, to be paid by paycode. */
    private static Object saveGroupOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject p = r.store.get("groupproducts", r.p("productkid"), "商品不存在");
        List<JsonObject> orders = groupOrders(r.store, s(p, "kid"));
        for (JsonObject o : orders) {
            if (s(o, "memberkid").equals(s(m, "kid"))) {
                throw new ApiServer.ApiError("您已报名");
            }
        }
        if (orders.size() >= Store.toInt(s(p, "maxnum"), Integer.MAX_VALUE)) {
            throw new ApiServer.ApiError("报名人数已满");
        }
        JsonObject sport = r.store.find("sports", "kid", s(p, "sportkid"));
        JsonObject o = Store.obj("memberkid", s(m, "kid"), "sellerkid", "", "sellername", s(sport, "name"),
                "paycode", "P" + Store.randomDigits(12), "batchno", "B" + Store.randomDigits(12),
                "realmoney", s(p, "sportprice"), "totalprice", s(p, "sportprice"), "paymethod", r.p("paymethod"),
                "orderstate", "1", "provider", "1", "address", "", "created", Store.now(),
                "groupproductkid", s(p, "kid"), "sportkid", s(p, "sportkid"));
        JsonArray pro = new JsonArray();
        pro.add(Store.obj("num", "1", "productname", s(p, "name"), "price", s(p, "sportprice"),
                "picpath", s(p, "picpath"), "productkid", s(p, "kid")));
        o.add("prolist", pro);
        r.store.add("bussorders", o);
        return Store.obj("orderkid", s(o, "kid"), "paycode", s(o, "paycode"));
    }

    private static Object deleteGroupByKid(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = r.store.get("bussorders", r.p("orderkid"), "订单不存在");
        if (s(o, "groupproductkid").isEmpty() || !s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("订单不存在");
        }
        if (paid(o)) {
            throw new ApiServer.ApiError("已支付的报名不能删除");
        }
        r.store.remove("bussorders", x -> x == o);
        return "true";
    }

    /** MeGroupData: the activities the member joined (kid = activity kid). */
    private static Object findMySport(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.where("bussorders", "memberkid", s(m, "kid")), "created")) {
            if (s(o, "groupproductkid").isEmpty() || s(o, "orderstate").equals("0")) {
                continue;
            }
            JsonObject sport = r.store.find("sports", "kid", s(o, "sportkid"));
            if (sport != null) {
                JsonObject g = Store.pick(sport, "kid", "name", "picpath", "startdate", "enddate");
                g.addProperty("created", s(o, "created"));
                out.add(g);
            }
        }
        return r.page(out);
    }

    // ---------------------------------------------------------------- express

    private static Object findNoHandExpress(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonArray list = new JsonArray();
        for (JsonObject o : r.store.where("expresses", "memberkid", s(m, "kid"))) {
            if (!"1".equals(s(o, "handed"))) {
                list.add(Store.pick(o, "content", "created", "num", "expresstype", "expressname", "picpath"));
            }
        }
        JsonObject d = Store.obj("nohandnum", String.valueOf(list.size()), "currdate", Store.today());
        d.add("expresslist", list);
        return d;
    }

    private static Object findHairExpress(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonArray list = new JsonArray();
        for (JsonObject o : r.store.where("sentexpresses", "memberkid", s(m, "kid"))) {
            list.add(Store.pick(o, "content", "num", "expresstype", "hairdate", "expressname", "picpath", "state"));
        }
        JsonObject d = Store.obj("hairnum", String.valueOf(list.size()), "currdate", Store.today());
        d.add("expresslist", list);
        return d;
    }

    // ---------------------------------------------------------------- repair

    private static Object findSellerByType(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject s = r.store.find("repairsellers", "typekid", r.p("typekid"));
        if (s == null) {
            throw new ApiServer.ApiError("该类型暂无维修商家");
        }
        return Store.pick(s, "kid", "bussname", "summary", "picpath");
    }

    private static Object saveRepairOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject seller = r.store.get("repairsellers", r.p("sellerkid"), "维修商家不存在");
        String content = r.need("content", "报修内容");
        JsonObject type = r.store.find("images", "kid", r.p("typekid"));
        r.store.add("repairorders", Store.obj("memberkid", s(m, "kid"), "sellerkid", s(seller, "kid"),
                "sellername", s(seller, "bussname"), "gohome", r.p("gohome"), "name", r.p("name"),
                "phone", r.p("phone"), "content", content, "stationkid", r.p("stationkid"),
                "typeKid", r.p("typekid"), "typename", s(type, "title"), "yuyuedate", r.p("yuyuedate"),
                "state", "1", "money", "0", "paycode", "R" + Store.randomDigits(12), "servicename", "",
                "servicephone", "", "created", Store.now()));
        return "true";
    }

    private static Object updateCommentByKid(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = r.store.get("repairorders", r.p("kid"), "维修单不存在");
        if (!s(o, "state").equals("4")) {
            throw new ApiServer.ApiError("维修单支付后才能评价");
        }
        o.addProperty("comment", r.need("content", "评价内容"));
        o.addProperty("state", "5");
        return "true";
    }

    // ---------------------------------------------------------------- print

    /** Books printing or copying; the points (pages × cost) are taken at once. */
    private static Object savePrintOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject set = r.store.object("settings");
        boolean print = r.p("typekid").equals(s(set, "printtypekid"));
        boolean copy = r.p("typekid").equals(s(set, "copytypekid"));
        if (!print && !copy) {
            throw new ApiServer.ApiError("请选择类型");
        }
        int num = Store.toInt(r.p("num"), 0);
        if (num <= 0) {
            throw new ApiServer.ApiError("请输入张数");
        }
        String yuyuedate = r.need("yuyuedate", "预约时间");
        int cost = num * Store.toInt(s(set, print ? "dayinpoint" : "fuyinpoint"), 1);
        if (Store.toInt(s(m, "points"), 0) < cost) {
            throw new ApiServer.ApiError("积分不足");
        }
        r.store.pointChange(m, cost, "-", print ? "预约打印" : "预约复印");
        r.store.add("printorders", Store.obj("memberkid", s(m, "kid"), "yuyuedate", yuyuedate,
                "num", String.valueOf(num), "typekid", r.p("typekid"), "typename", print ? "打印" : "复印",
                "points", String.valueOf(cost), "mobile", r.p("mobile"), "state", "预约中", "created", Store.now()));
        return "true";
    }

    /** PrintHistoryData: the open bookings, or with nowPage the whole history. */
    private static Object findPrintOrders(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        boolean history = !r.p("nowPage").isEmpty();
        List<JsonObject> l = r.store.filter("printorders", o -> s(o, "memberkid").equals(s(m, "kid"))
                && (history || s(o, "state").equals("预约中")));
        return r.page(Store.pick(Store.newestFirst(l, "created"), "kid", "yuyuedate", "typename"));
    }

    private static JsonObject printOrder(ApiServer.Req r, String kid) throws ApiServer.ApiError {
        JsonObject o = r.store.get("printorders", kid, "预约不存在");
        if (!s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("预约不存在");
        }
        return o;
    }

    /** Cancels an open booking and gives the points back. */
    private static Object cancelPrint(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = printOrder(r, r.p("kid"));
        if (!s(o, "state").equals("预约中")) {
            throw new ApiServer.ApiError("该预约不能取消");
        }
        o.addProperty("state", "已取消");
        r.store.pointChange(r.member(), Store.toInt(s(o, "points"), 0), "+", "取消预约退还");
        return "true";
    }
}
