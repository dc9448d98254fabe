/*
 * Part of the stand-in backend (see StandInServer): ledgers, cloud sync, budgets, object storage (STS and PUT), online config, payments (extras area of the app).
 * Ledgers (the app's child users) are accounts of their own in Users (parentId = the owner), so every call that names
 * a ledger in user_id (sync, budgets, /user/info, /user/update) reaches its data. Note pictures go to one bucket of an
 * object store that checks the OSS signature made with the STS credentials handed out here; the files host serves
 * them. WeChat payments stay unpaid: no request turns an order paid, only markPaid, which tests call.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import standin.StandInServer.Raw;
import standin.StandInServer.Refused;

public class ExtrasModule {
    static final String CONFIG_FILE = "stubs/server/standin/online_config.json";
    static final String PAGES_DIR = "stubs/server/standin/pages";
    /** The one bucket of the object store (the app's note.oss.bucket default). */
    static final String BUCKET = "notes-bucket";
    /** The WeChat app id and merchant of the payments (the app's meta-data wx_app_id). */
    static final String WX_APP_ID = "wx0a1b2c3d4e5f6a7b";
    static final String WX_PARTNER_ID = "1900000109";
    private static final String WX_PAY_KEY = "standin-merchant-key";
    private static final long STS_LIFETIME = 60 * 60 * 1000L;

    /** A note as the app syncs it (NoteDto) and the server time of its last change. */
    static class StoredNote {
        JsonObject dto;
        long changedAt;
    }

    /** An account (TCount as the app sends it) and the server time of its last change. */
    static class StoredCount {
        JsonObject count;
        long changedAt;
    }

    static class Budget {
        long id;
        long ledger;
        String date;
        String classify;
        String amount;
    }

    static class Sts {
        long userId;
        String keyId;
        String secret;
        long expires;
    }

    /** A WeChat order: unpaid until markPaid. */
    public static class Order {
        public final String tradeNo;
        public final long userId;
        public final String productName;
        public final int price;
        /** The prepay id handed to the app for WeChat (PayReq.prepayId). */
        public String prepayId;
        public boolean paid;

        Order(String tradeNo, long userId, String productName, int price) {
            this.tradeNo = tradeNo;
            this.userId = userId;
            this.productName = productName;
            this.price = price;
        }
    }

    /** An invitation rebate owed to the inviter: 20% of what the invited user paid (fen). */
    public static class Rebate {
        public final long inviterId;
        public final long userId;
        public final int amount;

        Rebate(long inviterId, long userId, int amount) {
            this.inviterId = inviterId;
            this.userId = userId;
            this.amount = amount;
        }
    }

    private final Backend backend;
    private final Map<Long, Map<String, StoredNote>> notes = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, StoredCount>> counts = new ConcurrentHashMap<>();
    private final List<Budget> budgets = new ArrayList<>();
    private long nextBudgetId = 1;
    private final Map<String, Sts> sts = new ConcurrentHashMap<>();
    /** Object key -> content of the note bucket. */
    public final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    public final Map<String, Order> orders = new ConcurrentHashMap<>();
    /** What each user paid last (fen), the base of an invitation rebate. */
    private final Map<Long, Integer> paid = new ConcurrentHashMap<>();
    public final List<Rebate> rebates = new ArrayList<>();
    private long clock;
    private volatile boolean down;

    ExtrasModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
        registerLedgers(s);
        registerSync(s);
        registerBudgets(s);
        registerStorage(s);
        s.on("/manage/appConfig", call -> {
            JsonObject config = JsonParser.parseString(read(CONFIG_FILE)).getAsJsonObject();
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : call.require("keys").split(",")) {
                // Each config value goes out as JSON text, as the app parses it.
                if (key.trim().equals("online_config_new")) data.put("online_config_new", config.toString());
            }
            return data;
        });
        registerPayments(s);
        // Web pages: the loan calculator (LoanCalculateActivity's url), and on the static host (note.static.host) the
        // VIP agreement, the app's page index (help and invitation routes after '#') and the theme pictures.
        page(s, "/pages/loan-calculator.html", "loan-calculator.html");
        page(s, "/2/article/vip-agreement.html", "vip-agreement.html");
        page(s, "/diandian/index.html", "index.html");
        s.rawPrefix("/image/note/theme/", call -> new Raw(200, "image/png", StoreModule.png(call.path)));
    }

    private static void page(StandInServer s, String path, String file) {
        s.raw(path, call -> new Raw(200, "text/html; charset=utf-8", Files.readAllBytes(Paths.get(PAGES_DIR, file))));
    }

    // ---- ledgers (BookActivity, AddBookActivity; renaming is /user/update on the ledger's id) ----

    private void registerLedgers(StandInServer s) {
        s.on("/user/queryChildUsers", call -> {
            Users.User owner = backend.users.of(call);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Users.User u : backend.users.all()) {
                if (u.parentId == owner.id && u.status != 99) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", u.id);
                    row.put("name", u.name);
                    page.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", page);
            return data;
        });
        s.on("/user/registerChildUser", call -> {
            Users.User owner = backend.users.of(call);
            if (owner.parentId != 0) throw new Refused(400, "账本下不能再建账本");
            String name = call.require("name").trim();
            if (name.isEmpty()) throw new Refused(400, "请输入账本名称");
            Users.User ledger = backend.users.create(name);
            ledger.parentId = owner.id;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", ledger.id);
            data.put("name", ledger.name);
            return data;
        });
    }

    // ---- sync (SynNote, SynCount): per ledger, what changed after the caller's last_time ----

    private void registerSync(StandInServer s) {
        s.on("/note/submitNotes", call -> {
            long ledger = ledger(call);
            JsonArray sent = array(call.require("notes"));
            Map<String, StoredNote> stored = notes.computeIfAbsent(ledger, k -> new LinkedHashMap<>());
            long now;
            synchronized (stored) {
                now = tick();
                for (JsonElement e : sent) {
                    JsonObject dto = e.getAsJsonObject();
                    if (!dto.has("u") || dto.get("u").isJsonNull()) continue;
                    String uuid = dto.get("u").getAsString();
                    StoredNote old = stored.get(uuid);
                    // The later change wins: an older copy of a note never replaces a newer one.
                    if (old != null && lastTime(old.dto, "lt") > lastTime(dto, "lt")) continue;
                    StoredNote note = new StoredNote();
                    note.dto = dto;
                    note.changedAt = now;
                    stored.put(uuid, note);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("curr_time", now);
            return data;
        });
        s.on("/note/fetchSimpleNotes", call -> {
            long ledger = ledger(call);
            long since = call.longParam("last_time", 0);
            Map<String, StoredNote> stored = notes.computeIfAbsent(ledger, k -> new LinkedHashMap<>());
            List<JsonObject> changed = new ArrayList<>();
            long now;
            synchronized (stored) {
                now = tick();
                for (StoredNote n : stored.values()) if (n.changedAt > since) changed.add(n.dto);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("notes", changed);
            data.put("currTime", now);
            return data;
        });
        s.on("/note/submitCounts", call -> {
            long ledger = ledger(call);
            JsonArray sent = array(call.require("counts"));
            Map<String, StoredCount> stored = counts.computeIfAbsent(ledger, k -> new LinkedHashMap<>());
            synchronized (stored) {
                long now = tick();
                List<JsonObject> added = new ArrayList<>();
                for (JsonElement e : sent) {
                    JsonObject count = e.getAsJsonObject();
                    String uuid = text(count, "uuid");
                    if (uuid.isEmpty()) continue;
                    StoredCount old = stored.get(uuid);
                    if (old == null) {
                        added.add(count);
                    } else if (lastTime(count, "last_time_long") >= lastTime(old.count, "last_time_long")) {
                        old.count = count;
                        old.changedAt = now;
                    }
                }
                // An account is one per name: a new one under a name the ledger already holds (another install's
                // default accounts) is left out, and that install takes the stored one when it fetches.
                for (JsonObject count : added) {
                    if (count.has("status") && count.get("status").getAsInt() >= 0 && activeCount(stored, text(count, "count"))) continue;
                    StoredCount c = new StoredCount();
                    c.count = count;
                    c.changedAt = now;
                    stored.put(text(count, "uuid"), c);
                }
            }
            return null;
        });
        s.on("/note/fetchCounts", call -> {
            long ledger = ledger(call);
            Map<String, StoredCount> stored = counts.computeIfAbsent(ledger, k -> new LinkedHashMap<>());
            List<JsonObject> all = new ArrayList<>();
            synchronized (stored) {
                for (StoredCount c : stored.values()) all.add(c.count);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("counts", all);
            return data;
        });
    }

    private static boolean activeCount(Map<String, StoredCount> stored, String name) {
        for (StoredCount c : stored.values()) {
            if (name.equals(text(c.count, "count")) && c.count.has("status") && c.count.get("status").getAsInt() >= 0) return true;
        }
        return false;
    }

    // ---- budgets (BudgetViewModel, BudgetDetailViewModel) ----

    private void registerBudgets(StandInServer s) {
        s.on("/budget/query", call -> {
            long ledger = ledger(call);
            String date = call.require("date");
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> classify = new ArrayList<>();
            Map<String, Object> total = null;
            synchronized (budgets) {
                for (Budget b : budgets) {
                    if (b.ledger != ledger || !b.date.equals(date)) continue;
                    if (b.classify.isEmpty()) total = row(b);
                    else classify.add(row(b));
                }
            }
            data.put("total", total);
            data.put("classify", classify);
            return data;
        });
        s.on("/budget/addOrEdit", call -> {
            long ledger = ledger(call);
            String date = call.require("date");
            String classify = call.param("classify", "");
            double amount;
            try {
                amount = Double.parseDouble(call.require("amount"));
            } catch (NumberFormatException e) {
                throw new Refused(400, "预算金额有误");
            }
            if (amount <= 0) throw new Refused(400, "预算不能为0");
            synchronized (budgets) {
                Budget total = null, same = null;
                double classified = 0;
                for (Budget b : budgets) {
                    if (b.ledger != ledger || !b.date.equals(date)) continue;
                    if (b.classify.isEmpty()) total = b;
                    if (b.classify.equals(classify)) same = b;
                    else if (!b.classify.isEmpty()) classified += Double.parseDouble(b.amount);
                }
                if (classify.isEmpty()) {
                    if (amount < classified) throw new Refused(400, "总预算不能小于分类总预算");
                } else {
                    if (total == null) throw new Refused(400, "请先设置总预算");
                    if (classified + amount > Double.parseDouble(total.amount)) throw new Refused(400, "分类预算不能超过剩余预算额度");
                }
                if (same == null) {
                    same = new Budget();
                    same.id = nextBudgetId++;
                    same.ledger = ledger;
                    same.date = date;
                    same.classify = classify;
                    budgets.add(same);
                }
                same.amount = String.valueOf(amount);
                return row(same);
            }
        });
        s.on("/budget/delete", call -> {
            Users.User user = backend.users.of(call);
            long id = call.longParam("budget_id", -1);
            synchronized (budgets) {
                for (Budget b : budgets) {
                    Users.User owner = backend.users.find(b.ledger);
                    if (b.id == id && owner != null && (owner.id == user.id || owner.parentId == user.id)) {
                        budgets.remove(b);
                        return null;
                    }
                }
            }
            throw new Refused(400, "预算不存在");
        });
    }

    private static Map<String, Object> row(Budget b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b.id);
        row.put("classify", b.classify);
        row.put("amount", b.amount);
        row.put("date", b.date);
        return row;
    }

    // ---- pictures: STS credentials, the bucket (PUT signed with them, path style) and the files host ----

    private void registerStorage(StandInServer s) {
        s.on("/oss/sts", call -> {
            Users.User user = backend.users.of(call);
            Sts cred = new Sts();
            cred.userId = user.id;
            cred.keyId = "STS." + random(16);
            cred.secret = random(30);
            cred.expires = System.currentTimeMillis() + STS_LIFETIME;
            String token = random(40);
            sts.put(token, cred);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("accessKeyId", cred.keyId);
            data.put("accessKeySecret", cred.secret);
            data.put("securityToken", token);
            data.put("expiration", String.valueOf(cred.expires));
            return data;
        });
        s.rawPrefix("/" + BUCKET + "/", this::bucket);
        s.rawPrefix("/upload/", call -> {
            byte[] body = objects.get(call.path.substring(1));
            if (body == null) return ossError(404, "NoSuchKey", "The specified key does not exist.");
            String process = call.param("x-oss-process");
            if (process != null && process.startsWith("image/resize,w_")) {
                body = resize(body, Integer.parseInt(process.substring("image/resize,w_".length())));
            }
            // Both a resized copy and an untouched original go out as image/jpeg, and resize
            // always re-encodes to JPEG. OSS keeps the source format unless a format parameter
            // asks for another.
            return new Raw(200, "image/jpeg", body);
        });
    }

    private Raw bucket(StandInServer.Call call) throws IOException {
        String key = call.path.substring(BUCKET.length() + 2);
        if (call.method.equals("GET")) {
            byte[] body = objects.get(key);
            // Every object is served here as image/jpeg, whatever was uploaded, whereas OSS
            // returns the Content-Type stored with the object at upload.
            return body == null ? ossError(404, "NoSuchKey", "The specified key does not exist.") : new Raw(200, "image/jpeg", body);
        }
        if (!call.method.equals("PUT")) return ossError(405, "MethodNotAllowed", "The specified method is not allowed.");
        Sts cred = sts.get(call.headers.getOrDefault("x-oss-security-token", ""));
        if (cred == null || cred.expires < System.currentTimeMillis()) {
            return ossError(403, "InvalidSecurityToken", "The security token you provided is invalid.");
        }
        // OSS signature version 1: HMAC-SHA1 with the STS secret over the verb, MD5, type, date, x-oss headers and resource.
        StringBuilder toSign = new StringBuilder(call.method).append('\n')
                .append(call.headers.getOrDefault("content-md5", "")).append('\n')
                .append(call.headers.getOrDefault("content-type", "")).append('\n')
                .append(call.headers.getOrDefault("date", "")).append('\n');
        for (Map.Entry<String, String> h : new TreeMap<>(call.headers).entrySet()) {
            if (h.getKey().startsWith("x-oss-")) toSign.append(h.getKey()).append(':').append(h.getValue().trim()).append('\n');
        }
        // The canonical resource here is only the path, so query subresources are not signed as
        // OSS signs them. The Date header is signed but never compared with the clock, whereas OSS
        // refuses a request more than 15 minutes off with RequestTimeTooSkewed.
        toSign.append(call.path);
        String expected = "OSS " + cred.keyId + ":" + hmacSha1(cred.secret, toSign.toString());
        if (!expected.equals(call.headers.get("authorization"))) {
            return ossError(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
        }
        // A user writes only under his own ledgers' folders.
        String[] parts = key.split("/");
        Users.User owner = parts.length > 3 && parts[0].equals("upload") && parts[1].equals("user") ? user(parts[2]) : null;
        if (owner == null || owner.id != cred.userId && owner.parentId != cred.userId) {
            return ossError(403, "AccessDenied", "You have no right to access this object.");
        }
        // Content-MD5 only enters the string to sign, and the body is stored without checking it.
        // OSS, by contrast, answers InvalidDigest when the body does not match that header.
        objects.put(key, call.body);
        // This success answer has no ETag header, which an OSS PUT response carries.
        return new Raw(200, "text/plain", new byte[0]);
    }

    private Users.User user(String id) {
        try {
            return backend.users.find(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Raw ossError(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + random(24) + "</RequestId><HostId>" + BUCKET + "</HostId></Error>";
        return new Raw(status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] resize(byte[] picture, int width) throws IOException {
        BufferedImage source = ImageIO.read(new ByteArrayInputStream(picture));
        if (source == null || source.getWidth() <= width) return picture;
        int height = Math.max(1, source.getHeight() * width / source.getWidth());
        BufferedImage small = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = small.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(source, 0, 0, width, height, null);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(small, "jpg", out);
        return out.toByteArray();
    }

    // ---- payments (VipActivity, CoinsPayActivity) and the invitation rebate (InvitationUtils) ----

    private void registerPayments(StandInServer s) {
        s.on("/pay/wechatPrepay", call -> {
            Users.User user = backend.users.of(call);
            String tradeNo = call.require("trade_no");
            int price = call.intParam("price", 0);
            if (price <= 0) throw new Refused(400, "订单金额有误");
            Order order = new Order(tradeNo, user.id, call.require("product_name"), price);
            if (orders.putIfAbsent(tradeNo, order) != null) throw new Refused(400, "订单号重复");
            Map<String, String> params = new TreeMap<>();
            params.put("appid", WX_APP_ID);
            params.put("partnerid", WX_PARTNER_ID);
            order.prepayId = "wx" + random(28);
            params.put("prepayid", order.prepayId);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", random(32));
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) query.append(e.getKey()).append('=').append(e.getValue()).append('&');
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("appid", params.get("appid"));
            req.put("partnerId", params.get("partnerid"));
            req.put("prepayId", params.get("prepayid"));
            req.put("packageVal", params.get("package"));
            req.put("nonceStr", params.get("noncestr"));
            req.put("timestamp", params.get("timestamp"));
            req.put("sign", StandInServer.md5(query + "key=" + WX_PAY_KEY).toUpperCase());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("params", req);
            return data;
        });
        s.on("/pay/coinsPay", call -> {
            Users.User user = backend.users.of(call);
            int price = call.intParam("price", 0);
            if (price <= 0) throw new Refused(400, "支付金额有误");
            backend.coins.spend(user.id, price);
            // price is in coins: 100 coins to the fen.
            becomeVip(user, price / 100);
            return null;
        });
        s.on("/user/checkCode", call -> {
            Users.User user = backend.users.of(call);
            Users.User inviter = backend.users.byInviteCode(call.param("code", ""));
            if (inviter == null || inviter.parentId != 0) throw new Refused(400, "邀请码不存在，请核对后重新输入");
            if (inviter.id == user.id) throw new Refused(400, "不能填写自己的邀请码");
            return null;
        });
        s.on("/user/recommendVip", call -> {
            Users.User user = backend.users.of(call);
            Users.User inviter = backend.users.byInviteCode(call.param("code", ""));
            if (inviter == null || inviter.parentId != 0) throw new Refused(400, "邀请码不存在，请核对后重新输入");
            if (inviter.id == user.id) throw new Refused(400, "不能填写自己的邀请码");
            if (user.vipStatus < 0 || !paid.containsKey(user.id)) throw new Refused(400, "开通会员后才能返利");
            synchronized (rebates) {
                if (user.recommendId1 != 0) throw new Refused(400, "您已经填写过邀请码了");
                user.recommendId1 = inviter.id;
                rebates.add(new Rebate(inviter.id, user.id, paid.get(user.id) / 5));
            }
            return null;
        });
    }

    /** The notes the server holds for a ledger (deleted ones with st -1), as the app sent them. */
    public List<JsonObject> notes(long ledger) {
        Map<String, StoredNote> stored = notes.computeIfAbsent(ledger, k -> new LinkedHashMap<>());
        synchronized (stored) {
            List<JsonObject> all = new ArrayList<>();
            for (StoredNote n : stored.values()) all.add(n.dto);
            return all;
        }
    }

    /** Test code only: the payment of a WeChat order arrives, as WeChat would notify the merchant. No route calls it. */
    public void markPaid(String tradeNo) {
        Order order = orders.get(tradeNo);
        if (order == null) throw new IllegalArgumentException("no such order " + tradeNo);
        order.paid = true;
        becomeVip(backend.users.find(order.userId), order.price);
    }

    private void becomeVip(Users.User user, int fen) {
        user.vipStatus = 2;
        paid.put(user.id, fen);
    }

    /** Test code only: the sync paths fail as a server that is down does (HTTP 500, no envelope), or work again. */
    public void setDown(boolean down) {
        this.down = down;
    }

    // ---- helpers ----

    /** The ledger the call names in user_id: an account or one of its ledgers; refused when there is none. */
    private long ledger(StandInServer.Call call) throws Refused {
        if (down) throw new Unavailable();
        return backend.users.of(call).id;
    }

    /** Answers HTTP 500 instead of an envelope (the server is down). */
    static class Unavailable extends RuntimeException {
        Unavailable() {
            super("service unavailable", null, false, false);
        }
    }

    private synchronized long tick() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    private static long lastTime(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(String json) throws Refused {
        try {
            return JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Refused(400, "数据格式错误");
        }
    }

    private static String random(int length) {
        StringBuilder s = new StringBuilder();
        while (s.length() < length) s.append(UUID.randomUUID().toString().replace("-", ""));
        return s.substring(0, length);
    }

    private static String hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(String file) throws Refused {
        try {
            return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new Refused(500, "配置读取失败");
        }
    }
}
