// Stands in for the backend's circle tab and business school: goods posts (goods/faquan), articles and
// their categories, share counts, goods link conversion and Taobao passwords, and the college sections, lessons,
// news, likes and shares, seeded from stubs/circle.json and answered in the shapes of the app's models
// (ExplosiveProductsModel, ArticleModel, ArticleCategoryModel, CirItemModel3, IVMainModel, SchoolDetailModel, ...).
// Lists are filtered from the seed and paged by page/page_size; likes are kept per user, counts change with use.
// A picture given as "color:#RRGGBB" is sent as a solid PNG data URL.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubState.str;

final class CircleRoutes {
    private final StubState state;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> posts, articles, sections, lessons;
    /** lesson id → ids of the users (or devices) that liked it */
    private final Map<String, Set<String>> likes = new HashMap<>();

    @SuppressWarnings("unchecked")
    private CircleRoutes(StubState state) {
        this.state = state;
        try (InputStream in = CircleRoutes.class.getResourceAsStream("/stubs/circle.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/circle.json", e);
        }
        posts = maps("circle_goods");
        articles = maps("articles");
        sections = maps("college_sections");
        lessons = maps("college_lessons");
    }

    static void register(StubServer s) {
        CircleRoutes r = new CircleRoutes(s.state);
        Map<String, StubServer.Route> m = new LinkedHashMap<>();
        // goods circle and articles
        m.put("goods/faquan", r::faquan);
        m.put("article/article_category", r::articleCategory);
        m.put("article/article_list", r::articleList);
        m.put("api/shareNum", r::shareNum);
        m.put("article/article_share", r::articleShare);
        // business school
        m.put("college/list", r::collegeList);
        m.put("college/realtime", p -> r.realtime());
        m.put("college/getcate", r::collegeCate);
        m.put("college/imagetext", r::imageText);
        m.put("college/search_college", r::searchCollege);
        m.put("college/carousel_detail", r::lessonDetail);
        m.put("college/my_zan", r::like);
        m.put("college/my_share", r::share);
        m.put("college/getvoice", r::voices);
        m.forEach(s.routes::put);
        // endpoints that other groups answer too: theirs is kept
        s.routes.putIfAbsent("turn/goods_turn", r::goodsTurn);
    }

    // ---- goods circle and articles

    /** The posts of category cid ("" or "0": all), one page. */
    private Map<String, Object> faquan(Map<String, String> p) {
        String cid = str(p.get("cid"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : page(filter(posts, x -> all(cid) || cid.equals(str(x.get("cid")))), p)) out.add(Png.view(g));
        return ok(out);
    }

    /** type "goods": the goods circle's categories; otherwise the article categories. */
    private Map<String, Object> articleCategory(Map<String, String> p) {
        return ok(Png.view(seed.get("goods".equals(str(p.get("type"))) ? "goods_categories" : "article_categories")));
    }

    /** The articles of category type ("" or "0": all), one page, in ArticleModel.DataBean's paging block. */
    private Map<String, Object> articleList(Map<String, String> p) {
        String type = str(p.get("type"));
        List<Map<String, Object>> list = filter(articles, a -> all(type) || type.equals(str(a.get("article_category_id"))));
        int size = num(p.get("page_size"), 10), current = Math.max(1, num(p.get("page"), 1));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : page(list, p)) items.add(Png.view(a));
        Map<String, Object> d = new LinkedHashMap<>();
        int pages = (list.size() + size - 1) / size;
        d.put("limit", size);
        d.put("total_items", list.size());
        d.put("total_pages", pages);
        d.put("first", 1);
        d.put("current", current);
        d.put("last", Math.max(pages, 1));
        d.put("before", Math.max(current - 1, 1));
        d.put("next", Math.min(current + 1, Math.max(pages, 1)));
        d.put("items", items);
        return ok(d);
    }

    /** A share of article id: its count goes up. */
    private Map<String, Object> shareNum(Map<String, String> p) {
        Map<String, Object> a = byId(articles, "id", str(p.get("id")));
        if (a == null) return fail("文章不存在");
        return ok(bump(a, "share_num"));
    }

    /** Share reported: type "youxuan" counts a goods post (edit_id), otherwise an article (id); data = the new count. */
    private Map<String, Object> articleShare(Map<String, String> p) {
        String id = str(p.get("edit_id"));
        boolean goods = "youxuan".equals(str(p.get("type")));
        Map<String, Object> x = goods ? byId(posts, "edit_id", id) : byId(articles, "id", id);
        if (x == null) return fail("分享内容不存在");
        return StubServer.reply(1, "分享成功", bump(x, goods ? "dummy_click_statistics" : "share_num"));
    }

