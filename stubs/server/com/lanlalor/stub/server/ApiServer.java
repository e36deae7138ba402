// Stand-in for the app's own backend, which can't be had: a small working API server (JDK
// HttpServer + Gson), state in memory, uploads kept in a temp dir and served at /uploads/<name>.
// Every answer is HTTP 200, UTF-8 JSON: BaseProtocol's envelope (error, error_code, error_reason,
// sid, error_url) at top level beside the payload. Later endpoints: route(path, handler).
package com.lanlalor.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadLocalRandom;

public class ApiServer {
    /** BaseProtocol's codes, and the ones this server adds. */
    public static final int ERROR_NONE = 0, ERROR_FAIL = -1, ERROR_NEED_LOGIN = -100, ERROR_GREETED = -400;

    /** One endpoint: returns the payload; the server adds the envelope (error 0 unless set). */
    public interface Handler {
        JsonObject handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer an error envelope. */
    public static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        public ApiError(int code, String reason) {
            super(reason);
            this.code = code;
        }
    }

    /** Thrown by a handler to answer a page or file (not JSON) with this status and content type. */
    public static class Page extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String type;
        final byte[] body;

        public Page(int status, String type, byte[] body) {
            super(type, null, false, false);
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public Page(String type, byte[] body) {
            this(200, type, body);
        }
    }

    /** A user as stored; the plain fields are UserDetailP's keys. */
    public static class User {
        public String id = "", login_name = "", nickname = "", birthday = "", avatar_url = "";
        public String country = "", region = "", monologue = "", language = "", created_at_text = "";
        public String speaking = "", sexual_orientation = "", purpose = "", interests = "", marriage = "";
        public String custom_interests = "", often_regions = "";
        public int sex, age, avatar_auth = -1, height, weight, fans_num, follow_num, last_visitor_num;
        public boolean vip, ringed;
        transient String password = "", push_token = "";
        transient int money;
        transient boolean evaluate_asked;
        /** For tests: BaseProtocol's -101 (account locked) or -102 (device locked) answers this user's requests. */
        public transient int locked;
    }

    /** A greet from one user to another on one day. */
    static class Greet {
        final String from, to, src;
        final LocalDate day;

        Greet(String from, String to, String src) {
            this.from = from;
            this.to = to;
            this.src = src;
            this.day = LocalDate.now();
        }
    }

    /** A push (MsgP) waiting for its user to sync it. */
    static class Push {
        final String uid;
        final JsonObject msg;
        boolean synced;

