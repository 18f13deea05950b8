/*
 * Stand-in for the app's API server (pointhelpapi), which cannot be had: a small working
 * replacement on 127.0.0.1 built on the JDK's com.sun.net.httpserver and Gson.
 * Protocol as cn.bc.base.BaseHttpService and cn.bc.http.MLHttpUrl use it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP side of the stand-in: routes POST mobile/&lt;path&gt; to the handlers of the area classes,
 * serves images/, h5/, files/ and takes upload.
 * <pre>
 *   ApiServer s = ApiServer.start(0);   // any free port on 127.0.0.1
 *   s.host();                           // "http://127.0.0.1:PORT", the value for -Dpointhelp.host
 * </pre>
 */
public final class ApiServer {

    /** Path prefix of every URL the app builds (MLHttpUrl.HOST without the host). */
    public static final String BASE = "/pointhelpapi/";
    /** Success code, logged-out code and the code of a refused request. */
    public static final int OK = 40000, NO_LOGIN = 30000, REFUSED = 40001;

    private static ApiServer shared;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();

    /** One request handler: returns the res.data value (JsonElement, String, Collection ...). */
    public interface Handler {
        Object handle(Req r) throws ApiError;
    }

    /** A refusal: answered as res.code (40001 unless given) with the message shown by the app. */
    public static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        public final int code;

        public ApiError(String msg) {
            this(REFUSED, msg);
        }

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class Route {
        final boolean member;
        final Handler handler;

        Route(boolean member, Handler handler) {
            this.member = member;
            this.handler = handler;
        }
    }

    /** One API call: its string params and, for a valid token, the member. */
    public static final class Req {
        public final String path;
        public final Map<String, String> params;
        public final Store store;
        private final JsonObject member;
        private final ApiServer server;

        Req(ApiServer server, String path, Map<String, String> params, JsonObject member) {
            this.server = server;
            this.store = server.store;
            this.path = path;
            this.params = params;
            this.member = member;
        }

        /** The param, "" when absent. */
        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** The param, refused with "请输入…" when empty. */
        public String need(String key, String label) throws ApiError {
            String v = p(key);
            if (v.isEmpty()) {
                throw new ApiError("请输入" + label);
            }
            return v;
        }

        /** The member of the token (member calls only reach the handler with one). */
        public JsonObject member() throws ApiError {
            if (member == null) {
                throw new ApiError(NO_LOGIN, "登录已失效，请重新登录");
            }
            return member;
        }

        /** "http://127.0.0.1:PORT" of this server. */
        public String host() {
            return server.host();
        }

        /**
         * One page of a list: 20 per page when nowPage is sent, the first num when num is sent
         * (num -1 = all), else everything.
         */
        public JsonArray page(List<JsonObject> all) {
            int from = 0;
            int to = all.size();
            int nowPage = Store.toInt(p("nowPage"), 0);
            int num = Store.toInt(p("num"), -1);
            if (nowPage > 0) {
                from = Math.min(all.size(), (nowPage - 1) * 20);
                to = Math.min(all.size(), from + 20);
            } else if (num >= 0) {
                to = Math.min(all.size(), num);
            }
            return Store.array(all.subList(from, to));
        }
    }

    private ApiServer(int port) throws IOException {
        // It listens on the loopback address only, and all data lives in the in-memory Store that
        // reset reloads from the seed, so nothing the app writes outlives the process.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        AccountApi.register(this);
        HomeApi.register(this);
        HealthMealApi.register(this);
        PoliceGovApi.register(this);
        BusinessApi.register(this);
        MeApi.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data loaded. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The one server of this JVM for tests: started on a free port on first call (its threads
     * are daemons), and System property pointhelp.host set to its host.
     */
    public static synchronized ApiServer shared() {
        if (shared == null) {
            final ApiServer[] box = new ApiServer[1];
            final RuntimeException[] err = new RuntimeException[1];
            // Threads inherit the daemon flag, so starting from a daemon thread keeps the
            // server's dispatcher from holding the JVM open.
            Thread t = new Thread(() -> {
                try {
                    box[0] = start(0);
                } catch (RuntimeException e) {
                    err[0] = e;
                }
            }, "api-server-start");
            t.setDaemon(true);
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (err[0] != null) {
                throw err[0];
            }
            shared = box[0];
            System.setProperty("pointhelp.host", shared.host());
        }
        return shared;
    }

    /** "http://127.0.0.1:PORT". */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Drops everything the app wrote (data, SMS codes, uploads) and reloads the seed. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
        requests.clear();
    }

