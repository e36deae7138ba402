// Stand-in for the app's backend (part of ApiServer): finding people (online, search, shake), the
// profile editor, albums, feeds with likes and comments, follows, visits, blocks, reports, settings,
// logout and password. State in memory, per user or per user pair.
// /api/chats/translate stands in for the translation service, which can't be had here: it answers
// the content marked with the target language, e.g. "[fr] hello".
// Ads: list ads come from ApiServer.addAd with location 2 (search results) and 3 (feeds).
package com.lanlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanlalor.stub.server.ApiServer.ApiError;
import com.lanlalor.stub.server.ApiServer.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Function;

/**
 * register builds one instance per ApiServer, keeps it in a weak map that of() reads, and binds
 * the routes and a profile hook to its methods. State lives in memory: follows, blocks and visits
 * map a user id to an insertion-ordered map of other ids and epoch seconds, beside feeds, albums,
 * shake times and notice switches. Handlers mostly resolve the caller with s.me, read or change
 * that state, and build JSON with helpers such as simple, brief and feed. Lists go through page;
 * first pages of search and the newest and friends feeds add ads, and likes, comments, follows and
 * visits can queue pushes.
 */
public class SocialRoutes {
    public static final int ERROR_NEED_VIP = -2, AD_LOCATION_SEARCH = 2, AD_LOCATION_FEEDS = 3;
    static final long SHAKE_WINDOW_MS = 120_000;

    static final String[][] SEX = {{"0", "Female"}, {"1", "Male"}};
    static final String[][] COUNTRIES = {{"1", "China"}, {"2", "United States"}, {"3", "United Kingdom"},
            {"4", "France"}, {"5", "Germany"}, {"6", "Japan"}, {"7", "Korea"}, {"8", "Russia"}, {"9", "Spain"},
            {"10", "Brazil"}, {"11", "India"}, {"12", "Canada"}, {"13", "Australia"}, {"14", "Thailand"}};
    static final String[][] LANGUAGES = {{"en", "English"}, {"zh", "Chinese"}, {"zh-TW", "Chinese (Traditional)"},
            {"fr", "French"}, {"de", "German"}, {"es", "Spanish"}, {"ja", "Japanese"}, {"ko", "Korean"},
            {"ru", "Russian"}, {"ar", "Arabic"}, {"pt", "Portuguese"}};
    static final String[][] AGES = {{"18-25", "18-25"}, {"26-35", "26-35"}, {"36-45", "36-45"}, {"46-60", "46-60"},
            {"61-99", "61+"}};
    static final String[][] MARRIAGE = {{"1", "Single"}, {"2", "In a relationship"}, {"3", "Married"},
            {"4", "Divorced"}, {"5", "Widowed"}};
    static final String[][] PURPOSE = {{"1", "Friendship"}, {"2", "Language exchange"}, {"3", "Dating"},
            {"4", "Marriage"}, {"5", "Travel partner"}};
    static final String[][] ORIENTATION = {{"1", "Heterosexual"}, {"2", "Homosexual"}, {"3", "Bisexual"}};
    static final String[][] INTERESTS = {{"1", "Music"}, {"2", "Movies"}, {"3", "Travel"}, {"4", "Sports"},
            {"5", "Reading"}, {"6", "Cooking"}, {"7", "Photography"}, {"8", "Games"}, {"9", "Dancing"},
            {"10", "Shopping"}};
    static final int MAX_SPEAKING = 5, MAX_INTERESTS = 5, ALBUM_LIMIT = 50;
    /** ComplainReasonsB rows: id, type (1 report, 2 block), name, reason. The one-digit ids are the actions menu
     *  that type 0 asks for (chat: report or block); type 1 and 2 ask for the reasons of that kind. */
    static final String[][] REASONS = {{"1", "1", "Report", "Report this user"}, {"2", "2", "Block", "Block this user"},
            {"11", "1", "Spam", "Spam or advertising"}, {"12", "1", "Harassment", "Harassment or abuse"},
            {"13", "1", "Fake", "Fake profile or photos"}, {"21", "2", "Block", "I don't want to hear from this user"}};
    static final String[] NOTIFY_KEYS = {"sound", "vibrate", "new_visit", "new_follower", "new_chat", "new_feed_like",
            "new_feed_comment"};

    static class Photo {
        final String id, url;

        Photo(String id, String url) {
            this.id = id;
            this.url = url;
        }
    }

    static class Comment {
        final String id, uid, content;
        final int at = now();

        Comment(String id, String uid, String content) {
            this.id = id;
            this.uid = uid;
            this.content = content;
        }
    }

    static class Feed {
        final String id, uid, content, location;
        final int at = now();
        final List<Photo> images = new ArrayList<>();
        /** liker id → epoch seconds, oldest first. */
        final Map<String, Integer> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();

        Feed(String id, String uid, String content, String location) {
            this.id = id;
            this.uid = uid;
            this.content = content;
            this.location = location;
        }
    }

    private static final Map<ApiServer, SocialRoutes> INSTANCES = Collections.synchronizedMap(new WeakHashMap<>());
    private final ApiServer s;
    /** a → (b → epoch seconds), oldest first: a follows b / a blocked b / b visited a (latest visit last). */
    final Map<String, LinkedHashMap<String, Integer>> follows = new LinkedHashMap<>(), blocks = new HashMap<>(),
            visits = new HashMap<>();
    final List<Feed> feeds = new ArrayList<>();
    /** uid → album photos, oldest first. */
    final Map<String, List<Photo>> albums = new HashMap<>();
    /** uid → when the user last shook (ms). */
    final Map<String, Long> shaking = new LinkedHashMap<>();
    /** uid → SettingTipsB values by key. */
    final Map<String, Map<String, Integer>> notifySettings = new HashMap<>();
    public final List<JsonObject> complaints = new ArrayList<>(), suggestions = new ArrayList<>();
    private int nextId = 100001;

    private SocialRoutes(ApiServer s) {
        this.s = s;
    }

