// Stand-in for the card payment gateway that com.garnodex calls and for the IP lookup it asks, which can't
// be had (part of ApiServer; OceanConfig points both under this server's /gateway). It answers XML as
// GarnoDexDoHttp/XmlUtils read it: the methods list (//method), and direct card payments (//response)
// whose payment_status is never 1: no payment is taken here. Web payments answer a page that says so.
// Every request's signValue is checked against the merchant's secure code (the one ChatRoutes' card
// orders carry).
package com.lanlalor.stub.server;

import com.google.gson.JsonObject;
import com.lanlalor.stub.server.ApiServer.Page;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import javax.imageio.ImageIO;

public class GatewayRoutes {
    /** The fields each kind of request signs, in order (CommonUtil.getSignValue), before the secure code. */
    static final String[] DIRECT_SIGNED = {"account", "terminal", "order_number", "order_currency", "order_amount",
            "card_number", "card_year", "card_month", "card_secureCode", "card_issuer", "billing_id",
            "billing_firstName", "billing_lastName", "billing_email"};
    static final String[] WEB_SIGNED = {"account", "terminal", "backUrl", "order_number", "order_currency",
            "order_amount", "billing_firstName", "billing_lastName", "billing_email"};
    /** The methods offered: name and the card types taken (1 Visa, 2 MasterCard, 3 JCB). */
    static final String[][] METHODS = {{"Credit Card", "1,2,3"}, {"Online Banking", ""}};

    private static final Map<ApiServer, GatewayRoutes> BY_SERVER = Collections.synchronizedMap(new WeakHashMap<>());

    private final ApiServer s;
    /** Each payment asked for (its fields, the card number masked, and the gateway's answer), oldest first. */
    private final List<Map<String, String>> attempts = new ArrayList<>();
    private int nextPayment = 1;

    private GatewayRoutes(ApiServer s) {
        this.s = s;
    }

    static void register(ApiServer s) {
        GatewayRoutes g = new GatewayRoutes(s);
        BY_SERVER.put(s, g);
        s.route("/gateway/service/getMethods", g::methods);
        s.route("/gateway/directservice/*", g::directPay);
        s.route("/gateway/service/*", g::webPay);
        s.route("/gateway/ip", r -> {
            // The server listens on the loopback address only, so that is every client's address.
            throw new Page("text/html; charset=utf-8", bytes("<html><body>Your IP address is 127.0.0.1</body></html>"));
        });
        s.route("/gateway/logos/*", GatewayRoutes::logo);
    }

    /** For tests: the payments asked for so far (payment_status, payment_details, order_number, card_number masked...). */
    public static List<Map<String, String>> attempts(ApiServer s) {
        synchronized (s) {
            return new ArrayList<>(BY_SERVER.get(s).attempts);
        }
    }

    /** account, terminal, signValue = SHA-256(account terminal secureCode) → the methods list. */
    JsonObject methods(Req r) {
        StringBuilder b = new StringBuilder("<response><account>").append(esc(r.param("account"))).append("</account><methods>");
        if (signed(r, new String[] {"account", "terminal"})) {
            for (String[] m : METHODS) {
                b.append("<method><name>").append(m[0]).append("</name><logoUrl>").append(r.base())
                        .append("/gateway/logos</logoUrl><cardType>").append(m[1]).append("</cardType></method>");
            }
        }
        return xml(b.append("</methods></response>").toString());
    }

    /** /gateway/directservice/test|pay: a card payment → //response with payment_status 0 (never paid). */
    JsonObject directPay(Req r) {
        String details = !signed(r, DIRECT_SIGNED) ? "signValue error"
                : !r.param("methods").equalsIgnoreCase("Credit Card") ? "Payment method not supported"
                : "Card declined: this gateway takes no payments";
        Map<String, String> a = attempt(r, details);
        StringBuilder b = new StringBuilder("<response>");
        for (String key : new String[] {"account", "terminal", "order_number", "order_currency", "order_amount"}) {
            b.append('<').append(key).append('>').append(esc(r.param(key))).append("</").append(key).append('>');
        }
        b.append("<payment_id>").append(a.get("payment_id")).append("</payment_id><payment_status>0</payment_status>")
                .append("<payment_details>").append(esc(details)).append("</payment_details></response>");
        return xml(b.toString());
    }

    /** /gateway/service/test|pay: the web payment form → a page telling that the order stays unpaid. */
    JsonObject webPay(Req r) {
        String details = !signed(r, WEB_SIGNED) ? "signValue error" : r.param("methods") + " is not available here";
        attempt(r, details);
        throw new Page("text/html; charset=utf-8", bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Payment</title>"
                + "</head><body><h1>" + esc(r.param("methods")) + "</h1><p>Order " + esc(r.param("order_number")) + ": "
                + esc(r.param("order_amount")) + " " + esc(r.param("order_currency")) + "</p><p>" + esc(details)
                + ". The order is not paid.</p></body></html>"));
    }

    /** /gateway/logos/<name>@3x.png: a method's logo, a card drawn here. */
    static JsonObject logo(Req r) throws IOException {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(r.tail.startsWith("Credit") ? 0x1E88E5 : 0x43A047));
        g.fillRoundRect(0, 0, 96, 64, 12, 12);
        g.setColor(Color.WHITE);
        g.fillRect(0, 14, 96, 10);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        throw new Page("image/png", png.toByteArray());
    }

    // ===================================== helpers =====================================

    /** Whether signValue is the SHA-256 of the named fields' values (trimmed) and the merchant's secure code. */
    private boolean signed(Req r, String[] fields) {
        StringBuilder text = new StringBuilder();
        for (String f : fields) text.append(r.param(f));
        return sha256(text + ChatRoutes.of(s).merchantKey).equals(r.param("signValue"));
    }

    private Map<String, String> attempt(Req r, String details) {
        Map<String, String> a = new LinkedHashMap<>(r.params);
        String card = a.getOrDefault("card_number", "");
        if (card.length() > 4) a.put("card_number", "*".repeat(card.length() - 4) + card.substring(card.length() - 4));
        a.remove("card_secureCode");
        a.put("payment_id", String.valueOf(nextPayment++));
        a.put("payment_status", "0");
        a.put("payment_details", details);
        attempts.add(a);
        return a;
    }

    private static JsonObject xml(String body) {
        throw new Page("text/xml; charset=utf-8", bytes("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body));
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String sha256(String s) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes(s))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
