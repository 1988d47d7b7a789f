// Stands in for the app's backend: a small HTTP server on this machine that answers the calls in
// shared/endpoints.md from what earlier calls stored; what only the server owns is in data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer {

    public static final int PORT = 28765;
    private static final long DAY = 24 * 3600 * 1000L;
    /** An SMS code is good for this long and for one use. */
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    /** A mail or e-bank sign-in is good for this long. */
    private static final long SESSION_LIFE = 30 * 60 * 1000L;

    private static BackendServer running;

    private final HttpServer http;
    private final String base;
    private final JsonObject data;
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeTimes = new HashMap<>();
    /** Each: {user, address, contacts, password}. */
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> binds = new HashMap<>();
    private final List<JsonObject> cards = new ArrayList<>();
    private final Set<Integer> simpleCards = new HashSet<>();
    private final List<JsonObject> bills = new ArrayList<>();
    private final List<JsonObject> mailBoxes = new ArrayList<>();
    private final List<JsonObject> bankOrders = new ArrayList<>();
    private final List<JsonObject> cashOrders = new ArrayList<>();
    private final List<JsonObject> financeBills = new ArrayList<>();
    private final List<JsonObject> cardLogs = new ArrayList<>();
    /** Mail and e-bank sign-ins: sid to {time, login (the login path), user (the address signed in)}. */
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private int nextId = 1;

    /** A wrong call: answered with this code and message. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        base = "http://127.0.0.1:" + port;
        HttpServer server = null;
        // Another JVM on this machine may hold the port for a while: wait for it.
        for (int i = 0; server == null; i++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (BindException e) {
                if (i == 600) throw e;
                try {
                    Thread.sleep(200);
                } catch (InterruptedException ignored) {
                }
            }
        }
        http = server;
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
    }

    /** Starts the server with fresh state, unless it runs already. */
    public static synchronized void start(int port) throws IOException {
        if (running == null) {
            running = new BackendServer(port);
        }
    }

    public static void stop() {
        BackendServer stopped;
        // Stopped outside the lock: stop() waits for a call in progress, which takes the lock.
        synchronized (BackendServer.class) {
            stopped = running;
            running = null;
        }
        if (stopped != null) {
            stopped.http.stop(0);
        }
    }

    /** The last SMS code sent to this mobile, or null. */
    public static String smsCode(String mobile) {
        synchronized (BackendServer.class) {
            return running == null ? null : running.codes.get(mobile);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("backend stand-in on http://127.0.0.1:" + (args.length > 0 ? args[0] : PORT));
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        byte[] out;
        if (path.startsWith("/file/download/")) {
            out = png(path);
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else if (path.startsWith("/mail/") || path.startsWith("/ebank/")) {
            synchronized (BackendServer.class) {
                out = page(ex, path);
            }
            // A refused sign-in shows the form again; a good one goes on to the signed-in page.
            status = ex.getResponseHeaders().containsKey("Location") ? 302 : 200;
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (path.startsWith("/FED/") || path.startsWith("/bikestatic/")) {
            String html = h5(path);
            status = html == null ? 404 : 200;
            out = (html == null ? html("没有这个页面", "") : html).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else {
            Map<String, String> p = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            JsonObject answer = new JsonObject();
            synchronized (BackendServer.class) {
                try {
                    JsonObject d = call(path, p);
                    answer.addProperty("code", 200);
                    answer.addProperty("message", "成功");
                    answer.add("data", d);
                } catch (Fail f) {
                    answer.addProperty("code", f.code);
                    answer.addProperty("message", f.getMessage());
                    status = f.code == 404 ? 404 : 200;
                }
            }
            out = answer.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private JsonObject call(String path, Map<String, String> p) {
        JsonObject u;
        switch (path) {
            case "/system/options":
                // share is a whole link (MyWebActivity shares it as it is)
                JsonObject options = data.getAsJsonObject("options").deepCopy();
                options.addProperty("share", base + options.get("share").getAsString());
                return obj("options", options);
            case "/user/sendCode":
                return sendCode(p.get("mobile"), p.get("flag"));
            case "/user/regist":
                checkCode(p.get("mobile"), p.get("code"));
                if (byMobile(p.get("mobile")) != null) throw new Fail(500, "该手机号已注册");
                return login(newUser(p.get("mobile"), p.get("pass")));
            case "/user/login":
                u = registered(p.get("mobile"));
                checkPass(u, p.get("pass"));
                return login(u);
            case "/user/thirdLogin":
                u = binds.get(p.get("method") + ":" + p.get("keyId"));
                JsonObject bound = new JsonObject();
                bound.addProperty("isBind", u == null ? 0 : 1);
                if (u != null) bound.add("detail", login(u));
                return bound;
            case "/user/thirdBindMobile":
                checkCode(p.get("mobile"), p.get("code"));
                u = byMobile(p.get("mobile"));
                if (u == null) {
                    u = newUser(p.get("mobile"), null);
                    if (p.get("nickname") != null) userOf(u).addProperty("nickname", p.get("nickname"));
                    if (p.get("imageUrl") != null) userOf(u).addProperty("imageUrl", p.get("imageUrl"));
                }
                binds.put(p.get("method") + ":" + p.get("keyId"), u);
                return obj("detail", login(u));
            case "/user/restPass":
                u = registered(p.get("mobile"));
                checkCode(p.get("mobile"), p.get("code"));
                u.addProperty("password", p.get("pass"));
                return new JsonObject();
            case "/user/details":
                u = user(p);
                JsonObject details = obj("user", u.get("user"));
                JsonObject bank = new JsonObject();
                bank.addProperty("bankName", "");
                bank.addProperty("account", "");
                for (JsonObject c : cardsOf(u, 1)) {
                    bank = c;
                }
                details.add("banks", bank);
                details.add("address", u.get("address"));
                details.add("contacts", u.get("contacts"));
                return details;
            case "/user/changeNickname":
                userOf(user(p)).addProperty("nickname", p.get("nickname"));
                return new JsonObject();
            case "/user/validatePass":
                u = registered(p.get("mobile"));
                // The code is spent only with the right password, so a retry can still use it.
                validCode(p.get("mobile"), p.get("code"));
                checkPass(u, p.get("oldPass"));
                checkCode(p.get("mobile"), p.get("code"));
                return new JsonObject();
            case "/user/changePass":
                user(p).addProperty("password", p.get("newPass"));
                return new JsonObject();
            case "/user/changeMobileWithPass":
                checkPass(user(p), p.get("pass"));
                return new JsonObject();
            case "/user/changeMobileWithCode":
                u = user(p);
                checkCode(userOf(u).get("mobile").getAsString(), p.get("code"));
                return new JsonObject();
            case "/user/changeMobile":
                u = user(p);
                if (byMobile(p.get("newMobile")) != null) throw new Fail(500, "该手机号已注册");
                checkCode(p.get("newMobile"), p.get("code"));
                userOf(u).addProperty("mobile", p.get("newMobile"));
                return new JsonObject();
            case "/user/verify":
                userOf(user(p)).addProperty("userVerified", 1);
                return new JsonObject();
            case "/user/evaluate":
                user(p).addProperty("score", p.get("score"));
                return new JsonObject();
            case "/user/couponsList":
                return obj("couponsList", days(data.getAsJsonArray("coupons"), "expireTime", "createTime"));
            case "/user/redEnvelopeList":
                JsonArray packets = data.getAsJsonObject("redEnvelopes").getAsJsonArray(p.get("type"));
                return obj("pointDetails", days(packets == null ? new JsonArray() : packets, "time", "startTime", "endTime"));
            case "/creditcard/creditList":
                u = user(p);
                JsonArray detailed = new JsonArray();
                JsonArray simple = new JsonArray();
                for (JsonObject c : cardsOf(u, 0)) {
                    // Here the bills go oldest first: FreePeriodActivity takes the last as the latest.
                    JsonObject e = obj("card", c);
                    JsonArray newest = billsOf(c), oldest = new JsonArray();
                    for (int i = newest.size() - 1; i >= 0; i--) oldest.add(newest.get(i));
                    e.add("bills", oldest);
                    // A card with no bill yet has no latest bill to show.
                    (simpleCards.contains(id(c)) || oldest.size() == 0 ? simple : detailed).add(e);
                }
                JsonObject lists = obj("detailedList", detailed);
                lists.add("simpleList", simple);
                return obj("creditList", lists);
            case "/creditcard/cardList":
                JsonArray entries = new JsonArray();
                for (JsonObject c : cardsOf(user(p), (int) num(p, "cardType"))) {
                    entries.add(entry(c));
                }
                return obj("details", entries);
            case "/creditcard/addCard":
                newCard(user(p), p.get("bankName"), p.get("account"), p.get("accountName"), (int) num(p, "cardType"), null);
                return new JsonObject();
            case "/creditcard/fixCard":
                JsonObject card = card(p.get("cardId"));
                card.addProperty("account", p.get("account"));
                card.addProperty("accountName", p.get("accountName"));
                card.addProperty("bankName", p.get("bankName"));
                card.addProperty("cardType", (int) num(p, "cardType"));
                return new JsonObject();
            case "/creditcard/removeCard":
                card = card(p.get("cardId"));
                cards.remove(card);
                for (Iterator<JsonObject> it = bills.iterator(); it.hasNext(); ) {
                    if (it.next().get("cardId").getAsInt() == id(card)) it.remove();
                }
                return new JsonObject();
            case "/creditcard/banks":
                return obj("banks", urls(data.getAsJsonArray("banks"), "creditcardEbankUrl"));
            case "/creditcard/addCardLog":
                user(p);
                cardLogs.add(new Gson().toJsonTree(p).getAsJsonObject());
                return new JsonObject();
            case "/creditCardBill/bill":
                return obj("bill", billsOf(card(p.get("cardId"))));
            case "/creditCardBill/billDetails":
                for (JsonObject b : bills) {
                    if (String.valueOf(id(b)).equals(p.get("billId"))) return obj("billDetailsList", b.get("billDetailsList"));
                }
                throw new Fail(500, "账单不存在");
            case "/creditCardBill/summaryBill":
                return obj("summaryBill", summary(user(p)));
            case "/creditCardBill/summaryBillDetails":
                return obj("summaryBillDetails", months(user(p), (int) num(p, "isSettle"), true));
            case "/creditCardBill/mailList":
                return obj("mailList", urls(data.getAsJsonArray("mailList"), "url"));
            case "/creditCardBill/mailBoxes":
                return obj("mailBoxes", mine(mailBoxes, id(userOf(user(p)))));
            case "/creditCardBill/deleteMail":
                JsonObject box = find(mine(mailBoxes, id(userOf(user(p)))), p.get("id"), "邮箱不存在");
                mailBoxes.remove(box);
                return new JsonObject();
            case "/creditCardBill/importBill":
                return importBills(user(p), "mail", p);
            case "/creditCardBill/importEbank":
                return importBills(user(p), "ebank", p);
            case "/creditCardBill/manualImportBill":
                return manualBill(user(p), p);
            case "/media/allMedias":
                JsonArray news = new JsonArray();
                for (JsonElement m : page(data.getAsJsonArray("medias"), p.get("cur"), p.get("size"))) {
                    news.add(obj("media", media(m.getAsJsonObject())));
                }
                JsonObject paged = obj("content", news);
                paged.addProperty("totalElements", data.getAsJsonArray("medias").size());
                paged.addProperty("number", (int) num(p, "cur"));
                return obj("media", paged);
            case "/media/details":
                return obj("media", media(find(data.getAsJsonArray("medias"), p.get("mediaId"), "内容不存在")));
            case "/finance/bills":
                JsonArray found = new JsonArray();
                for (JsonObject b : mine(financeBills, id(userOf(user(p))))) {
                    if ((b.getAsJsonObject("bill").get("status").getAsInt() == 1) == "3".equals(p.get("type"))) found.add(b);
                }
                return obj("bills", page(found, p.get("cur"), p.get("size")));
            case "/finance/loanApply":
                return loanApply(user(p), p);
            case "/loanOrder/applyBank":
                return applyBank(user(p), p);
            case "/loanOrder/bankOrderList":
            case "/loanOrder/cashOrderList":
                JsonArray orders = new JsonArray();
                for (JsonObject o : path.equals("/loanOrder/bankOrderList") ? bankOrders : cashOrders) {
                    // Status "0" lists every order of the user.
                    if (o.get("user_id").getAsInt() == id(userOf(user(p)))
                            && ("0".equals(p.get("status")) || o.get("status").getAsString().equals(p.get("status")))) {
                        orders.add(o);
                    }
                }
                return obj("orders", page(orders, p.get("currPage"), p.get("pageSize")));
        }
        throw new Fail(404, "没有这个接口: " + path);
    }

    // ---- users and SMS codes

    private JsonObject sendCode(String mobile, String flag) {
        if (mobile == null || mobile.isEmpty()) throw new Fail(500, "请输入手机号");
        if ("1".equals(flag) && byMobile(mobile) != null) throw new Fail(500, "该手机号已注册");
        if ("2".equals(flag) && byMobile(mobile) == null) throw new Fail(500, "该手机号未注册");
        String code = String.format("%06d", new Random().nextInt(1000000));
        codes.put(mobile, code);
        codeTimes.put(mobile, System.currentTimeMillis());
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return new JsonObject();
    }

    /** Checks the code and spends it. */
    private void checkCode(String mobile, String code) {
        validCode(mobile, code);
        codeTimes.put(mobile, 0L);
    }

    private void validCode(String mobile, String code) {
        Long time = codeTimes.get(mobile);
        if (code == null || !code.equals(codes.get(mobile))) throw new Fail(500, "验证码错误");
        if (System.currentTimeMillis() - time > CODE_LIFE) throw new Fail(500, "验证码已过期");
    }

    private void checkPass(JsonObject u, String pass) {
        if (!u.has("password") || !u.get("password").getAsString().equals(pass)) throw new Fail(500, "密码错误");
    }

    private JsonObject byMobile(String mobile) {
        for (JsonObject u : users) {
            if (userOf(u).get("mobile").getAsString().equals(mobile)) return u;
        }
        return null;
    }

    private JsonObject registered(String mobile) {
        JsonObject u = byMobile(mobile);
        if (u == null) throw new Fail(500, "该手机号未注册");
        return u;
    }

    /** The user named by param userId; 302 asks to log in. */
    private JsonObject user(Map<String, String> p) {
        for (JsonObject u : users) {
            if (String.valueOf(id(userOf(u))).equals(p.get("userId"))) return u;
        }
        throw new Fail(302, "请先登录");
    }

    private static JsonObject userOf(JsonObject u) {
        return u.getAsJsonObject("user");
    }

    private JsonObject newUser(String mobile, String pass) {
        JsonObject u = data.getAsJsonObject("newUser").deepCopy();
        JsonObject user = userOf(u);
        user.addProperty("id", nextId++);
        user.addProperty("mobile", mobile);
        user.addProperty("createTime", System.currentTimeMillis());
        user.addProperty("invitationCode", "YQ" + user.get("id").getAsInt());
        if (pass != null) u.addProperty("password", pass);
        users.add(u);
        return u;
    }

    private JsonObject login(JsonObject u) {
        String sign = UUID.randomUUID().toString();
        userOf(u).addProperty("lastLoginTime", System.currentTimeMillis());
        JsonObject js = new JsonObject();
        js.addProperty("userId", id(userOf(u)));
        js.addProperty("sign", sign);
        JsonObject answer = obj("user", userOf(u));
        answer.addProperty("sign", sign);
        answer.addProperty("jsData", js.toString());
        return answer;
    }

    // ---- cards and bills

    private List<JsonObject> cardsOf(JsonObject u, int cardType) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : mine(cards, id(userOf(u)))) {
            if (c.get("cardType").getAsInt() == cardType) list.add(c);
        }
        return list;
    }

    private JsonObject card(String cardId) {
        return find(cards, cardId, "卡片不存在");
    }

    private JsonObject newCard(JsonObject u, String bankName, String account, String accountName, int cardType, String image) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId++);
        c.addProperty("userId", id(userOf(u)));
        c.addProperty("time", System.currentTimeMillis());
        c.addProperty("bankName", bankName);
        c.addProperty("account", account);
        c.addProperty("accountName", accountName);
        c.addProperty("billDate", 0);
        c.addProperty("repaymentDate", 0);
        c.addProperty("totalAmount", 0);
        c.addProperty("integral", 0);
        c.addProperty("gracePeriod", 0);
        for (JsonElement b : data.getAsJsonArray("banks")) {
            if (image == null && b.getAsJsonObject().get("bankName").getAsString().equals(bankName)) {
                image = b.getAsJsonObject().get("image").getAsString();
            }
        }
        c.addProperty("image", image);
        c.addProperty("status", 0);
        c.addProperty("cardType", cardType);
        cards.add(c);
        return c;
    }

    /** The user's credit card with this bank and account, made when missing. */
    private JsonObject creditCard(JsonObject u, String bankName, String account, String accountName, String image) {
        for (JsonObject c : cardsOf(u, 0)) {
            if (c.get("bankName").getAsString().equals(bankName) && c.get("account").getAsString().equals(account)) return c;
        }
        return newCard(u, bankName, account, accountName, 0, image);
    }

    /** Bills of a card, newest first. */
    private JsonArray billsOf(JsonObject card) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bills) {
            if (b.get("cardId").getAsInt() == id(card)) list.add(b);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("dateTo").getAsLong(), a.get("dateTo").getAsLong());
            }
        });
        return new Gson().toJsonTree(list).getAsJsonArray();
    }

    private JsonObject entry(JsonObject card) {
        JsonObject e = obj("card", card);
        e.add("bills", billsOf(card));
        return e;
    }

    /** Adds a bill (dates in ms) with its transactions to a card, unless it has one with that dateTo. */
    private void addBill(JsonObject card, JsonObject b, JsonArray details) {
        for (JsonElement old : billsOf(card)) {
            if (old.getAsJsonObject().get("dateTo").getAsLong() == b.get("dateTo").getAsLong()) return;
        }
        int billId = nextId++;
        b.addProperty("id", billId);
        b.addProperty("cardId", id(card));
        b.addProperty("userId", card.get("userId").getAsInt());
        // A repaid statement (status 1) was repaid on its repayment day; 0 while it is not.
        b.addProperty("repaymentTime", b.has("status") && b.get("status").getAsInt() == 1 ? b.get("dateRepayment").getAsLong() : 0);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(b.get("dateTo").getAsLong());
        b.addProperty("period", cal.get(Calendar.YEAR) * 100 + cal.get(Calendar.MONTH) + 1);
        if (!b.has("status")) b.addProperty("status", 0);
        b.addProperty("time", System.currentTimeMillis());
        JsonArray list = new JsonArray();
        for (JsonElement d : details) {
            JsonObject t = d.getAsJsonObject().deepCopy();
            t.addProperty("id", nextId++);
            t.addProperty("billId", billId);
            list.add(t);
        }
        b.add("billDetailsList", list);
        bills.add(b);
        JsonObject latest = billsOf(card).get(0).getAsJsonObject();
        card.add("billDate", latest.get("dateTo"));
        card.add("repaymentDate", latest.get("dateRepayment"));
    }

    /**
     * Stands in for the mail or e-bank server: adds data.json's statements to the user's cards and bills,
     * a mailbox's ("mail") or those of the bank signed in ("ebank", by bank name).
     */
    private JsonObject importBills(JsonObject u, String source, Map<String, String> p) {
        JsonObject session = signedIn(p.get("url") + ";" + p.get("cookie"), "/" + source + "/");
        if (session == null) throw new Fail(399, "请重新登录邮箱");
        JsonElement statements = data.getAsJsonObject("statements").get(source);
        String bankName = null;
        if (statements.isJsonObject()) {
            for (JsonElement b : data.getAsJsonArray("banks")) {
                if (b.getAsJsonObject().get("creditcardEbankUrl").getAsString().equals(session.get("login").getAsString())) {
                    bankName = b.getAsJsonObject().get("bankName").getAsString();
                }
            }
            statements = statements.getAsJsonObject().get(bankName);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : statements == null ? new JsonArray() : statements.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            JsonObject card = creditCard(u, bankName == null ? s.get("bankName").getAsString() : bankName,
                    s.get("account").getAsString(), s.get("accountName").getAsString(), null);
            card.add("totalAmount", s.get("totalAmount"));
            card.add("gracePeriod", s.get("gracePeriod"));
            for (JsonElement be : s.getAsJsonArray("bills")) {
                JsonObject b = be.getAsJsonObject().deepCopy();
                JsonArray details = (JsonArray) b.remove("details");
                days(b, "dateFrom", "dateTo", "dateRepayment");
                for (JsonElement d : details) {
                    days(d.getAsJsonObject(), "time");
                }
                addBill(card, b, details);
            }
            found.add(entry(card));
        }
        JsonObject answer = obj("bill", found);
        if (source.equals("mail")) {
            String mail = session.get("user").getAsString();
            JsonObject box = null;
            for (JsonObject m : mine(mailBoxes, id(userOf(u)))) {
                if (m.get("mail").getAsString().equals(mail)) box = m;
            }
            if (box == null) {
                box = new JsonObject();
                box.addProperty("id", nextId++);
                box.addProperty("userId", id(userOf(u)));
                box.addProperty("mail", mail);
                mailBoxes.add(box);
            }
            box.addProperty("type", p.get("type"));
            box.addProperty("sid", p.get("url"));
            box.addProperty("cookie", p.get("cookie"));
            for (JsonElement m : data.getAsJsonArray("mailList")) {
                if (m.getAsJsonObject().get("mailType").getAsString().equals(p.get("type"))) {
                    box.add("mailKey", m.getAsJsonObject().get("mailKey"));
                    box.addProperty("url", base + m.getAsJsonObject().get("url").getAsString());
                }
            }
            answer.add("mail", obj("mail", new JsonPrimitive(mail)));
        }
        return answer;
    }

    /**
     * Stands in for a mailbox's or e-bank's web login at login path L: L is a login form, which posts
     * to L/signin; that gives a session and sends the browser on to the signed-in page L/home?sid=..
     */
    private byte[] page(HttpExchange ex, String path) throws IOException {
        String html;
        String refused = "";
        if (path.endsWith("/signin")) {
            Map<String, String> p = new HashMap<>();
            form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            path = path.substring(0, path.length() - "/signin".length());
            String user = p.get("user") == null ? "" : p.get("user").trim();
            // Any non-empty account with any non-empty password signs in here, while a real
            // mailbox or e-bank login checks the password against the account.
            if (!user.isEmpty() && !isEmpty(p.get("pass"))) {
                String sid = UUID.randomUUID().toString();
                JsonObject session = new JsonObject();
                session.addProperty("time", System.currentTimeMillis());
                session.addProperty("login", path);
                session.addProperty("user", user);
                sessions.put(sid, session);
                ex.getResponseHeaders().set("Set-Cookie", "sid=" + sid + "; Path=/");
                ex.getResponseHeaders().set("Location", base + path + "/home?sid=" + sid);
                return new byte[0];
            }
            refused = "<p>请输入账号和密码</p>";
        }
        if (path.endsWith("/home")) {
            html = "<title>已登录</title><p>已登录, 账单可以导入了</p>";
        } else {
            html = "<title>登录</title>" + refused + "<form method=\"post\" action=\"" + path + "/signin\">"
                    + "<p><input name=\"user\" placeholder=\"账号\"></p><p><input name=\"pass\" type=\"password\" placeholder=\"密码\"></p>"
                    + "<p><button type=\"submit\">登录</button></p></form>";
        }
        return ("<!DOCTYPE html><html><meta charset=\"utf-8\">" + html + "</html>").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The app's H5 pages under /FED/: a news article at its contentUrl, a bank's card application at
     * applyUrl, else one page for all the routes after '#': a line of script names it from data.json's
     * pages and shows a button for each bridge call (H5Android) that the route offers and the screen
     * handles; the bike page under /bikestatic/. Null for a missing article, bank or page.
     */
    private String h5(String path) {
        if (path.startsWith("/bikestatic/")) {
            return path.equals("/bikestatic/bikeApp/test/home.html") ? html("绿惠出行", "") : null;
        }
        if (path.startsWith("/FED/news/")) {
            for (JsonElement e : data.getAsJsonArray("medias")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("contentUrl").getAsString().equals(path)) {
                    return html(m.get("title").getAsString(), "<p>" + esc(m.get("content").getAsString()) + "</p>");
                }
            }
            return null;
        }
        if (path.startsWith("/FED/apply/")) {
            for (JsonElement e : data.getAsJsonArray("banks")) {
                JsonObject b = e.getAsJsonObject();
                if (path.equals(applyUrl(b))) return html(b.get("bankName").getAsString() + "信用卡申请", "");
            }
            return null;
        }
        JsonArray banks = new JsonArray();
        StringBuilder links = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("banks")) {
            JsonObject b = e.getAsJsonObject();
            // What the bridge's banklist takes: the screen logs the card once a page whose address has the key loads.
            JsonObject card = new JsonObject();
            card.add("bankName", b.get("bankName"));
            card.addProperty("creditCardId", b.get("bankType").getAsString());
            card.addProperty("creditcardApplyKey", applyUrl(b));
            links.append("<li><a href=\"").append(applyUrl(b)).append("\" onclick=\"H5Android.banklist(JSON.stringify(banks[")
                    .append(banks.size()).append("]))\">").append(esc(b.get("bankName").getAsString())).append("信用卡申请</a></li>");
            banks.add(card);
        }
        return "<!DOCTYPE html><html><meta charset=\"utf-8\"><title></title><h1 id=\"name\"></h1>"
                + "<p id=\"login\" hidden><button onclick=\"H5Android.login()\">登录</button></p>"
                + "<p id=\"share\" hidden><button onclick=\"H5Android.share()\">分享给好友</button></p>"
                + "<ul id=\"banklist\" hidden>" + links + "</ul>"
                + "<script>var pages = " + new Gson().toJson(data.get("pages")) + ", banks = " + new Gson().toJson(banks) + ";\n"
                + "var route = location.hash.replace(/^#\\/?/, '').split('?')[0];\n"
                + "var page = pages[route] || {name: route, calls: []};\n"
                + "document.title = document.getElementById('name').textContent = page.name;\n"
                + "page.calls.forEach(function (c) { if (window.H5Android && H5Android[c]) document.getElementById(c).hidden = false; });\n"
                + "</script></html>";
    }

    /** A bank's card application page, standing in for the bank's own. */
    private static String applyUrl(JsonObject bank) {
        return "/FED/apply/" + bank.get("bankType").getAsString() + ".html";
    }

    /** A plain page with its title as title and heading. */
    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><meta charset=\"utf-8\"><title>" + esc(title) + "</title><h1>" + esc(title) + "</h1>" + body + "</html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The sign-in on a login path under prefix whose sid the text carries, given less than SESSION_LIFE ago; or null. */
    private JsonObject signedIn(String text, String prefix) {
        Matcher m = Pattern.compile("sid=([\\w-]+)").matcher(text);
        while (m.find()) {
            JsonObject s = sessions.get(m.group(1));
            if (s != null && System.currentTimeMillis() - s.get("time").getAsLong() < SESSION_LIFE
                    && s.get("login").getAsString().startsWith(prefix)) return s;
        }
        return null;
    }

    /** One settled bill from the bill day and repayment day numbers the user picked. */
    private JsonObject manualBill(JsonObject u, Map<String, String> p) {
        JsonObject card = creditCard(u, p.get("bankName"), p.get("account"), p.get("accountName"),
                isEmpty(p.get("imageUrl")) ? null : p.get("imageUrl"));
        simpleCards.add(id(card));
        Calendar to = today();
        while (to.get(Calendar.DAY_OF_MONTH) != (int) num(p, "dateFrom")) {
            to.add(Calendar.DAY_OF_MONTH, -1);
        }
        Calendar from = (Calendar) to.clone();
        from.add(Calendar.MONTH, -1);
        Calendar repay = (Calendar) to.clone();
        do {
            repay.add(Calendar.DAY_OF_MONTH, 1);
        } while (repay.get(Calendar.DAY_OF_MONTH) != (int) num(p, "dateRepayment"));
        card.addProperty("totalAmount", num(p, "totalAmount"));
        card.addProperty("gracePeriod", (int) ((repay.getTimeInMillis() - to.getTimeInMillis()) / DAY) + 30);
        JsonObject b = new JsonObject();
        b.addProperty("amount", num(p, "amount"));
        b.addProperty("minRepayAmount", Math.round(num(p, "amount") * 10) / 100.0);
        b.addProperty("dateFrom", from.getTimeInMillis());
        b.addProperty("dateTo", to.getTimeInMillis());
        b.addProperty("dateRepayment", repay.getTimeInMillis());
        b.addProperty("isSettle", 1);
        addBill(card, b, new JsonArray());
        return new JsonObject();
    }

    /** The user's bills of one isSettle grouped by month of dateTo, newest first. */
    private JsonArray months(JsonObject u, int isSettle, boolean withDetails) {
        Map<String, JsonObject> byMonth = new LinkedHashMap<>();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : cardsOf(u, 0)) {
            for (JsonElement b : billsOf(c)) {
                if (b.getAsJsonObject().get("isSettle").getAsInt() == isSettle) list.add(b.getAsJsonObject());
            }
        }
        if (list.isEmpty() && isSettle == 0) {
            JsonObject none = new JsonObject();
            none.addProperty("dateTo", today().getTimeInMillis());
            none.addProperty("amount", 0);
            none.add("billDetailsList", new JsonArray());
            list.add(none);
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("dateTo").getAsLong(), a.get("dateTo").getAsLong());
            }
        });
        for (JsonObject b : list) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(b.get("dateTo").getAsLong());
            String key = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1);
            JsonObject m = byMonth.get(key);
            if (m == null) {
                m = new JsonObject();
                m.addProperty("year", cal.get(Calendar.YEAR));
                m.addProperty("month", cal.get(Calendar.MONTH) + 1);
                m.addProperty("billAmount", 0.0);
                m.add("details", new JsonArray());
                byMonth.put(key, m);
            }
            m.addProperty("billAmount", m.get("billAmount").getAsDouble() + b.get("amount").getAsDouble());
            if (withDetails) m.getAsJsonArray("details").addAll(b.getAsJsonArray("billDetailsList"));
        }
        return new Gson().toJsonTree(byMonth.values()).getAsJsonArray();
    }

    private JsonObject summary(JsonObject u) {
        double current = 0, repaid = 0, unsettled = 0, total = 0;
        JsonObject highest = null, most = null;
        int mostCount = 0;
        for (JsonObject c : cardsOf(u, 0)) {
            total += c.get("totalAmount").getAsDouble();
            if (highest == null || c.get("totalAmount").getAsDouble() > highest.get("totalAmount").getAsDouble()) highest = c;
            int count = 0;
            boolean latest = true;
            for (JsonElement be : billsOf(c)) {
                JsonObject b = be.getAsJsonObject();
                count += b.getAsJsonArray("billDetailsList").size();
                if (b.get("isSettle").getAsInt() == 0) {
                    unsettled += b.get("amount").getAsDouble();
                } else if (latest) {
                    latest = false;
                    current += b.get("amount").getAsDouble();
                    if (b.get("status").getAsInt() == 1) repaid += b.get("amount").getAsDouble();
                }
            }
            if (most == null || count > mostCount) {
                most = c;
                mostCount = count;
            }
        }
        JsonObject s = new JsonObject();
        s.addProperty("summaryAmount", money(current));
        s.addProperty("repayAmount", money(repaid));
        s.addProperty("unRepayAmount", money(current - repaid));
        s.addProperty("totalAmount", money(total));
        s.addProperty("availableAmount", money(total - (current - repaid) - unsettled));
        s.addProperty("unSettledAmount", money(unsettled));
        if (highest != null) {
            JsonObject h = new JsonObject();
            h.add("account", highest.get("account"));
            h.add("image", highest.get("image"));
            s.add("highestAmountCard", h);
            JsonObject m = obj("card", most);
            m.addProperty("count", mostCount);
            s.add("useMostCard", m);
        }
        JsonArray each = months(u, 1, false);
        JsonArray withTx = months(u, 1, true);
        for (int i = 0; i < each.size(); i++) {
            // The month's spending by consumerType.
            JsonObject month = each.get(i).getAsJsonObject();
            JsonArray tx = withTx.get(i).getAsJsonObject().getAsJsonArray("details");
            Map<String, Double> byType = new LinkedHashMap<>();
            double sum = 0;
            for (JsonElement t : tx) {
                String type = t.getAsJsonObject().get("consumerType").getAsString();
                double amount = t.getAsJsonObject().get("amount").getAsDouble();
                byType.put(type, (byType.containsKey(type) ? byType.get(type) : 0) + amount);
                sum += amount;
            }
            for (Map.Entry<String, Double> e : byType.entrySet()) {
                JsonObject d = new JsonObject();
                d.addProperty("consumerType", e.getKey());
                d.addProperty("consumerAmount", money(e.getValue()));
                d.addProperty("consumerPercent", Math.round(e.getValue() * 1000 / sum) / 10.0);
                month.getAsJsonArray("details").add(d);
            }
        }
        s.add("summaryEachMonth", each);
        return s;
    }

    // ---- loans and orders

    private JsonObject loanApply(JsonObject u, Map<String, String> p) {
        double amount = num(p, "loanAmount");
        double total = Math.round(amount * (100 + num(p, "loanRate"))) / 100.0;
        // The loan's periodUnit 0 is months, 1 days; an order's period_unit 1 is months, 2 days.
        JsonObject o = order(u, p, amount, 0, "现金借款", num(p, "loanRate"), (int) num(p, "periodUnit") + 1, total);
        cashOrders.add(o);
        JsonObject bill = new JsonObject();
        bill.addProperty("id", nextId++);
        bill.addProperty("userId", id(userOf(u)));
        bill.addProperty("orderId", id(o));
        bill.addProperty("loanAmount", (int) amount);
        bill.addProperty("loanDate", System.currentTimeMillis());
        bill.addProperty("repaymentAmount", total);
        bill.addProperty("periods", 1);
        bill.addProperty("alreadyPaidAmount", 0);
        bill.addProperty("status", 0);
        JsonObject period = new JsonObject();
        period.addProperty("id", nextId++);
        period.addProperty("billId", id(bill));
        period.addProperty("period", 1);
        period.addProperty("periodRepaymentAmount", total);
        period.addProperty("periodServiceFee", total - amount);
        period.addProperty("periodRepaymentDate", System.currentTimeMillis()
                + ("0".equals(p.get("periodUnit")) ? 30 : 1) * (long) num(p, "loanPeriod") * DAY);
        period.addProperty("repaymentStatus", 0);
        period.addProperty("createTime", System.currentTimeMillis());
        JsonObject financeBill = obj("bill", bill);
        JsonArray periods = new JsonArray();
        periods.add(period);
        financeBill.add("periods", periods);
        financeBill.addProperty("userId", id(userOf(u)));
        financeBills.add(financeBill);
        return new JsonObject();
    }

    private JsonObject applyBank(JsonObject u, Map<String, String> p) {
        JsonObject product = find(data.getAsJsonArray("loanProducts"), p.get("loanProductId"), "产品不存在");
        double rate = product.get("loan_rate").getAsDouble();
        // BankDetailActivity asks in 万; the order keeps 元.
        double amount = num(p, "loanAmount") * 10000;
        double total = Math.round(amount * (100 + rate * num(p, "loanPeriod"))) / 100.0;
        JsonObject o = order(u, p, amount, id(product), product.get("product_name").getAsString(), rate,
                product.get("period_unit").getAsInt(), total);
        o.add("icon", product.get("icon"));
        bankOrders.add(o);
        return new JsonObject();
    }

    private JsonObject order(JsonObject u, Map<String, String> p, double amount, int productId, String name, double rate, int unit, double total) {
        int periods = Math.max(1, (int) num(p, "repaymentPeriods"));
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId++);
        o.addProperty("user_id", id(userOf(u)));
        o.addProperty("loan_product_id", productId);
        o.addProperty("product_name", name);
        o.addProperty("loan_amount", (int) amount);
        o.addProperty("loan_period", (int) num(p, "loanPeriod"));
        o.addProperty("period_unit", unit);
        o.addProperty("loan_rate", rate);
        o.addProperty("repayment_periods", periods);
        o.addProperty("total_repayment_amount", (int) Math.round(total));
        o.addProperty("period_repayment_amount", (int) Math.round(total / periods));
        o.addProperty("status", 0);
        o.addProperty("create_time", System.currentTimeMillis());
        return o;
    }

    // ---- helpers

    private JsonObject media(JsonObject m) {
        JsonObject copy = m.deepCopy();
        for (String k : new String[]{"image", "contentUrl"}) {
            if (copy.get(k).getAsString().startsWith("/")) copy.addProperty(k, base + copy.get(k).getAsString());
        }
        return copy;
    }

    /** A copy of the list with the key's server paths made whole addresses on this server. */
    private JsonArray urls(JsonArray list, String key) {
        JsonArray copy = list.deepCopy();
        for (JsonElement e : copy) {
            String url = e.getAsJsonObject().get(key).getAsString();
            if (url.startsWith("/")) e.getAsJsonObject().addProperty(key, base + url);
        }
        return copy;
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, value instanceof JsonElement ? (JsonElement) value : new Gson().toJsonTree(value));
        return o;
    }

    private static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    private static double num(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (RuntimeException e) {
            throw new Fail(500, "参数错误: " + key);
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    private static Calendar today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** Turns these day offsets from today into times in ms. */
    private static void days(JsonObject o, String... keys) {
        for (String k : keys) {
            o.addProperty(k, today().getTimeInMillis() + o.get(k).getAsLong() * DAY);
        }
    }

    private static JsonArray days(JsonArray list, String... keys) {
        JsonArray copy = list.deepCopy();
        for (JsonElement e : copy) {
            days(e.getAsJsonObject(), keys);
        }
        return copy;
    }

    private static List<JsonObject> mine(List<JsonObject> list, int userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.get("userId").getAsInt() == userId) out.add(o);
        }
        return out;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String id, String missing) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Fail(500, missing);
    }

    /** Page cur (from 1) of size items. */
    private static JsonArray page(JsonArray list, String cur, String size) {
        int s = isEmpty(size) ? list.size() : Integer.parseInt(size);
        int from = (isEmpty(cur) ? 0 : Integer.parseInt(cur) - 1) * s;
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + s); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (isEmpty(s)) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A small one-colour PNG, its colour taken from the name. A mailbox's picture, shown in a row with
     * no text (item_email), is larger and carries the mailbox's name from data.json.
     */
    private byte[] png(String name) throws IOException {
        String word = null;
        for (JsonElement m : data.getAsJsonArray("mailList")) {
            if (m.getAsJsonObject().get("image").getAsString().equals(name)) word = m.getAsJsonObject().get("name").getAsString();
        }
        int w = word == null ? 16 : 240, h = word == null ? 16 : 80;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
        g.fillRect(0, 0, w, h);
        if (word != null) {
            g.setColor(Color.BLACK);
            g.setFont(g.getFont().deriveFont(48f));
            FontMetrics fm = g.getFontMetrics();
            g.drawString(word, (w - fm.stringWidth(word)) / 2, (h - fm.getHeight()) / 2 + fm.getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
