// Stand-in for the app's backend (DbCenter, CrmCenter, welfare-web ...), which can't be had here: a small HTTP server on
// this machine that keeps its data in memory and answers each request from what it holds and what was sent.
package stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubServer {
    /** Each part adds its endpoints in a class of its own with a static register(StubServer) method. */
    private static final String[] PARTS = {"stubserver.CoreEndpoints", "stubserver.AccountEndpoints",
            "stubserver.HomeEndpoints", "stubserver.AccessEndpoints", "stubserver.SpacesEndpoints", "stubserver.FoodEndpoints", "stubserver.PayEndpoints"};
    private static StubServer running;

    /** What an endpoint is handed: the path, the query and form (or JSON object) parameters, the raw body. */
    public static class Req {
        public String path, method, body;
        public byte[] bytes;
        public final Map<String, String> params = new LinkedHashMap<>();

        public String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }
    }

    /** Answers with the object to put in "data", or throws Fail for another code. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An answer with a code other than "000". */
    public static class Fail extends RuntimeException {
        public final String code;
        /** What the answer carries in "data" beside the code, or null. */
        public final Object data;

        public Fail(String code, String describe) {
            this(code, describe, null);
        }

        public Fail(String code, String describe, Object data) {
            super(describe);
            this.code = code;
            this.data = data;
        }
    }

    public final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** The server's data: named tables of rows. */
    public final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    /** Adds a row built from key, value pairs and returns it. */
    public Map<String, Object> insert(String table, Object... kv) {
        Map<String, Object> row = new ConcurrentHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) row.put((String) kv[i], kv[i + 1]);
        table(table).add(row);
        return row;
    }

    /** The rows of a table whose field equals the value. */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) if (String.valueOf(value).equals(String.valueOf(row.get(field)))) out.add(row);
        return out;
    }

    /** Page index (from 1; empty or below 1: the first) of the rows, size rows a page (empty: all the rows in one page). */
    public static <T> List<T> page(List<T> rows, String index, String size) {
        int z = size.isEmpty() ? rows.size() : Integer.parseInt(size);
        int n = index.isEmpty() ? 1 : Math.max(1, Integer.parseInt(index));
        int from = Math.min(rows.size(), (n - 1) * z);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + z)));
    }

    /** Registers a handler for paths ending with the given suffix, e.g. "/user/login". */
    public void on(String pathSuffix, Handler h) {
        routes.put(pathSuffix, h);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The server's address, as the app reaches it (oplus.server): the web pages it serves are under it. */
    public String base() {
        return "http://127.0.0.1:" + port();
    }

    public static synchronized StubServer start(int port) throws Exception {
        StubServer s = new StubServer();
        // bound first, so that the seeds know the server's address (base()) for the web pages they link
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (String part : PARTS) {
            try {
                Class.forName(part).getMethod("register", StubServer.class).invoke(null, s);
            } catch (ClassNotFoundException ignored) {
            }
        }
        s.http.createContext("/", s::serve);
        s.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        s.http.start();
        return s;
    }

    /** Starts the server once for this JVM on a free port and points the app at it (System property oplus.server). */
    public static synchronized StubServer ensureStarted() throws Exception {
        if (running == null) {
            running = start(0);
            System.setProperty("oplus.server", "http://127.0.0.1:" + running.port());
        }
        return running;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange ex) {
        String answer;
        Map<String, String> headers = Map.of();
        int status = 200;
        Raw raw = null;
        try {
            Req req = new Req();
            req.method = ex.getRequestMethod();
            req.path = ex.getRequestURI().getPath();
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            req.bytes = buf.toByteArray();
            req.body = buf.toString(StandardCharsets.UTF_8.name());
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (req.body.trim().startsWith("{")) {
                Map<?, ?> json = gson.fromJson(req.body, Map.class);
                for (Map.Entry<?, ?> e : json.entrySet()) {
                    Object v = e.getValue();
                    req.params.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : gson.toJson(v));
                }
            } else if (!type.startsWith("multipart") && !type.startsWith("image")) {
                parseForm(req.body, req.params);
            }
            Handler h = null;
            String best = "";
            for (Map.Entry<String, Handler> e : routes.entrySet()) {
                if (req.path.endsWith(e.getKey()) && e.getKey().length() > best.length()) {
                    best = e.getKey();
                    h = e.getValue();
                }
            }
            if (h == null) {
                answer = reply("404", null, "no such endpoint: " + req.path);
            } else {
                Object data = h.handle(req);
                answer = data instanceof Raw ? ((Raw) data).text : reply("000", data, "success");
                if (data instanceof Raw) {
                    raw = (Raw) data;
                    headers = ((Raw) data).headers;
                    status = ((Raw) data).status;
                }
            }
        } catch (Fail f) {
            answer = reply(f.code, f.data, f.getMessage());
        } catch (Exception e) {
            answer = reply("500", null, String.valueOf(e));
        }
        try {
            byte[] out = raw != null && raw.bytes != null ? raw.bytes : answer.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (Exception ignored) {
        } finally {
            ex.close();
        }
    }

    /**
     * A reply body sent as it is, for endpoints whose callers read no {code, data, describe} envelope; with the response
     * headers such a caller reads (e.g. an object store's ETag).
     */
    public static class Raw {
        final String text;
        final Map<String, String> headers;
        final int status;
        /** A body of bytes (a stored object) sent instead of the text, or null. */
        byte[] bytes;

        public Raw(String text) {
            this(200, text, Map.of());
        }

        public Raw(String text, Map<String, String> headers) {
            this(200, text, headers);
        }

        /** A stored object's bytes, with its headers (e.g. its Content-Type). */
        public Raw(byte[] bytes, Map<String, String> headers) {
            this(200, "", headers);
            this.bytes = bytes;
        }

        /** A body sent with another HTTP status, e.g. 422 with {"error": "..."}, which clients show as the error. */
        public Raw(int status, String text) {
            this(status, text, Map.of());
        }

        private Raw(int status, String text, Map<String, String> headers) {
            this.status = status;
            this.text = text;
            this.headers = headers;
        }
    }

    private String reply(String code, Object data, String describe) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("describe", describe);
        m.put("data", data == null ? "" : data);
        return gson.toJson(m);
    }

    private static void parseForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) into.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("stub server on http://127.0.0.1:" + s.port());
    }
}
