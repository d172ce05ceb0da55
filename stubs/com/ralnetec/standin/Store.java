// Stand-in for the data held by the app's REST servers (which can't be had here): the in-memory
// store of BackendServer, seeded from stubs/standin-seed.json. Every reply is computed from it.
package com.ralnetec.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in backend holds. All replies are seen by the signed-in user {@link #me}. Fields
 * are public so that tests can check what the app sent.
 */
public class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final String host;
    public final long me;
    /** Stored users; "pt" holds the 16 test answers (a = this, b = that). */
    public final Map<Long, JsonObject> users = new LinkedHashMap<>();
    /** Stored games, oldest first; the content sits under "tot" or "rate". */
    public final Map<Long, JsonObject> games = new LinkedHashMap<>();
    /** game id -> user id -> answer ("this"/"that" or "a"/"b"). */
    public final Map<Long, Map<Long, String>> responses = new HashMap<>();
    /** game id -> the like vote of me. */
    public final Map<Long, Integer> votes = new HashMap<>();
    public final Set<Long> hidden = new LinkedHashSet<>();
    public final Set<Long> shared = new HashSet<>();
    /** Comments, each with its "game" id and "author" user id. */
    public final List<JsonObject> comments = new ArrayList<>();
    /** Messages between me and "user", oldest first. */
    public final List<JsonObject> messages = new ArrayList<>();
    public final Set<Long> newConversations = new HashSet<>();
    public final List<JsonObject> notifications = new ArrayList<>();
    public final Map<Long, JsonObject> photos = new LinkedHashMap<>();
    /** Uploaded files by token. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** API tokens handed out, and the user each stands for. */
    public final Map<String, Long> tokens = new HashMap<>();
    /** Facebook tokens that POST /auth/facebook refuses with 401. */
    public final Set<String> refusedFacebookTokens = new HashSet<>();
    /** GCM registrations the app sent. */
    public final List<JsonObject> devices = new ArrayList<>();
    final JsonObject seed;
    long nextId = 1000;

    public Store(String seedText, String host) {
        this.host = host;
        seed = new JsonParser().parse(seedText.replace("{host}", host)).getAsJsonObject();
        me = seed.get("me").getAsLong();
        for (JsonElement p : seed.getAsJsonArray("photos")) {
            photos.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject());
        }
        resolvePhotos(seed);
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(id(u), u.getAsJsonObject());
        }
        for (JsonElement g : seed.getAsJsonArray("games")) {
            games.put(id(g), g.getAsJsonObject());
        }
        for (JsonElement r : seed.getAsJsonArray("responses")) {
            JsonArray a = r.getAsJsonArray();
            answers(a.get(0).getAsLong()).put(a.get(1).getAsLong(), a.get(2).getAsString());
        }
        for (JsonElement c : seed.getAsJsonArray("comments")) {
            comments.add(c.getAsJsonObject());
        }
        for (JsonElement m : seed.getAsJsonArray("messages")) {
            messages.add(m.getAsJsonObject());
        }
        for (JsonElement n : seed.getAsJsonArray("new_conversations")) {
            newConversations.add(n.getAsLong());
        }
        for (JsonElement n : seed.getAsJsonArray("notifications")) {
            notifications.add(n.getAsJsonObject());
        }
    }

    static long id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsLong();
    }

    static JsonObject copy(JsonElement e) {
        return new JsonParser().parse(GSON.toJson(e)).getAsJsonObject();
    }

    static String now() {
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** A number under "photo" or "icon" in the seed is a photo id. */
    private void resolvePhotos(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) {
                resolvePhotos(c);
            }
        } else if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if ((en.getKey().equals("photo") || en.getKey().equals("icon")) && en.getValue().isJsonPrimitive()) {
                    en.setValue(photo(en.getValue().getAsLong()));
                } else {
                    resolvePhotos(en.getValue());
                }
            }
        }
    }

    /** A Photo as the app reads it: url and size. */
    public JsonObject photo(long id) {
        JsonObject p = photos.get(id), out = new JsonObject();
        out.add("url", p.get("url"));
        out.add("size", p.get("size"));
        return out;
    }

    public Map<Long, String> answers(long gameId) {
        Map<Long, String> a = responses.get(gameId);
        if (a == null) {
            responses.put(gameId, a = new LinkedHashMap<>());
        }
        return a;
    }

    // ---- users

    public JsonObject rawUser(long id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new BackendServer.Fail(404, "no user " + id);
        }
        return u;
    }

    /**
     * A User as me sees it, with its counters computed from the games and answers held; a Facebook
     * friend who is not a member comes without an id.
     */
    public JsonObject user(long id) {
        JsonObject out = copy(rawUser(id));
        out.remove("pt");
        if (!out.get("is_user").getAsBoolean()) {
            out.remove("id");
        }
        int played = 0, created = 0, common = 0, other = 0, self = 0;
        for (JsonObject g : games.values()) {
            Map<Long, String> a = answers(id(g));
            played += a.containsKey(id) ? 1 : 0;
            created += g.get("author").getAsLong() == id ? 1 : 0;
            common += a.containsKey(id) && a.containsKey(me) ? 1 : 0;
            other += a.containsKey(id) && !a.containsKey(me) ? 1 : 0;
            self += !a.containsKey(id) && a.containsKey(me) ? 1 : 0;
        }
        JsonObject counts = new JsonObject();
        counts.add("played", count(played));
        counts.add("created", count(created));
        counts.add("hidden", count(id == me ? hidden.size() : 0));
        counts.add("common", count(common));
        counts.add("other", count(other));
        counts.add("self", count(self));
        out.add("games", counts);
        out.addProperty("likeness", likeness(id));
        Long fb = fbId(id), myFb = fbId(me);
        out.addProperty("common_friends", fb == null || myFb == null ? 0 : common(friends(fb), friends(myFb)).size());
        out.addProperty("common_likes", fb == null || myFb == null ? 0 : common(likes(fb), likes(myFb)).size());
        return out;
    }

    private static JsonObject count(long n) {
        JsonObject c = new JsonObject();
        c.addProperty("count", n);
        return c;
    }

    Long fbId(long userId) {
        JsonElement fb = rawUser(userId).get("fb_id");
        return fb == null || fb.isJsonNull() ? null : fb.getAsLong();
    }

    /** How close two personalities are, 0..1, from the 8 letter scores. */
    double likeness(long id) {
        int[] a = scores(pt(id)), b = scores(pt(me));
        if (a == null || b == null) {
            return 0;
        }
        int diff = 0;
        for (int i = 0; i < 8; i++) {
            diff += Math.abs(a[i] - b[i]);
        }
        return Math.round(100 * (1 - diff / 800.0)) / 100.0;
    }

    String pt(long id) {
        JsonElement pt = rawUser(id).get("pt");
        return pt == null ? null : pt.getAsString();
    }

    /** Users other than me, best match first; blocked ones only if asked. */
    public List<JsonObject> userList(boolean blocked, boolean appUsersOnly) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) {
            if (id(u) != me && (!blocked || u.get("is_blocked").getAsBoolean())
                    && (!appUsersOnly || u.get("is_user").getAsBoolean())) {
                out.add(user(id(u)));
            }
        }
        Collections.sort(out, (x, y) -> Double.compare(y.get("likeness").getAsDouble(), x.get("likeness").getAsDouble()));
        return out;
    }

    public List<JsonObject> searchUsers(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : userList(false, false)) {
            if (u.get("display_name").getAsString().toLowerCase().contains(name.toLowerCase())) {
                out.add(u);
            }
        }
        return out;
    }

    public JsonObject userByFacebookId(long fbId) {
        for (JsonObject u : users.values()) {
            if (fbId(id(u)) != null && fbId(id(u)) == fbId) {
                return user(id(u));
            }
        }
        throw new BackendServer.Fail(404, "no user with Facebook id " + fbId);
    }

    public JsonObject setFlag(long id, String flag, JsonObject body) {
        JsonElement v = body.get(flag);
        if (v == null || !v.isJsonPrimitive()) {
            throw new BackendServer.Fail(400, flag + " missing");
        }
        rawUser(id).add(flag, v);
        JsonObject out = new JsonObject();
        out.add(flag, v);
        return out;
    }

    // ---- personality

    static int[] scores(String pt) {
        if (pt == null) {
            return null;
        }
        int[] s = new int[8];
        for (int i = 0; i < pt.length() && i < 16; i++) {
            s[i / 4 * 2 + (pt.charAt(i) == 'a' ? 0 : 1)] += pt.charAt(i) == '-' ? 0 : 25;
        }
        return s;
    }

    /** {"personality": ...} computed from the user's test answers (null before the test). */
    public JsonObject personalityOf(long id) {
        int[] s = scores(pt(id));
        JsonObject out = new JsonObject();
        if (s == null) {
            out.add("personality", JsonNull.INSTANCE);
            return out;
        }
        String pairs = "EISNTFJP";
        StringBuilder letters = new StringBuilder(), opposite = new StringBuilder(), words = new StringBuilder();
        for (int d = 0; d < 4; d++) {
            int pick = s[2 * d] >= s[2 * d + 1] ? 0 : 1;
            letters.append(pairs.charAt(2 * d + pick));
            opposite.append(pairs.charAt(2 * d + 1 - pick));
            words.append(d == 0 ? "" : ", ").append(seed.getAsJsonObject("letters").get(letters.substring(d)).getAsString());
        }
        JsonObject p = null;
        for (JsonElement known : seed.getAsJsonArray("personalities")) {
            if (known.getAsJsonObject().get("letters").getAsString().equals(letters.toString())) {
                p = copy(known);
            }
        }
        if (p == null) {
            p = new JsonObject();
            p.addProperty("letters", letters.toString());
            p.addProperty("label", words.toString());
            p.addProperty("description", "<p>" + words + ".</p>");
            JsonObject c = new JsonObject();
            c.addProperty("short", "Gets on with " + opposite);
            c.addProperty("long", "Balanced best by the " + opposite + " type.");
            p.add("compatibility", c);
        }
        p.add("mbti", GSON.toJsonTree(s));
        out.add("personality", p);
        return out;
    }

    public JsonObject personalityTest() {
        JsonObject t = seed.getAsJsonObject("personality_test"), out = new JsonObject(), pt = new JsonObject();
        out.add("id", t.get("id"));
        out.add("url", t.get("url"));
        out.addProperty("type", "pt");
        out.addProperty("comments_count", 0);
        out.addProperty("current_position", 0);
        pt.addProperty("was_responded", pt(me) == null ? 0 : 1);
        JsonArray qs = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("questions")) {
            JsonArray q = e.getAsJsonArray();
            JsonObject question = new JsonObject();
            question.add("question", q.get(0));
            question.add("this", answer(q.get(1), q.get(3)));
            question.add("that", answer(q.get(2), q.get(4)));
            qs.add(question);
        }
        pt.add("questions", qs);
        out.add("pt", pt);
        return out;
    }

    private JsonObject answer(JsonElement title, JsonElement photoId) {
        JsonObject a = new JsonObject();
        a.add("title", title);
        a.add("photo", photo(photoId.getAsLong()));
        return a;
    }

    /** Stores me's 16 answers (pt.response.votes) and returns the personality they give. */
    public JsonObject submitTest(long testId, JsonObject body) {
        if (testId != seed.getAsJsonObject("personality_test").get("id").getAsLong()) {
            throw new BackendServer.Fail(404, "no personality test " + testId);
        }
        JsonArray votes = body.getAsJsonObject("pt").getAsJsonObject("response").getAsJsonArray("votes");
        StringBuilder pt = new StringBuilder();
        for (JsonElement v : votes) {
            pt.append(v.isJsonNull() ? '-' : v.getAsString().equals("this") ? 'a' : 'b');
        }
        rawUser(me).addProperty("pt", pt.toString());
        return personalityOf(me);
    }

    // ---- games

    public JsonObject rawGame(long id) {
        JsonObject g = games.get(id);
        if (g == null) {
            throw new BackendServer.Fail(404, "no game " + id);
        }
        return g;
    }

    /** A GameModel as me sees it; compared, if not null, gives comparison.response. */
    public JsonObject game(long id, Long compared) {
        JsonObject out = copy(rawGame(id));
        String type = out.get("type").getAsString();
        Map<Long, String> a = answers(id);
        out.addProperty("url", host + "/app/api/v1/games/" + id);
        out.add("author", user(out.get("author").getAsLong()));
        JsonObject content = out.getAsJsonObject(type), stats = new JsonObject(), comparison = new JsonObject();
        content.addProperty("response", a.get(me));
        for (String key : type.equals("tot") ? new String[] {"this", "that"} : new String[] {"a", "b"}) {
            stats.addProperty(key, Collections.frequency(a.values(), key));
        }
        content.add("stats", stats);
        if (compared != null) {
            comparison.addProperty("response", a.get(compared));
            content.add("comparison", comparison);
        }
        int commentCount = gameComments(id).size();
        out.addProperty("comments_count", commentCount);
        JsonObject c = new JsonObject();
        c.addProperty("count", commentCount);
        c.addProperty("url", host + "/app/api/v1/games/" + id + "/comments");
        out.add("comments", c);
        out.addProperty("vote", votes.containsKey(id) ? votes.get(id) : 0);
        out.addProperty("is_shared", shared.contains(id));
        out.addProperty("is_Hidden", hidden.contains(id));
        JsonArray like = new JsonArray();
        for (Map.Entry<Long, String> e : a.entrySet()) {
            if (e.getKey() != me && e.getValue().equals(a.get(me))) {
                like.add(user(e.getKey()));
            }
        }
        JsonObject likeYou = new JsonObject();
        likeYou.addProperty("count", like.size());
        likeYou.add("user", like);
        likeYou.add("cursor", JsonNull.INSTANCE);
        likeYou.addProperty("url", host + "/app/api/v1/games/" + id + "/results");
        out.add("voted_like_you", likeYou);
        return out;
    }

    /**
     * Game lists, newest first. kind: feed, search, recommended, featured, following, hidden,
     * created, played (played by both user and me), other (played by user, not by me). The feed
     * starts with the personality test until me has answered it.
     */
    public List<JsonObject> gameList(String kind, long user, String text, String tag) {
        List<JsonObject> out = new ArrayList<>();
        List<Long> ids = new ArrayList<>(games.keySet());
        Collections.reverse(ids);
        Set<Long> friends = fbId(me) == null ? new HashSet<Long>() : friends(fbId(me));
        for (long id : ids) {
            JsonObject g = games.get(id);
            Map<Long, String> a = answers(id);
            boolean in;
            switch (kind) {
                case "hidden": in = hidden.contains(id); break;
                case "created": in = g.get("author").getAsLong() == user; break;
                case "played": in = a.containsKey(user) && a.containsKey(me); break;
                case "other": in = a.containsKey(user) && !a.containsKey(me); break;
                case "recommended": in = !hidden.contains(id) && !a.containsKey(me); break;
                case "following": in = !hidden.contains(id) && friends.contains(fbId(g.get("author").getAsLong())); break;
                default: in = !hidden.contains(id);
            }
            if (in && text != null && !text.isEmpty()) {
                in = words(g.getAsJsonObject(g.get("type").getAsString())).contains(text.toLowerCase());
            }
            if (in && tag != null && !tag.isEmpty()) {
                in = g.getAsJsonArray("categories").contains(new JsonPrimitive(tag.toLowerCase()));
            }
            if (in) {
                out.add(game(id, kind.equals("played") || kind.equals("other") ? user : null));
            }
        }
        if (kind.equals("feed") && pt(me) == null) {
            out.add(0, personalityTest());
        }
        if (kind.equals("featured")) {
            Collections.sort(out, (x, y) -> y.get("thumb_ups_count").getAsInt() - x.get("thumb_ups_count").getAsInt());
        }
        return out;
    }

    /** The question and answer titles of a game's content, lower case. */
    private static String words(JsonObject content) {
        StringBuilder out = new StringBuilder();
        for (String key : new String[] {"question", "title_a", "title_b", "this", "that"}) {
            JsonElement e = content.get(key);
            e = e != null && e.isJsonObject() ? e.getAsJsonObject().get("title") : e;
            out.append(e == null || e.isJsonNull() ? "" : e.getAsString().toLowerCase()).append('\n');
        }
        return out.toString();
    }

    /** Stores a game sent as a GamePost; me is the author. */
    public JsonObject createGame(JsonObject post) {
        String type = post.has("type") ? post.get("type").getAsString() : "";
        if (!(type.equals("tot") || type.equals("rate")) || !post.has(type) || !post.get(type).isJsonObject()) {
            throw new BackendServer.Fail(400, "a game needs type tot or rate and its content");
        }
        JsonObject g = new JsonObject();
        long id = nextId++;
        g.addProperty("id", id);
        g.addProperty("type", type);
        g.addProperty("author", me);
        g.addProperty("created_at", now());
        g.add("categories", post.has("categories") ? post.get("categories") : new JsonArray());
        g.addProperty("thumb_ups_count", 0);
        g.addProperty("thumb_downs_count", 0);
        g.addProperty("shares_count", 0);
        g.add(type, post.get(type));
        games.put(id, g);
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        return out;
    }

    /** Stores me's answer from a RespondParam ({"tot":{"response":...}} or {"rate":...}). */
    public JsonObject respond(long id, JsonObject body) {
        String type = rawGame(id).get("type").getAsString();
        JsonObject r = body.has(type) && body.get(type).isJsonObject() ? body.getAsJsonObject(type) : null;
        String answer = r == null || !r.has("response") || r.get("response").isJsonNull() ? null : r.get("response").getAsString();
        if (answer == null || !(type.equals("tot") ? answer.matches("this|that") : answer.matches("a|b"))) {
            throw new BackendServer.Fail(400, "a " + type + " answer is needed");
        }
        answers(id).put(me, answer);
        JsonObject out = new JsonObject(), echo = new JsonObject();
        echo.addProperty("response", answer);
        echo.addProperty("was_responded", 1);
        out.add(type, echo);
        return out;
    }

    /** A like (voteType 1) or dislike (-1) of me; 0 takes it back. */
    public JsonObject vote(long id, int vote) {
        JsonObject g = rawGame(id);
        int old = votes.containsKey(id) ? votes.get(id) : 0;
        bump(g, "thumb_ups_count", (vote == 1 ? 1 : 0) - (old == 1 ? 1 : 0));
        bump(g, "thumb_downs_count", (vote == -1 ? 1 : 0) - (old == -1 ? 1 : 0));
        votes.put(id, vote);
        JsonObject out = new JsonObject();
        out.addProperty("vote", vote);
        out.add("thumb_ups_count", g.get("thumb_ups_count"));
        return out;
    }

    static void bump(JsonObject o, String key, int by) {
        o.addProperty(key, o.get(key).getAsInt() + by);
    }

    public JsonObject share(long id, boolean isShared) {
        JsonObject g = rawGame(id);
        if (isShared && shared.add(id)) {
            bump(g, "shares_count", 1);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_shared", shared.contains(id));
        return out;
    }

    public JsonObject hide(long id, boolean hide) {
        rawGame(id);
        if (hide) {
            hidden.add(id);
        } else {
            hidden.remove(id);
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_hidden", hide);
        return out;
    }

    /** ResultsPagination's two lists: who answered this/that (tot) or a/b (rate). */
    public List<List<JsonObject>> results(long id) {
        String type = rawGame(id).get("type").getAsString();
        List<List<JsonObject>> out = new ArrayList<>();
        for (String key : type.equals("tot") ? new String[] {"this", "that"} : new String[] {"a", "b"}) {
            List<JsonObject> side = new ArrayList<>();
            for (Map.Entry<Long, String> e : answers(id).entrySet()) {
                if (e.getValue().equals(key)) {
                    side.add(user(e.getKey()));
                }
            }
            out.add(side);
        }
        return out;
    }

    // ---- comments, messages, notifications

    List<JsonObject> gameComments(long gameId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments) {
            if (c.get("game").getAsLong() == gameId) {
                out.add(c);
            }
        }
        return out;
    }

    public JsonObject comment(JsonObject c) {
        JsonObject out = new JsonObject();
        out.add("id", c.get("id"));
        out.add("body", c.get("body"));
        out.add("created_at", c.get("created_at"));
        out.addProperty("url", host + "/app/api/v1/games/" + c.get("game").getAsLong() + "/comments/" + id(c));
        out.add("author", user(c.get("author").getAsLong()));
        return out;
    }

    public List<JsonObject> commentList(long gameId) {
        rawGame(gameId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : gameComments(gameId)) {
            out.add(comment(c));
        }
        return out;
    }

    public JsonObject postComment(long gameId, JsonObject body) {
        rawGame(gameId);
        if (!body.has("text") || body.get("text").isJsonNull() || body.get("text").getAsString().trim().isEmpty()) {
            throw new BackendServer.Fail(400, "a comment needs text");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("game", gameId);
        c.addProperty("author", me);
        c.add("body", body.get("text"));
        c.addProperty("created_at", now());
        comments.add(c);
        return comment(c);
    }

    public JsonObject message(JsonObject m) {
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "body", "direction", "created_at"}) {
            out.add(key, m.get(key));
        }
        out.addProperty("url", host + "/app/api/v1/users/" + m.get("user").getAsLong() + "/messages/" + id(m));
        return out;
    }

    /**
     * The messages between me and a user, latest first (the app pages back in time and sorts each
     * page); reading them clears the conversation's is_new.
     */
    public List<JsonObject> messagesWith(long userId) {
        rawUser(userId);
        newConversations.remove(userId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages) {
            if (m.get("user").getAsLong() == userId) {
                out.add(0, message(m));
            }
        }
        return out;
    }

    public JsonObject sendMessage(long userId, JsonObject body) {
        rawUser(userId);
        if (!body.has("body") || body.get("body").isJsonNull()) {
            throw new BackendServer.Fail(400, "a message needs a body");
        }
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId++);
        m.addProperty("user", userId);
        m.addProperty("direction", "outgoing");
        m.add("body", body.get("body"));
        m.addProperty("created_at", now());
        messages.add(m);
        return message(m);
    }

    /** One conversation per user that me has messages with, latest first (ISO times sort as text). */
    public List<JsonObject> conversations() {
        Map<Long, JsonObject> last = new LinkedHashMap<>();
        for (JsonObject m : messages) {
            last.remove(m.get("user").getAsLong());
            last.put(m.get("user").getAsLong(), m);
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : last.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("id", e.getKey());
            c.add("user", user(e.getKey()));
            c.add("time", e.getValue().get("created_at"));
            c.add("last_message", e.getValue().get("body"));
            c.add("last_message_time", e.getValue().get("created_at"));
            c.addProperty("is_new", newConversations.contains(e.getKey()));
            out.add(c);
        }
        Collections.sort(out, (x, y) -> y.get("time").getAsString().compareTo(x.get("time").getAsString()));
        return out;
    }

    public JsonObject notification(JsonObject n) {
        JsonObject out = copy(n);
        if (n.has("user")) {
            out.add("user", user(n.get("user").getAsLong()));
        }
        if (n.has("users")) {
            JsonArray us = new JsonArray();
            for (JsonElement u : n.getAsJsonArray("users")) {
                us.add(user(u.getAsLong()));
            }
            out.add("users", us);
        }
        if (n.has("game")) {
            out.add("game", game(n.get("game").getAsLong(), null));
        }
        for (JsonObject c : n.has("comment") ? comments : Collections.<JsonObject>emptyList()) {
            if (id(c) == n.get("comment").getAsLong()) {
                out.add("comment", comment(c));
            }
        }
        for (JsonObject m : n.has("message") ? messages : Collections.<JsonObject>emptyList()) {
            if (id(m) == n.get("message").getAsLong()) {
                out.add("message", message(m));
            }
        }
        out.addProperty("url", host + "/users/api/v1/notifications/" + id(n));
        return out;
    }

    public JsonObject notification(long id) {
        for (JsonObject n : notifications) {
            if (id(n) == id) {
                return notification(n);
            }
        }
        throw new BackendServer.Fail(404, "no notification " + id);
    }

    /** Marks the notifications read once they have been served in a list. */
    public void markRead(JsonArray served) {
        for (JsonElement e : served) {
            for (JsonObject n : notifications) {
                if (id(n) == id(e)) {
                    n.addProperty("is_new", false);
                }
            }
        }
    }

    public List<JsonObject> notificationList() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : notifications) {
            out.add(notification(n));
        }
        return out;
    }

    public JsonObject unread(boolean ofNotifications) {
        int n = 0;
        if (ofNotifications) {
            for (JsonObject o : notifications) {
                n += o.get("is_new").getAsBoolean() ? 1 : 0;
            }
        } else {
            n = newConversations.size();
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", n);
        return out;
    }

    // ---- photos

    /** Seeded and uploaded photos whose tags hold every word of the phrase. */
    public List<JsonObject> searchPhotos(String phrase) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : photos.values()) {
            boolean all = true;
            for (String word : (phrase == null ? "" : phrase.toLowerCase()).split("\\s+")) {
                all &= (" " + p.get("tags").getAsString() + " ").contains(word.isEmpty() ? " " : word);
            }
            if (all) {
                out.add(photo(id(p)));
            }
        }
        return out;
    }

    /** Stores an uploaded file and makes it a photo that the server then serves. */
    public JsonObject upload(String token, byte[] file) {
        uploads.put(token, file);
        int[] size = ImageBytes.size(file);
        JsonObject p = new JsonObject(), s = new JsonObject();
        long id = nextId++;
        p.addProperty("id", id);
        p.addProperty("url", host + "/img/" + token);
        s.addProperty("width", size[0]);
        s.addProperty("height", size[1]);
        p.add("size", s);
        p.addProperty("tags", "upload");
        photos.put(id, p);
        JsonObject out = new JsonObject();
        out.add("photo", photo(id));
        return out;
    }

    /**
     * The bytes of an image path that the store holds: an upload (/img/token), a seeded photo
     * (/img/name, a plain PNG) or a known Facebook person's picture (/graph/fb id/picture); else null.
     */
    public byte[] image(String path) {
        String name = path.substring(path.indexOf('/', 1) + 1);
        if (path.startsWith("/img/") && uploads.containsKey(name)) {
            return uploads.get(name);
        }
        for (JsonObject p : path.startsWith("/img/") ? photos.values() : Collections.<JsonObject>emptyList()) {
            if (p.get("url").getAsString().equals(host + path)) {
                return ImageBytes.png(name);
            }
        }
        java.util.regex.Matcher fb = java.util.regex.Pattern.compile("/graph/(\\d+)/picture/?").matcher(path);
        return fb.matches() && !fbName(Long.parseLong(fb.group(1))).isEmpty() ? ImageBytes.png(path) : null;
    }

    // ---- Facebook

    Set<Long> friends(long fbId) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonElement pair : seed.getAsJsonObject("facebook").getAsJsonArray("friends")) {
            long a = pair.getAsJsonArray().get(0).getAsLong(), b = pair.getAsJsonArray().get(1).getAsLong();
            if (a == fbId || b == fbId) {
                out.add(a == fbId ? b : a);
            }
        }
        return out;
    }

    Set<Long> likes(long fbId) {
        Set<Long> out = new LinkedHashSet<>();
        JsonArray l = seed.getAsJsonObject("facebook").getAsJsonObject("likes").getAsJsonArray(String.valueOf(fbId));
        for (JsonElement e : l == null ? new JsonArray() : l) {
            out.add(e.getAsLong());
        }
        return out;
    }

    static Set<Long> common(Set<Long> a, Set<Long> b) {
        Set<Long> out = new LinkedHashSet<>(a);
        out.retainAll(b);
        return out;
    }

    /** A Facebook person's name, from the users or from the people who aren't users. */
    String fbName(long fbId) {
        for (JsonObject u : users.values()) {
            if (Long.valueOf(fbId).equals(fbId(id(u)))) {
                return u.get("display_name").getAsString();
            }
        }
        for (JsonElement p : seed.getAsJsonObject("facebook").getAsJsonArray("people")) {
            if (p.getAsJsonObject().get("uid").getAsLong() == fbId) {
                return p.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The two queries of a friends or page-likes multiquery, for me and the other uid. */
    public JsonObject fql(String multiquery) {
        // Only q1 is read here. Its first uid or uid2 = number picks the other person, and the
        // word page_fan chooses page likes over friends. The rest of both queries, including q2's
        // text, field lists and conditions, is ignored, though in FQL these decide the rows and
        // fields returned.
        JsonObject q = new JsonParser().parse(multiquery).getAsJsonObject();
        String q1 = q.get("q1").getAsString();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("uid2?\\s*=\\s*(\\d+)").matcher(q1);
        Long myFb = fbId(me);
        if (!m.find() || myFb == null) {
            throw new BackendServer.Fail(400, "unsupported query");
        }
        long other = Long.parseLong(m.group(1));
        boolean pages = q1.contains("page_fan");
        JsonArray set1 = new JsonArray(), set2 = new JsonArray();
        for (long id : pages ? common(likes(myFb), likes(other)) : common(friends(myFb), friends(other))) {
            JsonObject r1 = new JsonObject(), r2 = new JsonObject();
            r1.addProperty(pages ? "page_id" : "uid1", String.valueOf(id));
            r2.addProperty(pages ? "page_id" : "uid", String.valueOf(id));
            if (pages) {
                for (JsonElement p : seed.getAsJsonObject("facebook").getAsJsonArray("pages")) {
                    if (p.getAsJsonObject().get("page_id").getAsLong() == id) {
                        r2.add("name", p.getAsJsonObject().get("name"));
                    }
                }
            } else {
                // Here first_name is cut from the stored name at its first space. Facebook keeps
                // first_name as a profile field of its own, so a first name that holds a space
                // comes out shorter here.
                r2.addProperty("first_name", fbName(id).split(" ")[0]);
                r2.addProperty("name", fbName(id));
            }
            set1.add(r1);
            set2.add(r2);
        }
        JsonArray data = new JsonArray();
        for (String name : new String[] {"q1", "q2"}) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.add("fql_result_set", name.equals("q1") ? set1 : set2);
            data.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return out;
    }
}
