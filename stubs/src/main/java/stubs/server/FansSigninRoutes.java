// Stands in for the backend's fans, invite and share, and sign-in, points, yuanbao market, shake,
// red packets and earn-with-friends endpoints. Fans, tasks, posters and prices are seeded from
// stubs/fans-signin.json; each signed-in user gets an account (points, yuanbao, cash red packets, gold coins) that
// the endpoints change: signing in and tasks pay points, shakes win prizes that are claimed, points become
// yuanbao, yuanbao are offered and taken in the market. Users who bound the signed-in user as inviter are
// their direct fans beside the seeded ones. A picture given as "color:#RRGGBB" is sent as a solid PNG data URL.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.reply;
import static stubs.server.StubState.str;

final class FansSigninRoutes {
    private final StubServer server;
    private final StubState state;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> fans = new ArrayList<>();
    /** user id → account: gold (points), today_gold, yuanbao, cash, gold_coin, sign, tasks done, shake state. */
    private final Map<String, Map<String, Object>> accounts = new HashMap<>();
    /** Yuanbao offers of the market, newest first. */
    private final List<Map<String, Object>> offers = new ArrayList<>();
    /** Finished market deals (each side gets a record). */
    private final List<Map<String, Object>> deals = new ArrayList<>();
    /** Prizes won by a shake and not yet claimed, by id. */
    private final Map<String, Map<String, Object>> prizes = new HashMap<>();
    /** The shake log (danmaku), newest first. */
    private final List<Map<String, Object>> shakeLog = new ArrayList<>();
    private final Random random = new Random(13);
    private long nextId = 1;
    private long exchangedYuanbao;

    @SuppressWarnings("unchecked")
    private FansSigninRoutes(StubServer s) {
        server = s;
        state = s.state;
        try (InputStream in = FansSigninRoutes.class.getResourceAsStream("/stubs/fans-signin.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/fans-signin.json", e);
        }
        for (Object o : (List<Object>) seed.get("fans")) fans.add((Map<String, Object>) o);
    }

    static void register(StubServer s) {
        FansSigninRoutes r = new FansSigninRoutes(s);
        s.redPackets = r;
        Map<String, StubServer.Route> m = s.routes;
        // fans
        m.put("fans/fans_number", r.signed(r::fansNumber));
        m.put("fans/fans_numextend", r.signed(r::fansLevels));
        m.put("fans/fans_numextend_new", r.signed(r::fansLevels));
        m.put("fans/fans_listnew", r.signed((u, p) -> r.fansList(u, p, true)));
        m.put("fans/fans_list", r.signed((u, p) -> r.fansList(u, p, false)));
        m.putIfAbsent("areacolor/get_fens_info", r.signed(r::fansDetail));
        // invite and share
        m.put("self_center/invite_share_v2", r.signed(r::invitePosters));
        m.put("self_center/invite_share", r.signed(r::invitePosters));
        m.put("self_center/currency_share", r.signed((u, p) -> ok(r.commonShare(u, str(p.get("type"))))));
        m.putIfAbsent("web_view/free_goods_share", r.signed((u, p) -> ok(r.commonShare(u, "free"))));
        m.put("xcx/getaccesstoken", r.signed((u, p) -> ok(Map.of("invite_code", str(u.get("invite_code")), "url", r.commonShare(u, "2").get("url")))));
        m.put("activity/new_activity_share", r.signed((u, p) -> r.countShare(u, "activity_shares")));
        // sign-in, points and yuanbao
        m.put("earn_gold_coins/get_count", r.signed((u, p) -> ok(r.signinPage(u))));
        m.put("earn_gold_coins/add_gold_coins", r.signed(r::completeTask));
        m.put("earn_gold_coins/value_added_center", r.signed((u, p) -> ok(r.valueAddCenter(u))));
        m.put("earn_gold_coins/messageSlide", r.signed((u, p) -> ok(r.slides())));
        m.put("earn_gold_coins/exchange_yuanbao", r.signed(r::exchangeYuanbao));
        m.put("earn_gold_coins/redeemPoints", r.signed(r::redeemPoints));
        m.put("earn_gold_coins/get_gold_detailed", r.signed((u, p) -> ok(r.page((List<?>) r.account(u).get("gold_log"), p))));
        m.put("earn_gold_coins/add_increase", r.signed(r::addOffer));
        m.put("earn_gold_coins/gift_giving_center", r.signed(r::offerList));
        m.put("earn_gold_coins/set_confirm", r.signed(r::takeOffer));
        m.put("earn_gold_coins/gift_increase_record", r.signed(r::dealRecords));
        m.put("virture/index", r.signed((u, p) -> ok(r.valuePage(u))));
        s.userCounts.put("all_integral", u -> gold(r.account(u)));
        // shake and red packets
        m.put("adshake/get_list", r.signed((u, p) -> ok(r.shakePage(u))));
        m.put("adshake/get_shake", r.signed(r::shake));
        m.put("adshake/ad_view", r.signed(r::claimPrize));
        m.put("adshake/red_record", r.signed((u, p) -> ok(r.page(r.cashRecords(u), p))));
        m.putIfAbsent("my_income/money", r.signed((u, p) -> ok(r.withdrawAmounts())));
        m.putIfAbsent("awaken/get_wallets", r.signed((u, p) -> ok(r.wallet(u))));
        // earn with friends
        m.put("quqian/getlist", r.signed((u, p) -> ok(r.obtainPage(u))));
        m.put("quqian/self_wallet", r.signed(r::takeFriendMoney));
        m.put("quqian/user_quqian_list", r.signed(r::friendList));
    }

