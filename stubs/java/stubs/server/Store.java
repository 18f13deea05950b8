/*
 * Stand-in for the app's API server: the data, kept in memory and loaded from the seed file
 * /seed.json on the class path. What the app writes stays until reset().
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Collections of JSON objects by name (members, villages, orders ...), the settings object, and
 * what lives only in memory: tokens, SMS codes and uploaded files. Callers hold the Store's lock
 * (ApiServer runs every handler inside synchronized (store)).
 */
public final class Store {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String ALNUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private JsonObject db;
    /** token → member kid. */
    final Map<String, String> tokens = new HashMap<>();
    /** mobile → last SMS code. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** uploaded path → bytes / content type. */
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();

    Store() {
        load();
    }

    /**
     * (Re)loads the seed and forgets SMS codes and uploads. Tokens stay: one of a member the
     * seed still has keeps working, others find no member.
     */
    void load() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("/seed.json is not on the class path");
            }
            Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            db = JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        smsCodes.clear();
        uploads.clear();
        uploadTypes.clear();
    }

    // ---------------------------------------------------------------- collections

    /** The collection, made empty when the seed has none. */
    public synchronized JsonArray coll(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level object of the seed (settings, startpage ...), made empty when absent. */
    public synchronized JsonObject object(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            db.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public List<JsonObject> all(String coll) {
        return filter(coll, o -> true);
    }

    public List<JsonObject> filter(String coll, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) {
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Items whose field equals value. */
    public List<JsonObject> where(String coll, String field, String value) {
        return filter(coll, o -> s(o, field).equals(value));
    }

    /** First item whose field equals value, or null. */
    public JsonObject find(String coll, String field, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        List<JsonObject> l = where(coll, field, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** First item with that kid, or a refusal with msg. */
    public JsonObject get(String coll, String kid, String msg) throws ApiServer.ApiError {
        JsonObject o = find(coll, "kid", kid);
        if (o == null) {
            throw new ApiServer.ApiError(msg);
        }
        return o;
    }

    /** The first item with that kid in any collection, or null. */
    public synchronized JsonObject findAnywhere(String kid) {
        if (kid == null || kid.isEmpty()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                JsonObject o = find(e.getKey(), "kid", kid);
                if (o != null) {
                    return o;
                }
            }
        }
        return null;
    }

    /** Adds o (given a kid when it has none) and returns it. */
    public JsonObject add(String coll, JsonObject o) {
        if (!o.has("kid")) {
            o.addProperty("kid", newKid());
        }
        coll(coll).add(o);
        return o;
    }

    /** Removes the items that pass; returns how many. */
    public int remove(String coll, Predicate<JsonObject> test) {
        int n = 0;
        for (Iterator<JsonElement> it = coll(coll).iterator(); it.hasNext(); ) {
            JsonElement e = it.next();
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- members

    public JsonObject member(String kid) {
        return find("members", "kid", kid);
    }

    public JsonObject memberByMobile(String mobile) {
        return find("members", "mobile", mobile);
    }

    JsonObject memberOfToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return member(tokens.get(token));
    }

    /** A new token for the member. */
    String newToken(String memberKid) {
        String t = randomText(32);
        tokens.put(t, memberKid);
        return t;
    }

    /** Adds a balance record and changes the member's balance by +/- money. */
    public void balanceChange(JsonObject member, double money, String flag, String remark, String isbalance) {
        double b = toDouble(s(member, "balance")) + ("-".equals(flag) ? -money : money);
        member.addProperty("balance", money(b));
        JsonObject r = new JsonObject();
        r.addProperty("memberkid", s(member, "kid"));
        r.addProperty("money", money(money));
        r.addProperty("flag", flag);
        r.addProperty("remark", remark);
        r.addProperty("isbalance", isbalance);
        r.addProperty("created", now());
        add("balancerecords", r);
    }

    /** Adds a points record and changes the member's points by +/- point. */
    public void pointChange(JsonObject member, int point, String flag, String remark) {
        int p = toInt(s(member, "points"), 0) + ("-".equals(flag) ? -point : point);
        member.addProperty("points", String.valueOf(p));
        JsonObject r = new JsonObject();
        r.addProperty("memberkid", s(member, "kid"));
        r.addProperty("point", String.valueOf(point));
        r.addProperty("flag", flag);
        r.addProperty("remark", remark);
        r.addProperty("created", now());
        add("pointrecords", r);
    }

    // ---------------------------------------------------------------- payment

    /** Where an order kind keeps its amount and state, and the states before/after paying. */
    static final class PayKind {
        final String coll, moneyField, stateField, unpaid, paid;

        PayKind(String coll, String moneyField, String stateField, String unpaid, String paid) {
            this.coll = coll;
            this.moneyField = moneyField;
            this.stateField = stateField;
            this.unpaid = unpaid;
            this.paid = paid;
        }
    }

    static final PayKind DISH_ORDERS = new PayKind("dishorders", "realmoney", "orderstate", "1", "2");
    static final PayKind BUSS_ORDERS = new PayKind("bussorders", "realmoney", "orderstate", "1", "2");
    static final PayKind GROUP_ORDERS = new PayKind("grouporders", "money", "paystate", "0", "1");
    static final PayKind REPAIR_ORDERS = new PayKind("repairorders", "money", "state", "3", "4");

    /**
     * Pays the member's unpaid orders with that paycode. paymethod 4 takes the sum from the
     * balance (refused when short) and answers "true"; 1 (cash, paid on delivery) marks the
     * orders as cash and answers a note; 2 answers a WeChat prepay object and 3 an Alipay
     * order string (no payment happens here, so those orders stay unpaid).
     */
    Object pay(JsonObject member, String paycode, String paymethod, PayKind... kinds) throws ApiServer.ApiError {
        if (paycode.isEmpty()) {
            throw new ApiServer.ApiError("缺少支付编号");
        }
        List<JsonObject> orders = new ArrayList<>();
        List<PayKind> orderKinds = new ArrayList<>();
        double total = 0;
        for (PayKind k : kinds) {
            for (JsonObject o : where(k.coll, "paycode", paycode)) {
                if (s(o, "memberkid").equals(s(member, "kid")) && s(o, k.stateField).equals(k.unpaid)) {
                    orders.add(o);
                    orderKinds.add(k);
                    total += toDouble(s(o, k.moneyField));
                }
            }
        }
        if (orders.isEmpty()) {
            throw new ApiServer.ApiError("订单不存在或已支付");
        }
        switch (paymethod) {
            case "4": {
                if (toDouble(s(member, "balance")) + 1e-9 < total) {
                    throw new ApiServer.ApiError("余额不足");
                }
                balanceChange(member, total, "-", "订单支付", "1");
                markPaid(orders, orderKinds, "4");
                return "true";
            }
            case "1": {
                // Cash is paid on delivery: the orders stay unpaid, marked as cash.
                for (JsonObject o : orders) {
                    o.addProperty("paymethod", "1");
                }
                return "请在收货时支付现金" + money(total) + "元";
            }
            case "2": {
                for (JsonObject o : orders) {
                    o.addProperty("paymethod", "2");
                }
                JsonObject req = new JsonObject();
                req.addProperty("appid", "wx0000000000000000");
                req.addProperty("partnerid", "1000000000");
                req.addProperty("prepayid", "wx" + randomText(20));
                req.addProperty("noncestr", randomText(16));
                req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                req.addProperty("package", "Sign=WXPay");
                req.addProperty("sign", randomText(32).toUpperCase(Locale.ROOT));
                req.addProperty("out_trade_no", paycode);
                return req;
            }
            case "3": {
                for (JsonObject o : orders) {
                    o.addProperty("paymethod", "3");
                }
                return "partner=\"2088000000000000\"&out_trade_no=\"" + paycode + "\"&subject=\"社区订单\""
                        + "&total_fee=\"" + money(total) + "\"&sign_type=\"RSA\"";
            }
            default:
                throw new ApiServer.ApiError("不支持的支付方式");
        }
    }

    private static void markPaid(List<JsonObject> orders, List<PayKind> kinds, String paymethod) {
        for (int i = 0; i < orders.size(); i++) {
            orders.get(i).addProperty(kinds.get(i).stateField, kinds.get(i).paid);
            orders.get(i).addProperty("paymethod", paymethod);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The field as text, "" when absent or null. */
    public static String s(JsonObject o, String field) {
        if (o == null) {
            return "";
        }
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A new object with only the fields named (those present). */
    public static JsonObject pick(JsonObject o, String... fields) {
        JsonObject r = new JsonObject();
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e != null) {
                r.add(f, e.deepCopy());
            }
        }
        return r;
    }

    /** Copies of the items with only the named fields. */
    public static List<JsonObject> pick(List<JsonObject> l, String... fields) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) {
            r.add(pick(o, fields));
        }
        return r;
    }

    public static JsonArray array(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) {
            a.add(o);
        }
        return a;
    }

    /** Builds an object from name/value pairs. */
    public static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    /** Splits "a,b," into [a, b] (empty parts dropped). */
    public static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        for (String part : s.split(",")) {
            if (!part.trim().isEmpty()) {
                out.add(part.trim());
            }
        }
        return out;
    }

    /** A kid in the server's style: "k" + time + 8 random letters. */
    public static String newKid() {
        return "k" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date()) + randomText(8);
    }

    public static String randomText(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(ALNUM.charAt(RANDOM.nextInt(ALNUM.length())));
        }
        return sb.toString();
    }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + RANDOM.nextInt(10)));
        }
        return sb.toString();
    }

    /** "yyyy-MM-dd HH:mm:ss" now. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** "yyyy-MM-dd" today. */
    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    }

    public static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Money as text with two decimals. */
    public static String money(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }

    /** Newest first by the field (text compare, dates are "yyyy-MM-dd ..."). */
    public static List<JsonObject> newestFirst(List<JsonObject> l, String field) {
        List<JsonObject> r = new ArrayList<>(l);
        r.sort((a, b) -> s(b, field).compareTo(s(a, field)));
        return r;
    }
}
