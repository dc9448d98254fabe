/*
 * Part of the stand-in backend (see StandInServer): coin ledger, tasks, friends and invitations, Alipay account and withdrawals (coins area of the app).
 * The ledger is Users.User.coins (earned > 0, spent < 0), which /user/info (UserModule) sums too. Paths:
 * /coins/getCoins, /coins/coinsRecord, /coins/myCoins, /coins/withdraw, /coins/withdrawRecord, /user/recomend,
 * /user/friends, /user/friendsRecord, /user/alipayInfo, /user/alipay; pages /coins/invite (the invite link) and
 * /coins/poster1.png, /coins/poster2.png (the invite posters).
 */
package standin;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.Refused;

public class CoinsModule {
    /** Yuan per 10000 coins (the app's k). */
    static final double RATE = 5.0;
    /** What entering an inviter's code gives each side. */
    static final int INVITE_COINS = 5000;
    static final int TYPE_RECOMMEND = 4, TYPE_RECOMMEND_REGISTER = 5, TYPE_WITHDRAW = 7;
    /** Poster images of the invite screen, beside this module. */
    static final String[] POSTERS = {"stubs/server/standin/coins_poster1.png", "stubs/server/standin/coins_poster2.png"};

    /** A /coins/getCoins rule: the record's name, the coins, and how often: once a day, or at least `every` s apart. */
    private static final class Rule {
        final String name;
        final int coins;
        final boolean daily;
        final long every;

        Rule(String name, int coins, boolean daily, long every) {
            this.name = name;
            this.coins = coins;
            this.daily = daily;
            this.every = every;
        }
    }

    /** The grants the app asks for (com/zenraria/comtool/utils/coins/CoinsType), by type_id. */
    private static final Map<Integer, Rule> RULES = new HashMap<>();

    static {
        RULES.put(2, new Rule("每日签到", 50, true, 0));
        RULES.put(3, new Rule("领取优惠券", 10, false, 0));
        RULES.put(8, new Rule("浏览商品", 10, false, 0));
        RULES.put(101, new Rule("启动页打卡", 50, false, 1800));
        RULES.put(102, new Rule("信息流打卡", 30, false, 600));
        RULES.put(103, new Rule("看视频打卡", 100, false, 600));
        RULES.put(104, new Rule("记账奖励", 20, false, 0));
        RULES.put(105, new Rule("点击广告奖励", 100, false, 0));
    }

    private final Backend backend;
    /** Per user: the (type, ext) grants given, and (type, day) for the once-a-day ones. */
    private final Map<Long, Set<String>> granted = new HashMap<>();
    /** When each invited user entered the inviter's code. */
    private final Map<Long, Long> linkedAt = new HashMap<>();
    /** Coins a user got through each friend: "user|friend" -> coins. */
    private final Map<String, Integer> broughtBy = new HashMap<>();
    /** Per user: the bound Alipay account {name, nick}. */
    private final Map<Long, String[]> alipay = new HashMap<>();
    /** Per user: the withdrawals, oldest first. */
    private final Map<Long, List<Map<String, Object>>> withdrawals = new HashMap<>();

