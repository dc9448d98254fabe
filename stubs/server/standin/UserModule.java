/*
 * Part of the stand-in backend (see StandInServer): sign-in and the user's account (user area of the app:
 * com/zenraria/utils/LoginApi, userurls.ApiUrls, api.ApiUrls login paths), the user's info (/user/info), messages,
 * and the company's pages: our products and update check (company_products.tsv), feedback, help topics
 * (help_topics.tsv) and analytics events.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import standin.StandInServer.Refused;

public class UserModule {
    static final String PRODUCTS_FILE = "stubs/server/standin/company_products.tsv";
    static final String HELP_FILE = "stubs/server/standin/help_topics.tsv";

    /** A notice to a user; status 1 unread, 2 read. */
    public static class Message {
        final long id;
        final int type;
        final String name;
        final String content;
        final long time;
        int status = 1;

        Message(long id, int type, String name, String content, long time) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.content = content;
            this.time = time;
        }
    }

    /** One feedback as the app sent it. */
    public static class Feedback {
        public final long userId;
        public final String app;
        public final String content;

        Feedback(long userId, String app, String content) {
            this.userId = userId;
            this.app = app;
            this.content = content;
        }
    }

    private final Backend backend;
    private final Map<Long, List<Message>> messages = new LinkedHashMap<>();
    private long nextMessageId = 1;
    public final List<Feedback> feedback = new ArrayList<>();
    /** Analytics events received: event id -> count. */
    public final Map<String, Integer> events = new LinkedHashMap<>();
    /** Product name -> the latest release [version, update_content, update_url], beyond what the file lists. */
    private final Map<String, String[]> releases = new LinkedHashMap<>();

    UserModule(Backend backend) {
        this.backend = backend;
    }

    /** Sends a notice to a user's message list (other modules may tell users of what happened to them). */
    public synchronized void addMessage(long userId, String name, String content) {
        messages.computeIfAbsent(userId, k -> new ArrayList<>())
                .add(new Message(nextMessageId++, 1, name, content, System.currentTimeMillis()));
    }

    /** Publishes a release of a product: the update check then offers it. */
    public synchronized void release(String product, String version, String content, String url) {
        releases.put(product, new String[]{version, content, url});
    }

    /** Takes back a release published with release(..): the update check offers the file's version again. */
    public synchronized void withdraw(String product) {
        releases.remove(product);
    }

    public synchronized int unread(long userId) {
        int n = 0;
        for (Message m : messages.getOrDefault(userId, new ArrayList<>())) if (m.status != 2) n++;
        return n;
    }

    void register(StandInServer s) {
        s.on("/user/wechatAuthSuccess", call -> {
            String[] account = backend.wechat.exchange(call.param("code"));
            if (account == null) throw new Refused(400, "微信授权失败，请重新登录");
            Users.User user = backend.users.byOpenId(account[0]);
            if (user == null) {
                user = backend.users.create(account[1]);
                user.openId = account[0];
                addMessage(user.id, "欢迎加入", "欢迎使用记账！每天记一笔，收支一目了然。");
            }
            return session(user);
        });
        s.on("/user/login", call -> {
            String name = call.require("name");
            String password = call.require("password");
            for (Users.User user : backend.users.all()) {
                if (user.status != 99 && name.equals(user.name) && password.equals(user.passwordMd5)) return session(user);
            }
            throw new Refused(400, "用户名或密码错误");
        });
        s.on("/user/info", call -> info(backend.users.of(call)));
        s.on("/user/update", call -> {
            Users.User user = backend.users.of(call);
            String value = call.require("value");
            switch (call.require("name")) {
                case "name":
                    Users.User other = backend.users.byName(value);
                    if (other != null && other != user) throw new Refused(400, "该用户名已被使用");
                    user.name = value;
                    return null;
                case "password":
                    user.passwordMd5 = value;
                    return null;
                case "status":
                    user.status = call.intParam("value", user.status);
                    return null;
                default:
                    throw new Refused(400, "不支持修改该项");
            }
        });
        s.on("/message/query", call -> {
            long userId = backend.users.of(call).id;
            int type = call.intParam("type", 0);
            int page = Math.max(1, call.intParam("currPage", 1));
            int size = Math.max(1, call.intParam("pageSize", 10));
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                List<Message> all = new ArrayList<>(messages.getOrDefault(userId, new ArrayList<>()));
                all.sort((a, b) -> Long.compare(b.time, a.time) != 0 ? Long.compare(b.time, a.time) : Long.compare(b.id, a.id));
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                for (Message m : all) {
                    if (type != 0 && m.type != type) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", m.id);
                    row.put("name", m.name);
                    row.put("content", m.content);
                    row.put("time", format.format(new Date(m.time)));
                    row.put("status", m.status);
                    rows.add(row);
                }
            }
            return page(rows, page, size);
        });
        s.on("/message/status", call -> {
            long userId = backend.users.of(call).id;
            long id = call.longParam("message_id", 0);
            int status = call.intParam("status", 2);
            synchronized (this) {
                for (Message m : messages.getOrDefault(userId, new ArrayList<>())) {
                    if (id == 0 || m.id == id) m.status = status;
                }
            }
            return null;
        });
        s.on("/company/productList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] p : StandInServer.table(PRODUCTS_FILE)) {
                if (!p[0].equals(call.param("tag", ""))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", p[1]);
                row.put("descript", p[3]);
                row.put("image", p[4]);
                row.put("download_url", p[5]);
                rows.add(row);
            }
            return page(rows, 1, rows.size() + 1);
        });
        s.on("/company/productDetail", call -> {
            String name = call.require("name");
            for (String[] p : StandInServer.table(PRODUCTS_FILE)) {
                if (!p[1].equals(name)) continue;
                Map<String, Object> data = new LinkedHashMap<>();
                String[] release;
                synchronized (this) {
                    release = releases.getOrDefault(name, new String[]{p[2], p[6], p[7]});
                }
                data.put("name", name);
                data.put("version", release[0]);
                data.put("update_content", release[1]);
                data.put("update_url", release[2].startsWith("/") ? backend.url() + release[2] : release[2]);
                data.put("market", p[8]);
                return data;
            }
            throw new Refused(404, "产品不存在");
        });
        s.on("/company/suggess", call -> {
            String content = call.require("content");
            synchronized (this) {
                feedback.add(new Feedback(call.longParam("user_id", -1), call.param("app", ""), content));
            }
            return null;
        });
        s.on("/company/helpList", call -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] h : StandInServer.table(HELP_FILE)) {
                if (!h[1].equals(call.param("position", ""))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", Long.parseLong(h[0]));
                row.put("title", h[2]);
                rows.add(row);
            }
            return page(rows, 1, rows.size() + 1);
        });
        s.on("/company/helpDetail", call -> {
            for (String[] h : StandInServer.table(HELP_FILE)) {
                if (!h[0].equals(call.param("id", ""))) continue;
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("id", Long.parseLong(h[0]));
                data.put("title", h[2]);
                data.put("content", h[3]);
                return data;
            }
            throw new Refused(404, "帮助内容不存在");
        });
        s.on("/manage/sendEvent", call -> {
            synchronized (this) {
                events.merge(call.require("eventid"), 1, Integer::sum);
            }
            return null;
        });
        // Every request here gets the same short fixed text body sent under the Android package
        // content type, so the download never carries an installable update the way a real APK
        // download does.
        s.raw("/company/download/app_update.apk", call -> new StandInServer.Raw(200,
                "application/vnd.android.package-archive", "stand-in apk".getBytes(StandardCharsets.UTF_8)));
        s.on("/user/bindWechat", call -> {
            String[] account = backend.wechat.exchange(call.param("code"));
            if (account == null) throw new Refused(400, "微信授权失败，请重新登录");
            Users.User user = backend.users.find(call.longParam("bind_id", -1));
            if (user == null) throw new Refused(400, "绑定的账号不存在");
            user.openId = account[0];
            return session(user);
        });
    }

    /** The user's info as every UserInfoBean of the app reads it; coins from the user's ledger. */
    private Map<String, Object> info(Users.User user) {
        ZoneId zone = ZoneId.systemDefault();
        long today = LocalDate.now(zone).atStartOfDay(zone).toInstant().toEpochMilli();
        long month = LocalDate.now(zone).withDayOfMonth(1).atStartOfDay(zone).toInstant().toEpochMilli();
        int balance = 0, day = 0, monthly = 0;
        boolean signed = false;
        synchronized (user.coins) {
            for (Users.Coin c : user.coins) {
                balance += c.amount;
                if (c.amount > 0 && c.time >= today) day += c.amount;
                if (c.amount > 0 && c.time >= month) monthly += c.amount;
                if (c.type == 2 && c.time >= today) signed = true;
            }
        }
        int friends = 0;
        for (Users.User u : backend.users.all()) if (u.recommendId1 == user.id && u.status != 99) friends++;
        Users.User inviter = backend.users.find(user.recommendId1);
        long relationId;
        try {
            relationId = Long.parseLong(user.relationId);
        } catch (NumberFormatException none) {
            relationId = 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        data.put("name", user.name);
        data.put("photo", user.photo);
        data.put("code", user.inviteCode);
        data.put("coinsBalance", balance);
        data.put("coins_balance", balance);
        data.put("coinsDay", day);
        data.put("coinsMonth", monthly);
        data.put("friends_num", friends);
        data.put("messageCount", unread(user.id));
        data.put("isSign", signed);
        data.put("isSetPassword", user.passwordMd5 == null ? 0 : 1);
        data.put("level", user.level);
        data.put("recommend_id1", user.recommendId1);
        data.put("recommend_id2", inviter == null ? 0 : inviter.recommendId1);
        data.put("relation_id", relationId);
        data.put("vipStatus", user.vipStatus);
        return data;
    }

    /** One page of rows as the app's lists read it: data.page[] (1-based page). */
    private static Map<String, Object> page(List<Map<String, Object>> rows, int page, int size) {
        Map<String, Object> data = new LinkedHashMap<>();
        int from = Math.min(rows.size(), (page - 1) * size);
        data.put("page", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("total", rows.size());
        data.put("currPage", page);
        return data;
    }

    private static Map<String, Object> session(Users.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user_id", user.id);
        data.put("relation_id", user.relationId);
        return data;
    }
}
