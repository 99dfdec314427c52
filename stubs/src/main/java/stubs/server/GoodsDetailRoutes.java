// Stands in for the backend's goods detail, favourites, footprints and web-page endpoints:
// the goods are the catalog of stubs/catalog.json; each user's favourites and footprints are kept here in memory (a goods
// detail seen by a signed-in user becomes a footprint); extras (shop scores, buyers shown on a detail) come from
// stubs/goods-detail.json. Answers follow the app's models (GoodsDetailModel, GoodsModel, VirtualModel, CollectModel,
// FooterModel, AuthTBModel); lists are paged by page/page_size. The interactive-ad page (ad/hudong) is a plain stand-in of
// the ad platform's; the points of its ads go to the user's points of FansSigninRoutes.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.reply;
import static stubs.server.StubState.str;

final class GoodsDetailRoutes {
    private static final int MAX_FOOTPRINTS = 100;

    private final StubServer server;
    private final StubState state;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> goods = new ArrayList<>();
    /** user id → favourites {id, product_id, site}, newest first */
    private final Map<String, List<Map<String, Object>>> favourites = new HashMap<>();
    /** user id → footprints {id, product_id, site}, latest first */
    private final Map<String, List<Map<String, Object>>> footprints = new HashMap<>();
    /** one-time authorisation states → user id (the Taobao and Pinduoduo authorisation pages) */
    private final Map<String, String> authStates = new HashMap<>();
    private final Set<String> pddFiled = new HashSet<>();
    private long nextId = 1;

    private GoodsDetailRoutes(StubServer s) {
        server = s;
        state = s.state;
        seed = read("/stubs/goods-detail.json");
        for (Object o : list(read("/stubs/catalog.json").get("goods"))) goods.add(map(o));
    }

    static void register(StubServer s) {
        GoodsDetailRoutes r = new GoodsDetailRoutes(s);
        Map<String, StubServer.Route> m = new LinkedHashMap<>();
        // goods detail
        m.put("goods/goods_detail", r::detail);
        m.put("goods/related_suggest", r::related);
        m.put("goods/you_also_like", r::youLike);
        StubServer.Route valuePage = s.routes.get("virture/index");
        m.put("virture/index", p -> p.containsKey("min_price") || valuePage == null ? r.buyers(p) : valuePage.answer(p));
        m.put("self_center/taobao_auth", r::taobaoAuth);
        m.put("taobao/auth_callback", r::taobaoCallback);
        m.put("turn/pdd_keep_on_record", r::pddRecord);
        m.put("turn/pdd_auth_callback", r::pddCallback);
        // favourites and footprints
        m.put("collect/add_collect", r::addFavourite);
        m.put("collect/uncollect", r::removeFavourite);
        m.put("collect/collect_list", r::favouriteList);
        m.put("footprint/footprint_list", r::footprintList);
        m.put("footprint/unfootprint", r::removeFootprints);
        m.put("footprint/clearfootprint", r::clearFootprints);
        s.userCounts.put("footprints_count", u -> r.footprints.getOrDefault(str(u.get("id")), List.of()).size());
        // interactive-ad pages
        m.put("ad/hudong_times", r::hudongTimes);
        s.pages.put("ad/hudong", r::hudongPage);
        s.routes.putAll(m);
    }

    // ---- goods detail

