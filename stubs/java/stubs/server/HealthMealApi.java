/*
 * Stand-in for the app's API server: health records (testreport/*) and the meal service
 * (dishes/*, dishesorder/*).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Store.s;

/** testreport/*, dishes/*, dishesorder/*. */
final class HealthMealApi {

    private static final String[] WEEK = {"", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private HealthMealApi() {
    }

    static void register(ApiServer a) {
        a.route("testreport/finditemtypes", false,
                r -> Store.pick(r.store.all("itemtypes"), "kid", "name", "picpath"));
        a.route("testreport/savetestreport", true, HealthMealApi::saveTestReport);
        a.route("testreport/findReportList", true, r -> r.page(Store.pick(
                Store.newestFirst(r.store.where("reports", "memberkid", s(AccountApi.target(r), "kid")), "tijiandate"),
                "kid", "tijiandate")));
        a.route("testreport/findReportDetail", true, HealthMealApi::findReportDetail);
        a.route("testreport/findItemDetailByType", true, HealthMealApi::findItemDetailByType);
        a.route("dishes/findWeekDishs", false, HealthMealApi::findWeekDishs);
        a.route("dishes/findDishesByKid", false, r -> Store.pick(r.store.get("dishes", r.p("kid"), "餐品不存在"),
                "kid", "name", "levelkid", "levelname", "calcium", "fat", "highfiber", "hotquantity", "lowoil",
                "lowsalt", "lowsugar", "protein", "picpathlist"));
        a.route("dishes/findCommentsByDishes", false, r -> Store.pick(
                Store.newestFirst(r.store.where("dishcomments", "dishkid", r.p("dishkid")), "created"),
                "created", "account", "picpath", "content"));
        a.route("dishes/findDishListByOrder", false, HealthMealApi::findDishListByOrder);
        a.route("dishes/findBussiList", false, r -> r.page(Store.pick(r.store.filter("sellers",
                o -> "1".equals(s(o, "meal")) && HomeApi.inCommittee(o, r.p("committeekid"))),
                "kid", "bussname", "logopath", "profstar")));
        a.route("dishes/findPeicanStation", false, r -> AccountApi.dialogList(r.store.all("peicanstations")));
        a.route("dishes/addDishes", true, HealthMealApi::addDishes);
        a.route("dishes/deleteDishes", true, HealthMealApi::deleteDishes);
        a.route("dishes/findDishes", true, HealthMealApi::findDishes);
        a.route("dishes/deleteTimeoutDishes", true, r -> {
            String me = s(AccountApi.target(r), "kid");
            r.store.remove("cartdishes", o -> s(o, "memberkid").equals(me) && expired(o));
            return "true";
        });
        a.route("dishes/deleteBatchDishes", true, r -> {
            String me = s(r.member(), "kid");
            List<String> ids = Store.split(r.p("ids"));
            r.store.remove("cartdishes", o -> s(o, "memberkid").equals(me) && ids.contains(s(o, "id")));
            return "true";
        });
        a.route("dishes/findDishesNum", true, r -> String.valueOf(
                r.store.where("cartdishes", "memberkid", s(AccountApi.target(r), "kid")).size()));
        a.route("dishes/addComment", true, HealthMealApi::addComment);
        a.route("dishesorder/saveDishOrder", true, HealthMealApi::saveDishOrder);
        a.route("dishesorder/findOrdersByMember", true, HealthMealApi::findOrdersByMember);
        a.route("dishesorder/findOrderDetailByKid", true, HealthMealApi::findOrderDetail);
        a.route("dishesorder/updateDishOrderStateByKid", true, HealthMealApi::updateOrderState);
        a.route("dishesorder/findOrderPayInfo", true,
                r -> r.store.pay(AccountApi.target(r), r.p("paycode"), r.p("paymethod"), Store.DISH_ORDERS));
    }

    // ---------------------------------------------------------------- health

    /** Books a health check; its points are taken at once. */
    private static Object saveTestReport(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        String date = r.need("yuyuedate", "预约时间");
        int cost = Store.toInt(s(r.store.object("settings"), "tijianpoint"), 0);
        if (Store.toInt(s(m, "points"), 0) < cost) {
            throw new ApiServer.ApiError("积分不足");
        }
        if (cost > 0) {
            r.store.pointChange(m, cost, "-", "预约体检");
        }
        r.store.add("testbookings", Store.obj("memberkid", s(m, "kid"), "yuyuedate", date, "created", Store.now()));
        return "true";
    }

    private static Object findReportDetail(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject rep = r.store.get("reports", r.p("reportkid"), "报告不存在");
        JsonObject d = Store.pick(rep, "kid", "tijiandate", "servicepersion");
        JsonArray items = new JsonArray();
        for (JsonObject it : items(rep)) {
            items.add(Store.pick(it, "name", "isdisplay", "unit", "val", "typekid"));
        }
        d.add("itemlist", items);
        return d;
    }

    private static List<JsonObject> items(JsonObject report) {
        List<JsonObject> l = new ArrayList<>();
        if (report.has("items") && report.get("items").isJsonArray()) {
            report.getAsJsonArray("items").forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    /** TrendChartData: the latest values of the type and one series per item over all reports. */
    private static Object findItemDetailByType(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        String type = r.p("typekid");
        List<JsonObject> reports = new ArrayList<>(r.store.where("reports", "memberkid", s(m, "kid")));
        reports.sort(Comparator.comparing(o -> s(o, "tijiandate")));
        Map<String, JsonArray> series = new LinkedHashMap<>();
        JsonArray latest = new JsonArray();
        String testdate = "";
        for (JsonObject rep : reports) {
            JsonArray now = new JsonArray();
            for (JsonObject it : items(rep)) {
                if (!s(it, "typekid").equals(type)) {
                    continue;
                }
                now.add(Store.obj("itemname", s(it, "name"), "itemval", s(it, "val"), "itemunit", s(it, "unit")));
                series.computeIfAbsent(s(it, "name"), k -> new JsonArray()).add(Store.obj("unit", s(it, "unit"),
                        "tijiandate", s(rep, "tijiandate"), "val", s(it, "val")));
            }
            if (now.size() > 0) {
                latest = now;
                testdate = s(rep, "tijiandate");
            }
        }
        if (series.isEmpty()) {
            throw new ApiServer.ApiError("暂无该项目的检测数据");
        }
        JsonArray zoushi = new JsonArray();
        for (Map.Entry<String, JsonArray> e : series.entrySet()) {
            JsonObject t = Store.obj("name", e.getKey());
            t.add("zoushiItem", e.getValue());
            zoushi.add(t);
        }
        JsonObject d = Store.obj("testdate", testdate);
        d.add("itemlist", latest);
        d.add("zoushilist", zoushi);
        return d;
    }

    // ---------------------------------------------------------------- dishes

    private static int weekday(String date) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date));
            int d = c.get(Calendar.DAY_OF_WEEK);
            return d == Calendar.SUNDAY ? 7 : d - 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    /** "yyyy-MM-dd" of the given weekday (1 = Monday) in the coming week. */
    private static String nextWeekDate(int weekday) {
        Calendar c = Calendar.getInstance();
        int days = (Calendar.MONDAY + 7 - c.get(Calendar.DAY_OF_WEEK)) % 7;
        if (days == 0) {
            days = 7;
        }
        c.add(Calendar.DAY_OF_MONTH, days + weekday - 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime());
    }

    private static JsonObject menuItem(JsonObject dish, String date, int weekday) {
        JsonObject o = Store.pick(dish, "kid", "name", "picpath", "levelname", "price", "sellerkid");
        o.addProperty("weekname", WEEK[weekday]);
        o.addProperty("peicandate", date);
        return o;
    }

    /**
     * MealMenuData of next week: for yuyuedate the dishes served that weekday, for levelkid the
     * dishes of that level over the week.
     */
    private static Object findWeekDishs(ApiServer.Req r) {
        List<JsonObject> dishes = r.store.filter("dishes", o -> HomeApi.inCommittee(o, r.p("committeekid")));
        List<JsonObject> out = new ArrayList<>();
        if (!r.p("yuyuedate").isEmpty()) {
            int wd = weekday(r.p("yuyuedate"));
            for (JsonObject d : dishes) {
                if (Store.toInt(s(d, "weekday"), 0) == wd) {
                    out.add(menuItem(d, r.p("yuyuedate"), wd));
                }
            }
        } else {
            for (int wd = 1; wd <= 7; wd++) {
                for (JsonObject d : dishes) {
                    if (Store.toInt(s(d, "weekday"), 0) == wd && s(d, "levelkid").equals(r.p("levelkid"))) {
                        out.add(menuItem(d, nextWeekDate(wd), wd));
                    }
                }
            }
        }
        return out;
    }

    /** MealShowData sorted by the one key sent as "1" (high→low) or "0" (low→high). */
    private static Object findDishListByOrder(ApiServer.Req r) {
        List<JsonObject> l = new ArrayList<>(r.store.all("dishes"));
        String[][] keys = {{"date", "created"}, {"sale", "salenum"}, {"price", "price"}, {"comment", "commentnum"}};
        for (String[] k : keys) {
            String dir = r.p(k[0]);
            if (dir.equals("0") || dir.equals("1")) {
                Comparator<JsonObject> c = k[1].equals("created")
                        ? Comparator.comparing((JsonObject o) -> s(o, "created"))
                        : Comparator.comparingDouble((JsonObject o) -> k[1].equals("commentnum")
                        ? r.store.where("dishcomments", "dishkid", s(o, "kid")).size()
                        : Store.toDouble(s(o, k[1])));
                l.sort(dir.equals("1") ? c.reversed() : c);
                break;
            }
        }
        return Store.pick(l, "kid", "name", "picpath", "price", "levelname", "levelkid");
    }

    private static boolean expired(JsonObject cartItem) {
        return s(cartItem, "peicandate").compareTo(Store.today()) <= 0;
    }

    /** Puts a dish of one day in the cart; "重复" when it is already there. */
    private static Object addDishes(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject dish = r.store.get("dishes", r.p("disheskid"), "餐品不存在");
        String date = r.need("peicandate", "配餐日期");
        for (JsonObject o : r.store.where("cartdishes", "memberkid", s(m, "kid"))) {
            if (s(o, "dishkid").equals(s(dish, "kid")) && s(o, "peicandate").equals(date)) {
                return "重复";
            }
        }
        JsonObject c = Store.obj("id", Store.newKid(), "memberkid", s(m, "kid"), "dishkid", s(dish, "kid"),
                "kid", s(dish, "kid"), "name", s(dish, "name"), "price", s(dish, "price"),
                "picpath", s(dish, "picpath"), "levelname", s(dish, "levelname"), "sellerkid", s(dish, "sellerkid"),
                "weekname", r.p("weekname"), "peicandate", date);
        c.addProperty("number", 1);
        r.store.coll("cartdishes").add(c);
        return "true";
    }

    private static Object deleteDishes(ApiServer.Req r) throws ApiServer.ApiError {
        String me = s(AccountApi.target(r), "kid");
        int n = r.store.remove("cartdishes", o -> s(o, "memberkid").equals(me)
                && s(o, "dishkid").equals(r.p("disheskid")) && s(o, "weekname").equals(r.p("weekname")));
        return n > 0 ? "true" : "false";
    }

    /** The cart; refused while it holds dishes whose day has come (the app then clears them). */
    private static Object findDishes(ApiServer.Req r) throws ApiServer.ApiError {
        List<JsonObject> cart = r.store.where("cartdishes", "memberkid", s(AccountApi.target(r), "kid"));
        for (JsonObject o : cart) {
            if (expired(o)) {
                throw new ApiServer.ApiError("购物车中餐品超过预订日期");
            }
        }
        List<JsonObject> out = new ArrayList<>(cart);
        out.sort(Comparator.comparing(o -> s(o, "peicandate")));
        return Store.pick(out, "id", "kid", "dishkid", "name", "price", "picpath", "levelname", "weekname",
                "peicandate", "sellerkid", "number");
    }

    /** One order per dish, all under one paycode/batchno; the dishes leave the cart. */
    private static Object saveDishOrder(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject station = r.store.get("peicanstations", r.p("stationkid"), "请选择配餐点");
        List<String> kids = Store.split(r.p("kids"));
        List<String> nums = Store.split(r.p("nums"));
        List<String> dates = Store.split(r.p("peicandates"));
        if (kids.isEmpty() || nums.size() != kids.size() || dates.size() != kids.size()) {
            throw new ApiServer.ApiError("订单内容不完整");
        }
        String paycode = "D" + Store.randomDigits(12);
        String batchno = "B" + Store.randomDigits(12);
        StringBuilder orderkids = new StringBuilder();
        for (int i = 0; i < kids.size(); i++) {
            JsonObject dish = r.store.get("dishes", kids.get(i), "餐品不存在");
            int num = Math.max(1, Store.toInt(nums.get(i), 1));
            double money = Store.toDouble(s(dish, "price")) * num;
            JsonObject o = r.store.add("dishorders", Store.obj("memberkid", s(m, "kid"), "paycode", paycode,
                    "batchno", batchno, "disheskid", s(dish, "kid"), "dishesname", s(dish, "name"),
                    "picpath", s(dish, "picpath"), "price", s(dish, "price"), "num", String.valueOf(num),
                    "realmoney", Store.money(money), "totalprice", Store.money(money),
                    "weekname", WEEK[weekday(dates.get(i))], "peicandate", dates.get(i),
                    "stationkid", s(station, "kid"), "stationname", s(station, "name"),
                    "paymethod", r.p("paymethod"), "orderstate", "1", "created", Store.now()));
            orderkids.append(i == 0 ? "" : ",").append(s(o, "kid"));
            String dishkid = kids.get(i);
            String date = dates.get(i);
            r.store.remove("cartdishes", c -> s(c, "memberkid").equals(s(m, "kid"))
                    && s(c, "dishkid").equals(dishkid) && s(c, "peicandate").equals(date));
        }
        return Store.obj("orderkids", orderkids.toString(), "paycode", paycode, "batchno", batchno);
    }

    private static Object findOrdersByMember(ApiServer.Req r) throws ApiServer.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.where("dishorders", "memberkid", s(AccountApi.target(r), "kid")), "created")) {
            JsonObject d = Store.pick(o, "kid", "created", "paymethod", "orderstate", "realmoney", "disheskid",
                    "paycode", "totalprice");
            boolean before = s(o, "peicandate").compareTo(Store.today()) > 0;
            d.addProperty("canceldisplay", s(o, "orderstate").equals("1"));
            d.addProperty("unsubscribe", before && (s(o, "orderstate").equals("2") || s(o, "orderstate").equals("3")));
            out.add(d);
        }
        return r.page(out);
    }

    private static JsonObject ownOrder(ApiServer.Req r, String coll, String kid) throws ApiServer.ApiError {
        JsonObject o = r.store.get(coll, kid, "订单不存在");
        if (!s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("订单不存在");
        }
        return o;
    }

    private static Object findOrderDetail(ApiServer.Req r) throws ApiServer.ApiError {
        return Store.pick(ownOrder(r, "dishorders", r.p("orderkid")), "kid", "disheskid", "orderstate",
                "realmoney", "dishesname", "picpath", "price", "num", "weekname", "peicandate", "paycode",
                "stationname", "stationkid");
    }

    /** state 0 cancels an unpaid order; state 8 asks a refund of a paid one. */
    private static Object updateOrderState(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = ownOrder(r, "dishorders", r.p("kid"));
        String now = s(o, "orderstate");
        if (r.p("state").equals("0") && now.equals("1")) {
            o.addProperty("orderstate", "0");
        } else if (r.p("state").equals("8") && (now.equals("2") || now.equals("3") || now.equals("5"))) {
            o.addProperty("orderstate", "8");
        } else {
            throw new ApiServer.ApiError("当前订单状态不能进行该操作");
        }
        return "true";
    }

    /** Comments on the dish of an order waiting for one, which then is done. */
    private static Object addComment(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject o = ownOrder(r, "dishorders", r.p("orderkid"));
        if (!s(o, "orderstate").equals("6")) {
            throw new ApiServer.ApiError("该订单不能评价");
        }
        String content = r.need("content", "评价内容");
        r.store.add("dishcomments", Store.obj("dishkid", s(o, "disheskid"), "memberkid", s(m, "kid"),
                "account", s(m, "account").isEmpty() ? s(m, "mobile") : s(m, "account"),
                "picpath", s(m, "picpath"), "content", content, "created", Store.now()));
        o.addProperty("orderstate", "7");
        return "true";
    }
}