    private interface UserRoute {
        Map<String, Object> answer(Map<String, Object> user, Map<String, String> p);
    }

    private StubServer.Route signed(UserRoute route) {
        return p -> {
            Map<String, Object> u = state.signedIn(p);
            return u == null ? fail("请先登录") : route.answer(u, p);
        };
    }

    // ---- fans

    /** The user's fans: the seeded ones and the users who bound them (direct), and those users' own (indirect). */
    private List<Map<String, Object>> fansOf(Map<String, Object> u) {
        String me = str(u.get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : fans) if (me.equals(str(f.get("owner")))) list.add(f);
        List<String> direct = new ArrayList<>();
        for (Map<String, Object> other : state.users.values()) {
            if (me.equals(inviterOf(other))) {
                list.add(fanView(other, "direct"));
                direct.add(str(other.get("id")));
            }
        }
        for (Map<String, Object> other : state.users.values()) {
            if (direct.contains(inviterOf(other))) list.add(fanView(other, "indirect"));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    private static String inviterOf(Map<String, Object> user) {
        Object parent = user.get("referer_parent");
        return parent instanceof Map ? str(((Map<String, Object>) parent).get("id")) : "";
    }

    /** A registered user as a fan record. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> fanView(Map<String, Object> user, String team) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", "u" + user.get("id"));
        f.put("team", team);
        f.put("nickname", user.get("nickname"));
        f.put("avatar", str(user.get("avatar")));
        f.put("phone", str(user.get("phone")));
        f.put("weixin_no", str(user.get("weixin_no")));
        f.put("invite_code", str(user.get("invite_code")));
        f.put("level_id", str(user.get("level_id")).isEmpty() ? "1" : str(user.get("level_id")));
        f.put("valid", false);
        f.put("joined", str(user.get("created_at")));
        return f;
    }

    private static String joined(Map<String, Object> f) {
        if (f.containsKey("joined")) return str(f.get("joined")).length() >= 10 ? str(f.get("joined")).substring(0, 10) : LocalDate.now().toString();
        return LocalDate.now().minusDays(((Number) f.get("joined_days_ago")).longValue()).toString();
    }

    private Map<String, Object> fansNumber(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> all = fansOf(u);
        LocalDate today = LocalDate.now();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total", all.size());
        d.put("direct", count(all, f -> "direct".equals(f.get("team"))));
        d.put("indirect", count(all, f -> "indirect".equals(f.get("team"))));
        d.put("valid", count(all, f -> Boolean.TRUE.equals(f.get("valid"))));
        d.put("today", count(all, f -> joined(f).equals(today.toString())));
        d.put("yesterday", count(all, f -> joined(f).equals(today.minusDays(1).toString())));
        d.put("month", count(all, f -> joined(f).startsWith(today.toString().substring(0, 7))));
        d.put("levels", levelCounts(all));
        return ok(d);
    }

    private Map<String, Object> fansLevels(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("levels", levelCounts(fansOf(u)));
        return ok(d);
    }

    @SuppressWarnings("unchecked")
    private List<Object> levelCounts(List<Map<String, Object>> all) {
        List<Object> levels = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("levels")) {
            Map<String, Object> level = new LinkedHashMap<>((Map<String, Object>) o);
            level.put("count", count(all, f -> str(level.get("level_id")).equals(str(f.get("level_id")))));
            levels.add(level);
        }
        return levels;
    }

    private static int count(List<Map<String, Object>> list, Predicate<Map<String, Object>> test) {
        int n = 0;
        for (Map<String, Object> f : list) if (test.test(f)) n++;
        return n;
    }

    /**
     * fans_type 0 all, 1 joined today, 2 yesterday, 3 this month; invalid_flag 1 valid, -1 not valid, 2..4 a member
     * level; keyword matched against nickname and phone, or by keyword_type 1 nickname, 2 phone, 3 invite code;
     * newest: the latest joined first.
     */
    private Map<String, Object> fansList(Map<String, Object> u, Map<String, String> p, boolean newest) {
        String team = str(p.get("team_member"));
        String type = str(p.get("fans_type"));
        String flag = str(p.get("invalid_flag"));
        String level = str(p.get("level_id"));
        String keyword = str(p.get("keyword")).trim();
        String keywordType = str(p.get("keyword_type"));
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> f : fansOf(u)) {
            if (("direct".equals(team) || "indirect".equals(team)) && !team.equals(f.get("team"))) continue;
            String day = joined(f);
            if ("1".equals(type) && !day.equals(today.toString())) continue;
            if ("2".equals(type) && !day.equals(today.minusDays(1).toString())) continue;
            if ("3".equals(type) && !day.startsWith(today.toString().substring(0, 7))) continue;
            if ("1".equals(flag) && !Boolean.TRUE.equals(f.get("valid"))) continue;
            if ("-1".equals(flag) && Boolean.TRUE.equals(f.get("valid"))) continue;
            if (flag.matches("[234]") && !flag.equals(str(f.get("level_id")))) continue;
            if (!level.isEmpty() && !level.equals(str(f.get("level_id")))) continue;
            if (!keyword.isEmpty() && !matches(f, keyword, keywordType)) continue;
            all.add(f);
        }
        if (newest) all.sort(Comparator.comparing((Map<String, Object> f) -> f.containsKey("joined") ? str(f.get("joined")) : joined(f)).reversed());
        List<Object> items = new ArrayList<>();
        for (Object f : page(all, p)) items.add(fanItem((Map<String, Object>) f));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total_items", all.size());
        d.put("valid_count", count(all, f -> Boolean.TRUE.equals(f.get("valid"))));
        d.put("items", items);
        return ok(d);
    }

    private static boolean matches(Map<String, Object> f, String keyword, String keywordType) {
        switch (keywordType) {
            case "1": return str(f.get("nickname")).contains(keyword);
            case "2": return str(f.get("phone")).contains(keyword);
            case "3": return str(f.get("invite_code")).equalsIgnoreCase(keyword);
            default: return str(f.get("nickname")).contains(keyword) || str(f.get("phone")).contains(keyword);
        }
    }

    /** A fan as FansItem reads it. */
    private Map<String, Object> fanItem(Map<String, Object> f) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("id", f.get("id"));
        i.put("avatar", Png.picture(str(f.get("avatar"))));
        i.put("nickname", f.get("nickname"));
        i.put("phone", f.get("phone"));
        i.put("weixin_no", str(f.get("weixin_no")));
        for (String k : new String[]{"today_estimate", "thismonth_estimate", "today_direct", "thismonth_direct"}) {
            i.put(k, f.containsKey(k) ? str(f.get(k)) : "0");
        }
        i.put("level_info", Map.of("level_id", str(f.get("level_id"))));
        return i;
    }

