// Stands in for the backend's channel pages: the Taobao channel page, the categories and recommended
// list of a shopping site, the Tmall supermarket and Tmall global lists, the new-user free-buy list and the advert
// slots of these pages. Data from stubs/channels.json; the goods come from the catalog of stubs/catalog.json (read only), in
// the shapes of the app's models (TaoBaoModel, HomeCategoryModel, GoodsListModel, GoodsModel, LorreTecModel, JDPModel).
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static stubs.server.StubServer.ok;
import static stubs.server.StubState.str;

final class ChannelRoutes {

    private final StubServer server;
    private final Map<String, Object> seed;
    private final Map<String, Object> catalog;

    private ChannelRoutes(StubServer server) {
        this.server = server;
        seed = read("/stubs/channels.json");
        catalog = read("/stubs/catalog.json");
    }

    /** Registers the routes. */
    static void register(StubServer s) {
        ChannelRoutes r = new ChannelRoutes(s);
        s.routes.put("home/taobao", p -> ok(Png.view(r.seed.get("taobao"))));
        s.routes.put("goods/category", p -> ok(r.siteCategories(str(p.get("type")))));
        s.routes.put("app/pinduoduo/recommendList", r::pddRecommend);
        s.routes.put("goods/tanmao_supermaket", p -> r.tmallList("tmcs_categories", p));
        s.routes.put("goods/haitao", p -> r.tmallList("tmgj_categories", p));
        s.routes.put("goods/opgoodslist", p -> r.tmallList(null, p));
        s.routes.put("freegoods/freelist", r::freeList);
    }

    // ---- channel pages

    /** The categories that hold goods of the site (type pdd, vph, suning, jd; else the Taobao ones). */
    @SuppressWarnings("unchecked")
    private List<Object> siteCategories(String type) {
        String site = type.isEmpty() ? "haodanku" : type;
        List<Object> out = new ArrayList<>();
        for (Object o : (List<Object>) catalog.get("categories")) {
            Map<String, Object> c = (Map<String, Object>) o;
            boolean any = false;
            for (Map<String, Object> g : goods()) any |= site.equals(g.get("site")) && str(c.get("id")).equals(str(g.get("cat")));
            if (any) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("id", str(c.get("id")));
                v.put("name", c.get("name"));
                out.add(v);
            }
        }
        return out;
    }

    /** Pinduoduo's recommended goods: the best sellers (sort_type 1; else the catalog order), page lastPage. */
    private Map<String, Object> pddRecommend(Map<String, String> p) {
        Map<String, String> q = new HashMap<>();
        q.put("site", "pdd");
        if ("1".equals(str(p.get("sort_type")))) {
            q.put("order_by", "sale");
            q.put("sort", "desc");
        }
        q.put("page", str(p.get("lastPage")).isEmpty() ? "1" : p.get("lastPage"));
        q.put("page_size", "20");
        return server.routes.get("goods/goods_list").answer(q);
    }

    /**
     * Goods of the site (site; Taobao when none) in the list's categories (Tmall supermarket or global; a null key: all,
     * the recommended list), best sellers first, as GoodsModel reads them.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> tmallList(String key, Map<String, String> p) {
        List<Object> cats = key == null ? null : (List<Object>) seed.get(key);
        String site = str(p.get("site")).isEmpty() ? "haodanku" : str(p.get("site"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> g : goods()) {
            if (site.equals(g.get("site")) && (cats == null || cats.contains(str(g.get("cat"))))) list.add(g);
        }
        list.sort(Comparator.comparingDouble((Map<String, Object> g) -> num(g.get("sale"))).reversed());
        List<Object> data = new ArrayList<>();
        for (Map<String, Object> g : page(list, p)) data.add(CatalogRoutes.hotView(g));
        return ok(data);
    }

    /**
     * The free-buy goods (page, page_size) with the user's eligibility: new is a user signed up within
     * new_user_days; is_buys counts the free buys on the user's record. A guest is no new user.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> freeList(Map<String, String> p) {
        Map<String, Object> u = server.state.signedIn(p);
        List<Map<String, Object>> all = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("free_goods")) all.add((Map<String, Object>) o);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : page(all, p)) {
            Map<String, Object> g = goodsById(str(f.get("goods_id")));
            if (g == null) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("site", g.get("site"));
            v.put("goodsId", g.get("id"));
            v.put("taolijin_url", str(f.get("taolijin")));
            v.put("title", g.get("title"));
            v.put("picLogo", Png.picture(str(g.get("color"))));
            v.put("price", g.get("end_price"));
            list.add(v);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("share_url", u == null ? "" : str(seed.get("free_share_url")) + str(u.get("invite_code")));
        d.put("is_newuser", u != null && isNew(u) ? 1 : 0);
        d.put("is_buys", u == null ? 0 : (int) num(u.get("free_buys")));
        d.put("list", list);
        return ok(d);
    }

    private boolean isNew(Map<String, Object> u) {
        try {
            long since = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(str(u.get("created_at"))).getTime();
            return System.currentTimeMillis() - since < (long) num(seed.get("new_user_days")) * 24 * 3600 * 1000;
        } catch (ParseException e) {
            return false;
        }
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private static Map<String, Object> read(String path) {
        try (InputStream in = ChannelRoutes.class.getResourceAsStream(path)) {
            return (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> goods() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : (List<Object>) catalog.get("goods")) out.add((Map<String, Object>) o);
        return out;
    }

    private Map<String, Object> goodsById(String id) {
        for (Map<String, Object> g : goods()) if (id.equals(str(g.get("id")))) return g;
        return null;
    }

    /** One page (page, page_size; 10 by default). */
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int page = Math.max(1, (int) num(str(p.get("page")).isEmpty() ? "1" : p.get("page")));
        int size = Math.max(1, (int) num(str(p.get("page_size")).isEmpty() ? "10" : p.get("page_size")));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static double num(Object o) {
        try {
            return Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
