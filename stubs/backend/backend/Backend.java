/*
 * Stand-in for the app's backend, which cannot be had: a small in-memory HTTP server for tests and
 * local runs. It answers under /api/v1/ on 127.0.0.1 every route the app calls (registration,
 * profile, good works, suggestions, feed, likes, comments, reports, calendar events, news,
 * meetups, friends, charity, talent forms, uploads and media pictures) and computes each reply
 * from the request and its state, which starts from stubs/backend/seed.json.
 * Tests: Backend.start(0), then point the koobbashim.server setting at baseUrl().
 * Alone, from the project root: mvn -B -q exec:java -Dexec.mainClass=backend.Backend
 * -Dexec.classpathScope=test -Dexec.args=PORT
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ROOT = "/api/v1/";
    private static final String JSON = "application/json; charset=utf-8";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final JsonObject seed;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, List<Map<String, Object>>> stored = new HashMap<String, List<Map<String, Object>>>();
    private final Map<String, Map<String, Integer>> likes = new HashMap<String, Map<String, Integer>>(); // post -> user -> sticker
    private final Map<String, List<JsonObject>> comments = new HashMap<String, List<JsonObject>>();     // post -> {userId, text, time}
    private final Map<String, Reply> failures = new LinkedHashMap<String, Reply>();
    private final Map<String, byte[]> pngs = new HashMap<String, byte[]>();
    private final Random random = new Random();
    private int nextUserId = 1;

    static class User {
        final String id, phoneNumber;
        String deviceId, code, token, name = "";
        boolean announce;
        byte[] avatar;
        int wrongTries;

        User(String id, String phoneNumber) {
            this.id = id;
            this.phoneNumber = phoneNumber;
        }
    }

    // ---- public API -------------------------------------------------------------------------

    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(backend.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last activation code issued to this phone number (it stands for the SMS), or null. */
    public synchronized String codeFor(String phoneNumber) {
        User u = byPhone(phoneNumber);
        return u == null ? null : u.code;
    }

    /**
     * What was posted, per kind: "profiles", "suggestions", "csrs", "uploads" (every multipart
     * post), "abilities", "likes", "comments", "reports", "donations". Each entry holds "userId"
     * ("" when unknown), the posted fields as text and each posted file's size in bytes.
     */
    public synchronized List<Map<String, Object>> stored(String kind) {
        List<Map<String, Object>> copy = new ArrayList<Map<String, Object>>();
        for (Map<String, Object> entry : list(kind)) copy.add(new LinkedHashMap<String, Object>(entry));
        return copy;
    }

    /** A user who went through registration, with this name: {id, token} (for tests). */
    public synchronized String[] registeredUser(String phoneNumber, String name) {
        User u = byPhone(phoneNumber);
        if (u == null) {
            u = new User(String.valueOf(nextUserId++), phoneNumber);
            users.put(u.id, u);
        }
        u.name = name;
        u.token = new BigInteger(130, random).toString(32);
        return new String[]{u.id, u.token};
    }

    /** The next request whose path (or path?query) ends with pathSuffix gets this HTTP status. */
    public synchronized void failNext(String pathSuffix, int httpStatus) {
        failures.put(pathSuffix, status(httpStatus));
    }

    /** The next request whose path (or path?query) ends with pathSuffix gets HTTP 200 with this body. */
    public synchronized void answerNext(String pathSuffix, String body) {
        failures.put(pathSuffix, new Reply(200, JSON, utf8(body)));
    }

    // ---- server -----------------------------------------------------------------------------

    private Backend(int port) throws IOException {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User(text(o, "id"), text(o, "phoneNumber"));
            u.deviceId = text(o, "deviceId");
            u.name = text(o, "name");
            u.announce = o.get("announce").getAsBoolean();
            if (o.get("avatar").getAsBoolean()) u.avatar = png("avatar" + u.id);
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, Integer.parseInt(u.id) + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("feed")) {
            JsonObject post = e.getAsJsonObject();
            Map<String, Integer> postLikes = new LinkedHashMap<String, Integer>();
            for (Map.Entry<String, JsonElement> like : post.getAsJsonObject("seedLikes").entrySet())
                postLikes.put(like.getKey(), like.getValue().getAsInt());
            likes.put(text(post, "id"), postLikes);
            List<JsonObject> postComments = new ArrayList<JsonObject>();
            for (JsonElement c : post.getAsJsonArray("comments")) postComments.add(c.getAsJsonObject());
            comments.put(text(post, "id"), postComments);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
        server.setExecutor(executor);
        server.start();
    }

    private static JsonObject loadSeed() throws IOException {
        try (Reader reader = new InputStreamReader(new FileInputStream("stubs/backend/seed.json"), "UTF-8")) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req q = new Req(exchange);
            synchronized (this) {
                reply = failure(q);
                if (reply == null) reply = route(q);
            }
        } catch (NumberFormatException | IllegalStateException | com.google.gson.JsonParseException e) {
            reply = status(400);
        } catch (Exception e) {
            e.printStackTrace();
            reply = status(500);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private Reply failure(Req q) {
        for (Iterator<Map.Entry<String, Reply>> it = failures.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Reply> f = it.next();
            if (q.path.endsWith(f.getKey()) || (q.path + "?" + q.query).endsWith(f.getKey())) {
                it.remove();
                return f.getValue();
            }
        }
        return null;
    }

    private Reply route(Req q) {
        String[] s = q.seg;
        boolean get = q.method.equals("GET"), post = q.method.equals("POST");
        switch (s[0]) {
            case "users":
                if (s.length == 1) return post ? register(q) : status(405);
                return user(q, s.length > 2 ? s[2] : "");
            case "news":
                if (!get) return status(405);
                if (q.auth == null) return status(401);
                return s.length == 1 ? newsList(q) : newsItem(q, s[1]);
            case "meetups":
            case "packages":
                if (!get) return status(405);
                if (q.auth == null) return status(401);
                return envelope(q, 200, seed.get(s[0]));
            case "csrs":
                if (s.length == 1 && get) return csrs(q);
                if (s.length == 2 && s[1].equals("suggestions") && post) {
                    store("suggestions", q.auth == null ? "" : q.auth.id, q);
                    return status(200);
                }
                return status(404);
            case "media":
                return s.length == 2 && get ? new Reply(200, "image/png", png(s[1])) : status(404);
            default:
                return status(404);
        }
    }

    /** users/{id}/... */
    private Reply user(Req q, String what) {
        String[] s = q.seg;
        boolean get = q.method.equals("GET"), post = q.method.equals("POST");
        User u = users.get(s[1]);
        if (what.equals("avatar") && get)
            return u == null || u.avatar == null ? status(404) : new Reply(200, imageType(u.avatar), u.avatar);
        if (what.equals("codes") && post) return code(q, u);
        boolean jwt = what.equals("profiles") || what.equals("contacts") || what.equals("csrs") || what.equals("events")
                || (what.equals("feed") && get);
        if (jwt && q.auth == null) return status(401);
        if (u == null) return q.multipart ? uploaded(false) : status(404);
        if (what.equals("profiles") && get) return envelope(q, 200, profile(u));
        if (what.equals("profiles") && post) return saveProfile(q, u);
        if (what.equals("contacts") && get) return contacts(q, u);
        if (what.equals("donations") && post) return donate(q, u);
        if (what.equals("feed") && s.length == 3 && get) return feed(q, u);
        if (what.equals("feed") && s.length == 5) return feedPost(q, u, s[3], s[4]);
        if (what.equals("report") && post) {
            if (q.auth != u) return status(401);
            store("reports", u.id, q);
            return status(200);
        }
        if (what.equals("csrs") && post) return saveCsr(q, u);
        if (what.equals("abilities") && post) return saveAbility(q, u);
        if (what.equals("events") && get && (s.length == 5 || s.length == 6)) return events(q, u);
        return status(404);
    }

    // ---- registration and profile -----------------------------------------------------------

    private Reply register(Req q) {
        String phone = q.fields.get("phoneNumber");
        if (phone == null || phone.isEmpty()) return status(400);
        User u = byPhone(phone);
        if (u == null) {
            u = new User(String.valueOf(nextUserId++), phone);
            users.put(u.id, u);
        }
        u.deviceId = q.fields.get("deviceId");
        u.code = String.valueOf(10000 + random.nextInt(90000));
        u.wrongTries = 0;
        System.out.println("SMS to " + phone + ": activation code " + u.code);
        return envelope(q, 200, obj("id", u.id));
    }

    private Reply code(Req q, User u) {
        if (u == null) return status(404);
        if (u.wrongTries > 3) return status(429);
        if (u.code == null || !u.code.equals(q.fields.get("code"))) return status(++u.wrongTries > 3 ? 429 : 404);
        u.wrongTries = 0;
        u.token = new BigInteger(130, random).toString(32);
        return envelope(q, u.name.isEmpty() ? 201 : 200, obj("token", u.token));
    }

    private JsonObject profile(User u) {
        return obj("name", u.name, "phoneNumber", u.phoneNumber, "hasAvatar", u.avatar != null, "announce", u.announce);
    }

    private Reply saveProfile(Req q, User u) {
        if (q.fields.containsKey("name")) u.name = q.fields.get("name");
        if (q.fields.containsKey("announce")) u.announce = Boolean.parseBoolean(q.fields.get("announce"));
        if (q.files.containsKey("image")) u.avatar = q.files.get("image");
        store("profiles", u.id, q);
        return q.multipart ? uploaded(true) : envelope(q, 200, profile(u));
    }

    private Reply contacts(Req q, User u) {
        if (q.headers.getFirst("x-version") == null) return status(400);
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("contacts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = text(c, "userId");
            if (id.equals(u.id)) continue;
            if (users.containsKey(id)) c.addProperty("name", users.get(id).name);
            data.add(c);
        }
        return envelope(q, 200, data);
    }

    // ---- news, packages, csrs ---------------------------------------------------------------

    private Reply newsList(Req q) {
        int offset = Integer.parseInt(param(q.query, "offset", "0"));
        List<JsonObject> news = sortedByTime(seed.getAsJsonArray("news"));
        Collections.reverse(news);
        JsonArray data = new JsonArray();
        for (JsonObject n : news.subList(Math.min(offset, news.size()), Math.min(offset + 10, news.size())))
            data.add(pick(n, "id", "title", "summary", "time", "thumbnailUrl", "viewCount"));
        return envelope(q, 200, data);
    }

    private Reply newsItem(Req q, String id) {
        JsonObject n = find(seed.getAsJsonArray("news"), "id", id);
        if (n == null) return status(404);
        n.addProperty("viewCount", n.get("viewCount").getAsInt() + 1);
        return envelope(q, 200, n);
    }

    private Reply donate(Req q, User u) {
        JsonObject p = find(seed.getAsJsonArray("packages"), "id", q.fields.get("id"));
        if (p == null) return json(404, obj("statusCode", 404, "message", "Unknown package"));
        String amount = p.get("isOtherPrice").getAsBoolean() ? text(p, "desc") : text(p, "amount") + " " + text(p, "unit");
        store("donations", u.id, q).put("amount", amount);
        return json(200, obj("statusCode", 200, "message", "Thank you! Your donation of " + amount
                + " is recorded; we will call you to collect it."));
    }

    private Reply csrs(Req q) {
        String type = param(q.query, "type", null);
        JsonArray data = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("csrs"))
            if (type == null || type.equals(text(e.getAsJsonObject(), "type"))) data.add(e);
        return envelope(q, 200, data);
    }

    private Reply saveCsr(Req q, User u) {
        Map<String, Object> entry = store("csrs", u.id, q);
        entry.put("time", String.valueOf(System.currentTimeMillis()));
        return q.multipart ? uploaded(true) : envelope(q, 200, work(entry.get("csrId"), entry.get("title"),
                entry.get("time"), entry.get("type")));
    }

    private Reply saveAbility(Req q, User u) {
        if (q.auth != u) return status(401);
        for (Iterator<Map<String, Object>> it = list("abilities").iterator(); it.hasNext(); ) {
            Map<String, Object> old = it.next();
            if (u.id.equals(old.get("userId")) && String.valueOf(q.fields.get("type")).equals(old.get("type"))) it.remove();
        }
        store("abilities", u.id, q);
        return status(200);
    }

    // ---- feed -------------------------------------------------------------------------------

    private Reply feed(Req q, User viewer) {
        JsonArray data = new JsonArray();
        List<JsonObject> posts = sortedByTime(seed.getAsJsonArray("feed"));
        Collections.reverse(posts);
        for (JsonObject p : posts) {
            String id = text(p, "id");
            Map<String, Integer> postLikes = likes.get(id);
            List<JsonObject> postComments = comments.get(id);
            Integer mine = postLikes.get(viewer.id);
            JsonObject item = pick(p, "id", "userId", "type", "title", "desc", "imageThumbnail", "imageUrl",
                    "videoThumbnail", "videoUrl");
            item.addProperty("name", nameOf(text(p, "userId")));
            item.addProperty("fromNowString", fromNow(text(p, "time")));
            item.addProperty("likes", postLikes.size());
            item.addProperty("sticker", mine == null ? 0 : mine);
            item.addProperty("imgLike", 0);
            item.addProperty("txtIsLike", mine == null ? "" : postLikes.size() == 1 ? "You" : "You and " + (postLikes.size() - 1) + " others");
            item.addProperty("commentsCount", postComments.size());
            JsonArray preview = new JsonArray();
            for (JsonObject c : postComments.subList(Math.max(0, postComments.size() - 3), postComments.size()))
                preview.add(comment(c));
            item.add("comments", preview);
            data.add(item);
        }
        return envelope(q, 200, data);
    }

    /** users/{id}/feed/{postId}/likes|comments */
    private Reply feedPost(Req q, User u, String postId, String what) {
        if (!likes.containsKey(postId)) return status(404);
        if (q.auth != u) return status(401);
        if (what.equals("likes") && q.method.equals("POST")) {
            String sticker = q.fields.get("sticker");
            if (sticker == null) return status(400);
            likes.get(postId).put(u.id, (int) Double.parseDouble(sticker));
            store("likes", u.id, q).put("postId", postId);
            return status(200);
        }
        if (!what.equals("comments")) return status(404);
        if (q.method.equals("GET")) {
            if (q.auth == null) return status(401);
            JsonArray data = new JsonArray();
            for (JsonObject c : comments.get(postId)) data.add(comment(c));
            return envelope(q, 200, data);
        }
        String text = q.fields.get("text");
        if (text == null) return status(400);
        comments.get(postId).add(obj("userId", u.id, "text", text, "time", String.valueOf(System.currentTimeMillis())));
        store("comments", u.id, q).put("postId", postId);
        return status(200);
    }

    private JsonObject comment(JsonObject c) {
        return obj("name", nameOf(text(c, "userId")), "text", text(c, "text"), "fromNowString", fromNow(text(c, "time")),
                "userId", text(c, "userId"));
    }

    // ---- events (Shamsi calendar) -----------------------------------------------------------

    /** users/{id}/events/{year}/{month} -> epoch-ms texts; users/{id}/events/{year}/{month}/{day} -> works. */
    private Reply events(Req q, User u) {
        String[] s = q.seg;
        int year = Integer.parseInt(s[3]), month = Integer.parseInt(s[4]);
        int day = s.length == 6 ? Integer.parseInt(s[5]) : 0;
        List<JsonObject> works = new ArrayList<JsonObject>();
        for (JsonElement e : seed.getAsJsonArray("events")) {
            JsonObject w = e.getAsJsonObject();
            if (text(w, "userId").equals("*") || text(w, "userId").equals(u.id)) works.add(pick(w, "id", "title", "time", "type"));
        }
        for (Map<String, Object> c : list("csrs"))
            if (u.id.equals(c.get("userId"))) works.add(work(c.get("csrId"), c.get("title"), c.get("time"), c.get("type")));
        JsonArray data = new JsonArray();
        SimpleDateFormat hhmm = new SimpleDateFormat("HH:mm", Locale.US);
        for (JsonObject w : sortedByTime(works)) {
            long ms = Long.parseLong(text(w, "time"));
            int[] ymd = shamsi(ms);
            if (ymd[0] != year || ymd[1] != month || (day != 0 && ymd[2] != day)) continue;
            if (day == 0) {
                data.add(text(w, "time"));
            } else {
                w.addProperty("time", hhmm.format(new Date(ms)));
                data.add(w);
            }
        }
        return envelope(q, 200, data);
    }

    /**
     * Gregorian -> Solar Hijri {year, month, day} of the local date of ms: counts days in
     * 33-year cycles (8 leap years each) from a fixed origin, then splits the year into six
     * 31-day and six 30-day months (the last 29 or 30).
     */
    static int[] shamsi(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int gy = c.get(Calendar.YEAR), gm = c.get(Calendar.MONTH) + 1, gd = c.get(Calendar.DAY_OF_MONTH);
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int month = days < 186 ? 1 + (int) days / 31 : 7 + (int) (days - 186) / 30;
        int day = days < 186 ? 1 + (int) days % 31 : 1 + (int) (days - 186) % 30;
        return new int[]{(int) jy, month, day};
    }

    // ---- helpers ----------------------------------------------------------------------------

    private User byPhone(String phone) {
        for (User u : users.values()) if (u.phoneNumber.equals(phone)) return u;
        return null;
    }

    private String nameOf(String userId) {
        User u = users.get(userId);
        return u == null ? "" : u.name;
    }

    private List<Map<String, Object>> list(String kind) {
        if (!stored.containsKey(kind)) stored.put(kind, new ArrayList<Map<String, Object>>());
        return stored.get(kind);
    }

    /** Records the request under kind (and every multipart one under "uploads"); returns the entry. */
    private Map<String, Object> store(String kind, String userId, Req q) {
        Map<String, Object> entry = new LinkedHashMap<String, Object>();
        entry.put("userId", userId);
        entry.putAll(q.fields);
        for (Map.Entry<String, byte[]> f : q.files.entrySet()) entry.put(f.getKey(), f.getValue().length);
        list(kind).add(entry);
        if (q.multipart) {
            Map<String, Object> upload = new LinkedHashMap<String, Object>(entry);
            upload.put("path", q.path);
            list("uploads").add(upload);
        }
        return entry;
    }

    private static JsonObject work(Object id, Object title, Object time, Object type) {
        return obj("id", id == null ? "" : id, "title", title == null ? "" : title, "time", time, "type", type == null ? "good" : type);
    }

    private static String fromNow(String time) {
        long min = Math.max(0, (System.currentTimeMillis() - Long.parseLong(time)) / 60000);
        if (min < 1) return "just now";
        if (min < 60) return min + " minutes ago";
        if (min < 1440) return min / 60 + " hours ago";
        if (min < 43200) return min / 1440 + " days ago";
        if (min < 525600) return min / 43200 + " months ago";
        return min / 525600 + " years ago";
    }

    /** Oldest first. */
    private static List<JsonObject> sortedByTime(Iterable<? extends JsonElement> items) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : items) list.add(e.getAsJsonObject());
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(Long.parseLong(text(a, "time")), Long.parseLong(text(b, "time")));
            }
        });
        return list;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) if (text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) o.add((String) keyValues[i], GSON.toJsonTree(keyValues[i + 1]));
        return o;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String param(String query, String key, String fallback) {
        if (query != null)
            for (String pair : query.split("&"))
                if (pair.startsWith(key + "=")) return pair.substring(key.length() + 1);
        return fallback;
    }

    /**
     * A solid 720x360 PNG, the size of a phone's header picture, its colour taken from the name;
     * every media name gets one (videos too).
     */
    private byte[] png(String name) {
        byte[] bytes = pngs.get(name);
        if (bytes != null) return bytes;
        BufferedImage image = new BufferedImage(720, 360, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.85f);
        for (int x = 0; x < 720; x++) for (int y = 0; y < 360; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        pngs.put(name, out.toByteArray());
        return out.toByteArray();
    }

    private static String imageType(byte[] bytes) {
        return bytes.length > 1 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P' ? "image/png" : "image/jpeg";
    }

    // ---- replies ----------------------------------------------------------------------------

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static Reply json(int httpStatus, JsonElement body) {
        return new Reply(httpStatus, JSON, utf8(GSON.toJson(body)));
    }

    /** J / I shape: {"statusCode": httpStatus}. */
    private static Reply status(int httpStatus) {
        return json(httpStatus, obj("statusCode", httpStatus));
    }

    /** E shape: HTTP 200 {"statusCode": n, "result": "{\"data\": ...}"}, media paths made absolute on q's host. */
    private static Reply envelope(Req q, int statusCode, JsonElement data) {
        JsonObject payload = new JsonObject();
        payload.add("data", absolute(data, "http://" + q.host + ROOT));
        return json(200, obj("statusCode", statusCode, "result", GSON.toJson(payload)));
    }

    /** M shape: the last line is {"data":{"result":"true"|"false"}}. */
    private static Reply uploaded(boolean ok) {
        return new Reply(200, JSON, utf8("{\"data\":{\"result\":\"" + ok + "\"}}\n"));
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("media/"))
            return new JsonPrimitive(base + e.getAsString());
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(absolute(x, base));
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), absolute(x.getValue(), base));
            return o;
        }
        return e;
    }

    private static byte[] utf8(String s) {
        return s.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    // ---- requests ---------------------------------------------------------------------------

    /** One request: path below /api/v1/, the JWT user, and fields from JSON, form or multipart. */
    private final class Req {
        final String method, path, query, host;
        final String[] seg;
        final Headers headers;
        final User auth;
        final Map<String, String> fields = new LinkedHashMap<String, String>();
        final Map<String, byte[]> files = new LinkedHashMap<String, byte[]>();
        final boolean multipart;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().substring(ROOT.length());
            query = ex.getRequestURI().getRawQuery();
            seg = path.split("/");
            headers = ex.getRequestHeaders();
            host = headers.getFirst("Host") != null ? headers.getFirst("Host") : "127.0.0.1:" + server.getAddress().getPort();
            String authorization = headers.getFirst("Authorization");
            auth = authorization != null && authorization.startsWith("JWT ") ? byToken(authorization.substring(4).trim()) : null;
            String type = headers.getFirst("Content-Type") == null ? "" : headers.getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            String text = new String(body, "UTF-8");
            multipart = type.startsWith("multipart/form-data");
            if (multipart) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : text.split("&"))
                    if (pair.contains("="))
                        fields.put(URLDecoder.decode(pair.substring(0, pair.indexOf('=')), "UTF-8"),
                                URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
            } else if (text.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet())
                    fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }

        private User byToken(String token) {
            synchronized (Backend.this) {
                for (User u : users.values()) if (token.equals(u.token)) return u;
            }
            return null;
        }

        /**
         * Parts as helper/MultipartUtility writes them: header lines before the first boundary
         * (skipped), each part "--b CRLF headers CRLF CRLF content CRLF", and finish() adds one more
         * CRLF before the closing "--b--".
         */
        private void parseMultipart(byte[] body, String boundary) throws IOException {
            byte[] delimiter = utf8("--" + boundary);
            int at = indexOf(body, delimiter, 0);
            while (at >= 0) {
                int start = at + delimiter.length + 2;
                int next = indexOf(body, delimiter, start);
                if (isDashes(body, at + delimiter.length) || next < 0) break;
                int end = next;
                if (endsWithCrlf(body, start, end)) end -= 2;
                if (isDashes(body, next + delimiter.length) && endsWithCrlf(body, start, end)) end -= 2;
                int split = indexOf(body, utf8("\r\n\r\n"), start);
                if (split >= 0 && split <= end) {
                    String head = new String(body, start, split - start, "UTF-8");
                    String name = headerParam(head, "name"), file = headerParam(head, "filename");
                    byte[] content = Arrays.copyOfRange(body, split + 4, end);
                    if (file != null) files.put(name, content);
                    else fields.put(name, new String(content, "UTF-8"));
                }
                at = next;
            }
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 4;
        return head.substring(from, head.indexOf('"', from));
    }

    private static boolean isDashes(byte[] b, int i) {
        return i + 1 < b.length && b[i] == '-' && b[i + 1] == '-';
    }

    private static boolean endsWithCrlf(byte[] b, int start, int end) {
        return end - start >= 2 && b[end - 2] == '\r' && b[end - 1] == '\n';
    }

    private static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (b[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