    /** This server's social state (for tests). */
    public static SocialRoutes of(ApiServer s) {
        return INSTANCES.get(s);
    }

    static void register(ApiServer s) {
        SocialRoutes x = new SocialRoutes(s);
        INSTANCES.put(s, x);
        s.profileHooks.add(x::profileHook);
        s.route("/api/users/online", x::online);
        s.route("/api/users/search_options", x::searchOptions);
        s.route("/api/users/search", x::search);
        s.route("/api/users/shake", x::shake);
        s.route("/api/users/geo_location", x::geoLocation);
        s.route("/api/users/edit", x::edit);
        s.route("/api/users/update", x::update);
        s.route("/api/albums", x::albumList);
        s.route("/api/albums/create", x::albumCreate);
        s.route("/api/albums/delete", x::albumDelete);
        s.route("/api/feeds/newest", r -> x.feedPage(r, "newest"));
        s.route("/api/feeds/friends", r -> x.feedPage(r, "friends"));
        s.route("/api/feeds/list", r -> x.feedPage(r, "list"));
        s.route("/api/feeds/create", x::feedCreate);
        s.route("/api/feeds/delete", x::feedDelete);
        s.route("/api/feeds/show", x::feedShow);
        s.route("/api/feeds/like", r -> x.feedLike(r, true));
        s.route("/api/feeds/unlike", r -> x.feedLike(r, false));
        s.route("/api/feeds/like_list", x::likeList);
        s.route("/api/feed_comments/create", x::commentCreate);
        s.route("/api/feed_comments/delete", x::commentDelete);
        s.route("/api/feed_comments/list", x::commentList);
        s.route("/api/followers/follow", x::follow);
        s.route("/api/followers/unfollow/*", x::unfollow);
        s.route("/api/followers/can_follow", x::canFollow);
        s.route("/api/followers/bylike", r -> x.followerPage(r, true));
        s.route("/api/followers/mylike", r -> x.followerPage(r, false));
        s.route("/api/followers/friends", x::friends);
        s.route("/api/users/visit_histories", x::visitHistories);
        s.route("/api/users/block", x::block);
        s.route("/api/users/unblock", x::unblock);
        s.route("/api/users/blocks", x::blockList);
        s.route("/api/users/complain_reasons", x::complainReasons);
        s.route("/api/users/complain_create", x::complainCreate);
        s.route("/api/users/logout", x::logout);
        s.route("/api/users/change_password", x::changePassword);
        s.route("/api/suggests/create", x::suggest);
        s.route("/api/users/notifies_setting", x::notifySetting);
        s.route("/api/users/notifies_setting_update", x::notifySettingUpdate);
        s.route("/api/chats/translate", x::translate);
    }

    // ===================================== pair state =====================================

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private static boolean has(Map<String, LinkedHashMap<String, Integer>> m, String a, String b) {
        return m.containsKey(a) && m.get(a).containsKey(b);
    }

    private static LinkedHashMap<String, Integer> of(Map<String, LinkedHashMap<String, Integer>> m, String a) {
        return m.computeIfAbsent(a, k -> new LinkedHashMap<>());
    }

    public boolean follows(String a, String b) {
        synchronized (s) {
            return has(follows, a, b);
        }
    }

    /** Either user blocked the other. */
    public boolean blockedEither(String a, String b) {
        synchronized (s) {
            return has(blocks, a, b) || has(blocks, b, a);
        }
    }

    /** Chat without paying: your own VIP, or friends (each follows the other). */
    public boolean canChat(User me, User other) {
        synchronized (s) {
            return me.vip || has(follows, me.id, other.id) && has(follows, other.id, me.id);
        }
    }

    /** The users who follow uid, newest follow first. */
    private List<User> fans(String uid) {
        List<User> out = new ArrayList<>();
        List<Map.Entry<String, LinkedHashMap<String, Integer>>> es = new ArrayList<>(follows.entrySet());
        Collections.reverse(es); // the latest follower first among follows of the same second
        es.sort((x, y) -> Integer.compare(y.getValue().getOrDefault(uid, 0), x.getValue().getOrDefault(uid, 0)));
        for (Map.Entry<String, LinkedHashMap<String, Integer>> e : es) {
            if (e.getValue().containsKey(uid) && s.users.containsKey(e.getKey())) out.add(s.users.get(e.getKey()));
        }
        return out;
    }

    /** The users of a (follows, blocks or visits) map row, newest first. */
    private List<User> row(Map<String, LinkedHashMap<String, Integer>> m, String a) {
        List<User> out = new ArrayList<>();
        for (String id : m.getOrDefault(a, new LinkedHashMap<>()).keySet()) {
            User u = s.users.get(id);
            if (u != null) out.add(0, u);
        }
        return out;
    }

    private void countFollows(User a, User b) {
        a.follow_num = of(follows, a.id).size();
        b.fans_num = fans(b.id).size();
    }

    private boolean online(User u) {
        return s.sessions.containsValue(u.id);
    }

    /** The session's user or null (anonymous). */
    private User viewer(Req r) {
        return s.users.get(s.sessions.getOrDefault(r.sid(), ""));
    }

    private int setting(String uid, String key) {
        return notifySettings.getOrDefault(uid, Collections.emptyMap()).getOrDefault(key, 1);
    }

