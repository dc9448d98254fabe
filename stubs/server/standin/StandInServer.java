/*
 * Stand-in for the app's own backend (app/config/AppConfig: https://www.api-host.example/v4.0, and the hosts the
 * app uses beside it), which can't be had here. A small working server on loopback (the JDK's HttpServer with
 * Gson) that the start runner and the tests start on a free port; the app is pointed at it by its settings.
 * Modules register the paths the client calls; every form request must carry the signature the app adds
 * (_k, _t, _s as SignUtils computes it); answers use the app's envelope {code, msg, data}, 200 meaning success.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StandInServer {
    /** The key the app appends before hashing (app/screen/SignUtils). */
    static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final String API = "/v4.0";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An answer in the envelope; what it returns becomes data. */
    public interface Handler {
        Object handle(Call call) throws Refused;
    }

    /** An answer that is not in the envelope (pages, files, object storage). */
    public interface RawHandler {
        Raw handle(Call call) throws IOException;
    }

    /** A refusal: code and message go into the envelope. */
    public static class Refused extends Exception {
        final int code;

        public Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Raw json(Object value) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(value).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: its path, form and query parameters, headers and body. */
    public static class Call {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, String> headers;
        public final byte[] body;

        Call(String method, String path, Map<String, String> params, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.headers = headers;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String fallback) {
            String v = params.get(name);
            return v == null || v.isEmpty() ? fallback : v;
        }

        public String require(String name) throws Refused {
            String v = params.get(name);
            if (v == null || v.isEmpty()) throw new Refused(400, "缺少参数" + name);
            return v;
        }

        public long longParam(String name, long fallback) {
            try {
                return Long.parseLong(params.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }

        public int intParam(String name, int fallback) {
            return (int) longParam(name, fallback);
        }

        /** The signed-in user the app names in user_id; refused when there is none. */
        public long userId() throws Refused {
            long id = longParam("user_id", -1);
            if (id <= 0) throw new Refused(401, "请先登录");
            return id;
        }
    }

    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> rawRoutes = new ConcurrentHashMap<>();
    private final Map<String, RawHandler> prefixRoutes = new ConcurrentHashMap<>();
    /** Every call received, newest last (a test can see what the app asked). */
    public final List<Call> calls = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Registers an envelope answer for an API path (given without the /v4.0 prefix, which is added). */
    public StandInServer on(String path, Handler handler) {
        routes.put(API + path, handler);
        return this;
    }

    /** Registers an answer outside the envelope, for a full path. */
    public StandInServer raw(String path, RawHandler handler) {
        rawRoutes.put(path, handler);
        return this;
    }

    /** Registers an answer outside the envelope for every path under a prefix. */
    public StandInServer rawPrefix(String prefix, RawHandler handler) {
        prefixRoutes.put(prefix, handler);
        return this;
    }

    public StandInServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    /** http://127.0.0.1:port, the host every setting of the app points at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            Call call = new Call(ex.getRequestMethod(), path, params, headers, body);
            calls.add(call);

            RawHandler raw = rawRoutes.get(path);
            if (raw == null) {
                for (Map.Entry<String, RawHandler> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) raw = e.getValue();
                }
            }
            if (raw != null) {
                send(ex, raw.handle(call));
                return;
            }
            Handler handler = routes.get(path);
            if (handler == null) {
                send(ex, new Raw(404, "text/plain", ("no such path " + path).getBytes(StandardCharsets.UTF_8)));
                return;
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            try {
                checkSignature(params);
                Object data = handler.handle(call);
                envelope.put("code", 200);
                envelope.put("msg", "成功");
                envelope.put("data", data);
            } catch (Refused r) {
                envelope.put("code", r.code);
                envelope.put("msg", r.getMessage());
                envelope.put("data", null);
            }
            send(ex, Raw.json(envelope));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, new Raw(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)));
        }
    }

    /** The app signs the sorted parameters (without _s) plus the key with MD5 and sends it as _s. */
    static void checkSignature(Map<String, String> params) throws Refused {
        String sent = params.get("_s");
        if (sent == null || params.get("_k") == null || params.get("_t") == null) throw new Refused(403, "签名错误");
        Map<String, String> signed = new java.util.TreeMap<>(params);
        signed.remove("_s");
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (query.length() > 0) query.append('&');
            query.append(e.getKey()).append('=').append(e.getValue());
        }
        if (!md5(query + SIGN_KEY).equals(sent)) throw new Refused(403, "签名错误");
    }

    /** The rows of a tab-separated data file of the stand-in ('#' lines are comments). */
    static List<String[]> table(String file) {
        List<String[]> rows = new ArrayList<>();
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file), StandardCharsets.UTF_8)) {
                if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.body);
        }
    }
}
