/*
 * Part of the stand-in backend (see StandInServer): the rebate store's goods catalogue (storegoods area of the app:
 * api/ApiUrls store paths, ItemListApi, ItemDetailApi, ThemeApi). The goods, brands and themes are read from
 * store_goods.tsv, store_brands.tsv and store_themes.tsv beside this file; the category tree is the one the app
 * ships (src/main/assets/classify.java). Lists are filtered, sorted and paged for real, searches match titles,
 * pictures are plain coloured placeholders served under /img.haodanku.com/ (the picture host the app knows, as a
 * path on this server). Other modules read the catalogue through find(), list() and couponInfo().
 */
package standin;

import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import standin.StandInServer.Refused;

/**
 * Loads the goods, brand and theme tables into lists and parses the category JSON when the module
 * is built; a category file that can't be read fails construction with IllegalStateException.
 * register() binds each route to a handler: list() and search() give Taobao goods in a chosen
 * order, the handlers filter them and cut a page with page()/pageRows(), and bean() turns each
 * Good into the field map that is returned. In paging, a currPage below 1 counts as 1, a pageSize
 * below 1 counts as 1, and a page past the end is empty; searchV2 instead treats min_id as a
 * 1-based offset and returns the next one. Search counts, classify clicks and shared goods are
 * maps guarded by synchronized on this module. The volatile down flag is read by the /store/banner
 * handler and by no other route.
 */
public class StoreModule {
    static final String GOODS_FILE = "stubs/server/standin/store_goods.tsv";
    static final String BRANDS_FILE = "stubs/server/standin/store_brands.tsv";
    static final String THEMES_FILE = "stubs/server/standin/store_themes.tsv";
    static final String CATEGORIES_FILE = "src/main/assets/classify.java";
    /** Pictures: any name under this path is a placeholder PNG. */
    static final String PICTURES = "/img.haodanku.com/";

    /** One item of the catalogue (a line of store_goods.tsv). */
    public static class Good {
        public final String itemid;
        public final int cid;
        public final String sonCategory;
        public final String brand;
        public final String shopid;
        public final String shopname;
        /** B 天猫, C 淘宝, J 京东, JZ 京东自营, P 拼多多, D 抖音. */
        public final String shoptype;
        /** The app's store type (GoodGen.storetype): 0 淘宝, 1 天猫, 2 京东, 3 京东自营, 4 拼多多, 5 抖音. */
        public final int storetype;
        public final String title;
        public final String shortTitle;
        public final double price;
        public final int coupon;
        /** The price after the coupon. */
        public final double endPrice;
        public final int sale;
        public final int sale2;
        public final double tkrates;
        public final int generalIndex;
        public final String tag;
        public final long videoid;
        public final String starttime;

        Good(String[] f) {
            itemid = f[0];
            cid = Integer.parseInt(f[1]);
            sonCategory = f[2];
            brand = f[3];
            shopid = f[4];
            shopname = f[5];
            shoptype = f[6];
            storetype = Arrays.asList("C", "B", "J", "JZ", "P", "D").indexOf(shoptype);
            title = f[7];
            shortTitle = f[8];
            price = Double.parseDouble(f[9]);
            coupon = Integer.parseInt(f[10]);
            endPrice = Math.round((price - coupon) * 100) / 100.0;
            sale = Integer.parseInt(f[11]);
            sale2 = Integer.parseInt(f[12]);
            tkrates = Double.parseDouble(f[13]);
            generalIndex = Integer.parseInt(f[14]);
            tag = f[15];
            videoid = Long.parseLong(f[16]);
            starttime = f[17];
        }
    }

    private final Backend backend;
    private final List<Good> goods = new ArrayList<>();
    private final List<String[]> brands = new ArrayList<>();
    private final List<String[]> themes = new ArrayList<>();
    private final List<Map<String, Object>> categories;
    /** Searched keywords and how often, for the hot words. */
    private final Map<String, Integer> searches = new LinkedHashMap<>();
    /** user_id as sent -> the third-level categories the user opened, newest first. */
    private final Map<String, List<Map<String, Object>>> classifyClicks = new LinkedHashMap<>();
    /** itemid -> the good (GoodGen JSON fields) last shared through /store/addGenGood. */
    private final Map<String, Map<String, Object>> sharedGoods = new LinkedHashMap<>();
    private volatile boolean down;

