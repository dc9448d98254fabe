/*
 * Part of the stand-in backend (see StandInServer), storeweb area of the app: the store's web pages (store_web.html
 * at the app's web base, showing goods of StoreModule's catalogue) and the JD, PDD and Douyin links its JS bridge
 * asks for (the Taobao coupon is StoreModule's /hdk/ratesurl); the pages of hosts that can't be had: talent articles
 * (haodanku) and Taobao's OAuth page with the publisher binding that gives a user a relation id; the rebate orders
 * the shopping platforms report for those relation ids, with paging, states and settlement.
 */
package standin;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Raw;
import standin.StandInServer.Refused;

public class StoreWebModule {
    static final String PAGE_FILE = "stubs/server/standin/store_web.html";
    /** Order states as the platforms report them (OrderAdapter's labels); our settlement to the user adds 100. */
    public static final int PAID = 12, RECEIVED = 14, PLATFORM_SETTLED = 3, INVALID = 13, SETTLED = 103;

    /** A rebate order, with the fields the app's OrderBean reads; user_id follows the relation id. */
    public static class Order {
        public final long id;
        final String relationId;
        final String itemid, itempic, itemtitle, shopname, start_time, trade_id, trade_parent_id;
        final int storetype;
        final double pay_price, fee;
        public int status;
        String end_time = "";

        Order(long id, String relationId, Map<String, Object> good, double payPrice, int status) {
            this.id = id;
            this.relationId = relationId;
            this.itemid = str(good, "itemid");
            this.itempic = str(good, "itempic");
            this.itemtitle = str(good, "itemtitle");
            this.shopname = str(good, "shopname");
            this.storetype = (int) num(good, "storetype");
            this.pay_price = payPrice;
            this.fee = Math.round(payPrice * num(good, "tkrates")) / 100.0;
            this.status = status;
            this.start_time = now();
            this.trade_parent_id = String.valueOf(3000000000000000L + id * 7919);
            this.trade_id = trade_parent_id + "01";
        }
    }

    private final Backend backend;
    private final List<Order> orders = new ArrayList<>();
    /** Accounts that may see every order and settle them (the app's manager mode). */
    public final Set<Long> managers = new HashSet<>();
    /** Access tokens the OAuth page issued, each for a Taobao account (nick), good for one binding. */
    private final Map<String, String> tokens = new HashMap<>();
    /** The publisher relation id Taobao keeps for each Taobao account. */
    private final Map<String, String> relations = new HashMap<>();
    private long nextOrderId = 1;

    StoreWebModule(Backend backend) {
        this.backend = backend;
    }