    /** The paths of the API requests received since the last reset, in order. */
    public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The SMS code last made for that mobile, or null. */
    public String smsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Adds a guide image newer than every start-page tag seen so far (see FIND_START_PAGE). */
    public void addGuideImage(String picpath) {
        synchronized (store) {
            AccountApi.addGuideImage(store, picpath);
        }
    }

    /** The data, for tests that look at what the app wrote. */
    public Store store() {
        return store;
    }

    /** Adds or replaces the handler of mobile/&lt;path&gt;; member = the call needs a valid token. */
    public void route(String path, boolean member, Handler handler) {
        routes.put(path, new Route(member, handler));
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println(s.host());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(BASE)) {
                send(ex, 404, "text/plain; charset=utf-8", bytes("not found"));
                return;
            }
            String rest = path.substring(BASE.length());
            String method = ex.getRequestMethod();
            if (rest.startsWith("mobile/") && "POST".equals(method)) {
                api(ex, rest.substring("mobile/".length()));
            } else if (rest.startsWith("images/") && "GET".equals(method)) {
                Pages.image(store, ex, rest.substring("images/".length()));
            } else if (rest.startsWith("h5/") && "GET".equals(method)) {
                Pages.h5(store, ex, rest.substring("h5/".length()), query(ex));
            } else if (rest.startsWith("files/") && "GET".equals(method)) {
                Pages.file(ex, rest.substring("files/".length()));
            } else if (rest.equals("upload") && "POST".equals(method)) {
                Pages.upload(store, ex, readAll(ex.getRequestBody()));
            } else {
                send(ex, 404, "text/plain; charset=utf-8", bytes("not found"));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", bytes(String.valueOf(e)));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        requests.add(path);
        Map<String, String> query = query(ex);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String sign = query.get("sign");
        if (sign == null || !sign.equalsIgnoreCase(md5("content=" + body))) {
            sendJson(ex, refusal("签名错误"));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        if (!body.trim().isEmpty()) {
            JsonElement el;
            try {
                el = JsonParser.parseString(body);
            } catch (RuntimeException e) {
                el = null;
            }
            if (el == null || !el.isJsonObject()) {
                sendJson(ex, refusal("参数错误"));
                return;
            }
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v == null || v.isJsonNull() ? ""
                        : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        }
        Route route = routes.get(path);
        if (route == null) {
            sendJson(ex, refusal("接口不存在: " + path));
            return;
        }
        String out;
        synchronized (store) {
            JsonObject member = store.memberOfToken(query.get("token"));
            String memberkid = params.get("memberkid");
            boolean needMember = route.member || (memberkid != null && !memberkid.isEmpty());
            if (needMember && member == null) {
                out = envelope(NO_LOGIN, "登录已失效，请重新登录", JsonNull.INSTANCE);
            } else {
                try {
                    Object data = route.handler.handle(new Req(this, path, params, member));
                    out = envelope(OK, "", toJson(data));
                } catch (ApiError e) {
                    out = envelope(e.code, e.getMessage(), JsonNull.INSTANCE);
                }
            }
        }
        sendJson(ex, out);
    }

    private static String refusal(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("msg", msg);
        return o.toString();
    }

    private static String envelope(int code, String msg, JsonElement data) {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("msg", msg == null ? "" : msg);
        res.add("data", data);
        JsonObject o = new JsonObject();
        o.addProperty("state", 1);
        o.addProperty("msg", "");
        o.add("res", res);
        return o.toString();
    }

    @SuppressWarnings("unchecked")
    private static JsonElement toJson(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        if (data instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<Object>) data) {
                a.add(toJson(o));
            }
            return a;
        }
        if (data instanceof Number) {
            return new JsonPrimitive(data.toString());
        }
        return new JsonPrimitive(String.valueOf(data));
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                q.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (IOException | IllegalArgumentException e) {
                q.put(k, v);
            }
        }
        return q;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", bytes(json));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Lower-case hex MD5 of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(bytes(s));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