    /** Queues a notice push (MsgP, model "user" or "feed"; title = who, as the notices list shows it) for `to`, unless its setting is off. */
    private void notice(User to, String setting, String model, JsonObject obj, String title, String body) {
        if (setting(to.id, setting) == 0) return;
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id());
        msg.addProperty("model", model);
        msg.addProperty("user_id", to.id);
        msg.addProperty("created_at", now());
        msg.addProperty("title", title);
        msg.addProperty("body", body);
        obj.addProperty("title", title);
        obj.addProperty("body", body);
        msg.add(model, obj);
        s.pushes.add(new ApiServer.Push(to.id, msg));
    }

    private void userNotice(User to, User from, String action, String setting, String body) {
        JsonObject u = new JsonObject();
        u.addProperty("id", from.id);
        u.addProperty("nickname", from.nickname);
        u.addProperty("avatar_small_url", from.avatar_url);
        u.addProperty("created_at", now());
        u.addProperty("fans_num", from.fans_num);
        u.addProperty("follow_num", from.follow_num);
        u.addProperty("action", action);
        notice(to, setting, "user", u, from.nickname, body);
    }

    private void feedNotice(Feed f, User from, String action, String setting, String body) {
        User owner = s.users.get(f.uid);
        if (owner == null || owner == from) return;
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("user_id", from.id);
        o.addProperty("user_nickname", from.nickname);
        o.addProperty("user_avatar_url", from.avatar_url);
        o.addProperty("created_at", now());
        o.addProperty("content", f.content);
        o.addProperty("action", action);
        notice(owner, setting, "feed", o, from.nickname, body);
    }

    // ===================================== JSON shapes =====================================

    /** One page of rows: `key` list plus current_page, total_page (at least 1), total_entries, per_page, page. */
    static <T> JsonObject page(List<T> all, Req r, int perDefault, String key, Function<T, JsonObject> f) {
        int page = Math.max(1, r.intParam("page", 1)), per = Math.max(1, r.intParam("per_page", perDefault));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) list.add(f.apply(all.get(i)));
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.addProperty("page", page);
        o.addProperty("current_page", page);
        o.addProperty("per_page", per);
        o.addProperty("total_entries", all.size());
        o.addProperty("total_page", Math.max(1, (all.size() + per - 1) / per));
        return o;
    }

    /** UserSimpleB (online, search, shake rows). */
    private JsonObject simple(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(u.id));
        o.addProperty("login_name", u.login_name);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar_url", u.avatar_url);
        o.addProperty("sex", u.sex);
        o.addProperty("sex_text", name(SEX, String.valueOf(u.sex)));
        o.addProperty("age", u.age);
        o.addProperty("birthday", u.birthday);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("country", u.country);
        o.addProperty("region", u.region);
        o.addProperty("monologue", u.monologue);
        o.addProperty("vip", u.vip);
        o.addProperty("album_num", albums.getOrDefault(u.id, Collections.emptyList()).size());
        o.addProperty("fans_num", u.fans_num);
        o.addProperty("follow_num", u.follow_num);
        o.addProperty("created_at_text", u.created_at_text);
        o.addProperty("marriage", u.marriage);
        o.addProperty("interests", u.interests);
        o.addProperty("purpose", u.purpose);
        o.addProperty("speaking", u.speaking);
        o.addProperty("sexual_orientation", u.sexual_orientation);
        o.addProperty("ringed", viewer != null && s.greetedToday(viewer.id, u.id));
        o.addProperty("followed", viewer != null && has(follows, viewer.id, u.id));
        return o;
    }

    /** FollowerB / VisitorB / FriendsB (is_online) / BlackUserB (sex as text) rows. */
    private JsonObject brief(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(u.id));
        o.addProperty("avatar_url", u.avatar_url);
        o.addProperty("nickname", u.nickname);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("country", u.country);
        o.addProperty("ringed", viewer != null && s.greetedToday(viewer.id, u.id));
        o.addProperty("is_online", online(u));
        return o;
    }

    private JsonObject photo(Photo p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("small_url", p.url);
        o.addProperty("big_url", p.url);
        return o;
    }

    /** LikeUsersB. */
    private JsonObject liker(User u, int at) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("login_name", u.login_name);
        o.addProperty("nickname", u.nickname);
        o.addProperty("avatar_url", u.avatar_url);
        o.addProperty("sex", u.sex);
        o.addProperty("age", u.age);
        o.addProperty("country", u.country);
        o.addProperty("vip", u.vip);
        o.addProperty("like_at", at);
        return o;
    }

    /** FeedCommentsB / FeedCommentB. */
    private JsonObject comment(Feed f, Comment c) {
        User u = s.users.get(c.uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("feed_id", f.id);
        o.addProperty("user_id", c.uid);
        o.addProperty("user_avatar_url", u == null ? "" : u.avatar_url);
        o.addProperty("user_nickname", u == null ? "" : u.nickname);
        o.addProperty("content", c.content);
        o.addProperty("created_at", c.at);
        return o;
    }

    /** The likers of a feed, newest first. */
    private List<Map.Entry<User, Integer>> likers(Feed f) {
        List<Map.Entry<User, Integer>> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : f.likes.entrySet()) {
            User u = s.users.get(e.getKey());
            if (u != null) out.add(0, Map.entry(u, e.getValue()));
        }
        return out;
    }

    /** FeedsB / UserFeedsDetaileB, with the newest 10 comments and likers. */
    private JsonObject feed(Feed f, User viewer) {
        User u = s.users.get(f.uid);
        JsonObject o = new JsonObject();
        o.addProperty("id", f.id);
        o.addProperty("user_id", f.uid);
        o.addProperty("user_avatar_url", u == null ? "" : u.avatar_url);
        o.addProperty("user_nickname", u == null ? "" : u.nickname);
        o.addProperty("user_vip", u != null && u.vip);
        o.addProperty("user_sex", u == null ? "" : String.valueOf(u.sex));
        o.addProperty("content", f.content);
        o.addProperty("location", f.location);
        o.addProperty("created_at", f.at);
        o.addProperty("is_like", viewer != null && f.likes.containsKey(viewer.id));
        JsonArray images = new JsonArray(), comments = new JsonArray(), likes = new JsonArray();
        for (Photo p : f.images) images.add(photo(p));
        for (int i = f.comments.size() - 1; i >= 0 && comments.size() < 10; i--) comments.add(comment(f, f.comments.get(i)));
        for (Map.Entry<User, Integer> e : likers(f)) if (likes.size() < 10) likes.add(liker(e.getKey(), e.getValue()));
        o.add("feed_images", images);
        o.add("feed_comments", comments);
        o.add("like_users", likes);
        o.addProperty("feed_comments_num", String.valueOf(f.comments.size()));
        o.addProperty("like_users_num", String.valueOf(f.likes.size()));
        return o;
    }

    /** The ads of a location whose position_index fits into a list of n rows (each ad counts as a row). */
    private JsonArray ads(int location, int n) {
        JsonArray out = new JsonArray();
        if (n == 0) return out;
        List<JsonObject> list = new ArrayList<>(s.ads.getOrDefault(location, Collections.emptyList()));
        for (JsonObject ad : list) {
            int at = ad.get("position_index").getAsInt();
            if (at >= 0 && at <= n + out.size()) out.add(ad);
        }
        return out;
    }

    // ===================================== options =====================================

    static String name(String[][] table, String id) {
        for (String[] row : table) if (row[0].equals(id)) return row[1];
        return "";
    }

    /** Comma-joined ids → comma-joined names (unknown ids dropped). */
    static String names(String[][] table, String ids) {
        List<String> out = new ArrayList<>();
        for (String id : ids.split(",")) if (!name(table, id.trim()).isEmpty()) out.add(name(table, id.trim()));
        return String.join(",", out);
    }

    /** Comma-joined names → comma-joined ids. */
    static String ids(String[][] table, String names) {
        List<String> out = new ArrayList<>();
        for (String n : names.split(",")) for (String[] row : table) if (row[1].equals(n.trim())) out.add(row[0]);
        return String.join(",", out);
    }

    /** ItemoptionB {max, list [EditListB {id s, name}]}, optionally led by an "All" row with id "". */
    static JsonObject itemOptions(String[][] table, int max, boolean any) {
        JsonArray list = new JsonArray();
        if (any) list.add(option("", "All"));
        for (String[] row : table) list.add(option(row[0], row[1]));
        JsonObject o = new JsonObject();
        o.addProperty("max", max);
        o.add("list", list);
        return o;
    }

    /** SexoptionB {list [EditListSexB {id i, name}]}, optionally led by an "All" row (anyId). */
    static JsonObject intOptions(String[][] table, Integer anyId) {
        JsonArray list = new JsonArray();
        if (anyId != null) list.add(option(anyId, "All"));
        for (String[] row : table) list.add(option(Integer.parseInt(row[0]), row[1]));
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    static JsonObject option(Object id, String name) {
        JsonObject o = new JsonObject();
        if (id instanceof Integer) o.addProperty("id", (Integer) id);
        else o.addProperty("id", String.valueOf(id));
        o.addProperty("name", name);
        return o;
    }

    // ===================================== finding =====================================

    /** Other users the viewer may see (neither blocked the other), newest registered first. */
    private List<User> others(User me) {
        List<User> out = new ArrayList<>();
        for (User u : s.users.values()) {
            if (u != me && !has(blocks, me.id, u.id) && !has(blocks, u.id, me.id)) out.add(0, u);
        }
        return out;
    }

    private JsonObject usersPage(List<User> list, Req r, User me, int adLocation) {
        JsonObject o = page(list, r, 60, "users", u -> simple(u, me));
        int n = o.getAsJsonArray("users").size();
        o.add("advertisings", o.get("current_page").getAsInt() == 1 ? ads(adLocation, n) : new JsonArray());
        return o;
    }

    /** → UsersP: the other users with a live session. */
    JsonObject online(Req r) {
        User me = s.me(r);
        List<User> list = new ArrayList<>();
        for (User u : others(me)) if (online(u)) list.add(u);
        JsonObject o = usersPage(list, r, me, -1);
        o.addProperty("can_search_online", me.vip);
        return o;
    }

    /** → SearchOptionB. */
    JsonObject searchOptions(Req r) {
        JsonObject o = new JsonObject();
        o.add("age_options", itemOptions(AGES, 1, true));
        o.add("language_options", itemOptions(LANGUAGES, 1, true));
        o.add("sex_options", intOptions(SEX, -2));
        o.add("country_id_options", intOptions(COUNTRIES, 0));
        return o;
    }

    /** age_range (min-max), sex, country_id, language → UsersP with the search ads (location 2). */
    JsonObject search(Req r) {
        User me = s.me(r);
        int min = 0, max = Integer.MAX_VALUE;
        String age = r.param("age_range");
        if (age.matches("\\d+-\\d+")) {
            min = Integer.parseInt(age.split("-")[0]);
            max = Integer.parseInt(age.split("-")[1]);
        }
        int sex = r.intParam("sex", -2);
        String country = name(COUNTRIES, r.param("country_id")), lang = r.param("language");
        String langName = name(LANGUAGES, lang);
        List<User> list = new ArrayList<>();
        for (User u : others(me)) {
            if (u.age < min || u.age > max) continue;
            if (sex >= 0 && u.sex != sex) continue;
            if (!country.isEmpty() && !u.country.equals(country)) continue;
            if (!lang.isEmpty() && !u.language.equals(lang)
                    && !("," + u.speaking + ",").contains("," + langName + ",")) continue;
            list.add(u);
        }
        JsonObject o = usersPage(list, r, me, AD_LOCATION_SEARCH);
        if (list.isEmpty()) o.addProperty("error_reason", "No user matches these conditions");
        return o;
    }

    /** status=begin marks the user as shaking; end → UsersP with the latest other user who shook recently. */
    JsonObject shake(Req r) {
        User me = s.me(r);
        long t = System.currentTimeMillis();
        JsonArray list = new JsonArray();
        JsonObject o = new JsonObject();
        if (r.param("status").equals("begin")) {
            shaking.remove(me.id);
            shaking.put(me.id, t);
        } else {
            List<String> ids = new ArrayList<>(shaking.keySet());
            for (int i = ids.size() - 1; i >= 0 && list.size() == 0; i--) {
                User u = s.users.get(ids.get(i));
                if (u != null && u != me && t - shaking.get(u.id) <= SHAKE_WINDOW_MS
                        && !has(blocks, me.id, u.id) && !has(blocks, u.id, me.id)) list.add(simple(u, me));
            }
            if (list.size() == 0) o.addProperty("error_reason", "Nobody else is shaking right now, try again");
        }
        o.add("users", list);
        o.addProperty("current_page", 1);
        o.addProperty("total_page", 1);
        o.addProperty("total_entries", list.size());
        return o;
    }

    /** → MyPositionB: the location the user's profile gives (the loopback address locates nothing). */
    JsonObject geoLocation(Req r) {
        User me = s.me(r);
        if (me.country.isEmpty() && me.region.isEmpty())
            throw new ApiError(ApiServer.ERROR_FAIL, "Your location could not be determined");
        JsonObject loc = new JsonObject();
        loc.addProperty("country", me.country);
        loc.addProperty("province", me.region);
        loc.addProperty("city", me.region);
        loc.addProperty("district", "");
        loc.addProperty("street", "");
        loc.addProperty("business", "");
        loc.addProperty("address", (me.country + " " + me.region).trim());
        JsonObject o = new JsonObject();
        o.add("location", loc);
        return o;
    }

    /** Adds the viewer-dependent UserDetailP keys; a logged-in user viewing another one records a visit. */
    void profileHook(Req r, User shown, JsonObject o) {
        User me = viewer(r);
        List<Photo> photos = albums.getOrDefault(shown.id, Collections.emptyList());
        JsonArray album = new JsonArray();
        for (int i = photos.size() - 1; i >= 0; i--) album.add(photo(photos.get(i)));
        o.add("albums", album);
        o.addProperty("album_num", String.valueOf(photos.size()));
        o.addProperty("fans_num", fans(shown.id).size());
        o.addProperty("follow_num", of(follows, shown.id).size());
        o.addProperty("last_visitor_num", of(visits, shown.id).size());
        if (me == null) return;
        if (me == shown) {
            o.addProperty("can_view_fans", me.vip);
            o.addProperty("can_view_visitor", me.vip);
            o.addProperty("can_view_translate", true);
            JsonArray vs = new JsonArray(), bys = new JsonArray();
            for (User u : row(visits, me.id)) if (vs.size() < 8) vs.add(brief(u, me));
            for (User u : fans(me.id)) if (bys.size() < 8) bys.add(brief(u, me));
            o.add("visitors", vs);
            o.add("bylikes", bys);
            return;
        }
        LinkedHashMap<String, Integer> seen = of(visits, shown.id);
        Integer last = seen.remove(me.id);
        seen.put(me.id, now());
        if (last == null || now() - last > 3600) userNotice(shown, me, "user_visit", "new_visit", me.nickname + " visited you");
        o.addProperty("followed", has(follows, me.id, shown.id));
        o.addProperty("ringed", s.greetedToday(me.id, shown.id));
        o.addProperty("can_chat", canChat(me, shown));
        o.addProperty("fee_chat_url", "/m/products?fee_type=vip&receiver_user_id=" + shown.id);
        o.addProperty("can_give_vip", true);
    }

    // ===================================== profile editor =====================================

    /** → UserEditeBackB: the form values (names and *_ids) and the option lists. */
    JsonObject edit(Req r) {
        return form(s.me(r));
    }

    JsonObject form(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(u.id));
        o.addProperty("sex", u.sex);
        o.addProperty("sex_text", name(SEX, String.valueOf(u.sex)));
        o.addProperty("nickname", u.nickname);
        o.addProperty("login_name", u.login_name);
        o.addProperty("height", u.height);
        o.addProperty("weight", u.weight);
        o.addProperty("birthday", u.birthday);
        String countryId = ids(COUNTRIES, u.country);
        o.addProperty("country_id", countryId.isEmpty() ? 0 : Integer.parseInt(countryId));
        o.addProperty("country", u.country);
        o.addProperty("region", u.region);
        o.addProperty("monologue", u.monologue);
        o.addProperty("speaking", u.speaking);
        o.addProperty("speaking_ids", ids(LANGUAGES, u.speaking));
        o.addProperty("sexual_orientation", u.sexual_orientation);
        o.addProperty("sexual_orientation_ids", ids(ORIENTATION, u.sexual_orientation));
        o.addProperty("purpose", u.purpose);
        o.addProperty("purpose_ids", ids(PURPOSE, u.purpose));
        o.addProperty("interests", u.interests);
        o.addProperty("interests_ids", ids(INTERESTS, u.interests));
        o.addProperty("marriage", u.marriage);
        o.addProperty("marriage_ids", ids(MARRIAGE, u.marriage));
        o.addProperty("language", name(LANGUAGES, u.language));
        o.addProperty("language_ids", name(LANGUAGES, u.language).isEmpty() ? "" : u.language);
        o.addProperty("custom_interests", u.custom_interests);
        o.addProperty("often_regions", u.often_regions);
        o.add("country_id_options", intOptions(COUNTRIES, null));
        o.add("sex_options", intOptions(SEX, null));
        o.add("marriage_options", itemOptions(MARRIAGE, 1, false));
        o.add("interests_options", itemOptions(INTERESTS, MAX_INTERESTS, false));
        o.add("purpose_options", itemOptions(PURPOSE, 1, false));
        o.add("sexual_orientation_options", itemOptions(ORIENTATION, 1, false));
        o.add("speaking_options", itemOptions(LANGUAGES, MAX_SPEAKING, false));
        return o;
    }

    /** Every profile field (option fields as ids) → UserEditeBackB. An empty nickname/birthday/height/weight or country_id 0 keeps the old value. */
    JsonObject update(Req r) {
        User me = s.me(r);
        String nickname = r.param("nickname"), birthday = r.param("birthday");
        if (!nickname.isEmpty() && (nickname.length() < 2 || nickname.length() > 32))
            throw new ApiError(ApiServer.ERROR_FAIL, "The nickname must have 2 to 32 characters");
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}.*"))
            throw new ApiError(ApiServer.ERROR_FAIL, "The birthday must look like 1990-01-31");
        String speaking = names(LANGUAGES, r.param("speaking")), interests = names(INTERESTS, r.param("interests"));
        if (!speaking.isEmpty() && speaking.split(",").length > MAX_SPEAKING)
            throw new ApiError(ApiServer.ERROR_FAIL, "Choose at most " + MAX_SPEAKING + " languages");
        if (!interests.isEmpty() && interests.split(",").length > MAX_INTERESTS)
            throw new ApiError(ApiServer.ERROR_FAIL, "Choose at most " + MAX_INTERESTS + " interests");
        if (r.params.containsKey("sex") && (r.param("sex").equals("0") || r.param("sex").equals("1")))
            me.sex = Integer.parseInt(r.param("sex"));
        if (!nickname.isEmpty()) me.nickname = nickname;
        if (!birthday.isEmpty()) {
            me.birthday = birthday;
            me.age = ApiServer.ageOf(birthday);
        }
        if (!name(COUNTRIES, r.param("country_id")).isEmpty()) me.country = name(COUNTRIES, r.param("country_id"));
        if (r.intParam("height", 0) > 0) me.height = r.intParam("height", 0);
        if (r.intParam("weight", 0) > 0) me.weight = r.intParam("weight", 0);
        if (!name(LANGUAGES, r.param("language")).isEmpty()) me.language = r.param("language");
        if (r.params.containsKey("region")) me.region = r.param("region");
        if (r.params.containsKey("monologue")) me.monologue = r.param("monologue");
        if (r.params.containsKey("often_regions")) me.often_regions = r.param("often_regions");
        if (r.params.containsKey("custom_interests")) me.custom_interests = r.param("custom_interests");
        if (r.params.containsKey("speaking")) me.speaking = speaking;
        if (r.params.containsKey("interests")) me.interests = interests;
        if (r.params.containsKey("marriage")) me.marriage = names(MARRIAGE, r.param("marriage"));
        if (r.params.containsKey("purpose")) me.purpose = names(PURPOSE, r.param("purpose"));
        if (r.params.containsKey("sexual_orientation")) me.sexual_orientation = names(ORIENTATION, r.param("sexual_orientation"));
        JsonObject o = form(me);
        o.addProperty("error_reason", "Profile saved");
        return o;
    }

    // ===================================== albums =====================================

    /** user_id (default: me), page, per_page → AlbumsP, newest first. */
    JsonObject albumList(Req r) {
        User u = r.param("user_id").isEmpty() ? s.me(r) : s.user(r.param("user_id"));
        List<Photo> list = new ArrayList<>(albums.getOrDefault(u.id, Collections.emptyList()));
        Collections.reverse(list);
        JsonObject o = page(list, r, 30, "albums", this::photo);
        o.addProperty("album_limit", ALBUM_LIMIT);
        return o;
    }

    /** Multipart "file" → AblumUploadResultP. */
    JsonObject albumCreate(Req r) throws IOException {
        User me = s.me(r);
        Req.Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) throw new ApiError(ApiServer.ERROR_FAIL, "No image was uploaded");
        List<Photo> list = albums.computeIfAbsent(me.id, k -> new ArrayList<>());
        if (list.size() >= ALBUM_LIMIT) throw new ApiError(ApiServer.ERROR_FAIL, "Your album is full (" + ALBUM_LIMIT + " photos)");
        list.add(new Photo(id(), s.saveUpload(r, f)));
        return ApiServer.reason("Photo uploaded");
    }

    /** DELETE ids=a,b → GeneralResultP; only the user's own photos. */
    JsonObject albumDelete(Req r) {
        User me = s.me(r);
        List<Photo> list = albums.getOrDefault(me.id, new ArrayList<>());
        List<String> ids = List.of(r.param("ids").split(","));
        int before = list.size();
        list.removeIf(p -> ids.contains(p.id));
        if (list.size() == before) throw new ApiError(ApiServer.ERROR_FAIL, "No such photo in your album");
        return ApiServer.reason("Deleted " + (before - list.size()) + " photos");
    }

    // ===================================== feeds =====================================

    private Feed feedOf(String id) {
        for (Feed f : feeds) if (f.id.equals(id)) return f;
        throw new ApiError(ApiServer.ERROR_FAIL, "This feed no longer exists");
    }

    /** newest: every visible feed; friends: mine and those of users I follow; list: one user's (user_id, default me). → UsersFeedsB. */
    JsonObject feedPage(Req r, String kind) {
        User me = s.me(r);
        User of = kind.equals("list") && !r.param("user_id").isEmpty() ? s.user(r.param("user_id")) : me;
        List<Feed> list = new ArrayList<>();
        for (int i = feeds.size() - 1; i >= 0; i--) {
            Feed f = feeds.get(i);
            boolean show = kind.equals("list") ? f.uid.equals(of.id)
                    : kind.equals("friends") ? f.uid.equals(me.id) || has(follows, me.id, f.uid)
                    : !has(blocks, me.id, f.uid) && !has(blocks, f.uid, me.id);
            if (show) list.add(f);
        }
        JsonObject o = page(list, r, 10, "feeds", f -> feed(f, me));
        int n = o.getAsJsonArray("feeds").size();
        o.add("advertisings", o.get("current_page").getAsInt() == 1 && !kind.equals("list")
                ? ads(AD_LOCATION_FEEDS, n) : new JsonArray());
        o.addProperty("last_at", list.isEmpty() ? 0 : list.get(0).at);
        return o;
    }

    /** Multipart file0..n, content, location → FeedsB. */
    JsonObject feedCreate(Req r) throws IOException {
        User me = s.me(r);
        Feed f = new Feed(id(), me.id, r.param("content"), r.param("location"));
        for (int i = 0; r.files.containsKey("file" + i); i++) {
            Req.Upload up = r.files.get("file" + i);
            if (up.data.length > 0) f.images.add(new Photo(id(), s.saveUpload(r, up)));
        }
        if (f.content.isEmpty() && f.images.isEmpty())
            throw new ApiError(ApiServer.ERROR_FAIL, "Write something or add a photo");
        feeds.add(f);
        JsonObject o = feed(f, me);
        o.addProperty("error_reason", "Published");
        return o;
    }

    /** id → GeneralResultP; only the writer deletes a feed. */
    JsonObject feedDelete(Req r) {
        User me = s.me(r);
        Feed f = feedOf(r.param("id"));
        if (!f.uid.equals(me.id)) throw new ApiError(ApiServer.ERROR_FAIL, "You can only delete your own feeds");
        feeds.remove(f);
        return ApiServer.reason("Feed deleted");
    }

    /** id → UserFeedsDetaileB. */
    JsonObject feedShow(Req r) {
        return feed(feedOf(r.param("id")), viewer(r));
    }

    /** id → GeneralResultP; a like twice, or an unlike without a like, is refused. */
    JsonObject feedLike(Req r, boolean like) {
        User me = s.me(r);
        Feed f = feedOf(r.param("id"));
        if (like == f.likes.containsKey(me.id))
            throw new ApiError(ApiServer.ERROR_FAIL, like ? "You already like this feed" : "You don't like this feed");
        if (like) {
            f.likes.put(me.id, now());
            feedNotice(f, me, "feed_like", "new_feed_like", me.nickname + " likes your feed");
        } else {
            f.likes.remove(me.id);
        }
        return ApiServer.reason(like ? "Liked" : "Like removed");
    }

    /** page, id → LikeListB, newest first. */
    JsonObject likeList(Req r) {
        Feed f = feedOf(r.param("id"));
        JsonObject o = page(likers(f), r, 20, "like_users", e -> liker(e.getKey(), e.getValue()));
        o.addProperty("id", f.id);
        return o;
    }

    /** feed_id, content → FeedCommentB. */
    JsonObject commentCreate(Req r) {
        User me = s.me(r);
        Feed f = feedOf(r.param("feed_id"));
        if (r.param("content").isEmpty()) throw new ApiError(ApiServer.ERROR_FAIL, "Please write a comment");
        Comment c = new Comment(id(), me.id, r.param("content"));
        f.comments.add(c);
        feedNotice(f, me, "feed_comment", "new_feed_comment", me.nickname + " commented on your feed");
        JsonObject o = comment(f, c);
        o.addProperty("error_reason", "Comment sent");
        return o;
    }

    /** id → GeneralResultP; the comment's writer or the feed's writer may delete it. */
    JsonObject commentDelete(Req r) {
        User me = s.me(r);
        String id = r.param("id");
        for (Feed f : feeds) {
            for (Comment c : f.comments) {
                if (!c.id.equals(id)) continue;
                if (!c.uid.equals(me.id) && !f.uid.equals(me.id))
                    throw new ApiError(ApiServer.ERROR_FAIL, "You can only delete your own comments");
                f.comments.remove(c);
                return ApiServer.reason("Comment deleted");
            }
        }
        throw new ApiError(ApiServer.ERROR_FAIL, "This comment no longer exists");
    }

    /** page, feed_id → CommentListB, newest first. */
    JsonObject commentList(Req r) {
        Feed f = feedOf(r.param("feed_id"));
        List<Comment> list = new ArrayList<>(f.comments);
        Collections.reverse(list);
        JsonObject o = page(list, r, 20, "feed_comments", c -> comment(f, c));
        o.addProperty("feed_id", f.id);
        return o;
    }

    // ===================================== follows, visits, blocks =====================================

    /** user_id → GeneralResultP (user_fans_num, follow_num); following twice is fine. */
    JsonObject follow(Req r) {
        User me = s.me(r), to = s.user(r.param("user_id"));
        if (me == to) throw new ApiError(ApiServer.ERROR_FAIL, "You cannot follow yourself");
        boolean fresh = !has(follows, me.id, to.id);
        if (fresh) of(follows, me.id).put(to.id, now());
        countFollows(me, to);
        if (fresh) userNotice(to, me, "user_follow", "new_follower", me.nickname + " follows you");
        JsonObject o = ApiServer.reason(fresh ? "You now follow " + to.nickname : "You already follow " + to.nickname);
        o.addProperty("user_fans_num", to.fans_num);
        o.addProperty("follow_num", me.follow_num);
        return o;
    }

    /** DELETE /api/followers/unfollow/{uid} → GeneralResultP. */
    JsonObject unfollow(Req r) {
        User me = s.me(r), to = s.user(r.tail);
        of(follows, me.id).remove(to.id);
        countFollows(me, to);
        JsonObject o = ApiServer.reason("You no longer follow " + to.nickname);
        o.addProperty("user_fans_num", to.fans_num);
        o.addProperty("follow_num", me.follow_num);
        return o;
    }

    /** user_id → GeneralResultP.can_follow: true while the user does not follow them yet (the chat's follow tip). */
    JsonObject canFollow(Req r) {
        User me = s.me(r), to = s.user(r.param("user_id"));
        JsonObject o = new JsonObject();
        o.addProperty("can_follow", me != to && !has(follows, me.id, to.id));
        return o;
    }

    /** bylike (my fans, VIP only: -2 otherwise) or mylike (whom I follow) → FollowersP, newest first. */
    JsonObject followerPage(Req r, boolean fansOfMe) {
        User me = s.me(r);
        if (fansOfMe && !me.vip) throw new ApiError(ERROR_NEED_VIP, "Join VIP to see who likes you");
        return page(fansOfMe ? fans(me.id) : row(follows, me.id), r, 20, "users", u -> brief(u, me));
    }

    /** → FriendsP: users who follow me and whom I follow. */
    JsonObject friends(Req r) {
        User me = s.me(r);
        List<User> list = new ArrayList<>();
        for (User u : row(follows, me.id)) if (has(follows, u.id, me.id)) list.add(u);
        return page(list, r, 20, "users", u -> brief(u, me));
    }

    /** → VisitorsP, latest visit first; VIP only (-2 otherwise). */
    JsonObject visitHistories(Req r) {
        User me = s.me(r);
        if (!me.vip) throw new ApiError(ERROR_NEED_VIP, "Join VIP to see who visited you");
        JsonObject o = page(row(visits, me.id), r, 20, "users", u -> brief(u, me));
        o.addProperty("can_view_visitor", true);
        return o;
    }

    /** user_id → GeneralResultP; hides each user from the other's lists and feeds. */
    JsonObject block(Req r) {
        User me = s.me(r), u = s.user(r.param("user_id"));
        if (me == u) throw new ApiError(ApiServer.ERROR_FAIL, "You cannot block yourself");
        of(blocks, me.id).put(u.id, now());
        return ApiServer.reason(u.nickname + " was added to your blacklist");
    }

    /** user_id → GeneralResultP. */
    JsonObject unblock(Req r) {
        User me = s.me(r), u = s.user(r.param("user_id"));
        if (of(blocks, me.id).remove(u.id) == null)
            throw new ApiError(ApiServer.ERROR_FAIL, u.nickname + " is not in your blacklist");
        return ApiServer.reason(u.nickname + " was removed from your blacklist");
    }

    /** page → BlackListB (total_pages), latest first. */
    JsonObject blockList(Req r) {
        User me = s.me(r);
        JsonObject o = page(row(blocks, me.id), r, 20, "users", u -> {
            JsonObject b = brief(u, me);
            b.addProperty("id", u.id);
            b.addProperty("sex", String.valueOf(u.sex));
            return b;
        });
        o.add("total_pages", o.get("total_page"));
        return o;
    }

    // ===================================== reports, account, settings =====================================

    /** type (0 the report/block menu, 1 report reasons, 2 block reasons) → GeneralResultP.reasons. */
    JsonObject complainReasons(Req r) {
        String type = r.param("type").isEmpty() ? "0" : r.param("type");
        JsonArray list = new JsonArray();
        for (String[] row : REASONS) {
            boolean menu = row[0].length() == 1;
            if (type.equals("0") ? menu : !menu && row[1].equals(type)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(row[0]));
                o.addProperty("type", Integer.parseInt(row[1]));
                o.addProperty("name", row[2]);
                o.addProperty("reason", row[3]);
                list.add(o);
            }
        }
        if (list.size() == 0) throw new ApiError(ApiServer.ERROR_FAIL, "Unknown complaint type " + type);
        JsonObject o = new JsonObject();
        o.add("reasons", list);
        return o;
    }

    /** user_id, type (reason ids a,b), feed_id ("0": none) → GeneralResultP. */
    JsonObject complainCreate(Req r) {
        User me = s.me(r), u = s.user(r.param("user_id"));
        if (me == u) throw new ApiError(ApiServer.ERROR_FAIL, "You cannot report yourself");
        List<String> known = new ArrayList<>();
        for (String id : r.param("type").split(",")) {
            for (String[] row : REASONS) if (row[0].equals(id.trim()) && row[0].length() > 1) known.add(row[0]);
        }
        if (known.isEmpty()) throw new ApiError(ApiServer.ERROR_FAIL, "Please choose a reason");
        String feedId = r.param("feed_id");
        if (!feedId.isEmpty() && !feedId.equals("0")) feedOf(feedId);
        JsonObject c = new JsonObject();
        c.addProperty("reporter", me.id);
        c.addProperty("user_id", u.id);
        c.addProperty("reasons", String.join(",", known));
        c.addProperty("feed_id", feedId);
        complaints.add(c);
        return ApiServer.reason("Thank you, your report was received");
    }

    /** → GeneralResultP with a new anonymous sid; the old session ends. */
    JsonObject logout(Req r) {
        s.me(r);
        s.sessions.remove(r.sid());
        JsonObject o = ApiServer.reason("Logged out");
        o.addProperty("sid", s.newSession(""));
        return o;
    }

    /** new_password, old_password → GeneralResultP with a new sid; the user's other sessions end. */
    JsonObject changePassword(Req r) {
        User me = s.me(r);
        String old = r.param("old_password"), pw = r.param("new_password");
        if (!me.password.equals(old)) throw new ApiError(ApiServer.ERROR_FAIL, "The old password is wrong");
        if (pw.length() < 4 || pw.length() > 32) throw new ApiError(ApiServer.ERROR_FAIL, "The new password must have 4 to 32 characters");
        me.password = pw;
        s.sessions.values().removeIf(me.id::equals);
        JsonObject o = ApiServer.reason("Password changed");
        o.addProperty("sid", s.newSession(me.id));
        return o;
    }

    /** content, user_id → FeedBackB. */
    JsonObject suggest(Req r) {
        User me = s.me(r);
        if (r.param("content").trim().isEmpty()) throw new ApiError(ApiServer.ERROR_FAIL, "Please write your feedback");
        JsonObject c = new JsonObject();
        c.addProperty("user_id", me.id);
        c.addProperty("content", r.param("content"));
        c.addProperty("created_at", now());
        suggestions.add(c);
        return ApiServer.reason("Thank you for your feedback");
    }

    /** → SettingTipsB (each switch 0/1, on by default). */
    JsonObject notifySetting(Req r) {
        User me = s.me(r);
        JsonObject o = new JsonObject();
        for (String k : NOTIFY_KEYS) o.addProperty(k, setting(me.id, k));
        return o;
    }

    /** Each switch 0/1 → SettingTipsB. */
    JsonObject notifySettingUpdate(Req r) {
        User me = s.me(r);
        Map<String, Integer> m = notifySettings.computeIfAbsent(me.id, k -> new HashMap<>());
        for (String k : NOTIFY_KEYS) if (r.param(k).equals("0") || r.param(k).equals("1")) m.put(k, r.intParam(k, 1));
        JsonObject o = notifySetting(r);
        o.addProperty("error_reason", "Settings saved");
        return o;
    }

    /** source, target, content → TranslateB: the content marked with the target language (stand-in). */
    JsonObject translate(Req r) {
        s.me(r);
        String target = r.param("target"), content = r.param("content");
        if (content.isEmpty()) throw new ApiError(ApiServer.ERROR_FAIL, "Nothing to translate");
        if (target.isEmpty()) throw new ApiError(ApiServer.ERROR_FAIL, "Please choose a language");
        JsonObject o = new JsonObject();
        o.addProperty("content", "[" + target + "] " + content);
        return o;
    }
}