    StoreModule(Backend backend) {
        this.backend = backend;
        for (String[] f : StandInServer.table(GOODS_FILE)) goods.add(new Good(f));
        brands.addAll(StandInServer.table(BRANDS_FILE));
        themes.addAll(StandInServer.table(THEMES_FILE));
        try {
            categories = StandInServer.GSON.fromJson(new String(Files.readAllBytes(Paths.get(CATEGORIES_FILE)), StandardCharsets.UTF_8),
                    new TypeToken<List<Map<String, Object>>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The item with this id, or null. */
    public Good find(String itemid) {
        for (Good g : goods) if (g.itemid.equals(itemid)) return g;
        return null;
    }

    /**
     * The Taobao items (淘宝, 天猫: what the hdk lists and search show) of a category (0 = all), in the order of an
     * item-list sort value (as /hdk/itemlistV2 takes it).
     */
    public List<Good> list(int sort, int cid) {
        List<Good> list = new ArrayList<>();
        for (Good g : goods) if (g.storetype <= 1 && (cid == 0 || g.cid == cid)) list.add(g);
        list.sort(listOrder(sort));
        return list;
    }

    /** The Taobao items whose titles hold every word of the keyword, in the order of a search sort value (/hdk/searchV2). */
    public List<Good> search(String keyword, int sort) {
        List<String> terms = Arrays.asList(keyword.toLowerCase(Locale.ROOT).split("\\s+"));
        List<Good> list = new ArrayList<>();
        for (Good g : list(0, 0)) {
            if (terms.stream().allMatch(t -> g.title.toLowerCase(Locale.ROOT).contains(t))) list.add(g);
        }
        list.sort(searchOrder(sort));
        return list;
    }

    /** An item as the app reads it (GoodsBean fields). */
    public Map<String, Object> bean(Good g) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("itemid", g.itemid);
        b.put("itemtitle", g.title);
        b.put("itemshorttitle", g.shortTitle);
        b.put("itemdesc", "领券立减" + g.coupon + "元，券后仅需" + money(g.endPrice) + "元");
        b.put("itempic", picture(g.itemid));
        b.put("taobao_image", picture(g.itemid) + "," + picture(g.itemid + "_2") + "," + picture(g.itemid + "_3"));
        b.put("itemprice", g.price);
        b.put("itemendprice", g.endPrice);
        b.put("couponmoney", String.valueOf(g.coupon));
        b.put("couponurl", couponUrl(g.itemid, ""));
        b.put("couponexplain", "单笔满" + money(g.price) + "元可用");
        b.put("couponstarttime", "2024-06-01");
        b.put("couponendtime", "2099-12-31");
        b.put("itemsale", g.sale);
        b.put("itemsale2", String.valueOf(g.sale2));
        b.put("todaysale", String.valueOf(g.sale2));
        b.put("tkrates", g.tkrates);
        b.put("tkmoney", money(Math.round(g.endPrice * g.tkrates) / 100.0));
        b.put("shopid", g.shopid);
        b.put("shopname", g.shopname);
        b.put("shoptype", g.shoptype);
        b.put("storetype", g.storetype);
        b.put("fqcat", g.cid);
        b.put("son_category", g.sonCategory);
        b.put("general_index", String.valueOf(g.generalIndex));
        b.put("activity_type", g.tag.equals("聚划算") || g.tag.equals("淘抢购") ? g.tag : "普通活动");
        b.put("is_explosion", g.tag.equals("爆款") ? "1" : "0");
        b.put("is_brand", g.brand.isEmpty() ? "0" : "1");
        b.put("videoid", g.videoid);
        b.put("starttime", g.starttime);
        return b;
    }

    /** The coupon of an item for a user's relation id, as /hdk/ratesurl answers it (CouponInfoBean fields). */
    public Map<String, Object> couponInfo(String itemid, String relationId) throws Refused {
        Good g = find(itemid);
        if (g == null) throw new Refused(404, "商品不存在或已下架");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("coupon_click_url", couponUrl(g.itemid, relationId));
        c.put("item_url", backend.url() + "/store/coupon?itemid=" + g.itemid);
        c.put("couponmoney", String.valueOf(g.coupon));
        c.put("couponexplain", "单笔满" + money(g.price) + "元可用");
        c.put("couponstarttime", "2024-06-01");
        c.put("couponendtime", "2099-12-31");
        c.put("couponnum", "10000");
        c.put("couponreceive", String.valueOf(g.sale));
        c.put("couponsurplus", String.valueOf(10000 - g.sale % 10000));
        c.put("taoword", "￥" + Integer.toString(Math.abs(g.itemid.hashCode()), 36).toUpperCase(Locale.ROOT) + "￥");
        c.put("max_commission_rate", money(g.tkrates));
        return c;
    }

    /** Test code only: the theme lists (/store/banner) fail as a server that is down does (HTTP 500), or work again. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The good last shared to WeChat (/store/addGenGood) with this item id, or null. */
    public synchronized Map<String, Object> sharedGood(String itemid) {
        return sharedGoods.get(itemid);
    }

    void register(StandInServer s) {
        s.on("/hdk/itemlistV2", call -> {
            List<Good> list = new ArrayList<>();
            for (Good g : list(call.intParam("sort", 0), call.intParam("cid", 0))) {
                if (onChannel(g, call.param("nav", "")) && within(g.endPrice, call, "price_min", "price_max")
                        && within(g.coupon, call, "coupon_min", "coupon_max") && within(g.sale, call, "sale_min", "sale_max")) {
                    list.add(g);
                }
            }
            int page = Math.max(1, call.intParam("currPage", 1));
            Map<String, Object> data = page(list, page, call.intParam("pageSize", 20));
            data.put("min_id", page + 1);
            return data;
        });
        s.on("/hdk/getKeywordItems", call -> {
            String keyword = call.param("keyword", "");
            List<Good> list = new ArrayList<>();
            for (Good g : list(call.intParam("sort", 0), Math.max(0, call.intParam("cid", 0)))) {
                if (keyword.isEmpty() || g.title.contains(keyword) || g.sonCategory.equals(keyword)
                        || keyword.equals(categoryName(g.cid))) {
                    list.add(g);
                }
            }
            int page = Math.max(1, call.intParam("currPage", 1));
            Map<String, Object> data = page(list, page, call.intParam("pageSize", 20));
            data.put("min_id", page + 1);
            return data;
        });
        s.on("/hdk/searchV2", call -> {
            String keyword = call.param("keyword", "").trim();
            if (keyword.isEmpty()) throw new Refused(400, "请输入要搜索的商品");
            List<Good> list = search(keyword, call.intParam("sort", 0));
            long start = Math.max(1, call.longParam("min_id", 1)) - 1;
            synchronized (this) {
                if (start == 0 && !list.isEmpty()) searches.merge(keyword, 1, Integer::sum);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (long i = start; i < list.size() && rows.size() < call.intParam("back", 20); i++) {
                rows.add(bean(list.get((int) i)));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("page", rows);
            data.put("min_id", start + rows.size() + 1);
            data.put("tb_p", Math.max(1, call.longParam("tb_p", 1)) + 1);
            return data;
        });
        s.on("/hdk/hot_key", call -> {
            Set<String> words = new LinkedHashSet<>();
            synchronized (this) {
                searches.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                        .forEach(e -> words.add(e.getKey()));
            }
            for (Good g : list(4, 0)) words.add(g.sonCategory);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String w : words) {
                if (rows.size() == 10) break;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("keyword", w);
                rows.add(row);
            }
            return pageOf(rows);
        });
        s.on("/hdk/itemDetailV2", call -> {
            Good g = find(call.require("itemid"));
            if (g == null) throw new Refused(404, "商品不存在或已下架");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("itemDetail", bean(g));
            return data;
        });
        s.on("/hdk/getSimilarInfoV2", call -> {
            Good item = find(call.require("itemid"));
            if (item == null) throw new Refused(404, "商品不存在或已下架");
            List<Good> list = list(4, item.cid);
            list.removeIf(g -> g == item);
            list.sort(Comparator.comparing((Good g) -> !g.sonCategory.equals(item.sonCategory)));
            return pageOf(beans(list.subList(0, Math.min(10, list.size()))));
        });
        s.on("/hdk/ratesurl", call -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("coupon_info", couponInfo(call.require("itemid"), call.param("relation_id", "")));
            return data;
        });
        s.on("/hdk/brand", call -> {
            String cat = call.param("cat_id", "0");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String[] b : brands) {
                if (!cat.equals("0") && !cat.equals(b[1])) continue;
                Map<String, Object> row = brand(b);
                List<Good> best = brandGoods(b[0]);
                row.put("item", beans(best.subList(0, Math.min(3, best.size()))));
                rows.add(row);
            }
            int page = Math.max(1, call.intParam("currPage", 1));
            Map<String, Object> data = pageRows(rows, page, call.intParam("pageSize", 10));
            data.put("min_id", page + 1);
            return data;
        });
        s.on("/hdk/singlebrand", call -> {
            String id = call.require("id");
            for (String[] b : brands) {
                if (!b[0].equals(id)) continue;
                int page = Math.max(1, call.intParam("currPage", 1));
                Map<String, Object> brand = brand(b);
                brand.put("items", page(brandGoods(id), page, call.intParam("pageSize", 20)).get("page"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("brand", brand);
                data.put("min_id", page + 1);
                return data;
            }
            throw new Refused(404, "品牌不存在");
        });
        s.on("/hdk/superClassifyV2", call -> pageOf(categories));
        s.on("/hdk/subject", call -> pageOf(themesAt("banner")));
        s.on("/store/banner", call -> {
            if (down) throw new ExtrasModule.Unavailable();
            return pageOf(themesAt(call.require("location")));
        });
        s.on("/hdk/getSubjectItem", call -> {
            for (String[] t : themes) {
                if (!t[0].equals(call.param("id", "")) || t[7].isEmpty()) continue;
                List<Good> list = new ArrayList<>();
                for (String id : t[7].split(",")) list.add(find(id));
                return pageOf(beans(list));
            }
            throw new Refused(404, "专题不存在");
        });
        s.on("/store/recordClassify", call -> {
            Map<String, Object> click = new LinkedHashMap<>();
            click.put("cid", call.intParam("cid", 0));
            click.put("name1", call.param("name1", ""));
            click.put("name2", call.param("name2", ""));
            click.put("name3", call.require("name3"));
            click.put("image", call.param("image", ""));
            synchronized (this) {
                List<Map<String, Object>> clicks = classifyClicks.computeIfAbsent(call.param("user_id", ""), k -> new ArrayList<>());
                clicks.removeIf(c -> c.get("cid").equals(click.get("cid")) && c.get("name3").equals(click.get("name3")));
                clicks.add(0, click);
            }
            return null;
        });
        s.on("/store/queryClassify", call -> {
            int cid = call.intParam("cid", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> c : classifyClicks.getOrDefault(call.param("user_id", ""), new ArrayList<>())) {
                    if (cid == 0 || c.get("cid").equals(cid)) rows.add(c);
                }
            }
            for (Map<String, Object> c : thirdLevel(cid)) {
                if (rows.stream().noneMatch(r -> r.get("cid").equals(c.get("cid")) && r.get("name3").equals(c.get("name3")))) rows.add(c);
            }
            return pageOf(rows.subList(0, Math.min(8, rows.size())));
        });
        s.on("/store/addGenGood", call -> {
            Map<String, Object> good = StandInServer.GSON.fromJson(call.require("good"), new TypeToken<Map<String, Object>>() {}.getType());
            if (good == null || good.get("itemid") == null) throw new Refused(400, "缺少参数good");
            synchronized (this) {
                sharedGoods.put(String.valueOf(good.get("itemid")), good);
            }
            return null;
        });
        s.rawPrefix(PICTURES, call -> new StandInServer.Raw(200, "image/png", png(call.path.substring(PICTURES.length()))));
        s.raw("/store/coupon", call -> {
            Good g = find(call.param("itemid", ""));
            if (g == null) return new StandInServer.Raw(404, "text/plain", "no such item".getBytes(StandardCharsets.UTF_8));
            return StandInServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>领券</title></head><body>"
                    + "<h3>" + g.title + "</h3><p>" + g.shopname + "</p><p>优惠券 ￥" + g.coupon + "（单笔满" + money(g.price)
                    + "元可用）</p><p>券后价 ￥" + money(g.endPrice) + "</p></body></html>");
        });
    }

    /** nav 2 = 爆款 (hot orders), 5 = 聚划算 and 淘抢购; any other value lists everything. */
    private static boolean onChannel(Good g, String nav) {
        if (nav.equals("2")) return g.tag.equals("爆款");
        if (nav.equals("5")) return g.tag.equals("聚划算") || g.tag.equals("淘抢购");
        return true;
    }

    /** min <= value < max, a bound that is absent or negative being open. */
    private static boolean within(double value, StandInServer.Call call, String min, String max) {
        double lo = number(call.param(min, ""), -1);
        double hi = number(call.param(max, ""), -1);
        return (lo < 0 || value >= lo) && (hi < 0 || value < hi);
    }

    private static double number(String s, double fallback) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Item lists (/hdk/itemlistV2, /hdk/getKeywordItems): 1/2 price after coupon up/down, 3 coupon, 4 month sales,
     * 5 commission rate, 9 and 11 today's sales, 10 overall; 0 and anything else newest first.
     */
    private static Comparator<Good> listOrder(int sort) {
        switch (sort) {
            case 1: return Comparator.comparingDouble(g -> g.endPrice);
            case 2: return Comparator.comparingDouble((Good g) -> g.endPrice).reversed();
            case 3: return Comparator.comparingInt((Good g) -> g.coupon).reversed();
            case 4: return Comparator.comparingInt((Good g) -> g.sale).reversed();
            case 5: return Comparator.comparingDouble((Good g) -> g.tkrates).reversed();
            case 9:
            case 11: return Comparator.comparingInt((Good g) -> g.sale2).reversed();
            case 10: return Comparator.comparingInt((Good g) -> g.generalIndex).reversed();
            default: return Comparator.comparing((Good g) -> g.starttime).reversed();
        }
    }

    /** Search (/hdk/searchV2): 1 newest, 2 month sales, 4/5 price up/down, 6 commission rate; 0 and others overall. */
    private static Comparator<Good> searchOrder(int sort) {
        switch (sort) {
            case 1: return listOrder(0);
            case 2: return listOrder(4);
            case 4: return listOrder(1);
            case 5: return listOrder(2);
            case 6: return listOrder(5);
            default: return listOrder(10);
        }
    }

    private String categoryName(int cid) {
        for (Map<String, Object> c : categories) {
            if (((Number) c.get("cid")).intValue() == cid) return (String) c.get("name");
        }
        return null;
    }

    /** The third-level categories of a first-level one (0 = all), as ClassifyRecommendBean rows. */
    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> thirdLevel(int cid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> c : categories) {
            int id = ((Number) c.get("cid")).intValue();
            if (cid != 0 && id != cid) continue;
            for (Map<String, Object> second : (List<Map<String, Object>>) c.get("data")) {
                for (Map<String, Object> third : (List<Map<String, Object>>) second.get("data")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("cid", id);
                    row.put("name1", c.get("name"));
                    row.put("name2", second.get("name"));
                    row.put("name3", third.get("name"));
                    row.put("image", picture("classify_" + id + "_" + rows.size()));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private List<Map<String, Object>> themesAt(String location) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String[] t : themes) {
            if (!t[1].equals(location)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Integer.parseInt(t[0]));
            row.put("name", t[2]);
            row.put("image", picture("theme_" + t[0]));
            row.put("type", Integer.parseInt(t[3]));
            row.put("url", t[4]);
            row.put("ext", t[5]);
            row.put("content", t[6]);
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> brand(String[] b) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", b[0]);
        row.put("brandcat", b[1]);
        row.put("tb_brand_name", b[2]);
        row.put("fq_brand_name", b[2]);
        row.put("brand_logo", picture("brand_" + b[0]));
        row.put("introduce", b[3]);
        return row;
    }

    /** A brand's goods, best sellers first. */
    private List<Good> brandGoods(String brand) {
        List<Good> list = list(4, 0);
        list.removeIf(g -> !g.brand.equals(brand));
        return list;
    }

    private List<Map<String, Object>> beans(List<Good> list) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Good g : list) rows.add(bean(g));
        return rows;
    }

    private Map<String, Object> page(List<Good> list, int page, int size) {
        return pageRows(beans(list), page, size);
    }

    private static Map<String, Object> pageRows(List<Map<String, Object>> rows, int page, int size) {
        int from = Math.min(rows.size(), (page - 1) * Math.max(1, size));
        return pageOf(rows.subList(from, Math.min(rows.size(), from + Math.max(1, size))));
    }

    private static Map<String, Object> pageOf(List<?> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("page", new ArrayList<>(rows));
        return data;
    }

    private String picture(String name) {
        return backend.url() + PICTURES + name + ".png";
    }

    private String couponUrl(String itemid, String relationId) {
        return backend.url() + "/store/coupon?itemid=" + itemid + "&relation_id=" + relationId;
    }

    private static String money(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    /** A 64x64 PNG of one colour, picked by the picture's name. */
    static byte[] png(String name) {
        int[] palette = {0xF4A261, 0x2A9D8F, 0xE76F51, 0x8AB17D, 0x7B9ACC, 0xE9C46A, 0xB5838D, 0x6D6875};
        int rgb = palette[Math.floorMod(name.hashCode() >> 16, palette.length)]; // the low bits tell few names apart
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < 64; y++) {
                    z.write(0);
                    for (int x = 0; x < 64; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.write(head);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
