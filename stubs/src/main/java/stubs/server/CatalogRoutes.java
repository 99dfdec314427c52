// Stands in for the backend's home tab, goods lists, categories and search: a goods catalog,
// the home page and the categories seeded from stubs/catalog.json, answered in the shapes of the app's models
// (HomeModel, HomeCategoryPlusModel, SuperCategoryModel, GoodsListModel, HaodankuModel, ClassifyGoodsPicModel).
// Lists are filtered and sorted from the catalog and paged by page/page_size; searches are counted and the most
// searched words lead the hot words. A picture given as "color:#RRGGBB" is sent as a solid PNG data URL.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubState.str;

final class CatalogRoutes {
    private static final String TAOBAO = "haodanku";

    private final Map<String, Object> seed;
    private final List<Map<String, Object>> goods = new ArrayList<>();
    /** keyword → times searched */
    private final Map<String, Integer> searches = new HashMap<>();
    /** Taobao password (its token) that turn/taoword handed out → the goods (with its site) of the link */
    private final Map<String, Map<String, Object>> passwords = new HashMap<>();

    @SuppressWarnings("unchecked")
    private CatalogRoutes() {
        try (InputStream in = CatalogRoutes.class.getResourceAsStream("/stubs/catalog.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/catalog.json", e);
        }
        for (Object o : (List<Object>) seed.get("goods")) goods.add((Map<String, Object>) o);
    }

    static void register(StubServer s) {
        CatalogRoutes r = new CatalogRoutes();
        s.routes.put("home/cate_font_color", p -> ok(view(r.seed.get("home_tabs"))));
        s.routes.put("home/index", p -> ok(r.home(s.baseUrl())));
        s.routes.put("products/list", r::productsList);
        s.routes.put("goods/goods_list", r::goodsList);
        s.routes.put("goods/goods_search", r::goodsSearch);
        s.routes.put("goods/jd_querygoods", r::jdQueryGoods);
        s.routes.put("goods/categoryHaodanke", r::categories);
        s.routes.put("goods/home_hot", r::homeHot);
        s.routes.put("home/goods_ad", p -> ok(view(r.map("category_ads").get(str(p.get("children_id"))))));
        s.routes.put("goods/get_search_tag", p -> ok(r.hotWords()));
        s.routes.put("goods/openshangpin", r::parseCopied);
        s.pages.put("webapp/topic", r::topic);
        s.routes.put("turn/taoword", r::taoWord);
    }

    // ---- the home page

    /**
     * The seeded home page; the flash sale entry's route carries the time slots (XGModel) as its data, and a url given
     * as a path of this server ("/webapp/topic?...") is sent as that page's address.
     */
    @SuppressWarnings("unchecked")
    private Object home(String base) {
        Map<String, Object> home = (Map<String, Object>) view(seed.get("home"));
        Map<String, Object> flash = map("flash_sale");
        List<Object> children = new ArrayList<>();
        for (Object h : (List<Object>) flash.get("slots")) children.add(Map.of("name", String.format("%02d:00", ((Number) h).intValue()), "column_second_id", str(h)));
        Map<String, Object> slots = new LinkedHashMap<>();
        slots.put("column_id", str(flash.get("column_id")));
        slots.put("children", children);
        slots.put("bangdan", flash.get("bangdan"));
        slots.put("dajiamai", flash.get("dajiamai"));
        for (Object entry : (List<Object>) ((Map<String, Object>) home.get("ms")).get("list")) {
            ((Map<String, Object>) ((Map<String, Object>) entry).get("route")).put("data", StubState.JSON.toJson(slots));
        }
        pages(home, base);
        return home;
    }

