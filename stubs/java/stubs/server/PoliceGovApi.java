/*
 * Stand-in for the app's API server: police, government (party activities), handy (facility
 * payments) and the article detail's comments, likes and favourites.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.s;

/** village/findConListByType …, partysport/*, village/findConComments, my/addcomment, my/isFav … */
final class PoliceGovApi {

    private PoliceGovApi() {
    }

    static void register(ApiServer a) {
        a.route("village/findConListByType", false, PoliceGovApi::findConList);
        a.route("village/findResultsByType", false, r -> Store.pick(r.store.filter("approvals",
                o -> s(o, "typekid").equals(r.p("typekid")) && HomeApi.inCommittee(o, r.p("committeekid"))),
                "name", "state"));
        a.route("village/findPoliceMans", false, r -> Store.pick(r.store.filter("policemen",
                o -> HomeApi.inCommittee(o, r.p("committeekid"))),
                "committeekid", "name", "type", "cardno", "committeename", "picpath"));
        a.route("village/findPayRecordsByMember", true, r -> r.page(Store.pick(
                Store.newestFirst(r.store.where("payrecords", "memberkid", s(AccountApi.target(r), "kid")), "paydate"),
                "kid", "type", "typename", "paydate")));
        a.route("village/findPayDetail", true, r -> {
            JsonObject o = r.store.get("payrecords", r.p("kid"), "缴费记录不存在");
            if (!s(o, "memberkid").equals(s(r.member(), "kid"))) {
                throw new ApiServer.ApiError("缴费记录不存在");
            }
            return Store.pick(o, "type", "typename", "paydate", "money", "payee");
        });
        a.route("partysport/findSportsByType", true, PoliceGovApi::findSportsByType);
        a.route("partysport/saveReadSport", true, PoliceGovApi::saveReadSport);
        a.route("village/findConComments", false, PoliceGovApi::findConComments);
        a.route("my/addcomment", true, PoliceGovApi::addComment);
        a.route("my/isFav", true, r -> mark(r, "favs") != null ? "true" : "false");
        a.route("my/isZan", true, r -> mark(r, "zans") != null ? "true" : "false");
        a.route("my/addFav", true, r -> toggle(r, "favs"));
        a.route("my/addZan", true, r -> toggle(r, "zans"));
    }

    /** PublicPoliceListData of one type, newest first; a relative url becomes this server's. */
    private static Object findConList(ApiServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.newestFirst(r.store.where("conlist", "typekid", r.p("typekid")), "created")) {
            JsonObject d = Store.pick(o, "kid", "title", "summary", "picpath", "created");
            String url = s(o, "url");
            if (!url.isEmpty() && !url.startsWith("http")) {
                url = r.host() + ApiServer.BASE + url;
            }
            d.addProperty("url", url);
            out.add(d);
        }
        return r.page(out);
    }

    /** CommunistPartyData of one type and committee, with isread for the member. */
    private static Object findSportsByType(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> l = r.store.filter("partysports", o -> s(o, "typekid").equals(r.p("typekid"))
                && HomeApi.inCommittee(o, r.p("committeekid")));
        for (JsonObject o : Store.newestFirst(l, "publishdate")) {
            JsonObject d = Store.pick(o, "kid", "committeename", "title", "summary", "address", "sportdate",
                    "picpath", "publishdate");
            boolean read = false;
            for (JsonObject x : r.store.where("sportreads", "sportkid", s(o, "kid"))) {
                read |= s(x, "memberkid").equals(s(m, "kid"));
            }
            d.addProperty("isread", read ? "1" : "0");
            out.add(d);
        }
        return r.page(out);
    }

    private static Object saveReadSport(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject sport = r.store.get("partysports", r.p("sportkid"), "内容不存在");
        for (JsonObject x : r.store.where("sportreads", "sportkid", s(sport, "kid"))) {
            if (s(x, "memberkid").equals(s(m, "kid"))) {
                return "true";
            }
        }
        r.store.add("sportreads", Store.obj("sportkid", s(sport, "kid"), "memberkid", s(m, "kid"),
                "created", Store.now()));
        return "true";
    }

    /** HandyDetailCommentData, newest first, with the commenter's account and picture. */
    private static Object findConComments(ApiServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(r.store.where("comments", "conkid", r.p("conkid")), "created")) {
            JsonObject m = r.store.member(s(c, "memberkid"));
            JsonObject d = Store.pick(c, "id", "kid", "content", "created", "booker", "reply");
            d.addProperty("account", displayName(m));
            d.addProperty("picpath", s(m, "picpath"));
            out.add(d);
        }
        return r.page(out);
    }

    /** The account, else the mobile with its middle hidden. */
    static String displayName(JsonObject m) {
        if (!s(m, "account").isEmpty()) {
            return s(m, "account");
        }
        String mobile = s(m, "mobile");
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    private static Object addComment(ApiServer.Req r) throws ApiServer.ApiError {
        JsonObject m = AccountApi.target(r);
        JsonObject con = r.store.get("consultations", r.p("conkid"), "内容不存在");
        String content = r.need("content", "评论内容");
        r.store.add("comments", Store.obj("id", Store.newKid(), "conkid", s(con, "kid"), "memberkid", s(m, "kid"),
                "content", content, "created", Store.now(), "booker", "", "reply", ""));
        return "true";
    }

    /** The member's favourite (or like) record of the article, or null. */
    private static JsonObject mark(ApiServer.Req r, String coll) throws ApiServer.ApiError {
        String me = s(AccountApi.target(r), "kid");
        for (JsonObject o : r.store.where(coll, "conkid", r.p("conkid"))) {
            if (s(o, "memberkid").equals(me)) {
                return o;
            }
        }
        return null;
    }

    /** Adds the favourite (or like), or takes it away when there is one. */
    private static Object toggle(ApiServer.Req r, String coll) throws ApiServer.ApiError {
        JsonObject con = r.store.get("consultations", r.p("conkid"), "内容不存在");
        JsonObject old = mark(r, coll);
        if (old != null) {
            r.store.remove(coll, o -> o == old);
        } else {
            r.store.add(coll, Store.obj("id", Store.newKid(), "conkid", s(con, "kid"),
                    "memberkid", s(AccountApi.target(r), "kid"), "created", Store.now()));
        }
        return "true";
    }
}