    /** The goods (goods_id); a signed-in user's view is kept as a footprint and tells whether it is a favourite. */
    private Map<String, Object> detail(Map<String, String> p) {
        Map<String, Object> g = goods(p.get("goods_id"));
        if (g == null) return fail("商品不存在");
        Map<String, Object> u = state.signedIn(p);
        if (u != null) {
            List<Map<String, Object>> steps = footprints.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
            steps.removeIf(f -> str(f.get("product_id")).equals(str(g.get("id"))));
            steps.add(0, entry(g));
            while (steps.size() > MAX_FOOTPRINTS) steps.remove(steps.size() - 1);
        }
        double commission = num(g.get("commission")), coupon = num(g.get("coupon"));
        Map<String, Object> next = map(seed.get("next_level")), scores = map(seed.get("shop_scores"));
        double self = commission * num(seed.get("self_rate"));
        long start = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        String pic = Png.picture(str(g.get("color")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("goodsId", g.get("id"));
        d.put("site", g.get("site"));
        d.put("title", g.get("title"));
        d.put("picLogo", pic);
        d.put("videoUrl", "");
        d.put("shopType", g.get("shop_type"));
        d.put("shopName", g.get("shop"));
        d.put("shopIcon", pic);
        d.put("couponurl", coupon > 0 ? "https://coupon.example/" + g.get("site") + "/" + g.get("id") : "");
        d.put("goodsUrl", "");
        d.put("price", g.get("price"));
        d.put("endPrice", g.get("end_price"));
        d.put("couponMoney", money0(coupon));
        d.put("monthSale", g.get("sale"));
        d.put("gold", String.valueOf(Math.round(num(g.get("end_price")))));
        d.put("predictPromotionRate", commission > 0 ? "1" : "0");
        d.put("commissionPlus", "0.00");
        d.put("xiaName", next.get("name"));
        d.put("xiaCommission", money(commission * num(next.get("rate"))));
        d.put("descTxt", scores.get("desc"));
        d.put("servTxt", scores.get("serv"));
        d.put("avgTxt", scores.get("avg"));
        d.put("detailCommissionLessPlus", round(self));
        d.put("maxCommission", round(commission * num(next.get("rate"))));
        d.put("shareGet", round(commission));
        d.put("selfGet", round(self));
        d.put("couponStartTime", start - 86400);
        d.put("couponEndTime", start + 3 * 86400);
        d.put("isCollect", u != null && favourite(u, str(g.get("id"))) != null);
        d.put("smallImages", List.of(pic));
        d.put("picList", List.of(pic));
        return ok(d);
    }

    /** Up to 10 goods of the same category, best selling first. */
    private Map<String, Object> related(Map<String, String> p) {
        Map<String, Object> g = goods(p.get("goods_id"));
        if (g == null) return fail("商品不存在");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> x : bySale()) {
            if (out.size() < 10 && x != g && str(x.get("cat")).equals(str(g.get("cat")))) out.add(listView(x));
        }
        return ok(out);
    }

    /** The catalog of the site (all sites when none), best selling first, one page. */
    private Map<String, Object> youLike(Map<String, String> p) {
        String site = str(p.get("site"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : bySale()) if (site.isEmpty() || site.equals(str(g.get("site")))) list.add(g);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : page(list, p)) out.add(listView(g));
        return ok(out);
    }

    /** Buyers who got a commission on goods in the price range (min_price..max_price), shown one after another. */
    private Map<String, Object> buyers(Map<String, String> p) {
        double min = num(p.get("min_price")), max = Math.max(min, num(p.get("max_price")));
        List<Object> out = new ArrayList<>();
        List<Object> buyers = list(seed.get("buyers"));
        for (int i = 0; i < buyers.size(); i++) {
            Map<String, Object> b = map(buyers.get(i));
            double earned = buyers.size() == 1 ? max : min + (max - min) * i / (buyers.size() - 1);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("tips", b.get("name") + " 购买了该商品，赚了¥" + money(earned));
            v.put("avatar", Png.picture(str(b.get("avatar"))));
            out.add(v);
        }
        return ok(out);
    }

    // ---- Taobao and Pinduoduo authorisation

    /** The user's relation id once authorised (code 1); otherwise the authorisation page, which comes back to taobao/auth_callback. */
    private Map<String, Object> taobaoAuth(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        Map<String, Object> d = new LinkedHashMap<>();
        if (!str(u.get("tb_rid")).isEmpty()) {
            d.put("rid", u.get("tb_rid"));
            d.put("tb_special_id", str(u.get("tb_special_id")));
            d.put("url", "");
            return reply(1, "已授权", d);
        }
        String back = server.baseUrl() + "taobao/auth_callback";
        d.put("rid", "");
        d.put("tb_special_id", "");
        d.put("url", "https://oauth.taobao.com/authorize?response_type=code&client_id=YOUR_APP_KEY&view=wap&redirect_uri="
                + URLEncoder.encode(back, StandardCharsets.UTF_8) + "&state=" + authState(u));
        return reply(0, "请先完成淘宝授权", d);
    }

    /** The authorisation page's redirect (code, state): the user gets a relation id. */
    private Map<String, Object> taobaoCallback(Map<String, String> p) {
        Map<String, Object> u = state.users.get(authStates.remove(str(p.get("state"))));
        if (u == null || str(p.get("code")).isEmpty()) return fail("授权已失效，请重新授权");
        long id = Long.parseLong(str(u.get("id")));
        if (str(u.get("tb_rid")).isEmpty()) u.put("tb_rid", String.valueOf(2_000_000_000L + id));
        if (str(u.get("tb_special_id")).isEmpty()) u.put("tb_special_id", String.valueOf(3_000_000_000L + id));
        return reply(1, "授权成功", Map.of("rid", u.get("tb_rid")));
    }

    /** Pinduoduo filing: "" once the user is filed, else the page that files them (back to turn/pdd_auth_callback). */
    private Map<String, Object> pddRecord(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        if (pddFiled.contains(str(u.get("id")))) return ok("");
        return ok("https://mobile.yangkeduo.com/duo_auth.html?redirect_url="
                + URLEncoder.encode(server.baseUrl() + "turn/pdd_auth_callback", StandardCharsets.UTF_8) + "&state=" + authState(u));
    }

    private Map<String, Object> pddCallback(Map<String, String> p) {
        String uid = authStates.remove(str(p.get("state")));
        if (uid == null) return fail("备案已失效，请重新备案");
        pddFiled.add(uid);
        return reply(1, "备案成功", "");
    }

    private String authState(Map<String, Object> u) {
        String s = Long.toHexString(state.random.nextLong());
        authStates.put(s, str(u.get("id")));
        return s;
    }

    // ---- favourites

    private Map<String, Object> addFavourite(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        Map<String, Object> g = goods(p.get("itemid"));
        if (g == null) return fail("商品不存在");
        if (favourite(u, str(g.get("id"))) == null) favouritesOf(u).add(0, entry(g));
        return reply(1, "收藏成功", null);
    }

    /** By the favourites' ids (id, comma separated: the list) or by the goods (goods_id: the detail). */
    private Map<String, Object> removeFavourite(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        List<Map<String, Object>> list = favouritesOf(u);
        int before = list.size();
        if (p.containsKey("id")) {
            Set<String> ids = Set.of(str(p.get("id")).split(","));
            list.removeIf(f -> ids.contains(str(f.get("id"))));
        } else {
            list.removeIf(f -> str(f.get("product_id")).equals(str(p.get("goods_id"))));
        }
        return list.size() < before ? reply(1, "已取消收藏", null) : fail("收藏不存在");
    }

    /** One page of favourites, with the coupons they carry in all (coupon_total). */
    private Map<String, Object> favouriteList(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        List<Map<String, Object>> list = favouritesOf(u);
        double total = 0;
        for (Map<String, Object> f : list) {
            Map<String, Object> g = goods(str(f.get("product_id")));
            if (g != null) total += num(g.get("coupon"));
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("coupon_total", round(total));
        d.put("items", items(page(list, p)));
        return ok(d);
    }

    // ---- footprints

    private Map<String, Object> footprintList(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("items", items(page(footprints.getOrDefault(str(u.get("id")), List.of()), p)));
        return ok(d);
    }

    private Map<String, Object> removeFootprints(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        Set<String> ids = Set.of(str(p.get("id")).split(","));
        List<Map<String, Object>> list = footprints.getOrDefault(str(u.get("id")), new ArrayList<>());
        int before = list.size();
        list.removeIf(f -> ids.contains(str(f.get("id"))));
        return list.size() < before ? reply(1, "删除成功", null) : fail("足迹不存在");
    }

    private Map<String, Object> clearFootprints(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        footprints.remove(str(u.get("id")));
        return reply(1, "已清空足迹", null);
    }

    // ---- interactive-ad pages

    /** Points for an interactive-ad page opened, up to the daily limit: paid to the user's points (FansSigninRoutes), logged and counted. */
    private Map<String, Object> hudongTimes(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u == null) return fail("请先登录");
        if (server.redPackets.adsToday(u) >= num(seed.get("hudong_daily_limit"))) return fail("今日互动奖励已领完");
        long points = Math.round(num(seed.get("hudong_points")));
        server.redPackets.adPoints(u, points);
        return reply(1, "互动积分+" + points, null);
    }

    /** The interactive-ad page, a plain stand-in of the ad platform's: its activities, prizes and service in the link shapes of WebHDActivity.parse. */
    private String hudongPage(Map<String, String> p) {
        String site = str(seed.get("hudong_site"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>互动广告</title></head><body><ul>");
        for (Object o : list(seed.get("hudong_ads"))) {
            html.append("<li><a href=\"").append(site).append("type/").append(map(o).get("type")).append("/index.html\">")
                    .append(StubServer.escape(str(map(o).get("title")))).append("</a></li>");
        }
        return html.append("</ul><a href=\"").append(site).append("type/recordlist/index.html\">我的奖品</a> <a href=\"").append(site)
                .append("common/js/customer/index.html\">客服</a></body></html>").toString();
    }

    // ---- helpers

    private Map<String, Object> goods(String id) {
        for (Map<String, Object> g : goods) if (str(g.get("id")).equals(str(id).trim())) return g;
        return null;
    }

    private List<Map<String, Object>> favouritesOf(Map<String, Object> u) {
        return favourites.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
    }

    private Map<String, Object> favourite(Map<String, Object> u, String goodsId) {
        for (Map<String, Object> f : favouritesOf(u)) if (str(f.get("product_id")).equals(goodsId)) return f;
        return null;
    }

    private Map<String, Object> entry(Map<String, Object> g) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", String.valueOf(nextId++));
        e.put("product_id", g.get("id"));
        e.put("site", g.get("site"));
        return e;
    }

    /** Favourites or footprints as CollectModel / FooterModel items read them. */
    private List<Object> items(List<Map<String, Object>> entries) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : entries) {
            Map<String, Object> g = goods(str(e.get("product_id")));
            if (g == null) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", e.get("id"));
            v.put("product_id", g.get("id"));
            v.put("site", g.get("site"));
            v.put("goodsTitle", g.get("title"));
            v.put("PicLogo", Png.picture(str(g.get("color"))));
            v.put("ShopType", g.get("shop_type"));
            v.put("Price", g.get("price"));
            v.put("EndPrice", g.get("end_price"));
            v.put("CouponMoney", money0(num(g.get("coupon"))));
            v.put("CouponUrl", num(g.get("coupon")) > 0 ? "https://coupon.example/" + g.get("site") + "/" + g.get("id") : "");
            v.put("Commission", g.get("commission"));
            v.put("MonthSale", g.get("sale"));
            out.add(v);
        }
        return out;
    }

    /** A goods as GoodsModel.DataBean reads it. */
    private Map<String, Object> listView(Map<String, Object> g) {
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
        v.put("CouponMoney", money0(num(g.get("coupon"))));
        v.put("Commission", g.get("commission"));
        v.put("MonthSale", g.get("sale"));
        v.put("videoLikeCount", "0");
        return v;
    }

    private List<Map<String, Object>> bySale() {
        List<Map<String, Object>> out = new ArrayList<>(goods);
        out.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g.get("sale"))).reversed());
        return out;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = Math.max(1, (int) num(p.getOrDefault("page", "1")));
        int size = Math.max(1, (int) num(p.getOrDefault("page_size", "10")));
        return list.subList(Math.min(list.size(), (page - 1) * size), Math.min(list.size(), page * size));
    }

    private static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    private static String money(double d) {
        return String.format("%.2f", d);
    }

    /** A whole amount without decimals ("5"), another with two ("5.50"). */
    private static String money0(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : money(d);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static Map<String, Object> read(String path) {
        try (InputStream in = GoodsDetailRoutes.class.getResourceAsStream(path)) {
            return map(StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }
}
