package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 that
 * answers every path of service/ApiService (POST JSON under /api/, reply
 * {returnCode, errorMsg, result}; 200 = ok, 400 = bad input, 100002 = unknown uuid) and the
 * legacy /app/&lt;method&gt; envelope used by the Kotlin screens (see Legacy). State lives in memory
 * and is fresh per start; fixed content (widget templates, themes, products, feedback types,
 * tutorials, default categories, messages, version) comes from the data file catalogue.json.
 * Images named there are served as generated solid-colour PNGs under /img/. No mail, WeChat, QQ
 * or payment service is reached: e-mail codes are printed to System.out, the sign-in services
 * trust the code/openId they are given, and orders are recorded but never paid.
 */
public final class StubServer {
    static final int OK = 200, BAD = 400, RELOGIN = 100002;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** One API path: reads the request, changes the state, returns the result (or throws Fail). */
    interface Route { Object call(Req r); }

    /** A refused request: code and message go into the reply envelope. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(int code, String msg) { return new Fail(code, msg); }

    /** The JSON body of one request plus the server address the client used (for image URLs). */
    static final class Req {
        final JsonObject body;
        final String host;

        Req(JsonObject body, String host) { this.body = body; this.host = host; }

        String str(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        boolean has(String k) { String v = str(k); return v != null && !v.isEmpty(); }

        String need(String k, String msg) {
            if (!has(k)) throw fail(BAD, msg);
            return str(k);
        }

        int num(String k, int def) {
            if (!has(k)) return def;
            try {
                return (int) Double.parseDouble(str(k));
            } catch (NumberFormatException e) {
                throw fail(BAD, "参数格式错误: " + k);
            }
        }

        /** Catalogue paths such as "img/x.png" (or "video/x.mp4") become absolute URLs on this server. */
        String url(String v) { return v != null && (v.startsWith("img/") || v.startsWith("video/")) ? host + v : v; }
    }

    final JsonObject catalogue;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();      // uuid -> user
    final Map<String, JsonObject> events = new LinkedHashMap<>();     // id -> event
    final Map<String, JsonObject> categories = new LinkedHashMap<>(); // id -> user-made category
    final Map<String, JsonObject> bindings = new LinkedHashMap<>();   // id -> widget binding
    final Map<String, JsonObject> orders = new LinkedHashMap<>();     // orderId -> order
    final Map<String, String> emailCodes = new HashMap<>();           // email -> last code sent
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private long seq = 1000;
    private final HttpServer http;
    private final ExecutorService pool;

    private StubServer(int port, JsonObject catalogue) throws IOException {
        this.catalogue = catalogue;
        Accounts.register(this);
        Events.register(this);
        Content.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", ex -> {
            JsonObject reply = new JsonObject();
            try {
                Route route = routes.get(ex.getRequestURI().getPath().substring("/api/".length()));
                if (route == null) throw fail(404, "接口不存在");
                Req r = new Req(body(ex), host(ex));
                Object result;
                synchronized (this) {
                    result = route.call(r);
                }
                reply.addProperty("returnCode", OK);
                reply.addProperty("errorMsg", "");
                reply.add("result", GSON.toJsonTree(result));
            } catch (Fail f) {
                reply.addProperty("returnCode", f.code);
                reply.addProperty("errorMsg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply.addProperty("returnCode", 500);
                reply.addProperty("errorMsg", "服务器错误: " + e);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        });
        Legacy legacy = new Legacy(this);
        http.createContext("/app/", legacy::handle);
        http.createContext("/intf/", legacy::handle);
        http.createContext("/img/", ex -> send(ex, 200, "image/png", png(ex.getRequestURI().getPath())));
        http.createContext("/upload/", ex -> {
            byte[] b = uploads.get(ex.getRequestURI().getPath().substring("/upload/".length()));
            send(ex, b == null ? 404 : 200, "application/octet-stream", b == null ? new byte[0] : b);
        });
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the given port (0 = any free port) with a fresh, empty state. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, loadCatalogue());
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    /** The live catalogue: a test may change it (e.g. version.versionCode) while the server runs. */
    public JsonObject catalogue() { return catalogue; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("[stub-server] listening, base URL " + s.baseUrl());
    }

    /** Class path resource /catalogue.json, else the file named by -Dstubserver.catalogue. */
    static JsonObject loadCatalogue() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/catalogue.json");
        if (in == null) {
            in = Files.newInputStream(Paths.get(System.getProperty("stubserver.catalogue", "stubs/server/catalogue.json")));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- shared helpers for the areas ----

    String nextId() { return String.valueOf(++seq); }

    static String newUuid() { return UUID.randomUUID().toString().replace("-", ""); }

    static String now() { return LocalDateTime.now().format(TIME); }

    /** The caller's account; a missing or unknown uuid is refused with 100002 (log in again). */
    JsonObject user(Req r) {
        JsonObject u = userOpt(r);
        if (u == null) throw fail(RELOGIN, "请先登录");
        return u;
    }

    /** As user(), but a request without uuid is a guest (null) rather than an error. */
    JsonObject userOpt(Req r) {
        if (!r.has("uuid")) return null;
        JsonObject u = users.get(r.str("uuid"));
        if (u == null) throw fail(RELOGIN, "登录已失效，请重新登录");
        return u;
    }

    JsonArray list(String name) { return catalogue.getAsJsonArray(name); }

    /** A copy of a catalogue entry with its image paths made absolute. */
    static JsonObject out(Req r, JsonObject o) {
        JsonObject c = o.deepCopy();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                c.addProperty(e.getKey(), r.url(e.getValue().getAsString()));
            }
        }
        return c;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    /** One page of a DataListModel {records, total}; page index is zero-based, size else limit. */
    static JsonObject page(Req r, List<JsonObject> all) {
        int size = r.num("size", 0) > 0 ? r.num("size", 0) : r.num("limit", 10);
        if (size <= 0) size = 10;
        int from = Math.max(0, r.num("page", 0)) * size;
        JsonArray records = new JsonArray();
        for (int k = from; k < all.size() && k < from + size; k++) records.add(all.get(k));
        JsonObject o = new JsonObject();
        o.add("records", records);
        o.addProperty("total", all.size());
        return o;
    }

    static JsonObject body(HttpExchange ex) throws IOException {
        byte[] b = ex.getRequestBody().readAllBytes();
        String text = new String(b, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(BAD, "请求格式错误");
        }
    }

    static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort()) + "/";
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(b);
        }
    }

    /** A 16x16 PNG of one colour, the colour taken from the image name. */
    static byte[] png(String name) throws IOException {
        int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
        byte[] raw = new byte[16 * (1 + 16 * 3)];
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int p = y * 49 + 1 + x * 3;
                raw[p] = (byte) (rgb >> 16);
                raw[p + 1] = (byte) (rgb >> 8);
                raw[p + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[raw.length + 64];
        int zn = d.deflate(z);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", java.util.Arrays.copyOf(z, zn));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
