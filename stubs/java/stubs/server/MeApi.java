/*
 * Stand-in for the app's API server: the "Me" tab — points, favourites, repair orders, wallet,
 * messages, anniversaries, family, feedback and account settings (my/*, repairorder/…).
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.s;

/** my/* (but the article marks in PoliceGovApi), repairorder/findDetailByKid …/findPayInfo. */
final class MeApi {

    private MeApi() {
    }

    static void register(ApiServer a) {
        a.route("my/findPointList", true, r -> r.page(Store.pick(
                Store.newestFirst(r.store.where("pointrecords", "memberkid", s(AccountApi.target(r), "kid")), "created"),
                "created", "flag", "point", "remark")));
        a.route("my/findconsultationList", true, MeApi::findCollects);
        a.route("my/deleteFav", true, r -> {
            String me = s(r.member(), "kid");
            List<String> ids = Store.split(r.p("ids"));
            r.store.remove("favs", o -> s(o, "memberkid").equals(me) && ids.contains(s(o, "id")));
            return "true";
        });
        a.route("my/findMyRepairOrders", true, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : Store.newestFirst(
                    r.store.where("repairorders", "memberkid", s(AccountApi.target(r), "kid")), "created")) {
                out.add(Store.obj("kid", s(o, "kid"), "created", s(o, "created"), "typekid", s(o, "typeKid")));
            }
            return r.page(out);
        });
        a.route("repairorder/findDetailByKid", true, r -> Store.pick(ownRepair(r), "kid", "content", "servicename",
                "yuyuedate", "name", "paycode", "servicephone", "money", "typeKid", "typename", "sellername",
                "created", "gohome", "state"));
        a.route("repairorder/updateOrderStateByKid", true, r -> {
            JsonObject o = ownRepair(r);
            if (!s(o, "state").equals("1")) {
                throw new ApiServer.ApiError("维修单已受理，不能取消");
            }
            o.addProperty("state", "0");
            return "true";
        });
        a.route("repairorder/findPayInfo", true,
                r -> r.store.pay(AccountApi.target(r), r.p("paycode"), r.p("paymethod"), Store.REPAIR_ORDERS));
        a.route("my/findBalanceList", true, MeApi::findBalanceList);
        a.route("my/findBankByMember", true, MeApi::findBank);
        a.route("my/updateBankByMember", true, MeApi::updateBank);
        a.route("my/saveBalanceApply", true, MeApi::saveBalanceApply);
        a.route("my/findMyMsgs", true, r -> {
            String me = s(AccountApi.target(r), "kid");
            return r.page(Store.pick(Store.newestFirst(r.store.filter("messages",
                    o -> s(o, "memberkid").isEmpty() || s(o, "memberkid").equals(me)), "created"),
                    "kid", "title", "created", "summary"));
        });
        a.route("my/saveMemday", true, MeApi::saveMemday);
        a.route("my/findMemdayByDoor", true, r -> Store.pick(Store.newestFirst(r.store.filter("memdays",
                o -> s(o, "familycode").equals(r.p("familycode")) && s(o, "jndate").startsWith(r.p("yearmonth"))),
                "jndate"), "id", "kid", "title", "picpath", "content", "jndate"));
        a.route("my/deleteMemday", true, r -> {
            String family = s(r.member(), "familyCode");
            List<String> ids = Store.split(r.p("ids"));
            r.store.remove("memdays", o -> s(o, "familycode").equals(family) && ids.contains(s(o, "id")));
            return "true";
        });
        a.route("my/findMemdayBykid", true, r -> Store.pick(ownMemday(r), "kid", "title", "picpath", "created", "content"));
        a.route("my/updateMemday", true, r -> {
            JsonObject o = ownMemday(r);
            memday(r, o);
            return "true";
        });
        a.route("my/findFamilyList", true, MeApi::findFamilyList);
        a.route("my/deleteFamilyMember", true, MeApi::deleteFamilyMember);
        a.route("my/findShareDetail", false, r -> {
            JsonObject sh = Store.pick(r.store.object("share"), "title", "content", "zhaiyao", "picpath");
            String url = s(r.store.object("share"), "url");
            sh.addProperty("url", url.startsWith("http") ? url : r.host() + ApiServer.BASE + url);
            return sh;
        });
        a.route("my/checkMemberPwd", true, r -> {
            if (!r.need("oldpwd", "原密码").equals(s(AccountApi.target(r), "pwd"))) {
                throw new ApiServer.ApiError("原密码错误");
            }
            return "true";
        });
        a.route("my/addFeedback", true, r -> {
            JsonObject m = AccountApi.target(r);
            r.store.add("feedbacks", Store.obj("memberkid", s(m, "kid"), "name", r.p("name"), "mobile", r.p("mobile"),
                    "content", r.need("content", "反馈内容"), "created", Store.now(), "answer", "",
                    "answerpersion", "", "answerdate", "", "picpath", s(m, "picpath")));
            return "1";
        });
        a.route("my/findFeedbacks", true, r -> Store.pick(Store.newestFirst(
                r.store.where("feedbacks", "memberkid", s(AccountApi.target(r), "kid")), "created"),
                "created", "answerpersion", "answerdate", "answer", "content", "picpath"));
        a.route("my/updateMobileByKid", true, MeApi::updateMobile);
    }

    /** MeCollectData: the member's favourites (id = favourite, kid = article). */
    private static Object findCollects(ApiServer.Req r) throws ApiServer.ApiError {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.newestFirst(r.store.where("favs", "memberkid", s(AccountApi.target(r), "kid")), "created")) {
            JsonObject con = r.store.find("consultations", "kid", s(f, "conkid"));
            if (con != null) {
                JsonObject d = HomeApi.consultation(r.store, con);
                d.addProperty("id", s(f, "id"));
                out.add(d);
            }
        }
        return r.page(out);
    }

    private static JsonObject ownRepair(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = r.store.get("repairorders", r.p("kid"), "维修单不存在");
        if (!s(o, "memberkid").equals(s(r.member(), "kid"))) {
            throw new ApiServer.ApiError("维修单不存在");
        }
        return o;
    }

    // ---------------------------------------------------------------- wallet

    /**
     * MeBalanceDetailData. isbalance 1: the member's wallet records; isbalance 2 (bill): type 1
     * the whole family's records, type 2 the member's.
     */
    private static Object findBalanceList(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        List<String> who = new ArrayList<>();
        who.add(s(m, "kid"));
        if (r.p("isbalance").equals("2") && r.p("type").equals("1") && !s(m, "familyCode").isEmpty()) {
            for (JsonObject o : r.store.where("members", "familyCode", s(m, "familyCode"))) {
                who.add(s(o, "kid"));
            }
        }
        List<JsonObject> l = r.store.filter("balancerecords", o -> who.contains(s(o, "memberkid"))
                && (!r.p("isbalance").equals("1") || s(o, "isbalance").equals("1")));
        return r.page(Store.pick(Store.newestFirst(l, "created"), "money", "remark", "flag", "created"));
    }

    private static Object findBank(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        return Store.obj("balance", s(m, "balance"), "username", s(m, "bankname"), "account", s(m, "account"),
                "bankcode", s(m, "bankcode"), "banktype", s(m, "banktype"), "mobile", s(m, "mobile"),
                "paymsg", s(r.store.object("settings"), "paymsg"));
    }

    private static Object updateBank(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        String name = r.need("name", "持卡人姓名");
        String type = r.need("banktype", "银行类型");
        String code = r.need("bankcode", "银行卡号");
        if (code.length() < 16) {
            throw new ApiServer.ApiError("银行卡号不正确");
        }
        m.addProperty("bankname", name);
        m.addProperty("banktype", type);
        m.addProperty("bankcode", code);
        return "true";
    }

    /** Withdrawal: needs the SMS code and a bound card; the amount leaves the balance at once. */
    private static Object saveBalanceApply(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        AccountApi.checkCode(r, s(m, "mobile"), r.need("vcode", "验证码"));
        if (s(m, "bankcode").isEmpty()) {
            throw new ApiServer.ApiError("请先绑定银行卡");
        }
        double money = Store.toDouble(r.need("money", "提现金额"));
        if (money <= 0) {
            throw new ApiServer.ApiError("请输入正确的提现金额");
        }
        if (Store.toDouble(s(m, "balance")) + 1e-9 < money) {
            throw new ApiServer.ApiError("余额不足");
        }
        r.store.balanceChange(m, money, "-", "余额提现", "1");
        r.store.add("balanceapplies", Store.obj("memberkid", s(m, "kid"), "money", Store.money(money),
                "bankcode", s(m, "bankcode"), "created", Store.now()));
        return "true";
    }

    // ---------------------------------------------------------------- anniversaries

    private static JsonObject ownMemday(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject o = r.store.get("memdays", r.p("kid"), "纪念日不存在");
        if (!s(o, "familycode").equals(s(r.member(), "familyCode"))) {
            throw new ApiServer.ApiError("纪念日不存在");
        }
        return o;
    }

    private static void memday(ApiServer.Req r, JsonObject o) throws ApiServer.ApiError {
        o.addProperty("title", r.need("title", "标题"));
        o.addProperty("jndate", r.need("jndate", "纪念日期"));
        o.addProperty("content", r.p("content"));
        o.addProperty("picpath", r.p("picpath"));
    }

    private static Object saveMemday(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        String family = r.p("familycode").isEmpty() ? s(m, "familyCode") : r.p("familycode");
        if (family.isEmpty() || !family.equals(s(m, "familyCode"))) {
            throw new ApiServer.ApiError("请先完善家庭信息");
        }
        JsonObject o = Store.obj("id", Store.newKid(), "familycode", family, "memberkid", s(m, "kid"),
                "created", Store.now());
        memday(r, o);
        r.store.add("memdays", o);
        return "true";
    }

    // ---------------------------------------------------------------- family

    /** The other members of the asking member's family (none: the screen offers to invite). */
    private static Object findFamilyList(ApiServer.Req r) throws ApiServer.ApiError {
        String family = r.need("familycode", "家庭编号");
        if (!family.equals(s(r.member(), "familyCode"))) {
            throw new ApiServer.ApiError("不是您的家庭");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.store.where("members", "familyCode", family)) {
            if (o == r.member()) {
                continue;
            }
            out.add(Store.obj("kid", s(o, "kid"), "picpath", s(o, "picpath"),
                    "username", s(o, "userName").isEmpty() ? PoliceGovApi.displayName(o) : s(o, "userName"),
                    "mobile", s(o, "mobile"), "huzhulink", s(o, "huzhulink"), "isaudit", s(o, "auditAddr")));
        }
        return r.page(out);
    }

    /** The head of the family takes a member out of it. */
    private static Object deleteFamilyMember(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject me = AccountApi.target(r);
        JsonObject o = r.store.member(r.p("kid"));
        if (!"户主".equals(s(me, "huzhulink"))) {
            throw new ApiServer.ApiError("只有户主可以删除家庭成员");
        }
        if (o == null || o == me || s(o, "familyCode").isEmpty() || !s(o, "familyCode").equals(s(me, "familyCode"))) {
            throw new ApiServer.ApiError("家庭成员不存在");
        }
        o.addProperty("familyCode", "");
        o.addProperty("huzhulink", "");
        o.addProperty("auditAddr", "0");
        return "true";
    }

    private static Object updateMobile(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        String mobile = r.need("mobile", "手机号");
        AccountApi.checkCode(r, mobile, r.need("code", "验证码"));
        JsonObject other = r.store.memberByMobile(mobile);
        if (other != null && other != m) {
            throw new ApiServer.ApiError("该手机号已注册");
        }
        m.addProperty("mobile", mobile);
        return "true";
    }
}
