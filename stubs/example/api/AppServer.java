/*
 * Stand-in for the app's own server (https://api.example/app/), which can't be had here: a small
 * working replacement on loopback. It checks each request's sign as the app makes it, keeps each
 * sid's balance, and answers cmd 105 (the share document it holds), 201 (coins for an ad), 202 (an
 * ad event, counted), 303 (coins for a share) and 402 (the latest rewards paid, newest first).
 * A wrong sign or an unknown cmd gets an err other than 0.
 */
package example.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selveno.kxcc.utils.HMACSHA1;
import com.selveno.kxcc.utils.OtherUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Serves one JSON object per POST under /app/ on a loopback port the system picks. handle parses
 * the body and writes the reply. answer checks the sign, then dispatches on cmd under the instance
 * lock, so balances, the reward feed and adEvents are only touched by one request at a time. pay
 * adds coins to a sid's balance and pushes a line onto the capped reward feed. The constructor
 * starts the server at once; url() gives the base a client posts to, and stop() ends it.
 */
public class AppServer implements HttpHandler {

    public static final int AD_REWARD = 10;
    public static final int SHARE_REWARD = 50;
    /**
     * Cap on the reward feed; pay drops the oldest line once an eleventh would be kept.
     */
    private static final int LATEST_REWARDS = 10;

    private final HttpServer server;
    /**
     * Keyed by sid; a sid not yet seen counts as a balance of 0.
     */
    private final Map<String, Integer> balances = new HashMap<String, Integer>();
    private final LinkedList<String> rewards = new LinkedList<String>();
    private final List<String> adEvents = new ArrayList<String>();
    private final JsonObject shareDocument = new JsonObject();

    public AppServer() throws IOException {
        // Port 0 lets the system choose a free port, which is why url() reads the bound address
        // instead of a fixed number; backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/app/", this);
        server.start();
        shareDocument.addProperty("id", 1);
        shareDocument.addProperty("type", 2);
        shareDocument.addProperty("title", "开心币");
        shareDocument.addProperty("describe", "看视频领开心币");
        shareDocument.addProperty("img", "http://127.0.0.1/share.png");
        shareDocument.addProperty("url", "http://127.0.0.1/share");
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The ad events reported so far, each as "type,platform,ad_type".
     */
    public synchronized List<String> adEvents() {
        // Returns a copy, so a caller can iterate while handler threads keep adding under the same
        // lock.
        return new ArrayList<String>(adEvents);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseReader(
                new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        byte[] body = answer(request).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The status is always 200; a bad sign or an unknown cmd shows only as a nonzero err in
        // the body. The length is known up front because the whole reply is built first.
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private synchronized JsonObject answer(JsonObject request) {
        JsonObject reply = new JsonObject();
        // A bad sign is rejected with err 1 before sid or cmd are read.
        if (!signed(request)) {
            reply.addProperty("err", 1);
            return reply;
        }
        String sid = request.get("sid").getAsString();
        switch (request.get("cmd").getAsInt()) {
            case 105:
                reply.add("data", shareDocument);
                break;
            case 201:
                pay(reply, sid, AD_REWARD);
                break;
            case 202:
                // Joins the three values with commas, e.g. type 1, platform 2, ad_type 3 gives
                // "1,2,3".
                adEvents.add(request.get("type").getAsString() + "," + request.get("platform").getAsString()
                        + "," + request.get("ad_type").getAsString());
                break;
            case 303:
                pay(reply, sid, SHARE_REWARD);
                break;
            case 402:
                JsonArray list = new JsonArray();
                for (String reward : rewards) {
                    list.add(reward);
                }
                reply.add("list", list);
                break;
            default:
                // Returns early so an unknown cmd keeps err 2 and does not fall through to err 0.
                reply.addProperty("err", 2);
                return reply;
        }
        // Every known cmd ends here: 105 adds data, 402 adds list, 201 and 303 add add_wzb and
        // cur_wzb, 202 adds nothing else.
        reply.addProperty("err", 0);
        return reply;
    }

    private void pay(JsonObject reply, String sid, int coins) {
        Integer balance = balances.get(sid);
        // Example: sid "7" holding 40 and a 303 request gives 40 + 50 = 90, and "用户7获得50开心币" goes
        // to the front of the feed.
        int current = (balance == null ? 0 : balance) + coins;
        balances.put(sid, current);
        rewards.addFirst("用户" + sid + "获得" + coins + "开心币");
        // Each call adds exactly one line, so removing one from the end keeps the feed at no more
        // than ten, newest first.
        if (rewards.size() > LATEST_REWARDS) {
            rewards.removeLast();
        }
        reply.addProperty("add_wzb", coins);
        reply.addProperty("cur_wzb", current);
    }

    private static boolean signed(JsonObject request) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Every value is read as a string, so numbers are signed in their text form.
        for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
            params.put(entry.getKey(), entry.getValue().getAsString());
        }
        // The sign itself is taken out so it is not part of the content it signs.
        Object sign = params.remove("sign");
        // Exact string comparison; a request without a sign gives null here and fails the check.
        return HMACSHA1.getSignature(OtherUtil.getSignContent(params) + "key=YOUR_SIGN_KEY").equals(sign);
    }
}