    /** The promotion link of a goods: its coupon link when it has one, else its item page. */
    private Map<String, Object> goodsTurn(Map<String, String> p) {
        String id = str(p.get("goods_id")).trim();
        if (id.isEmpty()) return fail("商品不存在");
        String coupon = str(p.get("couponurl")).trim();
        String url = !coupon.isEmpty() && !coupon.equals("null") ? coupon : "https://item.example/" + str(p.get("site")) + "/" + id;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("url", url);
        d.put("short_url", "https://s.example/" + code(url, 8).toLowerCase(Locale.ROOT));
        d.put("deeplinkUrl", url);
        return ok(d);
    }

    // ---- business school

    /** The sections (locked above the user's level), each with its first lessons as carousel. */
    private Map<String, Object> collegeList(Map<String, String> p) {
        int level = level(p);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sec : sections) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("cid", str(sec.get("cid")));
            v.put("name", sec.get("name"));
            v.put("short_name", sec.get("short_name"));
            v.put("bg_img", Png.view(sec.get("bg_img")));
            v.put("h5url", sec.get("h5url"));
            v.put("type", sec.get("type"));
            v.put("is_lock", num(sec.get("level"), 1) > level ? 1 : 0);
            List<Object> carousel = new ArrayList<>();
            for (Map<String, Object> l : filter(lessons, x -> str(x.get("cid")).equals(str(sec.get("cid"))))) {
                if (carousel.size() == 4) break;
                carousel.add(carousel(l));
            }
            v.put("carousel", carousel);
            out.add(v);
        }
        return ok(out);
    }

    /** The news section: its id and latest titles (their list is college/imagetext with cid = id). */
    private Map<String, Object> realtime() {
        String cid = str(seed.get("college_news_cid"));
        List<Object> child = new ArrayList<>();
        for (Map<String, Object> l : filter(lessons, x -> cid.equals(str(x.get("cid"))))) {
            child.add(Map.of("title", str(l.get("title")), "h5url", str(l.get("h5url"))));
        }
        return ok(Map.of("id", cid, "child", child));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> collegeCate(Map<String, String> p) {
        Object cates = ((Map<String, Object>) seed.get("college_cates")).get(str(p.get("cid")));
        List<Object> out = new ArrayList<>();
        if (cates instanceof List) {
            for (Object c : (List<Object>) cates) {
                Map<String, Object> v = new LinkedHashMap<>((Map<String, Object>) c);
                v.put("hasSelect", false);
                out.add(v);
            }
        }
        return ok(out);
    }

    /** The lessons of section cid, of type (""/"0": all) and category cateid (""/"0": all), one page. */
    private Map<String, Object> imageText(Map<String, String> p) {
        String cid = str(p.get("cid")), type = str(p.get("type")), cate = str(p.get("cateid"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> l : page(filter(lessons, x -> str(x.get("cid")).equals(cid) && (all(type) || type.equals(str(x.get("type"))))
                && (all(cate) || cate.equals(str(x.get("cateid"))))), p)) out.add(lesson(l));
        return ok(out);
    }

    /** The lessons (news left out) whose title holds the keywords, one page. */
    private Map<String, Object> searchCollege(Map<String, String> p) {
        String words = str(p.get("keywords")).trim();
        String news = str(seed.get("college_news_cid"));
        List<Object> out = new ArrayList<>();
        if (words.isEmpty()) return ok(out);
        for (Map<String, Object> l : page(filter(lessons, x -> !news.equals(str(x.get("cid"))) && str(x.get("title")).contains(words)), p)) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", l.get("id"));
            v.put("title", l.get("title"));
            v.put("cover", Png.view(l.get("cover")));
            v.put("studycount", str(l.get("studycount")));
            v.put("sharecount", str(l.get("sharecount")));
            out.add(v);
        }
        return ok(out);
    }

    /** A lesson's detail; each opening counts one more reader. */
    private Map<String, Object> lessonDetail(Map<String, String> p) {
        Map<String, Object> l = byId(lessons, "id", str(p.get("id")));
        if (l == null) return fail("课程不存在");
        bump(l, "studycount");
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("title", l.get("title"));
        v.put("cover", Png.view(l.get("cover")));
        v.put("h5url", l.get("h5url"));
        v.put("created_at", l.get("created_at"));
        v.put("studycount", str(l.get("studycount")));
        v.put("sharecount", str(l.get("sharecount")));
        v.put("zanCount", str(l.get("zan")));
        v.put("is_zan", likes.getOrDefault(str(l.get("id")), Set.of()).contains(who(p)) ? 1 : 0);
        return ok(v);
    }

    /** One like per user (or device) and lesson; data.count = the likes now. */
    private Map<String, Object> like(Map<String, String> p) {
        Map<String, Object> l = byId(lessons, "id", str(p.get("id")));
        if (l == null) return fail("课程不存在");
        if (!likes.computeIfAbsent(str(l.get("id")), k -> new HashSet<>()).add(who(p))) return fail("您已经点过赞了");
        return StubServer.reply(1, "点赞成功", Map.of("count", bump(l, "zan")));
    }

    private Map<String, Object> share(Map<String, String> p) {
        Map<String, Object> l = byId(lessons, "id", str(p.get("id")));
        if (l == null) return fail("课程不存在");
        return StubServer.reply(1, "分享成功", Map.of("count", bump(l, "sharecount")));
    }

    /** The voice lessons of section cid, one page, as VoiceListModel's data.items. */
    private Map<String, Object> voices(Map<String, String> p) {
        String cid = str(p.get("cid"));
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> l : page(filter(lessons, x -> str(x.get("cid")).equals(cid) && "3".equals(str(x.get("type")))), p)) {
            items.add(lesson(l));
        }
        return ok(Map.of("items", items));
    }

    // ---- views

    /** A lesson as IVMainModel.ItemsBean (and VoiceListModel's item, CollegeInfoListData). */
    private Map<String, Object> lesson(Map<String, Object> l) {
        Map<String, Object> v = new LinkedHashMap<>();
        for (String k : new String[]{"id", "cid", "cateid", "type", "title", "h5url", "created_at"}) v.put(k, str(l.get(k)));
        v.put("cover", Png.view(l.get("cover")));
        v.put("studycount", str(l.get("studycount")));
        v.put("sharecount", str(l.get("sharecount")));
        v.put("collectcount", str(l.get("collectcount")));
        v.put("is_collect", 0);
        return v;
    }

    /** A lesson as CirItemModel3.DataBean.CarouselBean. */
    private Map<String, Object> carousel(Map<String, Object> l) {
        Map<String, Object> v = lesson(l);
        v.remove("cid");
        v.remove("cateid");
        v.remove("collectcount");
        v.remove("is_collect");
        v.put("likecount", str(l.get("zan")));
        return v;
    }

    // ---- helpers

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> maps(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        Object o = seed.get(key);
        if (o instanceof List) for (Object x : (List<Object>) o) out.add((Map<String, Object>) x);
        return out;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> x : list) if (keep.test(x)) out.add(x);
        return out;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = Math.max(1, num(p.get("page_size"), 10)), page = Math.max(1, num(p.get("page"), 1));
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static Map<String, Object> byId(List<Map<String, Object>> list, String key, String id) {
        for (Map<String, Object> x : list) if (str(x.get(key)).equals(id)) return x;
        return null;
    }

    private static boolean all(String id) {
        return id.isEmpty() || id.equals("0") || id.equals("null");
    }

    /** Adds one to a count kept as a number or a numeric text; the new count as text. */
    private static String bump(Map<String, Object> x, String key) {
        long n = num(x.get(key), 0) + 1L;
        x.put(key, x.get(key) instanceof String ? String.valueOf(n) : (Object) n);
        return String.valueOf(n);
    }

    private static int num(Object o, int def) {
        try {
            return (int) Double.parseDouble(str(o).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The signed-in user's level (1 when not signed in). */
    private int level(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        return u == null ? 1 : num(u.get("level_id"), 1);
    }

    /** Who acts: the signed-in user, else the device id the app sends, else a shared guest. */
    private String who(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        if (u != null) return "user:" + u.get("id");
        String device = str(p.get("imei"));
        return device.isEmpty() ? "guest" : "device:" + device;
    }

    /** [length] letters and digits that follow from text. */
    private static String code(String text, int length) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        String h = StubState.md5(text);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) b.append(abc.charAt(Integer.parseInt(h.substring(i * 2, i * 2 + 2), 16) % abc.length()));
        return b.toString();
    }
}