    CoinsModule(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer s) {
        s.on("/coins/getCoins", call -> {
            Users.User user = backend.users.of(call);
            int type = call.intParam("type_id", -1);
            Rule rule = RULES.get(type);
            if (rule == null) throw new Refused(400, "无效的奖励类型");
            String once = type + "|" + (rule.daily ? LocalDate.now().toString() : call.param("ext", ""));
            synchronized (this) {
                Set<String> given = granted.computeIfAbsent(user.id, k -> new HashSet<>());
                if (given.contains(once)) throw new Refused(400, rule.daily ? "今天已经签到过了，明天再来吧" : "该奖励已领取");
                if (System.currentTimeMillis() - lastOf(user, type) < rule.every * 1000) {
                    throw new Refused(400, "打卡太频繁，请稍后再来");
                }
                add(user, type, rule.coins, rule.name);
                given.add(once);
            }
            return map("coins", rule.coins);
        });
        s.on("/coins/coinsRecord", call -> {
            Users.User user = backend.users.of(call);
            int type = call.intParam("type", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            int total = 0;
            synchronized (user.coins) {
                for (Users.Coin c : user.coins) {
                    total += c.amount;
                    if (type != 0 && c.type != type) continue;
                    Map<String, Object> row = map("name", c.title);
                    row.put("coins", c.amount);
                    row.put("time", time(c.time));
                    row.put("total", total);
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            return page(rows, call);
        });
        s.on("/coins/myCoins", call -> {
            Users.User user = backend.users.of(call);
            int reward = 0, other = 0;
            synchronized (user.coins) {
                for (Users.Coin c : user.coins) {
                    if (c.amount <= 0) continue;
                    if (RULES.containsKey(c.type)) reward += c.amount;
                    else other += c.amount;
                }
            }
            int coins = balance(user.id);
            Map<String, Object> data = map("coins", coins);
            data.put("money", Math.floor(coins * RATE / 100) / 100);
            data.put("k", RATE);
            data.put("coins_reward", reward);
            // Shopping rebates are not paid by this stand-in.
            data.put("coins_fee", 0);
            data.put("coins_other", other);
            return data;
        });
        s.on("/user/recomend", call -> {
            Users.User user = backend.users.of(call);
            Users.User inviter = backend.users.byInviteCode(call.param("code", ""));
            if (inviter == null) throw new Refused(400, "邀请码不存在，请核对后重新输入");
            if (inviter.id == user.id) throw new Refused(400, "不能填写自己的邀请码");
            synchronized (this) {
                if (user.recommendId1 != 0) throw new Refused(400, "您已经填写过邀请码了");
                user.recommendId1 = inviter.id;
                linkedAt.put(user.id, System.currentTimeMillis());
                add(user, TYPE_RECOMMEND_REGISTER, INVITE_COINS, "填写邀请码");
                add(inviter, TYPE_RECOMMEND, INVITE_COINS, "邀请好友" + user.name);
                broughtBy.merge(inviter.id + "|" + user.id, INVITE_COINS, Integer::sum);
            }
            return null;
        });
        s.on("/user/friends", call -> {
            Users.User user = backend.users.of(call);
            List<String> images = new ArrayList<>();
            for (int i = 1; i <= POSTERS.length; i++) images.add(backend.url() + "/coins/poster" + i + ".png");
            Map<String, Object> data = map("share_images", String.join(",", images));
            data.put("code", user.inviteCode);
            data.put("share_url", inviteLink(user));
            return data;
        });
        for (int i = 1; i <= POSTERS.length; i++) {
            String file = POSTERS[i - 1];
            s.raw("/coins/poster" + i + ".png", call -> new StandInServer.Raw(200, "image/png", Files.readAllBytes(Paths.get(file))));
        }
        s.raw("/coins/invite", call -> {
            String code = call.param("code", "");
            if (backend.users.byInviteCode(code) == null) return new StandInServer.Raw(404, "text/plain", new byte[0]);
            return StandInServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>邀请你一起记账</title></head><body>"
                    + "<h1>一起来记账赚金币</h1><p>下载 App 后在“输入邀请码”中填写邀请码 <b>" + code
                    + "</b>，你和好友都可获得金币。</p></body></html>");
        });
        s.on("/user/friendsRecord", call -> {
            Users.User user = backend.users.of(call);
            int type = call.intParam("type", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            int count = 0, coins = 0;
            synchronized (this) {
                for (Users.User friend : backend.users.all()) {
                    Users.User inviter = friend.recommendId1 == 0 ? null : backend.users.find(friend.recommendId1);
                    boolean direct = inviter != null && inviter.id == user.id;
                    boolean indirect = inviter != null && inviter.recommendId1 == user.id;
                    if (friend.status == 99 || !direct && !indirect) continue;
                    int brought = broughtBy.getOrDefault(user.id + "|" + friend.id, 0);
                    count++;
                    coins += brought;
                    if (direct != (type == 1)) continue;
                    Map<String, Object> row = map("name", friend.name);
                    row.put("total_coins", brought);
                    Long at = linkedAt.get(friend.id);
                    row.put("time", at == null ? "" : time(at));
                    rows.add(row);
                }
            }
            Collections.reverse(rows);
            Map<String, Object> data = page(rows, call);
            data.put("count", count);
            data.put("coins", coins);
            return data;
        });
        s.on("/user/alipayInfo", call -> {
            Users.User user = backend.users.of(call);
            String[] account;
            synchronized (this) {
                account = alipay.getOrDefault(user.id, new String[]{"", ""});
            }
            Map<String, Object> data = map("name", account[0]);
            data.put("nick", account[1]);
            return data;
        });
        s.on("/user/alipay", call -> {
            Users.User user = backend.users.of(call);
            String name = call.param("name", "").trim();
            String nick = call.param("nick", "").trim();
            if (name.isEmpty() || nick.isEmpty()) throw new Refused(400, "请填写支付宝姓名和账号");
            synchronized (this) {
                alipay.put(user.id, new String[]{name, nick});
            }
            return null;
        });
        s.on("/coins/withdraw", call -> {
            Users.User user = backend.users.of(call);
            int amount;
            try {
                amount = Integer.parseInt(call.param("amount", ""));
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) throw new Refused(400, "请输入正确的提现金额");
            double k;
            try {
                k = Double.parseDouble(call.param("k", ""));
            } catch (NumberFormatException e) {
                k = 0;
            }
            if (Math.abs(k - RATE) > 1e-9) throw new Refused(400, "汇率已更新，请返回刷新后再提现");
            synchronized (this) {
                if (!alipay.containsKey(user.id)) throw new Refused(400, "请先绑定支付宝账号");
                // As the confirm dialog prices it: amount * 10000 / k coins, and 100 more for 1 yuan.
                int cost = (int) (amount * 10000.0 / k) + (amount == 1 ? 100 : 0);
                add(user, TYPE_WITHDRAW, -cost, "提现" + amount + "元");
                Map<String, Object> row = map("order_id", "");
                row.put("amount", amount);
                row.put("k", k);
                row.put("time", time(System.currentTimeMillis()));
                withdrawals.computeIfAbsent(user.id, key -> new ArrayList<>()).add(row);
            }
            return null;
        });
        s.on("/coins/withdrawRecord", call -> {
            Users.User user = backend.users.of(call);
            List<Map<String, Object>> rows;
            synchronized (this) {
                rows = new ArrayList<>(withdrawals.getOrDefault(user.id, Collections.emptyList()));
            }
            Collections.reverse(rows);
            return page(rows, call);
        });
    }

    /** The link a user's invite poster carries: the page where a friend sees the user's invite code. */
    public String inviteLink(Users.User user) {
        return backend.url() + "/coins/invite?code=" + user.inviteCode;
    }

    /** The user's coin balance: the sum of the ledger. */
    public int balance(long userId) {
        return sum(userId, Long.MIN_VALUE, true);
    }

    /** Coins the user earned today (the app's coinsDay). */
    public int dayTotal(long userId) {
        return sum(userId, startOf(LocalDate.now()), false);
    }

    /** Coins the user earned this month (the app's coinsMonth). */
    public int monthTotal(long userId) {
        return sum(userId, startOf(LocalDate.now().withDayOfMonth(1)), false);
    }

    /** Pays amount coins from the user's balance (e.g. VIP bought with coins); refused when the balance is short. */
    public void spend(long userId, int amount) throws Refused {
        add(user(userId), 0, -amount, "金币支付");
    }

    private Users.User user(long userId) throws Refused {
        Users.User u = backend.users.find(userId);
        if (u == null) throw new Refused(401, "用户不存在或已注销");
        return u;
    }

    /** Adds one ledger entry; a spending that would take the balance below 0 is refused. */
    private Users.Coin add(Users.User user, int type, int amount, String title) throws Refused {
        synchronized (user.coins) {
            if (amount < 0 && balance(user.id) + amount < 0) throw new Refused(400, "金币余额不足");
            Users.Coin coin = new Users.Coin(type, amount, System.currentTimeMillis(), title);
            user.coins.add(coin);
            return coin;
        }
    }

    /** The ledger's sum since a time: every entry (all) or only what was earned. */
    private int sum(long userId, long since, boolean all) {
        Users.User user = backend.users.find(userId);
        if (user == null) return 0;
        int total = 0;
        synchronized (user.coins) {
            for (Users.Coin c : user.coins) {
                if (c.time >= since && (all || c.amount > 0)) total += c.amount;
            }
        }
        return total;
    }

    /** When the user last got a grant of this type (0: never). */
    private static long lastOf(Users.User user, int type) {
        long last = 0;
        synchronized (user.coins) {
            for (Users.Coin c : user.coins) if (c.type == type) last = Math.max(last, c.time);
        }
        return last;
    }

    /** One page of rows (newest first) as the app's lists read it: data.page[], currPage from 1. */
    private static Map<String, Object> page(List<Map<String, Object>> rows, StandInServer.Call call) {
        int page = Math.max(1, call.intParam("currPage", 1));
        int size = Math.max(1, call.intParam("pageSize", 10));
        int from = (int) Math.min(rows.size(), (long) (page - 1) * size);
        Map<String, Object> data = map("page", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("currPage", page);
        data.put("total", rows.size());
        return data;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static long startOf(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
