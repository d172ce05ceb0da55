// Stand-in for the app's REST servers (app, users, social) and Facebook's Graph FQL, which
// can't be had here: a small in-memory HTTP server on 127.0.0.1, seeded from
// stubs/standin-seed.json. It stores what the app sends and answers from what it holds.
package com.ralnetec.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves the ApiService paths of all the app's bases on one port, under /app/api/v1/,
 * /users/api/v1/, /social/api/v2/ and /graph/, plus /img/ (photos), /graph/{fb id}/picture
 * and /upload/ (photo uploads). Replies are always JSON objects; errors are {"error": ...} with a 4xx status.
 */
public class BackendServer {
    public static final String[] PREFIXES = {"/app/api/v1/", "/users/api/v1/", "/social/api/v2/", "/graph/"};

    private final HttpServer http;
    private final String seedText;
    private Store store;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());
    private final AtomicInteger inFlight = new AtomicInteger(), served = new AtomicInteger();

    /** Starts the server on 127.0.0.1 at the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer(int port) throws IOException {
        seedText = new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        reset();
    }

    /** stubs/standin-seed.json from the working directory, or beside the classes' source root. */
    static File seedFile() {
        File f = new File("stubs/standin-seed.json");
        try {
            File classes = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            return f.exists() ? f : new File(classes, "../../stubs/standin-seed.json");
        } catch (Exception e) {
            return f;
        }
    }

    /** http://127.0.0.1:port */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** The base URL for a prefix: app, users, social or graph. */
    public String endpoint(String base) {
        for (String p : PREFIXES) {
            if (p.startsWith("/" + base + "/")) {
                return url() + p;
            }
        }
        throw new IllegalArgumentException(base);
    }

    /** Back to the seed: a new store, no recorded requests. */
    public synchronized void reset() {
        store = new Store(seedText, url());
        requests.clear();
    }

    public synchronized Store store() {
        return store;
    }

    /** Requests to the API prefixes and /upload/ so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The latest request whose method matches and whose path ends with the suffix, or null. */
    public Request lastRequest(String method, String pathSuffix) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            Request r = all.get(i);
            if (r.method.equals(method) && r.path.replaceAll("/$", "").endsWith(pathSuffix)) {
                return r;
            }
        }
        return null;
    }

    /** Requests being answered now. */
    public int inFlight() {
        return inFlight.get();
    }

    /** API requests answered so far (images not counted). */
    public int served() {
        return served.get();
    }

    /** One request as the app sent it. */
    public static class Request {
        public final String method, path, query, body;
        /** Header names are case-insensitive; several values are joined with ", ". */
        public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final byte[] bytes;

        Request(HttpExchange ex, byte[] bytes) {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = ex.getRequestURI().getRawQuery();
            this.bytes = bytes;
            body = new String(bytes, StandardCharsets.UTF_8);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                headers.put(h.getKey(), String.join(", ", h.getValue()));
            }
        }

        public String header(String name) {
            return headers.get(name);
        }

        /** The decoded query parameters; a key without a value maps to "". */
        public Map<String, String> params() {
            Map<String, String> out = new LinkedHashMap<>();
            for (String kv : query == null ? new String[0] : query.split("&")) {
                int eq = kv.indexOf('=');
                out.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
            return out;
        }

        /** The body as a JSON object ({} if it is none). */
        public JsonObject json() {
            try {
                JsonElement e = new JsonParser().parse(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** An error reply. */
    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        // Requests for /graph/{fb id}/picture get an 8x8 PNG of one solid colour from
        // ImageBytes.png, or a 404 when the id names no seeded person. Facebook's Graph picture
        // edge gives the person's profile picture instead.
        boolean image = ex.getRequestURI().getPath().matches("/img/.+|/graph/\\d+/picture/?");
        try {
            Request req = new Request(ex, readAll(ex.getRequestBody()));
            if (image && req.method.equals("GET")) {
                byte[] bytes;
                synchronized (this) {
                    bytes = store.image(req.path);
                }
                if (bytes == null) {
                    send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, ImageBytes.type(bytes), bytes);
                }
                return;
            }
            requests.add(req);
            int status = 200;
            JsonObject reply;
            try {
                synchronized (this) {
                    reply = route(new Call(req));
                }
            } catch (Fail f) {
                status = f.status;
                reply = error(f.getMessage());
            } catch (RuntimeException e) {
                status = 400;
                reply = error(e.toString());
            }
            send(ex, status, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } finally {
            if (!image) {
                served.incrementAndGet();
            }
            inFlight.decrementAndGet();
        }
    }

    private static JsonObject error(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        return e;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A request split into its base, path segments and parameters. */
    private class Call {
        final Request req;
        final String method;
        String base = "";
        final String[] seg;
        final Map<String, String> q;
        final List<String> args = new ArrayList<>();

        Call(Request req) {
            this.req = req;
            method = req.method;
            q = req.params();
            String rest = req.path;
            for (String p : PREFIXES) {
                if (rest.startsWith(p)) {
                    base = p.substring(1, p.indexOf('/', 1));
                    rest = rest.substring(p.length());
                }
            }
            seg = rest.replaceAll("^/+|/+$", "").split("/");
        }

        /** True if the method is m and the path matches the pattern ({} matches one segment). */
        boolean on(String m, String pattern) {
            String[] p = pattern.split("/");
            args.clear();
            if (!method.equals(m) || p.length != seg.length) {
                return false;
            }
            for (int i = 0; i < p.length; i++) {
                if (p[i].equals("{}")) {
                    args.add(seg[i]);
                } else if (!p[i].equals(seg[i])) {
                    return false;
                }
            }
            return true;
        }

        /** The i-th captured id; "me" is the signed-in user. */
        long id(int i) {
            try {
                return args.get(i).equals("me") ? store.me : Long.parseLong(args.get(i));
            } catch (NumberFormatException e) {
                throw new Fail(404, "no such id " + args.get(i));
            }
        }

        /** The i-th captured id, which must be a stored user's. */
        long user(int i) {
            return Store.id(store.rawUser(id(i)));
        }

        int intParam(String name, int otherwise) {
            try {
                return Integer.parseInt(q.get(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        /** One page: page_size items from the offset in cursor; the next cursor is null at the end. */
        JsonObject page(String key, List<JsonObject> all) {
            int size = Math.max(1, intParam("page_size", 20)), from = Math.max(0, intParam("cursor", 0));
            JsonObject out = new JsonObject();
            out.add(key, Store.GSON.toJsonTree(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
            out.add("cursor", from + size < all.size() ? new JsonPrimitive(String.valueOf(from + size)) : JsonNull.INSTANCE);
            return out;
        }

        /** The first boolean or number in the body (the one flag of GameFilter, voteType...). */
        JsonPrimitive flag() {
            for (Map.Entry<String, JsonElement> e : req.json().entrySet()) {
                if (e.getValue().isJsonPrimitive() && !e.getValue().getAsJsonPrimitive().isString()) {
                    return e.getValue().getAsJsonPrimitive();
                }
            }
            throw new Fail(400, "the body holds no flag");
        }
    }

    private JsonObject route(Call c) {
        Store s = store;
        boolean v2 = c.base.equals("social");
        if (c.base.isEmpty() && c.on("POST", "upload/{}")) {
            return s.upload(c.args.get(0), multipartFile(c.req));
        } else if (c.base.equals("graph")) {
            // Under /graph/, only GET /graph/fql is answered; any other Graph path falls through
            // to the 404 at the end of route. Facebook's Graph API serves many other paths.
            if (c.on("GET", "fql")) {
                return s.fql(c.q.get("q"));
            }
        } else if (c.base.isEmpty()) {
            throw new Fail(404, "no such path " + c.req.path);
        } else if (c.on("POST", "auth/facebook")) {
            return facebookAuth(s, c.req.header("Authorization"));
        } else if (c.on("POST", "devices")) {
            JsonObject device = c.req.json();
            device.addProperty("api_token", c.q.get("api_token"));
            s.devices.add(device);
            return authorization(c.q.get("api_token"));
        } else if (c.on("GET", "games/personality_test")) {
            return s.personalityTest();
        } else if (c.on("GET", "games/recommended") || c.on("GET", "games/featured") || c.on("GET", "games/following")) {
            return c.page("games", s.gameList(c.seg[1], s.me, null, null));
        } else if (c.on("GET", "games/search")) {
            return c.page("games", s.gameList("search", s.me, c.q.get("q"), c.q.get("tag")));
        } else if (c.on("GET", "games")) {
            return c.page("games", s.gameList("feed", s.me, null, c.q.get("category")));
        } else if (c.on("POST", "games")) {
            return s.createGame(c.req.json());
        } else if (c.on("GET", "games/{}")) {
            return s.game(c.id(0), null);
        } else if (c.on("POST", "games/{}/share")) {
            return s.share(c.id(0), c.flag().getAsBoolean());
        } else if (c.on("POST", "games/{}/hide")) {
            return s.hide(c.id(0), c.flag().getAsBoolean());
        } else if (c.on("PUT", "games/{}/vote")) {
            return s.vote(c.id(0), c.flag().getAsInt());
        } else if (c.on("POST", "games/{}/respond")) {
            return c.req.json().has("pt") ? s.submitTest(c.id(0), c.req.json()) : s.respond(c.id(0), c.req.json());
        } else if (c.on("GET", "games/{}/comments")) {
            return c.page("comments", s.commentList(c.id(0)));
        } else if (c.on("POST", "games/{}/comments")) {
            return s.postComment(c.id(0), c.req.json());
        } else if (c.on("GET", "games/{}/results")) {
            return results(c, s.results(c.id(0)), s.rawGame(c.id(0)).get("type").getAsString().equals("tot"));
        } else if (c.on("GET", "users/{}/games")) {
            return c.page("games", s.gameList("other", c.user(0), null, null));
        } else if (c.on("GET", "users/{}/games/{}") && c.args.get(1).matches("played|hidden|created")) {
            return c.page("games", s.gameList(c.args.get(1), c.user(0), null, null));
        } else if (c.on("GET", "users/{}/messages")) {
            return c.page("messages", s.messagesWith(c.id(0)));
        } else if (c.on("POST", "users/{}/messages")) {
            return s.sendMessage(c.id(0), c.req.json());
        } else if (c.on("GET", "users")) {
            return c.page("users", v2 ? s.userList(false, c.q.containsKey("1mind")) : s.userList("true".equals(c.q.get("blocked")), false));
        } else if (v2 && c.on("GET", "users/search")) {
            return c.page("users", s.searchUsers(c.q.containsKey("name") ? c.q.get("name") : ""));
        } else if (v2 && c.on("GET", "users/facebook/{}")) {
            return s.userByFacebookId(c.id(0));
        } else if (c.on("GET", "users/{}")) {
            return s.user(c.id(0));
        } else if (c.on("POST", "users/{}/block")) {
            return s.setFlag(c.id(0), "is_blocked", c.req.json());
        } else if (c.on("POST", "users/{}/challenge")) {
            return s.setFlag(c.id(0), "is_challenged", c.req.json());
        } else if (c.on("GET", "users/{}/personality")) {
            return s.personalityOf(c.user(0));
        } else if (c.on("GET", "conversations")) {
            return c.page("conversations", s.conversations());
        } else if (c.on("GET", "conversations/unread_count") || c.on("GET", "notifications/unread_count")) {
            return s.unread(c.seg[0].equals("notifications"));
        } else if (c.on("GET", "notifications")) {
            JsonObject page = c.page("notifications", s.notificationList());
            s.markRead(page.getAsJsonArray("notifications"));
            return page;
        } else if (c.on("GET", "notifications/{}")) {
            return s.notification(c.id(0));
        } else if (c.on("GET", "photos/upload_url")) {
            JsonObject out = new JsonObject();
            out.addProperty("url", url() + "/upload/" + UUID.randomUUID().toString().replace("-", ""));
            return out;
        } else if (c.on("GET", "photos")) {
            return c.page("photos", s.searchPhotos(c.q.get("q")));
        }
        throw new Fail(404, "no such path " + c.req.method + " " + c.req.path);
    }

    /** POST /auth/facebook with "fb_token <token>:<time>": a token for me, unless the store refuses the Facebook token. */
    private JsonObject facebookAuth(Store s, String header) {
        String fb = header == null || !header.startsWith("fb_token ") ? "" : header.substring(9).replaceAll(":[^:]*$", "");
        if (fb.isEmpty() || s.refusedFacebookTokens.contains(fb)) {
            throw new Fail(401, "Facebook token refused");
        }
        String token = "t" + Integer.toHexString(fb.hashCode()) + s.tokens.size();
        s.tokens.put(token, s.me);
        return authorization(token);
    }

    private JsonObject authorization(String token) {
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("created_at", Store.now());
        out.addProperty("url", url() + "/users/api/v1/users/me");
        return out;
    }

    /** ResultsPagination: the two lists paged together under this/that or a/b. */
    private JsonObject results(Call c, List<List<JsonObject>> sides, boolean tot) {
        int longest = Math.max(sides.get(0).size(), sides.get(1).size());
        JsonObject out = new JsonObject();
        for (int i = 0; i < 2; i++) {
            List<JsonObject> side = new ArrayList<>(sides.get(i));
            while (side.size() < longest) {
                side.add(null);
            }
            JsonObject paged = c.page("users", side), users = new JsonObject();
            List<JsonElement> present = new ArrayList<>();
            for (JsonElement u : paged.getAsJsonArray("users")) {
                if (!u.isJsonNull()) {
                    present.add(u);
                }
            }
            users.add("users", Store.GSON.toJsonTree(present));
            out.add(tot ? (i == 0 ? "this" : "that") : (i == 0 ? "a" : "b"), users);
            out.add("cursor", paged.get("cursor"));
        }
        return out;
    }

    /** The part named "file" of a multipart/form-data body. */
    private static byte[] multipartFile(Request req) {
        String type = req.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new Fail(400, "a multipart body is needed");
        }
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String body = new String(req.bytes, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start > 0 && part.substring(0, start).matches("(?s).*name=\"file\".*")) {
                String data = part.substring(start + 4);
                return data.substring(0, data.length() - (data.endsWith("\r\n") ? 2 : 0)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        throw new Fail(400, "no part named file");
    }
}