    @SuppressWarnings("unchecked")
    private static void pages(Object o, String base) {
        if (o instanceof List) for (Object v : (List<Object>) o) pages(v, base);
        if (!(o instanceof Map)) return;
        for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
            if (e.getKey().equals("url") && str(e.getValue()).startsWith("/")) e.setValue(base + str(e.getValue()).substring(1));
            else pages(e.getValue(), base);
        }
    }

    /** A special-topic page: the catalogue's goods that hold every word of the keyword, each a link to its detail. */
    private String topic(Map<String, String> p) {
        String keyword = str(p.get("keyword")).trim();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(StubServer.escape(keyword)).append("</title></head><body><ul>");
        for (Map<String, Object> g : select(x -> matches(x, keyword.toLowerCase().split("\\s+")))) {
            html.append("<li><a href=\"http://www.app-detail.example/go?site=").append(g.get("site")).append("&amp;goodsId=").append(g.get("id"))
                    .append("\">").append(StubServer.escape(str(g.get("title")))).append(" ¥").append(g.get("end_price")).append("</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ---- goods lists

    /**
     * A home column: a seeded column (category, sub-category, price, order), or else the flash sale by hour slot; Taobao goods unless a site is
     * given, of the category cid (0 or unknown: all).
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> productsList(Map<String, String> p) {
        String column = str(p.get("column_id"));
        String second = str(p.get("column_second_id"));
        String site = str(p.get("site")).isEmpty() ? TAOBAO : str(p.get("site"));
        String cid = str(p.get("cid"));
        boolean known = !select(g -> cid.equals(g.get("cat"))).isEmpty();
        List<Map<String, Object>> list = select(g -> site.equals(g.get("site")) && (!known || cid.equals(g.get("cat"))));
        Map<String, Object> cfg = (Map<String, Object>) map("columns").get(column + "-" + second);
        if (cfg == null && column.equals(str(map("flash_sale").get("column_id")))) {
            List<Map<String, Object>> inSlot = new ArrayList<>();
            for (Map<String, Object> g : list) {
                for (Object h : (List<Object>) g.get("flash")) if (str(h).equals(second)) inSlot.add(g);
            }
            if (!inSlot.isEmpty()) list = inSlot;
            return page(sort(list, "coupon", "desc"), p, this::goodsView);
        }
        if (cfg == null) return page(list, p, this::goodsView);
        if (cfg.get("cat") != null) list.removeIf(g -> !str(cfg.get("cat")).equals(g.get("cat")));
        if (cfg.get("sub") != null) list.removeIf(g -> !str(cfg.get("sub")).equals(g.get("sub")));
        if (cfg.get("max_price") != null) {
            double max = num(cfg.get("max_price"));
            list.removeIf(g -> num(g.get("end_price")) > max);
        }
        return page(sort(list, str(cfg.get("order_by")), str(cfg.get("sort"))), p, this::goodsView);
    }

    /** A category's goods on a site, sorted; coupon=1 keeps goods with a coupon. */
    private Map<String, Object> goodsList(Map<String, String> p) {
        String site = str(p.get("site"));
        String category = str(p.get("category_id"));
        boolean known = !select(g -> category.equals(g.get("cat"))).isEmpty();
        List<Map<String, Object>> list = select(g -> (site.isEmpty() || site.equals(g.get("site")))
                && (!known || category.equals(g.get("cat"))) && couponOk(g, p));
        return page(sort(list, str(p.get("order_by")), str(p.get("sort"))), p, this::goodsView);
    }

    /** Goods whose title, shop, category or sub-category hold every word of the keyword. */
    private Map<String, Object> goodsSearch(Map<String, String> p) {
        String keyword = str(p.get("keyword")).trim();
        if (keyword.isEmpty()) return fail("请输入搜索关键词");
        if (str(p.get("page")).isEmpty() || str(p.get("page")).equals("1")) searches.merge(keyword, 1, Integer::sum);
        String site = str(p.get("site")).isEmpty() ? TAOBAO : str(p.get("site"));
        String[] words = keyword.toLowerCase().split("\\s+");
        List<Map<String, Object>> list = select(g -> site.equals(g.get("site")) && couponOk(g, p) && matches(g, words));
        return page(sort(list, str(p.get("order_by")), str(p.get("sort"))), p, this::goodsView);
    }

    /** JD's selected goods (eliteId picks a group when any goods is in it). */
    private Map<String, Object> jdQueryGoods(Map<String, String> p) {
        String site = str(p.get("site")).isEmpty() ? "jd" : str(p.get("site"));
        String elite = str(p.get("eliteId"));
        boolean known = !select(g -> site.equals(g.get("site")) && elite.equals(g.get("elite"))).isEmpty();
        List<Map<String, Object>> list = select(g -> site.equals(g.get("site")) && (!known || elite.equals(g.get("elite"))));
        return page(sort(list, str(p.get("order_by")), str(p.get("sort"))), p, this::goodsView);
    }

    /** The best sellers (all sites) of a category (cid; 0 or unknown: all), pages by min_id and back. */
    private Map<String, Object> homeHot(Map<String, String> p) {
        String cid = str(p.get("cid"));
        boolean known = !select(g -> cid.equals(g.get("cat"))).isEmpty();
        List<Map<String, Object>> list = sort(select(g -> !known || cid.equals(g.get("cat"))), "sale", "desc");
        int page = Math.max(1, intOr(p.get("min_id"), 1));
        int size = Math.max(1, intOr(p.get("back"), 20));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(hotView(list.get(i)));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("next_page", page + 1);
        d.put("data", data);
        return ok(d);
    }

    /** A Taobao password for a goods link (the same link, the same password), kept with the goods of goods_id. */
    private Map<String, Object> taoWord(Map<String, String> p) {
        String url = str(p.get("url")).trim();
        if (url.isEmpty()) return fail("淘口令生成失败");
        String token = StubState.md5(url).substring(0, 11);
        List<Map<String, Object>> g = select(x -> str(p.get("goods_id")).equals(x.get("id")));
        if (!g.isEmpty()) passwords.put(token, g.get(0));
        return ok(Map.of("password_simple", "￥" + token + "￥"));
    }

    /**
     * Copied text that holds a password of turn/taoword, or names a goods (its title is in the text, or the text in
     * its title): the goods and its commission.
     */
    private Map<String, Object> parseCopied(Map<String, String> p) {
        String text = str(p.get("keyword")).trim();
        if (text.length() < 2) return fail("未识别到商品");
        Map<String, Object> byPassword = null;
        for (Map.Entry<String, Map<String, Object>> e : passwords.entrySet()) if (text.contains(e.getKey())) byPassword = e.getValue();
        for (Map<String, Object> g : goods) {
            String title = str(g.get("title"));
            if (byPassword != null ? g == byPassword : text.contains(title) || (text.length() >= 4 && title.contains(text))) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("Site", g.get("site"));
                d.put("GoodsId", g.get("id"));
                d.put("Title", title);
                d.put("PicLogo", Png.picture(str(g.get("color"))));
                d.put("Price", g.get("price"));
                d.put("EndPrice", g.get("end_price"));
                d.put("CouponMoney", num(g.get("coupon")));
                d.put("Commission", num(g.get("commission")));
                return ok(d);
            }
        }
        return fail("未识别到商品");
    }

    // ---- categories and search words

    /** All categories with their sub-categories, or the one of cat_id. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> categories(Map<String, String> p) {
        String id = str(p.get("cat_id"));
        List<Object> out = new ArrayList<>();
        for (Object c : (List<Object>) seed.get("categories")) {
            if (id.isEmpty() || id.equals(str(((Map<String, Object>) c).get("id")))) out.add(view(c));
        }
        return ok(out);
    }

    /** The most searched words first, then the seeded ones; ten at most. */
    @SuppressWarnings("unchecked")
    private List<String> hotWords() {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(searches.entrySet());
        counted.sort(Map.Entry.<String, Integer>comparingByValue().reversed());
        Set<String> words = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : counted) words.add(e.getKey());
        for (Object w : (List<Object>) seed.get("hot_words")) words.add(str(w));
        return new ArrayList<>(words).subList(0, Math.min(10, words.size()));
    }

    // ---- helpers

    private List<Map<String, Object>> select(Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : goods) if (keep.test(g)) out.add(g);
        return out;
    }

    private static boolean couponOk(Map<String, Object> g, Map<String, String> p) {
        return !"1".equals(p.get("coupon")) || num(g.get("coupon")) > 0;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> map(String key) {
        Object o = seed.get(key);
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private boolean matches(Map<String, Object> g, String[] words) {
        String cat = "";
        for (Object c : (List<?>) seed.get("categories")) {
            if (str(((Map<?, ?>) c).get("id")).equals(str(g.get("cat")))) cat = str(((Map<?, ?>) c).get("name"));
        }
        String text = (str(g.get("title")) + " " + g.get("shop") + " " + g.get("sub") + " " + cat).toLowerCase();
        for (String w : words) if (!w.isEmpty() && !text.contains(w)) return false;
        return true;
    }

    /** order_by: sale, price (the price after coupon), commission, coupon, new; anything else keeps the catalog order. */
    private List<Map<String, Object>> sort(List<Map<String, Object>> list, String orderBy, String sort) {
        String field;
        switch (orderBy) {
            case "sale": field = "sale"; break;
            case "price": field = "end_price"; break;
            case "commission": field = "commission"; break;
            case "coupon": field = "coupon"; break;
            case "new": field = null; break;
            default: return list;
        }
        List<Map<String, Object>> out = new ArrayList<>(list);
        Comparator<Map<String, Object>> by = field == null
                ? Comparator.comparingInt(goods::indexOf)
                : Comparator.comparingDouble(g -> num(g.get(field)));
        boolean asc = "asc".equals(sort) || (sort.isEmpty() && "price".equals(orderBy));
        out.sort(asc ? by : by.reversed());
        return out;
    }

    /** One page (page, page_size or size; 10 by default) as {code, msg, data, next_page}. */
    private static Map<String, Object> page(List<Map<String, Object>> list, Map<String, String> p,
                                            java.util.function.Function<Map<String, Object>, Object> view) {
        int page = Math.max(1, intOr(p.get("page"), 1));
        int size = Math.max(1, intOr(p.containsKey("page_size") ? p.get("page_size") : p.get("size"), 10));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) data.add(view.apply(list.get(i)));
        Map<String, Object> r = ok(data);
        r.put("next_page", String.valueOf(page + 1));
        return r;
    }

    /** A goods as GoodsList reads it. */
    private Object goodsView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("goodsId", g.get("id"));
        v.put("site", g.get("site"));
        v.put("title", g.get("title"));
        v.put("shortTitle", g.get("sub"));
        v.put("picLogo", Png.picture(str(g.get("color"))));
        v.put("videoUrl", "");
        v.put("shopType", g.get("shop_type"));
        v.put("shopName", g.get("shop"));
        v.put("price", g.get("price"));
        v.put("endPrice", g.get("end_price"));
        v.put("couponMoney", g.get("coupon"));
        v.put("commission", g.get("commission"));
        v.put("monthSale", g.get("sale"));
        v.put("couponSurplus", "100");
        v.put("couponTotal", "1000");
        v.put("isAd", 0);
        return v;
    }

    /** A goods as GoodsModel.DataBean reads it. */
    static Object hotView(Map<String, Object> g) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("Site", g.get("site"));
        v.put("GoodsId", g.get("id"));
        v.put("VideoUrl", "");
        v.put("Title", g.get("title"));
        v.put("PicLogo", Png.picture(str(g.get("color"))));
        v.put("ShopType", g.get("shop_type"));
        v.put("ShopName", g.get("shop"));
        v.put("Price", g.get("price"));
        v.put("EndPrice", g.get("end_price"));
        v.put("CouponMoney", g.get("coupon"));
        v.put("Commission", g.get("commission"));
        v.put("MonthSale", g.get("sale"));
        v.put("videoLikeCount", "0");
        return v;
    }

    /** A copy for an answer: "color:#RRGGBB" pictures become PNG data URLs, a route's object data becomes its JSON text. */
    @SuppressWarnings("unchecked")
    private static Object view(Object o) {
        if (o instanceof Map) {
            Map<String, Object> in = (Map<String, Object>) o, out = new LinkedHashMap<>();
            boolean route = in.containsKey("type") && in.containsKey("path");
            in.forEach((k, v) -> out.put(k, route && k.equals("data") && v instanceof Map ? StubState.JSON.toJson(view(v)) : view(v)));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) o) out.add(view(v));
            return out;
        }
        return o instanceof String ? Png.picture((String) o) : o;
    }

    private static double num(Object o) {
        try {
            return Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intOr(Object o, int dflt) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
