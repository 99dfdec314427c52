// Stands in for the backend's brand, Duomai-merchant and talent-article pages: the brand
// categories, brand lists and brand details, the brand menu of home/super_navigation, the coupon page address,
// the Duomai categories, merchants and merchant search, and the talent articles of "find good things". Data from
// stubs/brands.json, in the shapes of the app's models (BrandTypeModel, BrandListModel, BrandDetailsModel,
// NavigationModel, SeltanorCategoryModel, SeltanorDataModel, FGTListModel). A picture "color:#RRGGBB" is sent as a
// solid PNG data URL.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubState.str;

final class BrandRoutes {

    private final Map<String, Object> seed;

    @SuppressWarnings("unchecked")
    private BrandRoutes() {
        try (InputStream in = BrandRoutes.class.getResourceAsStream("/stubs/brands.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/brands.json", e);
        }
    }

    static void register(StubServer s) {
        BrandRoutes r = new BrandRoutes();
        s.routes.put("goods/brand_type", p -> ok(r.list("brand_categories")));
        s.routes.put("goods/brand_list", r::brandList);
        s.routes.put("goods/brand_detail", r::brandDetail);
        s.routes.put("home/super_navigation", p -> ok(r.navigation()));
        s.routes.put("self_center/taojuan365", p -> ok(str(r.seed.get("coupon_url"))));
        s.routes.put("seltanor/seltanor_goods_cate", p -> ok(r.list("seltanor_categories")));
        s.routes.put("seltanor/seltanor_goods_type", p -> r.sites(p, str(p.get("type")), null));
        s.routes.put("seltanor/duomaisearch", p -> r.sites(p, null, str(p.get("keyword")).trim()));
        s.routes.put("products/talent", r::talents);
    }

    // ---- brands

    /** The brands of a category (all for an empty one), paged: {next_page, datas}; the list goes round (next_page 1 after the last page). */
    private Map<String, Object> brandList(Map<String, String> p) {
        String category = str(p.get("category_id"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> b : maps("brands")) {
            if (category.isEmpty() || category.equals("null") || category.equals(str(b.get("category_id")))) all.add(b);
        }
        int page = Math.max(1, intOr(p.get("page"), 1));
        int size = Math.max(1, intOr(p.get("page_size"), 10));
        List<Object> datas = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> b = all.get(i), v = new LinkedHashMap<>();
            v.put("id", str(b.get("id")));
            v.put("fq_brand_name", b.get("fq_brand_name"));
            v.put("brand_logo", Png.picture(str(b.get("brand_logo"))));
            v.put("introduce", b.get("introduce"));
            datas.add(v);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("next_page", page * size < all.size() ? page + 1 : 1);
        data.put("datas", datas);
        return ok(data);
    }

    private Map<String, Object> brandDetail(Map<String, String> p) {
        String id = str(p.get("id"));
        for (Map<String, Object> b : maps("brands")) {
            if (id.equals(str(b.get("id")))) {
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("fq_brand_name", b.get("fq_brand_name"));
                v.put("ShopUrl", b.get("ShopUrl"));
                v.put("brand_logo", Png.picture(str(b.get("brand_logo"))));
                v.put("items", Png.view(b.get("items")));
                return ok(v);
            }
        }
        return fail("品牌不存在");
    }

    /** The brand categories as tabs (category_id a number) and the seeded menus. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> navigation() {
        Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) Png.view(seed.get("navigation")));
        List<Object> types = new ArrayList<>();
        for (Map<String, Object> c : maps("brand_categories")) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("name", c.get("name"));
            t.put("category_id", intOr(str(c.get("id")), 0));
            types.add(t);
        }
        v.put("brand_type", types);
        return v;
    }

    // ---- Duomai merchants

    /** The merchants of a category, or those whose name holds the keyword; paged. */
    private Map<String, Object> sites(Map<String, String> p, String type, String keyword) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> s : maps("seltanor_sites")) {
            if (type != null && !type.equals(str(s.get("type")))) continue;
            if (keyword != null && (keyword.isEmpty() || !str(s.get("name")).contains(keyword))) continue;
            all.add(s);
        }
        int page = Math.max(1, intOr(p.get("page"), 1));
        int size = Math.max(1, intOr(p.get("page_size"), 20));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> s = all.get(i), v = new LinkedHashMap<>();
            v.put("name", s.get("name"));
            v.put("logo", Png.picture(str(s.get("logo"))));
            v.put("site_url", s.get("site_url"));
            out.add(v);
        }
        return ok(out);
    }

    // ---- talent articles

    /** The articles of a talent category ("0" or empty: all), paged by page / size, split into the three lists. */
    private Map<String, Object> talents(Map<String, String> p) {
        String cat = str(p.get("talentcat"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> t : maps("talents")) {
            if (cat.isEmpty() || cat.equals("0") || cat.equals(str(t.get("talentcat")))) all.add(t);
        }
        int page = Math.max(1, intOr(p.get("page"), 1));
        int size = Math.max(1, intOr(p.get("size"), 10));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("clickdata", new ArrayList<>());
        data.put("newdata", new ArrayList<>());
        data.put("topdata", new ArrayList<>());
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> t = all.get(i), v = new LinkedHashMap<>();
            for (String k : new String[]{"id", "shorttitle", "name", "talent_name"}) v.put(k, t.get(k));
            v.put("image", Png.picture(str(t.get("image"))));
            v.put("head_img", Png.picture(str(t.get("head_img"))));
            @SuppressWarnings("unchecked")
            List<Object> into = (List<Object>) data.get(str(t.get("kind")));
            (into != null ? into : (List<Object>) data.get("clickdata")).add(v);
        }
        Map<String, Object> r = ok(data);
        r.put("next_page", String.valueOf(page + 1));
        return r;
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> maps(String key) {
        return (List<Map<String, Object>>) seed.get(key);
    }

    private Object list(String key) {
        return Png.view(seed.get(key));
    }

    private static int intOr(String s, int def) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
