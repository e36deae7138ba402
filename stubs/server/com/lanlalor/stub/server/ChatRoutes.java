// Stand-in for the app's backend (part of ApiServer): messages (send, delete, read, confirm, recent
// partners, history), gifts and the coin/dollar accounts, the version check, notices, and the web
// pages the app opens (products with one link per payment route, about, terms) with their payment
// orders, which always stay unpaid. Coins and dollars start at zero; only credit() adds to them.
package com.lanlalor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlalor.stub.server.ApiServer.ApiError;
import com.lanlalor.stub.server.ApiServer.Page;
import com.lanlalor.stub.server.ApiServer.Push;
import com.lanlalor.stub.server.ApiServer.User;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import javax.imageio.ImageIO;

import static com.lanlalor.stub.server.ApiServer.ERROR_FAIL;

/**
 * Registers its endpoints and a profile hook on one ApiServer in register(), and records the
 * instance in a weak map so the static test hooks can find it through of(). Each of those hooks
 * locks on the server, the same lock ApiServer.serve holds while a handler runs, so every per-user
 * map here changes under that one lock. Chat history, deletions, read marks and confirmations all
 * work on the server's push list; each user hides messages in their own set, and nothing is
 * removed from the list. HTML pages, images and packages come back by throwing Page, and payment
 * notifications only ever answer an error.
 */
public class ChatRoutes {
    /** One coin is worth one cent: the price of gifts in dollars and the exchange rate. */
    static final int COINS_PER_DOLLAR = 100;
    /** The payment routes the app handles (UrlHandler.isEmptyField's payment_type values). */
    static final String[][] ROUTES = {{"alipay_sdk", "Alipay"}, {"weixin", "WeChat Pay"}, {"google", "Google Play"}, {"ocean", "Credit card"}};

    /** A gift of the shop (GiftB). */
    static final class Gift {
        final int id, amount, color;
        final String name, description;

        Gift(int id, String name, int amount, int color, String description) {
            this.id = id;
            this.name = name;
            this.amount = amount;
            this.color = color;
            this.description = description;
        }
    }

    static final Gift[] GIFTS = {
            new Gift(1, "Rose", 0, 0xE53935, "A free rose"),
            new Gift(2, "Smile", 0, 0xFDD835, "A free smile"),
            new Gift(3, "Heart", 10, 0xD81B60, "Show that you care"),
            new Gift(4, "Chocolate", 20, 0x6D4C41, "Something sweet"),
            new Gift(5, "Teddy bear", 50, 0xA1887F, "A soft friend"),
            new Gift(6, "Bouquet", 99, 0x8E24AA, "Flowers for a special day"),
            new Gift(7, "Ring", 199, 0xFFB300, "A ring that shines"),
            new Gift(8, "Sports car", 520, 0x1E88E5, "Let's go for a ride"),
            new Gift(9, "Diamond", 999, 0x00ACC1, "The finest gift")};

    /** A product of the products page: VIP months or coins. */
    static final class Product {
        final String id, feeType, name, price;

        Product(String id, String feeType, String name, String price) {
            this.id = id;
            this.feeType = feeType;
            this.name = name;
            this.price = price;
        }
    }

    static final Product[] PRODUCTS = {
            new Product("vip_1m", "vip", "VIP, 1 month", "9.99"),
            new Product("vip_3m", "vip", "VIP, 3 months", "24.99"),
            new Product("vip_12m", "vip", "VIP, 12 months", "79.99"),
            new Product("coins_100", "money", "100 coins", "0.99"),
            new Product("coins_600", "money", "600 coins", "4.99"),
            new Product("coins_1300", "money", "1300 coins", "9.99")};

    private static final Map<ApiServer, ChatRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final ApiServer s;
    /** user → ids of the chats that user deleted (hidden for them only). */
    private final Map<String, Set<String>> hidden = new HashMap<>();
    /** "reader partner" → newest id of the partner's messages the reader has read. */
    private final Map<String, Integer> lastRead = new HashMap<>();
    /** Ids of the pushes their receivers confirmed. */
    private final Set<String> confirmed = new HashSet<>();
    /** user → dollar balance in cents. */
    private final Map<String, Integer> cents = new HashMap<>();
    /** Gift records (ReceiverGiftB / GiftSendItemB), oldest first. */
    private final List<JsonObject> giftRecords = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    /** user → notices (NotifiesItemB) not yet polled. */
    private final Map<String, List<JsonObject>> notices = new HashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final String merchantKey = UUID.randomUUID().toString().replace("-", "");
    private KeyPair alipayKeys;
    private int softCode, nextOrder = 1;
    private String softVersion = "", softFeature = "";
    private boolean softForce;
    private byte[] softApk;

