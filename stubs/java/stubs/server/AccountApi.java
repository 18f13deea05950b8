/*
 * Stand-in for the app's API server: the account, start and app-wide requests
 * (member/*, app/*, village lists).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.s;

/** member/*, app/findstartpage, app/upgradeversion, app/findparams, app/findimages, village lists. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(ApiServer a) {
        a.route("member/sendsmscode", false, AccountApi::sendSmsCode);
        a.route("member/validsmscode", false, AccountApi::validSmsCode);
        a.route("member/registermember", false, AccountApi::register);
        a.route("member/memberLogin", false, AccountApi::login);
        a.route("member/updPwdByMobile", false, AccountApi::updatePwdByMobile);
        a.route("member/findMemberByKid", true, AccountApi::findMemberByKid);
        a.route("member/updInfoByKid", true, AccountApi::updateInfoByKid);
        a.route("member/todayissign", true, r -> today().equals(s(target(r), "lastsign")) ? "true" : "false");
        a.route("member/membersign", true, AccountApi::sign);
        a.route("member/findpartymember", true, r -> "1".equals(s(target(r), "party")) ? "true" : "false");
        a.route("app/findstartpage", false, AccountApi::findStartPage);
        a.route("app/upgradeversion", false, AccountApi::upgradeVersion);
        a.route("app/findparams", false, r -> dialogList(r.store.where("params", "type", r.p("type"))));
        a.route("app/findparambykid", false,
                r -> Store.pick(r.store.get("params", r.p("kid"), "参数不存在"), "kid", "name", "value"));
        a.route("app/findimages", false, AccountApi::findImages);
        a.route("app/findQaByType", false,
                r -> Store.pick(r.store.where("qas", "typekid", r.p("typekid")), "title", "answer"));
        a.route("village/findvillages", false, AccountApi::findVillages);
        a.route("village/findBuildsByVillage", false,
                r -> dialogList(r.store.where("builds", "villagekid", r.p("villagekid"))));
        a.route("village/findDoorsByBuild", false,
                r -> dialogList(r.store.where("doors", "buildkid", r.p("buildkid"))));
        a.route("village/findUrlByVillage", false, AccountApi::findUrlByVillage);
    }

    private static String today() {
        return Store.today();
    }

    /** The member a member call is about: memberkid when sent, else the token's member. */
    static JsonObject target(ApiServer.Req r) throws ApiServer.ApiError {
        String kid = r.p("memberkid");
        if (kid.isEmpty()) {
            return r.member();
        }
        JsonObject m = r.store.member(kid);
        if (m == null) {
            throw new ApiServer.ApiError("用户不存在");
        }
        return m;
    }

    // ---------------------------------------------------------------- SMS, register, login

    private static Object sendSmsCode(ApiServer.Req r) throws ApiServer.ApiError {
        String mobile = r.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiServer.ApiError("手机号格式不正确");
        }
        boolean known = r.store.memberByMobile(mobile) != null;
        if ("1".equals(r.p("isreg")) && known) {
            throw new ApiServer.ApiError("该手机号已注册");
        }
        if ("0".equals(r.p("isreg")) && !known) {
            throw new ApiServer.ApiError("该手机号未注册");
        }
        r.store.smsCodes.put(mobile, Store.randomDigits(6));
        return "true";
    }

    /** Refuses unless code is the last one made for mobile. */
    static void checkCode(ApiServer.Req r, String mobile, String code) throws ApiServer.ApiError {
        String want = r.store.smsCodes.get(mobile);
        if (code.isEmpty() || want == null || !want.equals(code)) {
            throw new ApiServer.ApiError("验证码错误");
        }
    }

    private static Object validSmsCode(ApiServer.Req r) throws ApiServer.ApiError {
        checkCode(r, r.need("mobile", "手机号"), r.need("code", "验证码"));
        return "true";
    }

    private static Object register(ApiServer.Req r) throws ApiServer.ApiError {
        String mobile = r.need("mobile", "手机号");
        String pwd = r.need("pwd", "密码");
        if (r.store.memberByMobile(mobile) != null) {
            throw new ApiServer.ApiError("该手机号已注册");
        }
        if (pwd.length() < 6) {
            throw new ApiServer.ApiError("密码不能少于6位");
        }
        JsonObject m = Store.obj("mobile", mobile, "pwd", pwd, "account", "", "userName", "", "sex", "",
                "idcard", "", "picpath", "", "address", "", "villagekid", "", "huzhulink", "",
                "auditIdcard", "0", "auditAddr", "0", "auditMobile", "1", "points", "0", "balance", "0.00",
                "familyCode", "", "party", "0", "created", Store.now());
        r.store.add("members", m);
        return userData(r.store, m, null);
    }

    private static Object login(ApiServer.Req r) throws ApiServer.ApiError {
        String mobile = r.need("mobile", "账号");
        String pwd = r.need("pwd", "密码");
        JsonObject m = r.store.memberByMobile(mobile);
        if (m == null) {
            throw new ApiServer.ApiError("该账号未注册");
        }
        if (!pwd.equals(s(m, "pwd"))) {
            throw new ApiServer.ApiError("密码错误");
        }
        return userData(r.store, m, r.store.newToken(s(m, "kid")));
    }

    /** UserData: kid, mobile, token, village/committee/station names and kids. */
    static JsonObject userData(Store store, JsonObject m, String token) {
        JsonObject village = store.find("villages", "kid", s(m, "villagekid"));
        JsonObject committee = store.find("committees", "kid", s(village, "commkid"));
        JsonObject station = store.find("stations", "committeekid", s(committee, "kid"));
        JsonObject u = Store.obj("kid", s(m, "kid"), "mobile", s(m, "mobile"),
                "village", s(village, "name"), "villagekid", s(village, "kid"),
                "committee", s(committee, "name"), "committeekid", s(committee, "kid"),
                "station", s(station, "name"));
        if (token != null) {
            u.addProperty("token", token);
        }
        return u;
    }

    private static Object updatePwdByMobile(ApiServer.Req r) throws ApiServer.ApiError {
        String mobile = r.need("mobile", "手机号");
        String pwd = r.need("newpwd", "新密码");
        JsonObject m = r.store.memberByMobile(mobile);
        if (m == null) {
            throw new ApiServer.ApiError("该手机号未注册");
        }
        if (pwd.length() < 6) {
            throw new ApiServer.ApiError("密码不能少于6位");
        }
        m.addProperty("pwd", pwd);
        return "true";
    }

    // ---------------------------------------------------------------- member detail

    private static Object findMemberByKid(ApiServer.Req r) throws ApiServer.ApiError {
        return memberDetail(r.store, target(r));
    }

    /** UserInfoDetailData of the member (with the print/copy/health-check point costs). */
    static JsonObject memberDetail(Store store, JsonObject m) {
        JsonObject village = store.find("villages", "kid", s(m, "villagekid"));
        JsonObject station = store.find("stations", "committeekid", s(village, "commkid"));
        JsonObject set = store.object("settings");
        JsonObject d = Store.obj("kid", s(m, "kid"), "account", s(m, "account"), "mobile", s(m, "mobile"),
                "userName", s(m, "userName"), "sex", s(m, "sex"), "idcard", s(m, "idcard"),
                "picpath", s(m, "picpath"), "address", s(m, "address"),
                "villageKid", s(m, "villagekid"), "villagename", s(village, "name"),
                "huzhulink", s(m, "huzhulink"), "auditIdcard", s(m, "auditIdcard"),
                "auditAddr", s(m, "auditAddr"), "auditMobile", s(m, "auditMobile"),
                "currentIntegral", s(m, "points"), "walletBalance", s(m, "balance"),
                "familyCode", s(m, "familyCode"), "isShifou", "户主".equals(s(m, "huzhulink")) ? "是" : "否",
                "station_kid", s(station, "kid"), "fuyinpoint", s(set, "fuyinpoint"),
                "dayinpoint", s(set, "dayinpoint"), "tijianpoint", s(set, "tijianpoint"));
        return d;
    }

    private static Object updateInfoByKid(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = target(r);
        String villagekid = r.p("villagekid");
        if (!villagekid.isEmpty() && r.store.find("villages", "kid", villagekid) == null) {
            throw new ApiServer.ApiError("小区不存在");
        }
        String account = r.p("account");
        if (!account.isEmpty()) {
            for (JsonObject o : r.store.where("members", "account", account)) {
                if (o != m) {
                    throw new ApiServer.ApiError("该账号已被使用");
                }
            }
        }
        if (!r.p("idcard").equals(s(m, "idcard"))) {
            m.addProperty("auditIdcard", "0");
        }
        if (!r.p("address").equals(s(m, "address")) || !villagekid.equals(s(m, "villagekid"))) {
            m.addProperty("auditAddr", "0");
        }
        String[][] fields = {{"account", "account"}, {"idcard", "idcard"}, {"name", "userName"}, {"sex", "sex"},
                {"villagekid", "villagekid"}, {"huzhulink", "huzhulink"}, {"address", "address"}, {"picpath", "picpath"}};
        for (String[] f : fields) {
            if (r.params.containsKey(f[0])) {
                m.addProperty(f[1], r.p(f[0]));
            }
        }
        // One family per door: members of the same village and address share a family code.
        if (!s(m, "villagekid").isEmpty() && !s(m, "address").isEmpty()) {
            String code = "";
            for (JsonObject o : r.store.all("members")) {
                if (o != m && s(o, "villagekid").equals(s(m, "villagekid"))
                        && s(o, "address").equals(s(m, "address")) && !s(o, "familyCode").isEmpty()) {
                    code = s(o, "familyCode");
                }
            }
            if (code.isEmpty()) {
                code = s(m, "familyCode").isEmpty() ? "F" + Store.randomDigits(8) : s(m, "familyCode");
            }
            m.addProperty("familyCode", code);
        }
        return "true";
    }

    private static Object sign(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = target(r);
        if (today().equals(s(m, "lastsign"))) {
            throw new ApiServer.ApiError("今天已经签到啦~^_^");
        }
        int point = Store.toInt(s(r.store.object("settings"), "signpoint"), 5);
        m.addProperty("lastsign", today());
        r.store.pointChange(m, point, "+", "每日签到");
        return "签到成功，积分+" + point;
    }

    // ---------------------------------------------------------------- app

    /**
     * GuideData: the current tag and the guide images newer than the tag sent (all of them for
     * an empty tag).
     */
    private static Object findStartPage(ApiServer.Req r) {
        JsonObject page = r.store.object("startpage");
        String sent = r.p("updated");
        JsonArray imgs = new JsonArray();
        for (JsonObject img : r.store.all("guideimages")) {
            if (s(img, "updated").compareTo(sent) > 0) {
                imgs.add(Store.pick(img, "picpath"));
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("updated", s(page, "updated"));
        g.add("imgpaths", imgs);
        return g;
    }

    /** Adds a guide image under a tag newer than the current one, which becomes current. */
    static void addGuideImage(Store store, String picpath) {
        JsonObject page = store.object("startpage");
        String tag = Store.now();
        if (tag.compareTo(s(page, "updated")) <= 0) {
            tag = s(page, "updated") + "+";
        }
        page.addProperty("updated", tag);
        store.add("guideimages", Store.obj("picpath", picpath, "updated", tag));
    }

    private static Object upgradeVersion(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject v = r.store.object("version");
        if (Store.toInt(r.p("version"), 0) >= Store.toInt(s(v, "versions"), 0)) {
            throw new ApiServer.ApiError("当前已是最新版本");
        }
        JsonObject out = Store.pick(v, "versions", "detail", "enforce");
        out.addProperty("updateurl", r.host() + ApiServer.BASE + "files/" + s(v, "file"));
        return out;
    }

    /** DialogData list: name, kid (and value when the item has one). */
    static List<JsonObject> dialogList(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            JsonObject d = Store.pick(o, "kid", "name", "value");
            out.add(d);
        }
        return out;
    }

    /** ImageData list of that type; items tied to a village or committee show only there. */
    private static Object findImages(ApiServer.Req r) {
        String village = r.p("villagekid");
        String committee = r.p("committeekid");
        List<JsonObject> l = r.store.filter("images", o -> s(o, "typekid").equals(r.p("typekid"))
                && (s(o, "villagekid").isEmpty() || village.isEmpty() || s(o, "villagekid").equals(village))
                && (s(o, "committeekid").isEmpty() || committee.isEmpty() || s(o, "committeekid").equals(committee)));
        return Store.pick(l, "kid", "title", "remark", "picpath");
    }

    /** SelectCommunityData list: committees of the town with their villages (name search by key). */
    private static Object findVillages(ApiServer.Req r) {
        String key = r.p("key");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : r.store.all("committees")) {
            if (!r.p("townkid").isEmpty() && !s(c, "townkid").equals(r.p("townkid"))) {
                continue;
            }
            JsonArray villages = new JsonArray();
            for (JsonObject v : r.store.where("villages", "commkid", s(c, "kid"))) {
                if (key.isEmpty() || s(v, "name").contains(key) || s(c, "name").contains(key)) {
                    villages.add(Store.pick(v, "kid", "commkid", "name"));
                }
            }
            if (villages.size() > 0 || key.isEmpty()) {
                JsonObject g = Store.pick(c, "kid", "name");
                g.add("villagelist", villages);
                out.add(g);
            }
        }
        return out;
    }

    /** ElectronData: the address of the village's recycling page. */
    private static Object findUrlByVillage(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject v = r.store.get("villages", r.p("villagekid"), "小区不存在");
        return Store.obj("url", r.host() + ApiServer.BASE + "h5/servicedesc?kid=" + s(v, "kid"));
    }
}