        Push(String uid, JsonObject msg) {
            this.uid = uid;
            this.msg = msg;
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private Path uploadDir;

    /** sid → user id ("" for an anonymous session). */
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Greet> greets = new ArrayList<>();
    final List<Push> pushes = new ArrayList<>();
    /** device (anonymous) sid → push client id, taken over by the user who logs in from that session. */
    final Map<String, String> devicePushTokens = new HashMap<>();
    /** location → ads (AdvertisingsB), filled through addAd. */
    final Map<Integer, List<JsonObject>> ads = new HashMap<>();
    private int nextUserId = 10001, nextId = 1;

    /** Adds per-viewer keys to a profile answer (visits, follows, ...); the viewer may be anonymous. */
    public interface ProfileHook {
        void apply(Req r, User shown, JsonObject out);
    }

    final List<ProfileHook> profileHooks = new ArrayList<>();

    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.uploadDir = Files.createTempDirectory("api-uploads");
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        }));
        s.routes();
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds or replaces an endpoint; a path ending in "/*" takes every path under it (Req.tail). */
    public synchronized void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Adds an ad (AdvertisingsB) that GET /api/media?location= answers; returns its id. */
    public synchronized int addAd(int location, String image, String url, int actionType, int positionIndex, String showUrl) {
        JsonObject ad = new JsonObject();
        int id = nextId++;
        ad.addProperty("id", id);
        ad.addProperty("image", image);
        ad.addProperty("url", url != null ? url : "/api/media/down?id=" + id); // null: a download ad's ADDownP
        ad.addProperty("action_type", actionType);
        ad.addProperty("position_index", positionIndex);
        ad.addProperty("show_url", showUrl);
        // ADB's keys, for the home carousel's stored rows: live for a day, shown 5 seconds each.
        ad.addProperty("isEnable", true);
        ad.addProperty("expires_at", System.currentTimeMillis() / 1000 + 86400);
        ad.addProperty("big_image_show_time", 5);
        ad.addProperty("duration", 3); // the splash ad's seconds
        ads.computeIfAbsent(location, k -> new ArrayList<>()).add(ad);
        return id;
    }

    /** Removes an ad that addAd added. */
    public synchronized void removeAd(int id) {
        for (List<JsonObject> list : ads.values()) list.removeIf(ad -> ad.get("id").getAsInt() == id);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer s = start(port);
        System.out.println("API server stand-in on " + s.baseUrl() + " (uploads in " + s.uploadDir + ")");
    }

    // ===================================== plumbing =====================================

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/uploads/")) {
                serveUpload(ex, path.substring("/uploads/".length()));
                return;
            }
            Req req = Req.read(ex);
            JsonObject out;
            synchronized (this) {
                Handler h = find(req);
                try {
                    out = h == null ? error(ERROR_FAIL, "Unknown API: " + path) : envelope(h.handle(req));
                } catch (ApiError e) {
                    out = error(e.code, e.getMessage());
                    if (e.code == ERROR_NEED_LOGIN) out.addProperty("sid", req.sid());
                } catch (Page p) {
                    send(ex, p.status, p.type, p.body);
                    return;
                }
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            JsonObject out = error(ERROR_FAIL, "Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Handler find(Req req) {
        Handler h = routes.get(req.path);
        for (String p = req.path; h == null && p.lastIndexOf('/') > 0; ) {
            p = p.substring(0, p.lastIndexOf('/'));
            h = routes.get(p + "/*");
            if (h != null) req.tail = req.path.substring(p.length() + 1);
        }
        return h;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path f = uploadDir.resolve(name).normalize();
        if (name.isEmpty() || !f.startsWith(uploadDir) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Now-At", String.valueOf(System.currentTimeMillis() / 1000)); // NotifyManager's clock
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** The payload with the success envelope; a payload may set its own error_reason or sid. */
    static JsonObject envelope(JsonObject payload) {
        JsonObject out = error(ERROR_NONE, "");
        if (payload != null) for (Map.Entry<String, JsonElement> e : payload.entrySet()) out.add(e.getKey(), e.getValue());
        return out;
    }

    static JsonObject error(int code, String reason) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        out.addProperty("error_code", code);
        out.addProperty("error_reason", reason);
        out.addProperty("sid", "");
        out.addProperty("error_url", "");
        return out;
    }

    /** A success payload carrying a reason text (the app shows error_reason on success too). */
    static JsonObject reason(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error_reason", text);
        return o;
    }

    // ===================================== state helpers =====================================

    /** The session's user, or ApiError -100. */
    public User me(Req r) {
        User u = users.get(sessions.getOrDefault(r.sid(), ""));
        if (u == null) throw new ApiError(ERROR_NEED_LOGIN, "Please log in first");
        if (u.locked != 0) throw new ApiError(u.locked, u.locked == -102 ? "This device is locked" : "This account is locked");
        return u;
    }

    public User user(String id) {
        User u = users.get(id == null ? "" : id.trim());
        if (u == null) throw new ApiError(ERROR_FAIL, "No such user: " + id);
        return u;
    }

    String newSession(String uid) {
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid);
        return sid;
    }

    User byLogin(String name) {
        for (User u : users.values()) {
            if (u.login_name.equalsIgnoreCase(name) || u.id.equals(name)) return u;
        }
        return null;
    }

    JsonObject detail(User u) {
        return gson.toJsonTree(u).getAsJsonObject();
    }

    /** UserShortB's keys. */
    static JsonObject shortUser(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("avatar_url", u.avatar_url);
        o.addProperty("nickname", u.nickname);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("vip", u.vip);
        o.addProperty("ringed", u.ringed);
        o.addProperty("country", u.country);
        o.addProperty("last_lang", 0);
        return o;
    }

    public synchronized boolean greetedToday(String from, String to) {
        LocalDate today = LocalDate.now();
        for (Greet g : greets) {
            if (g.from.equals(from) && g.to.equals(to) && g.day.equals(today)) return true;
        }
        return false;
    }

    /** Stores a greet and the chat push that tells the greeted user; -400 if already greeted today. */
    void greet(User from, User to, String src) {
        if (from.id.equals(to.id)) throw new ApiError(ERROR_FAIL, "You cannot greet yourself");
        if (greetedToday(from.id, to.id)) throw new ApiError(ERROR_GREETED, "You have already greeted " + to.nickname + " today");
        greets.add(new Greet(from.id, to.id, src));
        addChat(from, to, "text/plain", "Hello, nice to meet you!");
    }

    /** Stores a chat message (MChatB) as a push (MsgP, model "chat") for the receiver. */
    public JsonObject addChat(User from, User to, String type, String content) {
        int now = (int) (System.currentTimeMillis() / 1000);
        JsonObject chat = new JsonObject();
        chat.addProperty("id", String.valueOf(nextId++));
        chat.addProperty("user_id", to.id);
        chat.addProperty("sender_id", from.id);
        chat.addProperty("receiver_id", to.id);
        chat.addProperty("type", type);
        chat.addProperty("content", content);
        chat.addProperty("created_at", now);
        JsonObject msg = new JsonObject();
        msg.addProperty("id", String.valueOf(nextId++));
        msg.addProperty("model", "chat");
        msg.addProperty("user_id", to.id);
        msg.addProperty("created_at", now);
        msg.addProperty("title", from.nickname);
        msg.addProperty("body", content);
        msg.add("chat", chat);
        pushes.add(new Push(to.id, msg));
        return msg;
    }

    static int ageOf(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.trim().substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ===================================== endpoints =====================================

    private void routes() {
        route("/api/users/session", this::session);
        route("/api/users/register", this::register);
        route("/api/users/login", this::login);
        route("/api/users/profile", this::profile);
        route("/api/users/req_passwd", this::reqPasswd);
        route("/api/users/create_avatar", this::createAvatar);
        route("/api/users/recommend_user", this::recommendUser);
        route("/api/users/software_evaluate", this::softwareEvaluate);
        route("/api/users/sync", this::usersSync);
        route("/api/users/push_token", this::pushToken);
        route("/api/chats/ring", this::ring);
        route("/api/chats/batch_ring", this::batchRing);
        route("/api/push/sync", this::pushSync);
        route("/api/media", this::media);
        SocialRoutes.register(this);
        ChatRoutes.register(this);
        GatewayRoutes.register(this);
    }

    /** Session bootstrap: a new anonymous sid (SysConfigB.sid). */
    JsonObject session(Req r) {
        JsonObject o = new JsonObject();
        String sid = r.sid();
        o.addProperty("sid", sessions.containsKey(sid) ? sid : newSession(""));
        return o;
    }

    /** → UserDetailP with a new sid. Without login_name/password the server assigns them. */
    JsonObject register(Req r) {
        String nickname = r.param("nickname"), login = r.param("login_name"), password = r.param("password");
        if (nickname.isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter a nickname");
        if (!login.isEmpty() && byLogin(login) != null) throw new ApiError(ERROR_FAIL, "The account " + login + " is already registered");
        User u = new User();
        u.id = String.valueOf(nextUserId++);
        u.login_name = login.isEmpty() ? u.id : login;
        boolean madePassword = password.isEmpty();
        u.password = madePassword ? String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000)) : password;
        u.nickname = nickname;
        u.sex = r.intParam("sex", 0);
        u.birthday = r.param("birthday");
        u.age = ageOf(u.birthday);
        u.avatar_url = r.param("avatar_url");
        u.language = r.param("lang");
        u.created_at_text = LocalDate.now().toString();
        users.put(u.id, u);
        if (devicePushTokens.containsKey(r.sid())) u.push_token = devicePushTokens.remove(r.sid());
        JsonObject o = detail(u);
        o.addProperty("sid", newSession(u.id));
        o.addProperty("error_reason", madePassword
                ? "Registered. Your account is " + u.login_name + ", password " + u.password
                : "Registered");
        return o;
    }

    /** → UserDetailP with a new sid; a wrong password is an error with its reason. */
    JsonObject login(Req r) {
        String login = r.param("login_name"), password = r.param("password");
        if (login.isEmpty() || password.isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter your account and password");
        User u = byLogin(login);
        if (u == null) throw new ApiError(ERROR_FAIL, "The account " + login + " does not exist");
        if (!u.password.equals(password)) throw new ApiError(ERROR_FAIL, "Wrong password");
        if (devicePushTokens.containsKey(r.sid())) u.push_token = devicePushTokens.remove(r.sid());
        JsonObject o = detail(u);
        o.addProperty("sid", newSession(u.id));
        o.addProperty("error_reason", "Logged in");
        return o;
    }

    /** → UserDetailP; an empty id means the session's user. */
    JsonObject profile(Req r) {
        String id = r.param("id");
        User u = id.isEmpty() ? me(r) : user(id);
        JsonObject o = detail(u);
        for (ProfileHook h : profileHooks) h.apply(r, u, o);
        return o;
    }

    /** → GeneralResultP; success for a known account (login name or id), an error otherwise. */
    JsonObject reqPasswd(Req r) {
        String email = r.param("email");
        if (email.isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter your email or account");
        User u = byLogin(email);
        if (u == null) throw new ApiError(ERROR_FAIL, "No account is registered as " + email);
        return reason("A password reset mail was sent to " + email);
    }

    /** Multipart "file" → AvatarUploadResultP (small_url, avatar_auth); the user's avatar changes. */
    JsonObject createAvatar(Req r) throws IOException {
        User me = me(r);
        Req.Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) throw new ApiError(ERROR_FAIL, "No image was uploaded");
        String url = saveUpload(r, f);
        me.avatar_url = url;
        me.avatar_auth = 0;
        JsonObject o = reason("Avatar uploaded, waiting for review");
        o.addProperty("small_url", url);
        o.addProperty("big_url", url);
        o.addProperty("avatar_auth", me.avatar_auth);
        return o;
    }

    /** Saves an uploaded file in the temp dir; returns its URL on this server. */
    public String saveUpload(Req r, Req.Upload f) throws IOException {
        String ext = "";
        int dot = f.fileName.lastIndexOf('.');
        if (dot >= 0 && f.fileName.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) ext = f.fileName.substring(dot).toLowerCase();
        String name = "f" + (nextId++) + "_" + Long.toHexString(System.nanoTime()) + ext;
        Files.write(uploadDir.resolve(name), f.data);
        return r.base() + "/uploads/" + name;
    }

    /** → BatchGreetB: up to 6 other users not greeted today, the other sex first. */
    JsonObject recommendUser(Req r) {
        User me = me(r);
        List<User> picks = new ArrayList<>();
        for (int pass = 0; pass < 2; pass++) {
            for (User u : users.values()) {
                if (picks.size() >= 6) break;
                boolean otherSex = u.sex != me.sex;
                if (u != me && otherSex == (pass == 0) && !greetedToday(me.id, u.id)) picks.add(u);
            }
        }
        JsonArray list = new JsonArray();
        for (User u : picks) list.add(shortUser(u));
        JsonObject o = new JsonObject();
        o.add("users", list);
        return o;
    }

    /** ids=a,b,c → GeneralResultP; greets each, skipping those already greeted today. */
    JsonObject batchRing(Req r) {
        User me = me(r);
        int sent = 0;
        for (String id : r.param("ids").split(",")) {
            User to = users.get(id.trim());
            if (to != null && to != me && !greetedToday(me.id, to.id)) {
                greet(me, to, "batch");
                sent++;
            }
        }
        return reason("Greeted " + sent + " users");
    }

    /** user_id, src → GreetP; a second greet of the same user the same day answers -400. */
    JsonObject ring(Req r) {
        User me = me(r), to = user(r.param("user_id"));
        greet(me, to, r.param("src"));
        JsonObject o = reason("Greeting sent to " + to.nickname);
        o.addProperty("uid", to.id);
        return o;
    }

    /** → GeneralResultP; is_evaluate asks the user to rate the app once. */
    JsonObject softwareEvaluate(Req r) {
        User me = me(r);
        JsonObject o = new JsonObject();
        o.addProperty("is_evaluate", !me.evaluate_asked);
        me.evaluate_asked = true;
        return o;
    }

    /** ids=a,b → UserListP (users: UserShortB); unknown ids are left out. */
    JsonObject usersSync(Req r) {
        JsonArray list = new JsonArray();
        for (String id : r.param("ids").split(",")) {
            User u = users.get(id.trim());
            if (u != null) list.add(shortUser(u));
        }
        JsonObject o = new JsonObject();
        o.add("users", list);
        return o;
    }

    /** → GeneralResultP; stores the session user's push token (a device session's until its user logs in). */
    JsonObject pushToken(Req r) {
        if (sessions.containsKey(r.sid()) && sessions.get(r.sid()).isEmpty()) {
            devicePushTokens.put(r.sid(), r.param("push_token"));
            return new JsonObject();
        }
        me(r).push_token = r.param("push_token");
        return new JsonObject();
    }

    /** → SyncChatMessageListP: the session user's pushes not yet synced, then marked synced. */
    JsonObject pushSync(Req r) {
        User me = me(r);
        JsonArray list = new JsonArray();
        for (Push p : pushes) {
            if (p.uid.equals(me.id) && !p.synced) {
                p.synced = true;
                list.add(p.msg);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", 1);
        o.addProperty("per_page", list.size());
        o.addProperty("total_page", 1);
        o.addProperty("total_entries", list.size());
        o.addProperty("last_sync_at", (int) (System.currentTimeMillis() / 1000));
        o.addProperty("receiver_id", Long.parseLong(me.id));
        o.add("pushes", list);
        return o;
    }

    /** location → AdvertisingsP (advertisings: AdvertisingsB), empty unless addAd added some. */
    JsonObject media(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : ads.getOrDefault(r.intParam("location", 0), new ArrayList<>())) list.add(ad);
        JsonObject o = new JsonObject();
        o.add("advertisings", list);
        return o;
    }
}
