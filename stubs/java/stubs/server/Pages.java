/*
 * Stand-in for the app's API server: what is not an API call — pictures (images/), the H5 pages
 * the app shows in WebViews (h5/), form files (files/) and picture upload (upload).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import static stubs.server.Store.s;

/** GET images/…, h5/…, files/…; POST upload. */
final class Pages {

    private Pages() {
    }

    /**
     * A picture: an uploaded file, else the seed's "pictures" map (path → resource under
     * /pictures/), else the default picture. A size suffix "@!small" etc. is ignored.
     */
    static void image(Store store, HttpExchange ex, String path) throws IOException {
        int at = path.indexOf("@!");
        if (at >= 0) {
            path = path.substring(0, at);
        }
        byte[] data;
        String type;
        synchronized (store) {
            data = store.uploads.get(path);
            type = store.uploadTypes.get(path);
            if (data == null) {
                String file = s(store.object("pictures"), path);
                if (file.isEmpty()) {
                    file = s(store.object("settings"), "defaultpicture");
                }
                data = resource("/pictures/" + file);
                type = contentType(file);
            }
        }
        if (data == null) {
            ApiServer.send(ex, 404, "text/plain; charset=utf-8", ApiServer.bytes("no picture"));
        } else {
            ApiServer.send(ex, 200, type == null ? "image/png" : type, data);
        }
    }

    /** A form file shipped under /files/. */
    static void file(HttpExchange ex, String name) throws IOException {
        byte[] data = name.contains("..") ? null : resource("/files/" + name);
        if (data == null) {
            ApiServer.send(ex, 404, "text/plain; charset=utf-8", ApiServer.bytes("no file"));
        } else {
            ApiServer.send(ex, 200, contentType(name), data);
        }
    }

    /**
     * An H5 page made from the item with that kid (servicedescbycommittee: the committee's
     * service station): its title, picture and content.
     */
    static void h5(Store store, HttpExchange ex, String page, Map<String, String> query) throws IOException {
        JsonObject item;
        synchronized (store) {
            if (page.equals("servicedescbycommittee")) {
                String committee = query.containsKey("committeekid") ? query.get("committeekid") : "";
                if (committee.isEmpty()) {
                    committee = s(store.object("settings"), "defaultcommittee");
                }
                item = store.find("stations", "committeekid", committee);
            } else {
                item = store.findAnywhere(query.containsKey("kid") ? query.get("kid") : "");
            }
            item = item == null ? null : item.deepCopy();
        }
        if (item == null) {
            ApiServer.send(ex, 404, "text/html; charset=utf-8",
                    ApiServer.bytes("<html><head><meta charset=\"utf-8\"></head><body><p>内容不存在</p></body></html>"));
            return;
        }
        String title = first(item, "title", "name", "bussname");
        String content = first(item, "content", "summary", "answer");
        String pic = first(item, "picpath", "logopath");
        StringBuilder html = new StringBuilder();
        html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<title>").append(esc(title)).append("</title></head><body>")
                .append("<h3 id=\"title\">").append(esc(title)).append("</h3>");
        if (!pic.isEmpty()) {
            html.append("<img style=\"max-width:100%\" src=\"").append(ApiServer.BASE).append("images/")
                    .append(esc(pic)).append("\">");
        }
        for (String para : content.split("\n")) {
            html.append("<p>").append(esc(para)).append("</p>");
        }
        html.append("</body></html>");
        ApiServer.send(ex, 200, "text/html; charset=utf-8", ApiServer.bytes(html.toString()));
    }

    /** Keeps the multipart part "file" and answers its path (then served under images/). */
    static void upload(Store store, HttpExchange ex, byte[] body) throws IOException {
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        int b = ctype == null ? -1 : ctype.indexOf("boundary=");
        if (b < 0) {
            ApiServer.send(ex, 400, "text/plain; charset=utf-8", ApiServer.bytes("multipart expected"));
            return;
        }
        String boundary = ctype.substring(b + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps bytes 1:1, so the file bytes can be cut out of the text.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            if (!head.matches("(?is).*content-disposition:[^\r\n]*name=\"file\".*")) {
                continue;
            }
            String data = part.substring(headEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            String filename = "";
            java.util.regex.Matcher fm = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (fm.find()) {
                filename = fm.group(1);
            }
            int dot = filename.lastIndexOf('.');
            String ext = dot >= 0 ? filename.substring(dot).toLowerCase(Locale.ROOT) : ".jpg";
            String path = "upload/" + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + "/"
                    + Store.newKid() + ext;
            synchronized (store) {
                store.uploads.put(path, data.getBytes(StandardCharsets.ISO_8859_1));
                store.uploadTypes.put(path, contentType(path));
            }
            ApiServer.send(ex, 200, "text/plain; charset=utf-8", ApiServer.bytes(path));
            return;
        }
        ApiServer.send(ex, 400, "text/plain; charset=utf-8", ApiServer.bytes("no part \"file\""));
    }

    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!s(o, f).isEmpty()) {
                return s(o, f);
            }
        }
        return "";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static byte[] resource(String name) throws IOException {
        try (InputStream in = Pages.class.getResourceAsStream(name)) {
            return in == null ? null : ApiServer.readAll(in);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".gif")) {
            return "image/gif";
        }
        if (n.endsWith(".doc")) {
            return "application/msword";
        }
        if (n.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