    /** A fan as FansDetail reads it. */
    private Map<String, Object> fansDetail(Map<String, Object> u, Map<String, String> p) {
        String id = str(p.get("id"));
        for (Map<String, Object> f : fansOf(u)) {
            if (!id.equals(str(f.get("id")))) continue;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("nickname", f.get("nickname"));
            d.put("avatar", Png.picture(str(f.get("avatar"))));
            d.put("level_id", str(f.get("level_id")));
            d.put("weixin_no", str(f.get("weixin_no")));
            d.put("sign_time", joined(f));
            d.put("order_time", Boolean.TRUE.equals(f.get("valid")) ? LocalDate.now().toString() : "暂无订单");
            d.put("login_time", joined(f));
            for (String k : new String[]{"income_last_month", "income_this_month", "team_scale", "this_money", "team_money",
                    "this_month_order_count", "last_month_order_count"}) {
                d.put(k, f.containsKey(k) ? str(f.get(k)) : "0");
            }
            d.put("this_month_money", f.containsKey("thismonth_estimate") ? str(f.get("thismonth_estimate")) : "0");
            return ok(d);
        }
        return fail("粉丝不存在");
    }

    // ---- invite and share

    @SuppressWarnings("unchecked")
    private Map<String, Object> invitePosters(Map<String, Object> u, Map<String, String> p) {
        String code = str(u.get("invite_code"));
        String link = server.baseUrl() + "webapp/register?invite_code=" + code;
        List<Object> groups = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("invite_posters")) {
            Map<String, Object> g = (Map<String, Object>) o;
            List<Object> items = new ArrayList<>();
            for (Object poster : (List<Object>) g.get("posters")) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("fileurl", Png.picture(str(poster)));
                item.put("url", link);
                item.put("invite_code", code);
                item.put("word", String.format(str(seed.get("invite_word")), code) + " " + link);
                items.add(item);
            }
            groups.add(Map.of("name", g.get("name"), "list", items));
        }
        return ok(Map.of("list", groups));
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> commonShare(Map<String, Object> u, String type) {
        Map<String, Object> all = (Map<String, Object>) seed.get("common_share");
        Map<String, Object> s = (Map<String, Object>) all.getOrDefault(type, all.get("1"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("poster", Png.picture(str(s.get("poster"))));
        d.put("h5_url", server.baseUrl() + String.format(str(s.get("h5_url")), str(u.get("invite_code"))));
        d.put("url", Png.picture(String.format(str(s.get("url")), str(u.get("invite_code")))));
        return d;
    }

    private Map<String, Object> countShare(Map<String, Object> u, String key) {
        Map<String, Object> a = account(u);
        a.put(key, ((Number) a.getOrDefault(key, 0)).intValue() + 1);
        return reply(1, "分享成功", null);
    }

    // ---- accounts

    @SuppressWarnings("unchecked")
    private Map<String, Object> account(Map<String, Object> u) {
        return accounts.computeIfAbsent(str(u.get("id")), id -> {
            Map<String, Object> a = new LinkedHashMap<>((Map<String, Object>) seed.get("start_account"));
            a.put("cash", new BigDecimal(str(a.get("cash"))));
            a.put("done", new HashMap<String, String>());
            a.put("cash_records", new ArrayList<Map<String, Object>>());
            a.put("gold_log", new ArrayList<Map<String, Object>>());
            a.put("power", ((Number) shakeSeed().get("power_full")).intValue());
            a.put("power_day", today());
            a.put("big_red_at", 0L);
            // the first take is open at once
            a.put("quqian_at", System.currentTimeMillis() - ((Number) seed.get("quqian_wait_seconds")).longValue() * 1000);
            return a;
        });
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long gold(Map<String, Object> a) {
        return ((Number) a.get("gold")).longValue();
    }

    private static void addGold(Map<String, Object> a, long n) {
        a.put("gold", gold(a) + n);
        if (!today().equals(a.get("today_day"))) {
            a.put("today_day", today());
            a.put("today_gold", 0L);
        }
        a.put("today_gold", ((Number) a.getOrDefault("today_gold", 0L)).longValue() + n);
    }

    /** A line of the points log (earn_gold_coins/get_gold_detailed), newest first. */
    @SuppressWarnings("unchecked")
    private static void logGold(Map<String, Object> a, String remarks, long n) {
        ((List<Map<String, Object>>) a.get("gold_log")).add(0, Map.of("remarks", remarks, "created_at", now(), "num", (n > 0 ? "+" : "") + n));
    }

    private static BigDecimal cash(Map<String, Object> a) {
        return (BigDecimal) a.get("cash");
    }

    @SuppressWarnings("unchecked")
    private static void addCash(Map<String, Object> a, BigDecimal n, String title, String from) {
        a.put("cash", cash(a).add(n));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("money", (n.signum() >= 0 ? "+" : "") + n.toPlainString());
        r.put("created_at", now());
        r.put("type_name", from);
        r.put("title", title);
        r.put("flag", n.signum() >= 0 ? 0 : 1);
        ((List<Map<String, Object>>) a.get("cash_records")).add(0, r);
    }

    /** A withdrawal of red-packet money (awaken/sms_withdraw type 1): the cash goes down and a red record says so. */
    void withdrawCash(Map<String, Object> u, BigDecimal amount) {
        addCash(account(u), amount.negate(), "红包提现", "提现");
    }

    /** The interactive ads that paid the user points today (virture/index's ad_hudong_times). */
    int adsToday(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        return today().equals(a.get("ads_day")) ? ((Number) a.get("ads")).intValue() : 0;
    }

    /** An interactive ad's points (ad/hudong_times), with their line in the points log, counted among the day's ads. */
    void adPoints(Map<String, Object> u, long n) {
        Map<String, Object> a = account(u);
        a.put("ads", adsToday(u) + 1);
        a.put("ads_day", today());
        addGold(a, n);
        logGold(a, "互动广告", n);
    }

    @SuppressWarnings("unchecked")
    private List<Object> cashRecords(Map<String, Object> u) {
        return new ArrayList<>((List<Object>) account(u).get("cash_records"));
    }

    @SuppressWarnings("unchecked")
    private static boolean doneToday(Map<String, Object> a, String task) {
        return today().equals(((Map<String, String>) a.get("done")).get(task));
    }

    // ---- sign-in and tasks

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> tasks() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("tasks")) list.add((Map<String, Object>) o);
        return list;
    }

    /** Days signed in a row up to today (or yesterday, when today is not signed yet). */
    private static int streak(Map<String, Object> a) {
        String last = str(a.get("sign_last"));
        int days = ((Number) a.getOrDefault("sign_days", 0)).intValue();
        if (last.equals(today()) || last.equals(LocalDate.now().minusDays(1).toString())) return days;
        return 0;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> signinPage(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        addGold(a, 0);
        int streak = streak(a);
        boolean signed = today().equals(a.get("sign_last"));
        List<Object> rewards = (List<Object>) seed.get("sign_rewards");
        int inWeek = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        List<Object> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("day", i);
            d.put("gold", str(rewards.get(i - 1)));
            d.put("is_sign", i <= inWeek ? 1 : 0);
            days.add(d);
        }
        List<Object> tasks = new ArrayList<>();
        String signId = "";
        String videoId = "";
        for (Map<String, Object> t : tasks()) {
            Map<String, Object> v = new LinkedHashMap<>(t);
            if ("sign".equals(t.get("type"))) {
                signId = str(t.get("id"));
                v.put("gold", str(rewards.get(signed ? (inWeek + 6) % 7 : inWeek % 7)));
            }
            if ("video".equals(t.get("type"))) videoId = str(t.get("id"));
            boolean once = "invite".equals(t.get("type"));
            v.put("is_finish", once ? (inviterOf(u).isEmpty() ? 0 : 1) : (doneToday(a, str(t.get("id"))) ? 1 : 0));
            tasks.add(v);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("gold", String.valueOf(gold(a)));
        d.put("today_gold", String.valueOf(a.get("today_gold")));
        d.put("sign_days", streak);
        d.put("is_sign", signed ? 1 : 0);
        d.put("sign_task_id", signId);
        d.put("video_task_id", videoId);
        d.put("sign_list", days);
        d.put("tasks", tasks);
        return d;
    }

    /** task_id done: the sign-in task signs today in; each task pays once a day (binding the inviter once). */
    @SuppressWarnings("unchecked")
    private Map<String, Object> completeTask(Map<String, Object> u, Map<String, String> p) {
        String id = str(p.get("task_id"));
        Map<String, Object> task = null;
        for (Map<String, Object> t : tasks()) if (id.equals(str(t.get("id")))) task = t;
        if (task == null) return fail("任务不存在");
        Map<String, Object> a = account(u);
        if (doneToday(a, id)) return fail("今日已完成该任务");
        if ("invite".equals(task.get("type")) && (inviterOf(u).isEmpty() || Boolean.TRUE.equals(a.get("invite_paid")))) {
            return fail(inviterOf(u).isEmpty() ? "请先绑定邀请人" : "该任务已完成");
        }
        long gold;
        if ("sign".equals(task.get("type"))) {
            int streak = streak(a) + 1;
            a.put("sign_days", streak);
            a.put("sign_last", today());
            List<Object> rewards = (List<Object>) seed.get("sign_rewards");
            gold = ((Number) rewards.get((streak - 1) % 7)).longValue();
        } else {
            gold = Long.parseLong(str(task.get("gold")));
        }
        if ("invite".equals(task.get("type"))) a.put("invite_paid", true);
        ((Map<String, String>) a.get("done")).put(id, today());
        addGold(a, gold);
        logGold(a, str(task.get("title")), gold);
        return reply(1, "成功", "获得" + gold + "积分");
    }

    // ---- yuanbao

    private long ratio() {
        return ((Number) seed.get("yuanbao_ratio")).longValue();
    }

    private long yuanbao(Map<String, Object> a) {
        return ((Number) a.get("yuanbao")).longValue();
    }

    private Map<String, Object> valueAddCenter(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        long issued = ((Number) seed.get("yuanbao_issued")).longValue();
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_yuan_bao", String.valueOf(yuanbao(a)));
        d.put("user_gold_coin", String.valueOf(gold(a)));
        d.put("ratio", String.valueOf(ratio()));
        d.put("fx_yb_num", String.valueOf(issued));
        d.put("sm_yb_num", String.valueOf(issued - exchangedYuanbao));
        d.put("yh_yb_num", String.valueOf(exchangedYuanbao));
        return d;
    }

    /** What happened lately (points exchanged, prizes claimed), for the sliding notices. */
    private List<Object> slides() {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> l : shakeLog) {
            if (list.size() >= 10) break;
            list.add(Map.of("title", l.get("name") + " 摇到了" + l.get("times") + ("2".equals(l.get("type")) ? "元现金红包" : "积分"), "avatar", str(l.get("avatar"))));
        }
        return list;
    }

    /** num points become num / ratio yuanbao (whole ones). */
    private Map<String, Object> exchangeYuanbao(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = account(u);
        long num = parseLong(p.get("num"));
        long got = num / ratio();
        if (got <= 0) return fail("至少需要" + ratio() + "积分");
        if (gold(a) < got * ratio()) return fail("积分不足");
        a.put("gold", gold(a) - got * ratio());
        a.put("yuanbao", yuanbao(a) + got);
        logGold(a, "兑换元宝", -got * ratio());
        exchangedYuanbao += got;
        return reply(1, "兑换成功", valueAddCenter(u));
    }

    /** num points become gold coins at the day's rate (per 10000 points), to the cent as the page shows them. */
    private Map<String, Object> redeemPoints(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = account(u);
        long num = parseLong(p.get("num"));
        if (num <= 0) return fail("请输入兑换数量");
        if (gold(a) < num) return fail("积分不足");
        BigDecimal coins = new BigDecimal(str(seed.get("gold_rate"))).multiply(BigDecimal.valueOf(num)).divide(BigDecimal.valueOf(10000), 2, RoundingMode.HALF_UP);
        a.put("gold", gold(a) - num);
        a.put("gold_coin", new BigDecimal(str(a.get("gold_coin"))).add(coins).toPlainString());
        logGold(a, "兑换金币", -num);
        return reply(1, "兑换成功", Map.of("gold_coin", a.get("gold_coin")));
    }

    /** Offers num yuanbao (type 1, they are held until taken) or asks for them (type 2) at price a yuanbao. */
    private Map<String, Object> addOffer(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = account(u);
        int type = "2".equals(str(p.get("type"))) ? 2 : 1;
        long num = parseLong(p.get("num"));
        BigDecimal price;
        try {
            price = new BigDecimal(str(p.get("price")).trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return fail("请输入单价");
        }
        if (num <= 0 || price.signum() <= 0) return fail("请输入数量和单价");
        if (type == 1) {
            if (yuanbao(a) < num) return fail("元宝不足");
            a.put("yuanbao", yuanbao(a) - num);
        } else if (cash(a).compareTo(price.multiply(BigDecimal.valueOf(num))) < 0) {
            return fail("红包余额不足");
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", "o" + nextId++);
        o.put("owner", str(u.get("id")));
        o.put("type", type);
        o.put("yuan_bao", String.valueOf(num));
        o.put("price", price.toPlainString());
        o.put("created_at", now());
        offers.add(0, o);
        return reply(1, "发布成功", null);
    }

    private Map<String, Object> offerList(Map<String, Object> u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : offers) {
            Map<String, Object> v = new LinkedHashMap<>(o);
            Map<String, Object> owner = state.users.get(str(o.get("owner")));
            v.put("nickname", owner == null ? "" : owner.get("nickname"));
            v.put("avatar", owner == null ? "" : str(owner.get("avatar")));
            v.put("is_self", str(u.get("id")).equals(o.get("owner")) ? 1 : 0);
            v.remove("owner");
            list.add(v);
        }
        return ok(page(list, p));
    }

    /** Takes an offer: yuanbao go one way, the red packet money (num × price) the other. */
    private Map<String, Object> takeOffer(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = null;
        for (Map<String, Object> x : offers) if (str(p.get("id")).equals(x.get("id"))) o = x;
        if (o == null) return fail("该报价已成交或已撤下");
        if (str(u.get("id")).equals(o.get("owner"))) return fail("不能和自己成交");
        Map<String, Object> owner = state.users.get(str(o.get("owner")));
        if (owner == null) return fail("该报价已失效");
        long num = Long.parseLong(str(o.get("yuan_bao")));
        BigDecimal money = new BigDecimal(str(o.get("price"))).multiply(BigDecimal.valueOf(num));
        Map<String, Object> me = account(u);
        Map<String, Object> them = account(owner);
        boolean sell = ((Number) o.get("type")).intValue() == 1;
        Map<String, Object> buyer = sell ? me : them;
        Map<String, Object> seller = sell ? them : me;
        if (cash(buyer).compareTo(money) < 0) return fail(sell ? "红包余额不足" : "对方红包余额不足");
        if (!sell && yuanbao(me) < num) return fail("元宝不足");
        if (!sell) me.put("yuanbao", yuanbao(me) - num);
        buyer.put("yuanbao", yuanbao(buyer) + num);
        addCash(buyer, money.negate(), "买入元宝", "元宝市场");
        addCash(seller, money, "卖出元宝", "元宝市场");
        offers.remove(o);
        deals.add(0, deal(sell ? owner : u, 1, num, o, money));
        deals.add(0, deal(sell ? u : owner, 2, num, o, money));
        return reply(1, "成交成功", null);
    }

    private static Map<String, Object> deal(Map<String, Object> user, int type, long num, Map<String, Object> offer, BigDecimal money) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user", str(user.get("id")));
        d.put("type", type);
        d.put("id", offer.get("id") + "-" + type);
        d.put("title", type == 1 ? "卖出元宝" : "买入元宝");
        d.put("yuan_bao", String.valueOf(num));
        d.put("price", offer.get("price"));
        d.put("money", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("status_text", "已成交");
        d.put("created_at", now());
        return d;
    }

    private Map<String, Object> dealRecords(Map<String, Object> u, Map<String, String> p) {
        String type = str(p.get("type")).isEmpty() ? "1" : str(p.get("type"));
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> d : deals) {
            if (str(u.get("id")).equals(d.get("user")) && type.equals(str(d.get("type")))) list.add(d);
        }
        return ok(page(list, p));
    }

    /** The value page (ValneFenModel.DataBean). */
    private Map<String, Object> valuePage(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        addGold(a, 0);
        String rate = str(seed.get("gold_rate"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("today_yuanbao_number", String.valueOf(yuanbao(a)));
        d.put("yesterday_yuanbao", "0");
        d.put("today_pre_yuanbao", String.valueOf(gold(a) / ratio()));
        d.put("up_yuanbao", String.valueOf(yuanbao(a)));
        d.put("gold_surplus", String.valueOf(a.get("gold_coin")));
        d.put("gold_price", str(seed.get("gold_price")));
        d.put("today_integral_sum", String.valueOf(gold(a)));
        d.put("yesterday_integral", "0");
        d.put("now_gold_rate", rate);
        d.put("yesterday_gold_rate", rate);
        d.put("yesterday_gold", "0");
        d.put("ad_today", String.valueOf(a.get("today_gold")));
        d.put("ad_yesterday", "0");
        d.put("ad_month", String.valueOf(a.get("today_gold")));
        d.put("integral_self", String.valueOf(a.get("today_gold")));
        d.put("integral_share", String.valueOf(a.getOrDefault("activity_shares", 0)));
        d.put("area_integral_today", "0");
        d.put("ad_hudong_times", adsToday(u));
        return d;
    }

    // ---- shake

    @SuppressWarnings("unchecked")
    private Map<String, Object> shakeSeed() {
        return (Map<String, Object>) seed.get("shake");
    }

    private int power(Map<String, Object> a) {
        if (!today().equals(a.get("power_day"))) {
            a.put("power_day", today());
            a.put("power", ((Number) shakeSeed().get("power_full")).intValue());
        }
        return ((Number) a.get("power")).intValue();
    }

    private Map<String, Object> shakePage(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        long wait = Math.max(0, (((Number) a.get("big_red_at")).longValue() - System.currentTimeMillis() + 999) / 1000);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("power_surplus", power(a));
        d.put("power_full", shakeSeed().get("power_full"));
        d.put("bigred_time", wait);
        d.put("log_list", new ArrayList<Object>(shakeLog.subList(0, Math.min(12, shakeLog.size()))));
        return d;
    }

    /** shake_type 1 costs strength; 2 is the big red packet, once in a while. The prize waits to be claimed. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> shake(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = account(u);
        String type = "2".equals(str(p.get("shake_type"))) ? "2" : "1";
        Map<String, Object> s = shakeSeed();
        if ("2".equals(type)) {
            if (((Number) a.get("big_red_at")).longValue() > System.currentTimeMillis()) return fail("大红包还没准备好");
            a.put("big_red_at", System.currentTimeMillis() + ((Number) s.get("big_red_wait_seconds")).longValue() * 1000);
        } else {
            int cost = ((Number) s.get("power_cost")).intValue();
            if (power(a) < cost) return fail("今天的体力用完了，明天再来");
            a.put("power", power(a) - cost);
        }
        Map<String, Object> zj = new LinkedHashMap<>();
        zj.put("id", "z" + nextId++);
        zj.put("shake_type", type);
        if (random.nextDouble() < ((Number) s.get("cash_chance")).doubleValue()) {
            List<Object> cash = (List<Object>) s.get("cash");
            zj.put("type", 2);
            zj.put("times", str(cash.get(random.nextInt(cash.size()))));
            zj.put("bei", 1);
            zj.put("uptimes", 0);
        } else {
            List<Object> points = (List<Object>) s.get("points");
            zj.put("type", 1);
            zj.put("times", str(points.get(random.nextInt(points.size()))));
            zj.put("bei", 2);
            zj.put("uptimes", "2".equals(type) ? 0 : random.nextInt(2) * 3);
        }
        Map<String, Object> prize = new LinkedHashMap<>(zj);
        prize.put("user", str(u.get("id")));
        prizes.put(str(zj.get("id")), prize);
        return ok(Map.of("zj", zj));
    }

    /** Claims a prize: points (times, at most doubled by a watched video) or a cash red packet. */
    private Map<String, Object> claimPrize(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> prize = prizes.get(str(p.get("id")));
        if (prize == null || !str(u.get("id")).equals(prize.get("user"))) return fail("红包已领取或已过期");
        Map<String, Object> a = account(u);
        String times;
        if (((Number) prize.get("type")).intValue() == 2) {
            times = str(prize.get("times"));
            addCash(a, new BigDecimal(times), "摇一摇现金红包", "摇一摇");
        } else {
            long base = Long.parseLong(str(prize.get("times")));
            long asked = parseLong(p.get("times"));
            long got = asked >= base && asked <= base * ((Number) prize.get("bei")).longValue() ? asked : base;
            addGold(a, got);
            logGold(a, "摇一摇积分", got);
            times = String.valueOf(got);
        }
        prizes.remove(str(p.get("id")));
        Map<String, Object> log = new LinkedHashMap<>();
        String name = str(u.get("nickname"));
        log.put("name", name.isEmpty() ? "" : name.charAt(0) + "***");
        log.put("avatar", str(u.get("avatar")));
        log.put("date", now());
        log.put("times", times);
        log.put("type", String.valueOf(prize.get("type")));
        shakeLog.add(0, log);
        return reply(1, "领取成功", null);
    }

    @SuppressWarnings("unchecked")
    private List<Object> withdrawAmounts() {
        List<Object> list = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("withdraw_amounts")) {
            Map<String, Object> m = new LinkedHashMap<>((Map<String, Object>) o);
            m.putIfAbsent("left_tips", "");
            list.add(m);
        }
        return list;
    }

    /** gold_money is the red-packet money, as the red-packet wallet shows it and its withdrawal (type 1) takes it. */
    private Map<String, Object> wallet(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", cash(a).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("gold_money", cash(a).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("alipay_account", str(u.get("alipay_account")));
        return d;
    }

    // ---- earn with friends

    private List<Map<String, Object>> working(Map<String, Object> u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : fansOf(u)) if ("direct".equals(f.get("team"))) list.add(f);
        return list;
    }

    /** What the working friends earned the user since the last take. */
    private BigDecimal friendMoney(Map<String, Object> u) {
        Map<String, Object> a = account(u);
        int tasking = count(working(u), f -> Boolean.TRUE.equals(f.get("valid")));
        double hours = (System.currentTimeMillis() - ((Number) a.get("quqian_at")).longValue()) / 3_600_000d;
        return new BigDecimal(str(seed.get("quqian_rate_per_hour"))).multiply(BigDecimal.valueOf(tasking * hours)).setScale(7, RoundingMode.HALF_UP);
    }

    private long takeWait(Map<String, Object> u) {
        long next = ((Number) account(u).get("quqian_at")).longValue() + ((Number) seed.get("quqian_wait_seconds")).longValue() * 1000;
        return Math.max(0, (next - System.currentTimeMillis() + 999) / 1000);
    }

    private Map<String, Object> obtainPage(Map<String, Object> u) {
        List<Map<String, Object>> friends = working(u);
        List<Object> list = new ArrayList<>();
        Map<String, Object> self = new LinkedHashMap<>();
        self.put("id", str(u.get("id")));
        self.put("avatar", str(u.get("avatar")));
        self.put("nickname", u.get("nickname"));
        self.put("is_task", 1);
        list.add(self);
        for (Map<String, Object> f : friends) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", f.get("id"));
            i.put("avatar", Png.picture(str(f.get("avatar"))));
            i.put("nickname", f.get("nickname"));
            i.put("is_task", Boolean.TRUE.equals(f.get("valid")) ? 1 : 0);
            list.add(i);
        }
        int tasking = count(friends, f -> Boolean.TRUE.equals(f.get("valid")));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", friendMoney(u).toPlainString());
        d.put("quqian_money", cash(account(u)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        d.put("last_quqian_time", takeWait(u));
        d.put("total", Map.of("tasking", tasking, "restting", friends.size() - tasking));
        d.put("list", list);
        return d;
    }

    /** Takes what the friends earned into the red packet wallet (once an hour). */
    private Map<String, Object> takeFriendMoney(Map<String, Object> u, Map<String, String> p) {
        if (takeWait(u) > 0) return fail("还没到取钱时间");
        BigDecimal money = friendMoney(u).setScale(2, RoundingMode.DOWN);
        Map<String, Object> a = account(u);
        a.put("quqian_at", System.currentTimeMillis());
        if (money.signum() <= 0) return fail("好友还没为你赚到钱，邀请更多好友一起赚吧");
        addCash(a, money, "好友钱庄", "取钱");
        return reply(1, "已存入红包钱包", null);
    }

    /** type 1 the user's friends, 2 their friends; money: what each earned the user. */
    private Map<String, Object> friendList(Map<String, Object> u, Map<String, String> p) {
        String team = "2".equals(str(p.get("type"))) ? "indirect" : "direct";
        List<Map<String, Object>> all = fansOf(u);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> f : all) {
            if (!team.equals(f.get("team"))) continue;
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", f.get("id"));
            i.put("avatar", Png.picture(str(f.get("avatar"))));
            i.put("nickname", f.get("nickname"));
            i.put("money", Boolean.TRUE.equals(f.get("valid")) ? str(seed.get("quqian_rate_per_hour")) : "0");
            i.put("is_task", Boolean.TRUE.equals(f.get("valid")) ? 1 : 0);
            list.add(i);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("friend_num", count(all, f -> "direct".equals(f.get("team"))));
        d.put("double_num", count(all, f -> "indirect".equals(f.get("team"))));
        d.put("list", page(list, p));
        return ok(d);
    }

    // ---- helpers

    private static long parseLong(String s) {
        try {
            return Long.parseLong(str(s).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One page (page from 1, page_size default 10) of list. */
    private static List<Object> page(List<?> list, Map<String, String> p) {
        int page = (int) Math.max(1, parseLong(p.get("page")));
        int size = (int) parseLong(p.get("page_size"));
        if (size <= 0) size = 10;
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }
}