    /**
     * Taobao's authorisation, confirmed by the Taobao account taobaoNick: the address the OAuth page sends the
     * browser to, redirectUri with a fresh access token in its fragment (as response_type=token does).
     */
    public synchronized String authorize(String redirectUri, String taobaoNick) {
        String token = "tb" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, taobaoNick);
        return redirectUri + "#access_token=" + token + "&token_type=Bearer&expires_in=2592000&taobao_user_nick="
                + encode(taobaoNick);
    }

    /**
     * A shopping platform reports an order bought through a link carrying relationId (the buyer paid payPrice for
     * catalogue item itemid; status as the platform has it now).
     */
    public synchronized Order reportOrder(String relationId, String itemid, double payPrice, int status) {
        Map<String, Object> good = good(itemid);
        if (good == null) throw new IllegalArgumentException("no such item " + itemid);
        Order order = new Order(nextOrderId++, relationId, good, payPrice, status);
        orders.add(order);
        return order;
    }

    void register(StandInServer s) {
        s.raw("/", call -> Raw.html(new String(Files.readAllBytes(Paths.get(PAGE_FILE)), StandardCharsets.UTF_8)));
        s.raw("/web/good", call -> {
            Map<String, Object> good = good(call.param("itemid", ""));
            if (good == null) return new Raw(404, "text/plain", "no such item".getBytes(StandardCharsets.UTF_8));
            return Raw.json(good);
        });
        s.raw("/web/search", call -> { // the search-result route's goods: the app's own search (/hdk/searchV2)
            List<Map<String, Object>> goods = new ArrayList<>();
            for (StoreModule.Good g : backend.store.search(call.param("keyword", "").trim(), 0)) goods.add(backend.store.bean(g));
            return Raw.json(goods);
        });
        s.raw("/oauth/authorize", call -> {
            String redirect = call.param("redirect_uri", "");
            String nick = call.param("taobao_nick", "");
            if (nick.isEmpty()) {
                return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>淘宝授权</title></head><body>"
                        + "<h3>授权登录</h3><p>省钱商城申请获得你的淘宝账号信息，用于订单返利</p>"
                        + "<form method=\"get\" action=\"/oauth/authorize\"><input type=\"hidden\" name=\"redirect_uri\" value=\""
                        + redirect + "\"><input name=\"taobao_nick\" placeholder=\"淘宝账号\"><button>同意授权</button></form></body></html>");
            }
            String to = authorize(redirect, nick);
            return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta http-equiv=\"refresh\" content=\"0;url="
                    + to + "\"></head><body><a href=\"" + to + "\">授权成功，返回应用</a></body></html>");
        });
        s.raw("/talent/article", call -> {
            // A talent's article (the role haodanku's talent pages play): its goods open through window.android.
            StringBuilder goods = new StringBuilder();
            int i = 0;
            for (StoreModule.Good g : backend.store.list(10, call.intParam("id", 1))) {
                if (i == 4) break;
                goods.append("<p><a href=\"javascript:void(0)\" onclick=\"android.openProduct('article', JSON.stringify({itemid_enc: '")
                        .append(g.itemid).append("'}), ").append(i++).append(")\">").append(g.title).append("</a></p>");
            }
            return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>达人好物</title></head><body>"
                    + "<h3>达人精选好物</h3>" + goods + "</body></html>");
        });
        s.raw("/web/item", call -> {
            Map<String, Object> good = good(call.param("itemid", ""));
            return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                    + (good == null ? "商品不存在或已下架" : "<h3>" + str(good, "itemtitle") + "</h3><p>￥" + str(good, "itemendprice") + "</p>")
                    + "</body></html>");
        });

        s.on("/taobao/publisherInfoSave", call -> {
            Users.User user = backend.users.of(call);
            synchronized (this) {
                String nick = tokens.remove(call.param("sessionKey", ""));
                if (nick == null) throw new Refused(400, "授权已失效，请重新授权");
                String relation = relations.computeIfAbsent(nick, k -> String.valueOf(2700000000L + relations.size() + 1));
                for (Users.User other : backend.users.all()) {
                    if (other != user && other.status != 99 && relation.equals(other.relationId)) {
                        throw new Refused(400, "该淘宝账号已绑定其他用户");
                    }
                }
                user.relationId = relation;
                return map("relation_id", relation);
            }
        });
        s.on("/hdk/getJdItemsLink", call -> {
            Map<String, Object> good = good(call.require("material_id"), 2, 3);
            return map("short_url", backend.url() + "/web/item?itemid=" + str(good, "itemid") + "&channel=" + encode(call.param("channel", "")));
        });
        s.on("/hdk/getPddItemsLink", call -> {
            Map<String, Object> good = good(call.require("goods_sign"), 4, 4);
            String path = "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_sign=" + str(good, "itemid")
                    + "&pid=" + encode(call.param("pid", ""));
            return map("we_app_info", map("page_path", path));
        });
        s.on("/hdk/getDyItemLink", call -> {
            Map<String, Object> good = good(call.require("itemid"), 5, 5);
            Map<String, Object> data = map("dy_deeplink", "snssdk1128://ec_goods_detail?promotion_id=" + str(good, "itemid"));
            data.put("dy_zlink", backend.url() + "/web/item?itemid=" + str(good, "itemid"));
            return data;
        });
        s.on("/order/queryOrder", call -> {
            Users.User user = backend.users.of(call);
            long uid = call.longParam("uid", 0);
            boolean manager = managers.contains(user.id);
            if (uid <= 0 ? !manager : uid != user.id && !manager) throw new Refused(403, "无权查看这些订单");
            int status = call.intParam("status", 0);
            String key = call.param("key", "");
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Order o = orders.get(i);
                    Users.User owner = owner(o);
                    if (uid > 0 && (owner == null || owner.id != uid)) continue;
                    if (status > 0 && o.status != status) continue;
                    if (!key.isEmpty() && !o.itemtitle.contains(key) && !o.trade_parent_id.equals(key)) continue;
                    rows.add(row(o, owner));
                }
            }
            int size = Math.max(1, call.intParam("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, call.intParam("currPage", 1)) - 1) * size);
            Map<String, Object> data = map("page", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
            data.put("total", rows.size());
            return data;
        });
        s.on("/order/settlementOrder", call -> {
            manager(call);
            synchronized (this) {
                Order o = order(call.longParam("id", -1));
                if (o.status != PLATFORM_SETTLED) throw new Refused(400, "订单尚未结算，暂不能结算");
                settle(o);
            }
            return null;
        });
        s.on("/order/failureOrder", call -> {
            manager(call);
            synchronized (this) {
                Order o = order(call.longParam("id", -1));
                if (o.status > 100) throw new Refused(400, "操作失败，订单已结算");
                o.status = INVALID;
            }
            return null;
        });
        s.on("/order/settlementAll", call -> {
            manager(call);
            int success = 0, error = 0;
            synchronized (this) {
                for (Order o : orders) {
                    if (o.status != PLATFORM_SETTLED) continue;
                    if (owner(o) == null) {
                        error++;
                    } else {
                        settle(o);
                        success++;
                    }
                }
            }
            Map<String, Object> data = map("successNum", success);
            data.put("errorNum", error);
            return data;
        });
    }

    /** The catalogue item as the app reads it (GoodsBean / GoodGen fields), else the good last shared from the app; null when neither. */
    private Map<String, Object> good(String itemid) {
        StoreModule.Good g = backend.store.find(itemid);
        return g == null ? backend.store.sharedGood(itemid) : backend.store.bean(g);
    }

    /** The item, which must be sold on a platform of storetype from..to. */
    private Map<String, Object> good(String itemid, int from, int to) throws Refused {
        Map<String, Object> good = good(itemid);
        int type = good == null ? -1 : (int) num(good, "storetype");
        if (type < from || type > to) throw new Refused(400, "商品不存在或已下架");
        return good;
    }

    private Users.User owner(Order o) {
        if (o.relationId.isEmpty()) return null;
        for (Users.User u : backend.users.all()) if (u.status != 99 && o.relationId.equals(u.relationId)) return u;
        return null;
    }

    private void manager(StandInServer.Call call) throws Refused {
        if (!managers.contains(backend.users.of(call).id)) throw new Refused(403, "无权操作");
    }

    private Order order(long id) throws Refused {
        for (Order o : orders) if (o.id == id) return o;
        throw new Refused(400, "订单不存在");
    }

    private static void settle(Order o) {
        o.status = SETTLED;
        o.end_time = now();
    }

    private static Map<String, Object> row(Order o, Users.User owner) {
        Map<String, Object> row = map("id", o.id);
        row.put("itemid", o.itemid);
        row.put("itempic", o.itempic);
        row.put("itemtitle", o.itemtitle);
        row.put("shopname", o.shopname);
        row.put("start_time", o.start_time);
        row.put("end_time", o.end_time);
        row.put("fee", o.fee);
        row.put("pay_price", o.pay_price);
        row.put("status", o.status);
        row.put("storetype", o.storetype);
        row.put("trade_id", o.trade_id);
        row.put("trade_parent_id", o.trade_parent_id);
        row.put("user_id", owner == null ? null : owner.id);
        return row;
    }

    static String str(Map<String, Object> m, String name) {
        Object v = m.get(name);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : String.valueOf(v);
    }

    static double num(Map<String, Object> m, String name) {
        try {
            return Double.parseDouble(str(m, name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