    private ChatRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        ChatRoutes c = new ChatRoutes(s);
        BY_SERVER.put(s, c);
        s.route("/api/chats/send", c::send);
        s.route("/api/chats/delete", c::delete);
        s.route("/api/chats/read", c::read);
        s.route("/api/chats/confirm", c::confirm);
        s.route("/api/chats/lately_users", c::latelyUsers);
        s.route("/api/chats/history", c::history);
        s.route("/push/pull", c::pushPull);
        s.route("/api/gifts", c::gifts);
        s.route("/api/user_gifts/received_list", r -> c.giftList(r, true));
        s.route("/api/user_gifts/send_list", r -> c.giftList(r, false));
        s.route("/api/user_accounts/info", c::accountInfo);
        s.route("/api/user_accounts/withdrawal", c::withdrawal);
        s.route("/api/soft_versions/check", c::softVersion);
        s.route("/api/notifies", c::notifies);
        s.route("/api/payments/create", c::createPayment);
        s.route("/api/payments/notify", c::paymentNotify);
        s.route("/m/products", c::productsPage);
        s.route("/m/about/us", r -> page("About us", "<p>LanlaLor helps people around the world meet, chat and make friends."
                + " Find people nearby or far away, say hello, send messages, photos, voice clips and gifts.</p>"));
        s.route("/m/about/term", r -> page("Terms of service", "<ol><li>You must be 18 or older to use the service.</li>"
                + "<li>Be respectful: no harassment, spam or illegal content. Reported accounts may be blocked.</li>"
                + "<li>Coins and VIP are bought through the payment routes offered; coins are spent on gifts.</li>"
                + "<li>Your profile, photos and messages are shown to the people you interact with.</li></ol>"));
        s.route("/m/gifts/*", c::giftImage);
        s.route("/m/soft/*", c::softFile);
        s.route("/api/media/down", c::adDown);
        s.route("/m/ads/*", c::adFile);
        s.profileHooks.add(c::profileKeys);
    }

    static ChatRoutes of(ApiServer s) {
        ChatRoutes c = BY_SERVER.get(s);
        if (c == null) throw new IllegalStateException("ChatRoutes not registered");
        return c;
    }

    // ===================================== test / helper hooks =====================================

    /** For tests: adds coins and dollars to a user's balances (both start at zero). */
    public static void credit(ApiServer s, String userId, int coins, double dollars) {
        synchronized (s) {
            User u = s.user(userId);
            u.money += coins;
            of(s).cents.merge(u.id, (int) Math.round(dollars * 100), Integer::sum);
        }
    }

    /** For tests: the withdrawals a user asked for (amount, name, alipay_user_name, status), oldest first. */
    public static List<JsonObject> withdrawals(ApiServer s, String userId) {
        synchronized (s) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : of(s).withdrawals) if (str(w, "user_id").equals(userId)) out.add(w.deepCopy());
            return out;
        }
    }

    /** For tests: whether the push of that id was confirmed by its receiver (/api/chats/confirm). */
    public static boolean confirmed(ApiServer s, String pushId) {
        synchronized (s) {
            return of(s).confirmed.contains(pushId);
        }
    }

    /** For tests: the newest id of the partner's messages that the reader reported read (0: none). */
    public static int lastRead(ApiServer s, String readerId, String partnerId) {
        synchronized (s) {
            return of(s).lastRead.getOrDefault(readerId + " " + partnerId, 0);
        }
    }

    /** For tests: the version the check reports (code 0 = no newer version); apk is served as its download. */
    public static void setSoftVersion(ApiServer s, int code, String version, String feature, boolean forceUpdate, byte[] apk) {
        synchronized (s) {
            ChatRoutes c = of(s);
            c.softCode = code;
            c.softVersion = version == null ? "" : version;
            c.softFeature = feature == null ? "" : feature;
            c.softForce = forceUpdate;
            c.softApk = apk;
        }
    }

    /** For tests (an operator signs the user out): ends the user's sessions and pushes MsgP model user, action logout. */
    public static void forceLogout(ApiServer s, String userId, String reason) {
        synchronized (s) {
            User u = s.user(userId);
            s.sessions.values().removeIf(u.id::equals);
            JsonObject user = new JsonObject(), msg = new JsonObject();
            user.addProperty("id", u.id);
            user.addProperty("action", "logout");
            user.addProperty("sid", s.newSession(""));
            msg.addProperty("id", String.valueOf(now()));
            msg.addProperty("model", "user");
            msg.addProperty("user_id", u.id);
            msg.addProperty("created_at", now());
            msg.addProperty("body", reason);
            msg.add("user", user);
            s.pushes.add(new Push(u.id, msg));
        }
    }

    /** Queues a notice for userId's next /api/notifies poll: type visit, follow, like or comment by fromUserId. */
    public static void notify(ApiServer s, String userId, String type, String fromUserId, String text) {
        synchronized (s) {
            User from = s.users.get(fromUserId == null ? "" : fromUserId);
            String who = from == null ? "Someone" : from.nickname;
            String title, desc;
            switch (type) {
                case "visit": title = "New visitor"; desc = who + " visited your profile"; break;
                case "follow": title = "New follower"; desc = who + " likes you"; break;
                case "like": title = "New like"; desc = who + " liked your post"; break;
                case "comment": title = "New comment"; desc = who + " commented on your post"; break;
                default: title = "Notice"; desc = who;
            }
            if (text != null && !text.isEmpty()) desc += ": " + text;
            JsonObject n = new JsonObject();
            n.addProperty("title", title);
            n.addProperty("desc", desc);
            n.addProperty("ok", "View");
            n.addProperty("cancel", "Close");
            n.addProperty("url", "");
            n.addProperty("expire_at", now() + 24 * 3600);
            of(s).notices.computeIfAbsent(userId, k -> new ArrayList<>()).add(n);
        }
    }

    // ===================================== messages =====================================

    /** receiver_id, type, content, duration [, file] or gift_id, gift_num → SendMessageP (chat). */
    JsonObject send(Req r) throws IOException {
        User me = s.me(r), to = s.user(r.param("receiver_id"));
        if (me == to) throw new ApiError(ERROR_FAIL, "You cannot send a message to yourself");
        SocialRoutes social = SocialRoutes.of(s);
        if (social != null && social.blockedEither(me.id, to.id)) throw new ApiError(ERROR_FAIL, "You cannot send messages to " + to.nickname);
        String type = r.param("type"), content;
        switch (type) {
            case "text/plain":
                content = r.param("content");
                if (content.isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter a message");
                break;
            case "image/jpeg":
            case "image/jpg":
            case "image/gif":
                String url = upload(r, "picture");
                JsonObject urls = new JsonObject();
                urls.addProperty("big_url", url);
                urls.addProperty("small_url", url);
                content = urls.toString();
                break;
            case "audio/mp3":
                content = upload(r, "voice clip");
                break;
            case "goods/gift":
                return sendGift(r, me, to);
            default:
                throw new ApiError(ERROR_FAIL, "Unsupported message type: " + type);
        }
        JsonObject chat = s.addChat(me, to, type, content).getAsJsonObject("chat");
        chat.addProperty("duration", Math.max(0, r.intParam("duration", 0)));
        JsonObject o = new JsonObject();
        o.add("chat", chat);
        return o;
    }

    private String upload(Req r, String what) throws IOException {
        Req.Upload f = r.files.get("file");
        if (f == null || f.data.length == 0) throw new ApiError(ERROR_FAIL, "No " + what + " was uploaded");
        return s.saveUpload(r, f);
    }

    /** Takes price × count from the sender's coins, records the gift for both users and adds a gift message. */
    private JsonObject sendGift(Req r, User me, User to) {
        Gift g = gift(r.intParam("gift_id", 0));
        int num = r.intParam("gift_num", 1);
        if (num < 1) throw new ApiError(ERROR_FAIL, "Please choose how many to send");
        int cost = g.amount * num;
        if (me.money < cost) {
            throw new ApiError(ERROR_FAIL, "Not enough coins: " + num + " × " + g.name + " cost " + cost
                    + " coins and you have " + me.money + ". Please buy coins first.");
        }
        me.money -= cost;
        JsonObject rec = new JsonObject();
        rec.add("gift", giftJson(r, g));
        rec.addProperty("number", num);
        rec.addProperty("total_amount", cost);
        rec.addProperty("dollar_amount", cost / (float) COINS_PER_DOLLAR);
        rec.addProperty("created_at", now());
        rec.addProperty("user_id", Long.parseLong(to.id));
        rec.addProperty("sender_id", Long.parseLong(me.id));
        rec.add("user", userInfo(to));
        rec.add("sender_user", userInfo(me));
        giftRecords.add(rec);
        JsonObject content = new JsonObject();
        for (Map.Entry<String, JsonElement> e : giftJson(r, g).entrySet()) {
            if (!e.getKey().equals("number")) content.addProperty(e.getKey(), e.getValue().getAsString());
        }
        JsonObject chat = s.addChat(me, to, "goods/gift", content.toString()).getAsJsonObject("chat");
        chat.addProperty("gift_id", g.id);
        chat.addProperty("gift_number", num);
        JsonObject o = ApiServer.reason(cost == 0 ? "Gift sent" : "Gift sent: " + cost + " coins spent");
        o.add("chat", chat);
        return o;
    }

    /** id (one message) or receiver_id (the whole conversation) → GeneralResultP; hidden for the session user only. */
    JsonObject delete(Req r) {
        User me = s.me(r);
        String id = r.param("id"), partner = r.param("receiver_id");
        if (id.isEmpty()) s.user(partner);
        Set<String> mine = hidden.computeIfAbsent(me.id, k -> new HashSet<>());
        int n = 0;
        for (JsonObject c : chats(me.id, id.isEmpty() ? partner : null)) {
            if ((id.isEmpty() || id.equals(str(c, "id"))) && mine.add(str(c, "id"))) n++;
        }
        if (!id.isEmpty() && n == 0) throw new ApiError(ERROR_FAIL, "No such message: " + id);
        return ApiServer.reason(id.isEmpty() ? "Conversation deleted (" + n + " messages)" : "Message deleted");
    }

    /** sender_id (the partner), last_id → GeneralResultP; the partner's messages up to last_id are read. */
    JsonObject read(Req r) {
        User me = s.me(r), partner = s.user(r.param("sender_id"));
        int last = r.intParam("last_id", 0);
        if (last <= 0) throw new ApiError(ERROR_FAIL, "No message id given");
        lastRead.merge(me.id + " " + partner.id, last, Math::max);
        return new JsonObject();
    }

    /** ids (push ids, comma separated) → GeneralResultP; those pushes are delivered and leave /api/push/sync. */
    JsonObject confirm(Req r) {
        User me = s.me(r);
        Set<String> ids = new HashSet<>();
        for (String id : r.param("ids").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        int n = 0;
        for (Push p : s.pushes) {
            if (p.uid.equals(me.id) && ids.contains(str(p.msg, "id"))) {
                p.synced = true;
                confirmed.add(str(p.msg, "id"));
                n++;
            }
        }
        return ApiServer.reason("Confirmed " + n + " messages");
    }

    /**
     * The push channel, asked by the push stand-in (not the app): clientid → {pushes: [MsgP]}, the pushes
     * queued for the user whose push token it is, each delivered once (as /api/push/sync does).
     */
    JsonObject pushPull(Req r) {
        String cid = r.param("clientid");
        JsonArray list = new JsonArray();
        for (User u : s.users.values()) {
            if (cid.isEmpty() || !cid.equals(u.push_token)) continue;
            for (Push p : s.pushes) {
                if (p.uid.equals(u.id) && !p.synced) {
                    p.synced = true;
                    list.add(p.msg);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("pushes", list);
        return o;
    }

    /** page → UserDetailPListB (users): the session user's chat partners, latest conversation first, 20 a page. */
    JsonObject latelyUsers(Req r) {
        User me = s.me(r);
        List<String> partners = new ArrayList<>();
        List<JsonObject> all = chats(me.id, null);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject c = all.get(i);
            String other = str(c, "sender_id").equals(me.id) ? str(c, "receiver_id") : str(c, "sender_id");
            if (!partners.contains(other) && s.users.containsKey(other)) partners.add(other);
        }
        int page = Math.max(1, r.intParam("page", 1)), per = 20;
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(partners.size(), page * per); i++) list.add(s.detail(s.users.get(partners.get(i))));
        JsonObject o = new JsonObject();
        o.add("users", list);
        return o;
    }

    /** receiver_id → HistoryChatB (chats): the conversation both ways, newest first (ChatPresenter reverses it). */
    JsonObject history(Req r) {
        User me = s.me(r), partner = s.user(r.param("receiver_id"));
        List<JsonObject> all = chats(me.id, partner.id);
        JsonArray list = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("chats", list);
        return o;
    }

    /** The user's chats (all pushes of model chat), oldest first, without the ones they deleted; partner null = all. */
    private List<JsonObject> chats(String uid, String partner) {
        Set<String> gone = hidden.getOrDefault(uid, Collections.emptySet());
        List<JsonObject> out = new ArrayList<>();
        for (Push p : s.pushes) {
            if (!"chat".equals(str(p.msg, "model")) || !p.msg.has("chat")) continue;
            JsonObject c = p.msg.getAsJsonObject("chat");
            String from = str(c, "sender_id"), to = str(c, "receiver_id");
            boolean mine = from.equals(uid) || to.equals(uid);
            if (mine && !gone.contains(str(c, "id")) && (partner == null || from.equals(partner) || to.equals(partner))) out.add(c);
        }
        return out;
    }

    // ===================================== gifts and accounts =====================================

    /** page → GiftP (gifts, user_money, paging): the shop, 6 a page. */
    JsonObject gifts(Req r) {
        User me = s.me(r);
        List<JsonObject> all = new ArrayList<>();
        for (Gift g : GIFTS) all.add(giftJson(r, g));
        JsonObject o = page(all, r.intParam("page", 1), 6, "gifts");
        o.addProperty("user_money", me.money);
        return o;
    }

    /** page → ReceiverGiftP / GiftSendP: the session user's received or sent gifts, newest first, 10 a page. */
    JsonObject giftList(Req r, boolean received) {
        User me = s.me(r);
        List<JsonObject> all = new ArrayList<>();
        int number = 0, cost = 0;
        for (int i = giftRecords.size() - 1; i >= 0; i--) {
            JsonObject g = giftRecords.get(i);
            if (!str(g, received ? "user_id" : "sender_id").equals(me.id)) continue;
            all.add(g);
            number += g.get("number").getAsInt();
            cost += g.get("total_amount").getAsInt();
        }
        JsonObject o = page(all, r.intParam("page", 1), 10, "user_gifts");
        if (received) {
            o.addProperty("received_total_number", number);
            o.addProperty("total_dollar_money", cost / (float) COINS_PER_DOLLAR);
        } else {
            o.addProperty("send_total_number", number);
        }
        return o;
    }

    /** → UserAccountsInfoP: coins, dollars, and how many coins the dollars exchange for. */
    JsonObject accountInfo(Req r) {
        User me = s.me(r);
        int c = cents.getOrDefault(me.id, 0);
        JsonObject o = new JsonObject();
        o.addProperty("gold_money", me.money);
        o.addProperty("dollar_money", c / 100f);
        o.addProperty("exchange_gold", c * COINS_PER_DOLLAR / 100);
        return o;
    }

    /** type 1: amount coins bought with dollars; type 2: amount dollars withdrawn to name / alipay_user_name → GeneralResultP. */
    JsonObject withdrawal(Req r) {
        User me = s.me(r);
        double amount;
        try {
            amount = Double.parseDouble(r.param("amount"));
        } catch (NumberFormatException e) {
            throw new ApiError(ERROR_FAIL, "Please enter an amount");
        }
        int balance = cents.getOrDefault(me.id, 0);
        if (r.intParam("type", 0) == 1) {
            if (amount < 1) throw new ApiError(ERROR_FAIL, "Exchange at least 1 coin");
            if (amount != Math.floor(amount)) throw new ApiError(ERROR_FAIL, "Coins are exchanged in whole numbers");
            int coins = (int) amount, price = coins * 100 / COINS_PER_DOLLAR;
            if (price > balance) throw new ApiError(ERROR_FAIL, "That is more coins than you have: you can exchange at most "
                    + balance * COINS_PER_DOLLAR / 100);
            cents.put(me.id, balance - price);
            me.money += coins;
            return ApiServer.reason("Exchanged " + dollars(price) + " for " + coins + " coins");
        } else if (r.intParam("type", 0) == 2) {
            int c = (int) Math.round(amount * 100);
            if (c <= 0) throw new ApiError(ERROR_FAIL, "Please enter an amount");
            if (c > balance) throw new ApiError(ERROR_FAIL, "The amount is more than your balance of " + dollars(balance));
            if (r.param("name").isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter your name");
            if (r.param("alipay_user_name").isEmpty()) throw new ApiError(ERROR_FAIL, "Please enter your Alipay account");
            cents.put(me.id, balance - c);
            JsonObject w = new JsonObject();
            w.addProperty("user_id", me.id);
            w.addProperty("amount", c / 100f);
            w.addProperty("name", r.param("name"));
            w.addProperty("alipay_user_name", r.param("alipay_user_name"));
            w.addProperty("status", "pending");
            w.addProperty("created_at", now());
            withdrawals.add(w);
            return ApiServer.reason("Withdrawal of " + dollars(c) + " to " + r.param("alipay_user_name") + " requested");
        }
        throw new ApiError(ERROR_FAIL, "Unknown withdrawal type: " + r.param("type"));
    }

    /** Profile keys: the shown user's received gifts (GiftB with number); money_num (coins) on one's own profile. */
    void profileKeys(Req r, User shown, JsonObject out) {
        Map<Integer, JsonObject> byGift = new LinkedHashMap<>();
        for (JsonObject g : giftRecords) {
            if (!str(g, "user_id").equals(shown.id)) continue;
            JsonObject gift = byGift.computeIfAbsent(g.getAsJsonObject("gift").get("id").getAsInt(), k -> giftJson(r, gift(k)));
            gift.addProperty("number", gift.get("number").getAsInt() + g.get("number").getAsInt());
        }
        JsonArray list = new JsonArray();
        for (JsonObject g : byGift.values()) list.add(g);
        out.add("gifts", list);
        if (shown.id.equals(s.sessions.get(r.sid()))) out.addProperty("money_num", shown.money);
    }

    private static Gift gift(int id) {
        for (Gift g : GIFTS) if (g.id == id) return g;
        throw new ApiError(ERROR_FAIL, "No such gift: " + id);
    }

    /** GiftB's keys; the pictures are served at /m/gifts/<id>.png. */
    private static JsonObject giftJson(Req r, Gift g) {
        String img = r.base() + "/m/gifts/" + g.id + ".png";
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("name", g.name);
        o.addProperty("amount", g.amount);
        o.addProperty("number", 0);
        o.addProperty("static_image_big_url", img);
        o.addProperty("static_image_small_url", img);
        o.addProperty("dynamic_image_url", img);
        o.addProperty("status", 1);
        o.addProperty("status_text", g.amount == 0 ? "Free" : "On sale");
        o.addProperty("description", g.description);
        o.addProperty("rank", String.valueOf(g.id));
        return o;
    }

    /** /m/gifts/<id>.png: the gift's picture, a coloured badge drawn here. */
    JsonObject giftImage(Req r) throws IOException {
        Gift g = gift(r.tail.matches("\\d{1,6}\\.png") ? Integer.parseInt(r.tail.replace(".png", "")) : 0);
        BufferedImage img = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        Graphics2D gr = img.createGraphics();
        gr.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        gr.setColor(new Color(g.color));
        gr.fillOval(8, 8, 112, 112);
        gr.setColor(Color.WHITE);
        int d = 24 + Math.min(g.amount, 1000) * 40 / 1000;
        gr.fillOval(64 - d / 2, 64 - d / 2, d, d);
        gr.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        throw new Page("image/png", png.toByteArray());
    }

    private static JsonObject userInfo(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("avatar_url", u.avatar_url);
        o.addProperty("nickname", u.nickname);
        return o;
    }

    // ===================================== version and notices =====================================

    /** → SoftVersionP: the version set by setSoftVersion; code 0 (no newer version) carries no download. */
    JsonObject softVersion(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("code", softCode);
        o.addProperty("version", softVersion);
        o.addProperty("feature", softFeature);
        o.addProperty("force_update", softForce);
        o.addProperty("update_directly", false);
        o.addProperty("download_path", ""); // the app's own local path of a finished download
        o.addProperty("install_notify_url", "");
        if (softCode > 0 && softApk != null) {
            String url = r.base() + "/m/soft/app-" + softCode + ".apk";
            o.addProperty("soft", url);
            JsonArray softs = new JsonArray();
            softs.add(url);
            o.add("softs", softs);
        }
        return o;
    }

    /** id → ADDownP (name, icon_url, file_url): what a download ad (action_type 1) of addAd offers. */
    JsonObject adDown(Req r) {
        for (List<JsonObject> list : s.ads.values()) {
            for (JsonObject ad : list) {
                if (str(ad, "id").equals(r.param("id")) && ad.get("action_type").getAsInt() == 1) {
                    JsonObject o = new JsonObject();
                    o.addProperty("name", "App of ad " + r.param("id"));
                    o.addProperty("icon_url", str(ad, "image"));
                    o.addProperty("file_url", r.base() + "/m/ads/" + r.param("id") + ".apk");
                    return o;
                }
            }
        }
        throw new ApiError(ERROR_FAIL, "No such download");
    }

    /** /m/ads/<id>.apk: the package a download ad offers (64 KiB naming the ad). */
    JsonObject adFile(Req r) {
        byte[] name = bytes("package of ad " + r.tail + "\n"), out = new byte[65536];
        for (int i = 0; i < out.length; i++) out[i] = name[i % name.length];
        throw new Page("application/vnd.android.package-archive", out);
    }

    /** /m/soft/app-<code>.apk: the package set by setSoftVersion. */
    JsonObject softFile(Req r) {
        if (softApk == null || !r.tail.equals("app-" + softCode + ".apk")) throw new Page(404, "text/plain; charset=utf-8", bytes("not found"));
        throw new Page("application/vnd.android.package-archive", softApk);
    }

    /** → NotifiesP (message_groups: NotifiesItemB): the notices since the last poll; every answer carries X-Now-At. */
    JsonObject notifies(Req r) {
        User me = s.me(r);
        JsonArray list = new JsonArray();
        for (JsonObject n : notices.getOrDefault(me.id, Collections.emptyList())) list.add(n);
        notices.remove(me.id);
        JsonObject o = new JsonObject();
        o.add("message_groups", list);
        return o;
    }

    // ===================================== products and payments =====================================

    /** /m/products?fee_type=vip|money&sdks=..[&receiver_user_id][&product_id]: products, and one link per payment route. */
    JsonObject productsPage(Req r) {
        String feeType = r.param("fee_type").equals("money") ? "money" : "vip";
        User me = s.users.get(s.sessions.getOrDefault(r.sid(), ""));
        User receiver = s.users.get(r.param("receiver_user_id"));
        String base = "fee_type=" + feeType + "&sdks=" + enc(r.param("sdks")) + "&sid=" + enc(r.sid())
                + (receiver == null ? "" : "&receiver_user_id=" + receiver.id);
        Product chosen = null;
        StringBuilder b = new StringBuilder();
        if (me == null) b.append("<p>Please log in to buy.</p>");
        else if (feeType.equals("money")) b.append("<p>Your coins: ").append(me.money).append("</p>");
        if (receiver != null && me != receiver) b.append("<p>As a gift for ").append(esc(receiver.nickname)).append("</p>");
        b.append("<ul>");
        for (Product p : PRODUCTS) {
            if (!p.feeType.equals(feeType)) continue;
            if (chosen == null || p.id.equals(r.param("product_id"))) chosen = p;
            b.append("<li><a href=\"/m/products?").append(base).append("&product_id=").append(p.id).append("\">")
                    .append(esc(p.name)).append(" – $").append(p.price).append("</a></li>");
        }
        b.append("</ul><h2>Pay for ").append(esc(chosen.name)).append(" ($").append(chosen.price).append(")</h2><ul>");
        String sdks = "," + r.param("sdks") + ",";
        boolean any = false;
        for (String[] route : ROUTES) any |= sdks.contains("," + route[0] + ",");
        for (String[] route : ROUTES) {
            if (any && !sdks.contains("," + route[0] + ",")) continue;
            b.append("<li><a href=\"").append(r.base()).append("/api/payments/create?payment_type=").append(route[0])
                    .append("&product_id=").append(chosen.id)
                    .append(receiver == null ? "" : "&receiver_user_id=" + receiver.id).append("\">")
                    .append(route[1]).append("</a></li>");
        }
        b.append("</ul>");
        return page(feeType.equals("money") ? "Buy coins" : "Buy VIP", b.toString());
    }

    /** payment_type, product_id [, receiver_user_id] → an unpaid order, as PaymentsP / PaymentWX / PaymentsGoogleP / PaymentOceanP. */
    JsonObject createPayment(Req r) {
        User me = s.me(r);
        String type = r.param("payment_type");
        Product p = null;
        for (Product q : PRODUCTS) if (q.id.equals(r.param("product_id"))) p = q;
        if (p == null) throw new ApiError(ERROR_FAIL, "No such product: " + r.param("product_id"));
        String no = String.format("P%s%05d", java.time.LocalDate.now().toString().replace("-", ""), nextOrder++);
        String notify = "/api/payments/notify?payment_no=" + no;
        JsonObject order = new JsonObject();
        order.addProperty("payment_no", no);
        order.addProperty("user_id", me.id);
        order.addProperty("receiver_user_id", r.param("receiver_user_id"));
        order.addProperty("product_id", p.id);
        order.addProperty("payment_type", type);
        order.addProperty("amount", p.price);
        order.addProperty("status", "unpaid");
        order.addProperty("created_at", now());
        JsonObject o = new JsonObject();
        switch (type) {
            case "alipay_sdk":
                if (alipayKeys == null) alipayKeys = rsaKeys();
                o.addProperty("amount", p.price);
                o.addProperty("payment_no", no);
                o.addProperty("product_name", p.name);
                o.addProperty("notify_url", r.base() + notify);
                o.addProperty("partner", "standin-partner");
                o.addProperty("seller", "payments@" + r.host);
                o.addProperty("secret_key", Base64.getEncoder().encodeToString(alipayKeys.getPrivate().getEncoded()));
                o.addProperty("public_key", Base64.getEncoder().encodeToString(alipayKeys.getPublic().getEncoded()));
                break;
            case "weixin":
                Map<String, String> wx = new java.util.TreeMap<>();
                wx.put("appid", "wxstandin");
                wx.put("partnerid", "standin-partner");
                wx.put("prepayid", "wx" + no);
                wx.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                wx.put("timestamp", String.valueOf(now()));
                wx.put("package", "Sign=WXPay");
                StringBuilder text = new StringBuilder();
                for (Map.Entry<String, String> e : wx.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                for (Map.Entry<String, String> e : wx.entrySet()) o.addProperty(e.getKey().equals("package") ? "package_value" : e.getKey(), e.getValue());
                o.addProperty("sign", md5(text + "key=" + merchantKey).toUpperCase());
                break;
            case "google":
                o.addProperty("amount", Double.parseDouble(p.price));
                o.addProperty("payment_type", type);
                o.addProperty("product_name", p.name);
                o.addProperty("google_product_no", p.id);
                o.addProperty("notify_url", notify);
                break;
            case "ocean":
                o.addProperty("amount", p.price);
                o.addProperty("product_name", p.name);
                o.addProperty("methods", "Credit Card");
                o.addProperty("test_mode", true);
                o.addProperty("account", "standin");
                o.addProperty("terminal", "001");
                o.addProperty("secure_code", merchantKey);
                o.addProperty("back_url", r.base() + "/m/products?fee_type=" + p.feeType);
                o.addProperty("notice_url", r.base() + notify);
                o.addProperty("account_name", "standin");
                o.addProperty("order_number", no);
                o.addProperty("order_currency", "USD");
                o.addProperty("order_notes", p.name);
                o.addProperty("billing_first_name", me.nickname);
                o.addProperty("billing_last_name", me.nickname);
                o.addProperty("billing_email", me.login_name.contains("@") ? me.login_name : me.id + "@users.invalid");
                o.addProperty("billing_phone", "0000000000");
                o.addProperty("billing_country", me.country.isEmpty() ? "US" : me.country);
                o.addProperty("billing_city", me.region.isEmpty() ? "Unknown" : me.region);
                o.addProperty("billing_address", "Unknown");
                o.addProperty("billing_zip", "00000");
                o.addProperty("ship_first_name", me.nickname);
                o.addProperty("ship_country", me.country);
                break;
            default:
                throw new ApiError(ERROR_FAIL, "Unsupported payment route: " + type);
        }
        orders.put(no, order);
        return o;
    }

    /** payment_no (+ the route's report) → an error: no payment reaches this stand-in, so no order is ever paid. */
    JsonObject paymentNotify(Req r) {
        JsonObject order = orders.get(r.param("payment_no"));
        if (order == null) throw new ApiError(ERROR_FAIL, "No such order: " + r.param("payment_no"));
        throw new ApiError(ERROR_FAIL, "Order " + str(order, "payment_no") + " is not paid");
    }

    // ===================================== helpers =====================================

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A page of a list with the paging keys the beans name. */
    private static JsonObject page(List<JsonObject> all, int page, int per, String key) {
        page = Math.max(1, page);
        int total = Math.max(1, (all.size() + per - 1) / per);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add(key, list);
        o.addProperty("current_page", page);
        o.addProperty("total_page", total);
        o.addProperty("per_page", per);
        o.addProperty("total_entries", all.size());
        return o;
    }

    private static JsonObject page(String title, String body) {
        throw new Page("text/html; charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>"));
    }

    private static String dollars(int cents) {
        return String.format("$%d.%02d", cents / 100, cents % 100);
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes(s))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static KeyPair rsaKeys() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
