// Stands in for the backend of the wallet, income and withdrawal, the orders and the regional
// partner / operation centre. Orders, region orders, region fans, regions and prices are seeded from
// stubs/wallet-orders.json (dates as days before today) together with one seeded regional partner; the balance is the
// user's income.amount. Income figures are computed from the user's orders; a withdrawal is refused beyond what
// can be withdrawn and takes the money off at once; a retrieved order becomes the user's; a partner seat is
// ordered unpaid (the payment answer only carries the request fields). Answers follow the app's models
// (IncomeModel, ShouYiModel, SettlementAmount, OrderModel, AreaOrderData, BTModel, FansModel, RegionalData, ...).
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.reply;
import static stubs.server.StubState.str;

/**
 * Built once by register, which reads the seed resource into in-memory lists of orders, region
 * orders, fans and withdrawals, then installs its handlers in the server's route table, replacing
 * the entries under the same paths but first keeping the wallet, fans-info and user-info handlers
 * found there, so that the new ones can call them and merge or fall back to their answers. Most
 * handlers go through signed, which fails when nobody is signed in; the operation-centre ones also
 * go through partner, which checks the partner flag and the end of the term; each answer then
 * passes through Png.view. Income, subsidy and ranking figures are recomputed on each request from
 * the shared order lists by status, commission type, platform and date period, and lists are cut
 * into pages by page. The changing calls (withdraw, retrieveOrder, areaPay, ranSe) alter the user
 * record, the withdrawal or seat-order maps, an order or the red-packet balance in place, so later
 * requests see the change.
 */
final class WalletOrdersRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    /** Order states that earn: paid, completed, settled. */
    private static final List<String> VALID = List.of("2", "4", "6");
    private static final List<String> SITES = List.of("haodanku", "jd", "pdd", "suning", "vph");

    private final StubState state;
    private final Map<String, Object> seed;
    private final List<Map<String, Object>> orders = new ArrayList<>();
    private final List<Map<String, Object>> areaOrders = new ArrayList<>();
    private final List<Map<String, Object>> areaFans = new ArrayList<>();
    /** user id → withdrawals, newest first */
    private final Map<String, List<Map<String, Object>>> withdrawals = new HashMap<>();
    /** user id → partner seats ordered and not paid */
    private final Map<String, List<Map<String, Object>>> seatOrders = new HashMap<>();
    private StubServer.Route previousWallet;
    private FansSigninRoutes redPackets;
    private StubServer.Route previousFansInfo;
    private StubServer.Route previousUserInfo;

    @SuppressWarnings("unchecked")
    private WalletOrdersRoutes(StubState state) {
        this.state = state;
        try (InputStream in = WalletOrdersRoutes.class.getResourceAsStream("/stubs/wallet-orders.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/wallet-orders.json", e);
        }
        for (Map<String, Object> o : maps(seed.get("orders"))) orders.add(dated(o));
        for (Map<String, Object> o : maps(seed.get("unclaimed_orders"))) {
            Map<String, Object> c = dated(o);
            c.put("user_id", "");
            c.put("commission_type", "1");
            orders.add(c);
        }
        for (Map<String, Object> o : maps(seed.get("area_orders"))) areaOrders.add(dated(o));
        for (Map<String, Object> f : maps(seed.get("area_fans"))) areaFans.add((Map<String, Object>) StubState.copy(f));
        ((Map<String, Object>) seed.get("withdrawals")).forEach((user, list) -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Map<String, Object> w : maps(list)) {
                Map<String, Object> c = new LinkedHashMap<>(w);
                c.put("created_at", daysAgo(num(w.get("days_ago")), 10));
                own.add(c);
            }
            withdrawals.put(user, own);
        });
        for (Map<String, Object> p : maps(seed.get("area_partners"))) addPartner(p);
        ((Map<String, Object>) seed.get("balances")).forEach((id, amount) -> {
            Map<String, Object> u = state.users.get(id);
            if (u != null) income(u).put("amount", money(dec(amount)));
        });
    }

    @SuppressWarnings("unchecked")
    static void register(StubServer s) {
        WalletOrdersRoutes r = new WalletOrdersRoutes(s.state);
        r.previousWallet = s.routes.get("awaken/get_wallets");
        r.redPackets = s.redPackets;
        r.previousFansInfo = s.routes.get("areacolor/get_fens_info");
        r.previousUserInfo = s.routes.get("self_center/get_userinfo");
        Map<String, StubServer.Route> m = new LinkedHashMap<>();
        m.put("self_center/get_userinfo", r.signed(r::userInfo));
        // wallet, income, withdrawal
        m.put("self_center/get_info", r.signed(r::incomeReport));
        m.put("my_income/settlement_amount", r.signed(r::settlementAmount));
        m.put("my_income/month_income", r.signed((u, p) -> ok(page(r.settledMonths(u), p))));
        m.put("my_income/income_logo", r.signed((u, p) -> ok(Map.of("items", page(r.withdrawalsOf(u), p)))));
        m.put("awaken/get_wallets", r.signed((u, p) -> ok(r.wallet(u, p))));
        m.put("awaken/sms_withdraw", r.signed(r::withdraw));
        m.put("earn_gold_coins/get_frozen_gold", r.signed((u, p) -> ok(page(r.frozenGold(u), p))));
        // orders
        m.put("order/order_list", r.signed((u, p) -> ok(Map.of("items", page(r.orderList(u, p), p)))));
        m.put("order/get_rankinglist", p -> ok(page(r.ranking(), p)));
        m.put("order/find_order", r.signed(r::findOrder));
        m.put("order/retrieve_order", r.signed(r::retrieveOrder));
        // regional partner, operation centre
        m.put("areacolor/area_level", p -> ok(r.regionLevel(str(p.get("area_code")))));
        m.put("areacolor/area_pay", r.signed(r::areaPay));
        m.put("areacolor/ranse", r.signed(r::ranSe));
        m.put("areacolor/get_operation_center", r.partner(r::operationCenter));
        m.put("areacolor/area_mess", r.partner((u, p) -> ok(r.seed.get("college"))));
        m.put("areacolor/area_order", r.partner((u, p) -> ok(page(r.regionOrders(u, p), p))));
        m.put("areacolor/my_order", r.partner((u, p) -> ok(page(r.subsidyOrders(u, p), p))));
        m.put("areacolor/get_fens_list", r.partner(r::fansList));
        m.put("areacolor/get_fens_info", r::fansInfo);
        m.forEach((path, route) -> s.routes.put(path, p -> (Map<String, Object>) Png.view(route.answer(p))));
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

    /** Only for a regional partner whose term has not ended. */
    private StubServer.Route partner(UserRoute route) {
        return signed((u, p) -> {
            if (!"1".equals(str(u.get("is_city_area_manager")))) return fail("你还不是区域合伙人");
            if (expired(u)) return fail("区域合伙人已到期，请续费");
            return route.answer(u, p);
        });
    }

    // ---- seed helpers

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> maps(Object o) {
        List<Map<String, Object>> l = new ArrayList<>();
        if (o instanceof List) for (Object x : (List<Object>) o) if (x instanceof Map) l.add((Map<String, Object>) x);
        return l;
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : Long.parseLong(str(o).isEmpty() ? "0" : str(o));
    }

    private static String daysAgo(long days, long hour) {
        return LocalDate.now().minusDays(days).atTime((int) hour, 0).format(TIME);
    }

    /** A copy of a seeded order with its dates: created days_ago, earned (settled) the 25th of the next month. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> dated(Map<String, Object> o) {
        Map<String, Object> c = (Map<String, Object>) StubState.copy(o);
        LocalDateTime at = LocalDate.now().minusDays(num(o.get("days_ago"))).atTime((int) num(o.get("hour")), 17);
        c.put("order_create_time", at.format(TIME));
        String st = str(o.get("order_status"));
        c.put("order_earning_time", st.equals("2") || st.equals("4") || st.equals("6")
                ? at.toLocalDate().withDayOfMonth(1).plusMonths(1).withDayOfMonth(25).toString() : "");
        c.remove("days_ago");
        c.remove("hour");
        return c;
    }

    /** The seeded partner becomes a user who can sign in, with a term around today. */
    private void addPartner(Map<String, Object> p) {
        String id = str(p.get("id"));
        if (state.users.containsKey(id)) return;
        Map<String, Object> u = state.newUserRecord();
        u.putAll(p);
        u.put("area_start_time", LocalDate.now().minusDays(num(p.get("area_start_days_ago"))) + " 00:00:00");
        u.put("area_end_time", LocalDate.now().plusDays(num(p.get("area_end_days_ahead"))) + " 23:59:59");
        u.remove("area_start_days_ago");
        u.remove("area_end_days_ahead");
        u.remove("balance");
        income(u).put("amount", money(dec(p.get("balance"))));
        state.users.put(id, u);
        state.nextUserId = Math.max(state.nextUserId, Long.parseLong(id) + 1);
    }

    // ---- money

    private static BigDecimal dec(Object o) {
        try {
            return new BigDecimal(str(o).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> income(Map<String, Object> u) {
        Object inc = u.get("income");
        if (!(inc instanceof Map)) {
            inc = new LinkedHashMap<String, Object>(Map.of("amount", "0.00"));
            u.put("income", inc);
        }
        return (Map<String, Object>) inc;
    }

    private static BigDecimal balance(Map<String, Object> u) {
        return dec(income(u).get("amount"));
    }

    private static BigDecimal sum(List<Map<String, Object>> list, String... fields) {
        BigDecimal b = BigDecimal.ZERO;
        for (Map<String, Object> o : list) for (String f : fields) b = b.add(dec(o.get(f)));
        return b;
    }

    // ---- periods

    private static LocalDate created(Map<String, Object> o) {
        return LocalDate.parse(str(o.get("order_create_time")).substring(0, 10));
    }

    /** Whether an order created on d falls in the period (today, yesterday, month, lastmonth, or a filter key). */
    private static boolean inPeriod(LocalDate d, String key) {
        LocalDate t = LocalDate.now();
        switch (key) {
            case "today": return d.equals(t);
            case "yesterday": return d.equals(t.minusDays(1));
            case "three_day": return !d.isBefore(t.minusDays(2));
            case "week": return !d.isBefore(t.minusDays(t.getDayOfWeek().getValue() - 1));
            case "month": case "this_month": return d.getYear() == t.getYear() && d.getMonthValue() == t.getMonthValue();
            case "lastmonth": case "last_month": {
                LocalDate l = t.minusMonths(1);
                return d.getYear() == l.getYear() && d.getMonthValue() == l.getMonthValue();
            }
            case "three_month": return !d.isBefore(t.minusMonths(3));
            case "six_month": return !d.isBefore(t.minusMonths(6));
            case "this_year": return d.getYear() == t.getYear();
            default: return true;
        }
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : list) if (keep.test(o)) out.add(o);
        return out;
    }

    private static boolean valid(Map<String, Object> o) {
        return VALID.contains(str(o.get("order_status")));
    }

    /** Pages of page_size (or pageSize, default 10), page counted from 1. */
    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Map<String, String> p) {
        int page = Math.max(1, parseInt(p.get("page"), 1));
        int size = Math.max(1, parseInt(p.containsKey("page_size") ? p.get("page_size") : p.get("pageSize"), 10));
        int from = Math.min(list.size(), (page - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(str(s).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    // ---- income

    private List<Map<String, Object>> ordersOf(Map<String, Object> u) {
        String id = str(u.get("id"));
        List<Map<String, Object>> l = filter(orders, o -> id.equals(o.get("user_id")));
        l.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("order_create_time"))).reversed());
        return l;
    }

    /** One line per platform group: taobao, JD, pinduoduo, the others. */
    private static List<Map<String, Object>> lines(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[][] groups = {{"淘宝", "haodanku"}, {"京东", "jd"}, {"拼多多", "pdd"}, {"其他", ""}};
        for (String[] g : groups) {
            List<Map<String, Object>> of = filter(list, o -> g[1].isEmpty()
                    ? !List.of("haodanku", "jd", "pdd").contains(str(o.get("site"))) : g[1].equals(o.get("site")));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("name", g[0]);
            line.put("money", money(sum(of, "money", "money_plus")));
            line.put("count", of.size() + "单");
            out.add(line);
        }
        return out;
    }

    private static Map<String, Object> period(List<Map<String, Object>> list, String key) {
        List<Map<String, Object>> in = filter(list, o -> valid(o) && inPeriod(created(o), key));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("money", money(sum(in, "money", "money_plus")));
        d.put("estimate", money(sum(in, "money", "money_plus")));
        d.put("settlement", money(sum(filter(in, o -> "6".equals(str(o.get("order_status")))), "money", "money_plus")));
        d.put("deatil", lines(in));
        return d;
    }

    private static Map<String, Object> periods(List<Map<String, Object>> list) {
        Map<String, Object> d = new LinkedHashMap<>();
        for (String k : List.of("today", "yesterday", "month", "lastmonth")) d.put(k, period(list, k));
        return d;
    }

    /**
     * The income report (IncomeModel for the report screen and ShouYiModel for the tab pages, in one answer):
     * balance, this month's estimate, last month's settlement, what waits for settlement; own (mine) and team
     * (association) figures per period; the regional subsidy (butie) of a partner.
     */
    private Map<String, Object> incomeReport(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> all = ordersOf(u);
        List<Map<String, Object>> valid = filter(all, WalletOrdersRoutes::valid);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("earn_money", money(balance(u)));
        d.put("this_month", money(sum(filter(valid, o -> inPeriod(created(o), "month")), "money", "money_plus")));
        d.put("up_month", money(sum(filter(valid, o -> "6".equals(str(o.get("order_status"))) && inPeriod(created(o), "lastmonth")), "money", "money_plus")));
        d.put("all_month", money(sum(filter(valid, o -> !"6".equals(str(o.get("order_status")))), "money", "money_plus")));
        d.put("mine", periods(filter(all, o -> "1".equals(str(o.get("commission_type"))))));
        d.put("association", periods(filter(all, o -> "2".equals(str(o.get("commission_type"))))));
        d.putAll(periods(all));
        List<Map<String, Object>> subsidy = "1".equals(str(u.get("is_city_area_manager"))) ? filter(inRegion(u), WalletOrdersRoutes::valid) : List.of();
        Map<String, Object> butie = new LinkedHashMap<>();
        butie.put("orderCount", money(sum(filter(subsidy, o -> inPeriod(created(o), "today")), "area_money")));
        butie.put("estimate", money(sum(filter(subsidy, o -> inPeriod(created(o), "lastmonth")), "area_money")));
        d.put("butie", butie);
        return ok(d);
    }

    /**
     * The user info with the income estimates (today, this month, last month) of the user's valid orders, and what was
     * settled of last month's and this month's orders.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Object> userInfo(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> info = previousUserInfo.answer(p), income = (Map<String, Object>) StubState.copy(income(u));
        Map<String, Object> data = (Map<String, Object>) info.get("data");
        List<Map<String, Object>> valid = filter(ordersOf(u), WalletOrdersRoutes::valid);
        for (String k : List.of("today", "month", "lastmonth"))
            ((Map<String, Object>) income.get(k)).put("estimate", sum(filter(valid, o -> inPeriod(created(o), k)), "money", "money_plus").doubleValue());
        List<Map<String, Object>> settled = filter(valid, o -> "6".equals(str(o.get("order_status"))));
        BigDecimal lastMonth = sum(filter(settled, o -> inPeriod(created(o), "lastmonth")), "money", "money_plus");
        ((Map<String, Object>) income.get("lastmonth_js")).put("estimate", lastMonth.doubleValue());
        data.put("lastMonthSettlement", money(lastMonth));
        data.put("currentMonthSettlement", money(sum(filter(settled, o -> inPeriod(created(o), "month")), "money", "money_plus")));
        data.put("income", income);
        return info;
    }

    /** The months whose orders were settled into the balance, newest first. */
    private List<Map<String, Object>> settledMonths(Map<String, Object> u) {
        Map<String, List<Map<String, Object>>> byMonth = new LinkedHashMap<>();
        for (Map<String, Object> o : ordersOf(u)) {
            if (!"6".equals(str(o.get("order_status")))) continue;
            byMonth.computeIfAbsent(created(o).format(MONTH), k -> new ArrayList<>()).add(o);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        byMonth.forEach((month, list) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("month", month);
            m.put("money", money(sum(list, "money", "money_plus")));
            m.put("order_count", String.valueOf(list.size()));
            m.put("created_at", LocalDate.parse(month + "-01").plusMonths(1).withDayOfMonth(25) + " 10:00:00");
            out.add(m);
        });
        return out;
    }

    private Map<String, Object> settlementAmount(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> detail = new ArrayList<>();
        for (Map<String, Object> m : settledMonths(u)) {
            Map<String, Object> line = new LinkedHashMap<>();
            String month = str(m.get("month"));
            line.put("name", month.substring(0, 4) + "年" + month.substring(5) + "月结算收益");
            line.put("month", str(m.get("created_at")).substring(0, 10));
            line.put("money", m.get("money"));
            detail.add(line);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", money(balance(u)));
        d.put("wait_amount", money(sum(filter(ordersOf(u), o -> "2".equals(str(o.get("order_status"))) || "4".equals(str(o.get("order_status")))), "money", "money_plus")));
        d.put("detail", detail);
        return ok(d);
    }

    // ---- wallet and withdrawal

    @SuppressWarnings("unchecked")
    private BigDecimal goldMoney(Map<String, String> p, Map<String, Object> u) {
        BigDecimal gold = BigDecimal.ZERO;
        if (previousWallet != null) {
            Object data = previousWallet.answer(p).get("data");
            if (data instanceof Map) gold = dec(((Map<String, Object>) data).get("gold_money"));
        }
        return gold.signum() < 0 ? BigDecimal.ZERO : gold;
    }

    /** amount: the income balance; gold_money: the red-packet money that the other wallet answer gives. */
    private Map<String, Object> wallet(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("amount", money(balance(u)));
        d.put("gold_money", money(goldMoney(p, u)));
        d.put("alipay_account", str(u.get("alipay_account")));
        return d;
    }

    private static String masked(String account) {
        if (account.length() == 11) return account.substring(0, 3) + "****" + account.substring(7);
        int at = account.indexOf('@');
        return at > 1 ? account.charAt(0) + "***" + account.substring(at) : account;
    }

    /** type 1 takes red-packet money, any other the balance; never more than there is. */
    private Map<String, Object> withdraw(Map<String, Object> u, Map<String, String> p) {
        String account = str(u.get("alipay_account"));
        if (account.isEmpty()) return fail("请先绑定支付宝账号");
        BigDecimal amount = dec(p.get("money"));
        if (amount.signum() <= 0 || amount.scale() > 2) return fail("请输入正确的金额");
        boolean gold = "1".equals(str(p.get("type")));
        BigDecimal available = gold ? goldMoney(p, u) : balance(u);
        if (amount.compareTo(available) > 0) return fail("提现金额超过可提现金额" + money(available) + "元");
        String id = str(u.get("id"));
        if (gold) redPackets.withdrawCash(u, amount);
        else income(u).put("amount", money(available.subtract(amount)));
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("money", money(amount));
        w.put("status", 0);
        w.put("type", gold ? 1 : 0);
        w.put("remark", "");
        w.put("created_at", LocalDateTime.now().format(TIME));
        withdrawals.computeIfAbsent(id, k -> new ArrayList<>()).add(0, w);
        return reply(1, "提现申请已提交，预计1-3个工作日到账", null);
    }

    private List<Map<String, Object>> withdrawalsOf(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        String account = masked(str(u.get("alipay_account")));
        for (Map<String, Object> w : withdrawals.getOrDefault(str(u.get("id")), List.of())) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("money", money(dec(w.get("money"))));
            v.put("created_at", w.get("created_at"));
            v.put("status", num(w.get("status")));
            v.put("account", account.isEmpty() ? "" : "支付宝 " + account);
            v.put("type_name", num(w.get("type")) == 1 ? "红包提现" : "余额提现");
            v.put("remark", str(w.get("remark")));
            out.add(v);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> frozenGold(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : maps(((Map<String, Object>) seed.get("frozen_gold")).get(str(u.get("id"))))) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("remarks", f.get("remarks"));
            v.put("created_at", daysAgo(num(f.get("days_ago")), 9));
            v.put("num", "+" + str(f.get("num")));
            out.add(v);
        }
        return out;
    }

    // ---- orders

    /** status "" or "0": all, else a comma list of states; site "qita": the other platforms. */
    private static boolean matches(Map<String, Object> o, String status, String site, String date) {
        if (!status.isEmpty() && !status.equals("0") && !List.of(status.split(",")).contains(str(o.get("order_status")))) return false;
        String s = str(o.get("site"));
        if (site.equals("qita") ? SITES.contains(s) : !site.isEmpty() && !site.equals(s)) return false;
        return date.isEmpty() || inPeriod(created(o), date);
    }

    private List<Map<String, Object>> orderList(Map<String, Object> u, Map<String, String> p) {
        String type = str(p.get("commission_type"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(u)) {
            if (!type.isEmpty() && !type.equals(str(o.get("commission_type")))) continue;
            if (matches(o, str(p.get("status")), str(p.get("site")), str(p.get("date")))) out.add(orderView(o));
        }
        return out;
    }

    private static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        v.remove("user_id");
        v.put("order_status", num(o.get("order_status")));
        return v;
    }

    /** This month's valid orders per member: the seeded members and the users who have orders here. */
    private List<Map<String, Object>> ranking() {
        List<Map<String, Object>> rank = new ArrayList<>();
        for (Map<String, Object> m : maps(seed.get("rank_members"))) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("nickname", m.get("nickname"));
            r.put("avatar", str(m.get("avatar")));
            r.put("order_count", num(m.get("orders")));
            rank.add(r);
        }
        Map<String, Long> counts = new LinkedHashMap<>();
        for (Map<String, Object> o : orders) {
            if (str(o.get("user_id")).isEmpty() || !valid(o) || !inPeriod(created(o), "month")) continue;
            counts.merge(str(o.get("user_id")), 1L, Long::sum);
        }
        counts.forEach((id, n) -> {
            Map<String, Object> u = state.users.get(id);
            if (u == null) return;
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("nickname", u.get("nickname"));
            r.put("avatar", str(u.get("avatar")));
            r.put("order_count", n);
            rank.add(r);
        });
        rank.sort(Comparator.comparingLong((Map<String, Object> r) -> num(r.get("order_count"))).reversed());
        return rank;
    }

    private Map<String, Object> orderById(String id) {
        for (Map<String, Object> o : orders) if (id.equals(str(o.get("order_id")))) return o;
        return null;
    }

    private Map<String, Object> findOrder(Map<String, Object> u, Map<String, String> p) {
        String id = str(p.get("order_id")).trim();
        Map<String, Object> o = id.isEmpty() ? null : orderById(id);
        if (o == null) return fail("未查询到该订单");
        if (str(u.get("id")).equals(o.get("user_id"))) return fail("该订单已在你的订单中");
        if (!str(o.get("user_id")).isEmpty()) return fail("该订单已被找回");
        return reply(1, "查询成功", orderView(o));
    }

    /** An order that nobody has becomes the user's own order. */
    private Map<String, Object> retrieveOrder(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = orderById(str(p.get("order_id")).trim());
        if (o == null) return fail("未查询到该订单");
        if (!str(o.get("user_id")).isEmpty()) return fail(str(u.get("id")).equals(o.get("user_id")) ? "该订单已在你的订单中" : "该订单已被找回");
        o.put("user_id", str(u.get("id")));
        o.put("commission_type", "1");
        return reply(1, "找回成功", null);
    }

    // ---- regions

    /** 2 digits for a province code (xx0000), 4 for a city (xxxx00), 6 for a county. */
    private static int prefix(String code) {
        return code.endsWith("0000") ? 2 : code.endsWith("00") ? 4 : 6;
    }

    private static boolean within(String code, String region) {
        if (code.length() != 6 || region.length() != 6) return false;
        return code.startsWith(region.substring(0, prefix(region)));
    }

    private String regionName(String code) {
        for (Map<String, Object> pr : maps(seed.get("regions"))) {
            if (code.equals(pr.get("code"))) return str(pr.get("name"));
            for (Map<String, Object> c : maps(pr.get("cities"))) {
                if (code.equals(c.get("code"))) return str(pr.get("name")) + str(c.get("name"));
                for (Map<String, Object> co : maps(c.get("counties")))
                    if (code.equals(co.get("code"))) return str(pr.get("name")) + str(c.get("name")) + str(co.get("name"));
            }
        }
        return "";
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> regionData(Map<String, Object> r, String level) {
        Map<String, Object> price = (Map<String, Object>) ((Map<String, Object>) seed.get("prices")).get(level);
        BigDecimal end = dec(price.get("price"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", r.get("code"));
        d.put("area", r.get("name"));
        d.put("area_code", r.get("code"));
        d.put("type_name", price.get("name"));
        d.put("every_price", "约¥" + money(end.divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP)) + "/天");
        d.put("end_price", "¥" + end.toPlainString() + "/年");
        d.put("old_price", "¥" + str(price.get("old")));
        return d;
    }

    /** Without area_code the provinces; with a province's code its cities; with a city's its counties. */
    private List<Map<String, Object>> regionLevel(String code) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> pr : maps(seed.get("regions"))) {
            if (code.isEmpty()) {
                out.add(regionData(pr, "province"));
                continue;
            }
            for (Map<String, Object> c : maps(pr.get("cities"))) {
                if (code.equals(pr.get("code"))) out.add(regionData(c, "city"));
                else if (code.equals(c.get("code"))) for (Map<String, Object> co : maps(c.get("counties"))) out.add(regionData(co, "county"));
            }
        }
        return out;
    }

    private boolean seatTaken(String code) {
        for (Map<String, Object> u : state.users.values()) {
            if (!"1".equals(str(u.get("is_city_area_manager"))) || expired(u)) continue;
            String own = str(u.get("area_id"));
            if (within(code, own) || within(own, code)) return true;
        }
        return false;
    }

    /** Orders a partner seat (type 1 Alipay, 2 WeChat); it stays unpaid until the payment is confirmed. */
    private Map<String, Object> areaPay(Map<String, Object> u, Map<String, String> p) {
        String code = str(p.get("area_id"));
        String name = regionName(code);
        if (name.isEmpty()) return fail("请选择网点位置");
        if ("1".equals(str(u.get("is_city_area_manager"))) && !expired(u)) return fail("你已是区域合伙人");
        if (seatTaken(code)) return fail("该区域已有合伙人，请选择其他区域");
        String level = prefix(code) == 2 ? "province" : prefix(code) == 4 ? "city" : "county";
        @SuppressWarnings("unchecked")
        Map<String, Object> price = (Map<String, Object>) ((Map<String, Object>) seed.get("prices")).get(level);
        String no = "QY" + System.currentTimeMillis() + str(u.get("id"));
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", no);
        o.put("area_id", code);
        o.put("area_name", name);
        o.put("pay_money", str(price.get("price")));
        o.put("status", "0");
        seatOrders.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>()).add(0, o);
        Map<String, Object> v = new LinkedHashMap<>();
        if ("1".equals(str(p.get("type")))) {
            v.put("alipayurl", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + o.get("pay_money") + "&sign=" + StubState.md5(no));
        } else {
            v.put("alipayurl", "");
            v.put("appid", "YOUR_WECHAT_APP_ID");
            v.put("partnerid", "stubpartner");
            v.put("prepayid", "wx" + no);
            v.put("noncestr", StubState.md5(no + "n").substring(0, 16));
            v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            v.put("package", "Sign=WXPay");
            v.put("sign", StubState.md5(no + "s"));
        }
        return reply(1, "下单成功", v);
    }

    private static boolean expired(Map<String, Object> u) {
        String end = str(u.get("area_end_time"));
        if (end.length() < 10) return false;
        try {
            return LocalDateTime.parse(end.length() >= 19 ? end.substring(0, 19) : end.substring(0, 10) + " 23:59:59", TIME).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Region colouring from the location: the user is put in the nearest county for a new term. A partner
     * whose term has ended stops being one.
     */
    private Map<String, Object> ranSe(Map<String, Object> u, Map<String, String> p) {
        double lng, lat;
        try {
            lng = Double.parseDouble(str(p.get("longitude")));
            lat = Double.parseDouble(str(p.get("latitude")));
        } catch (NumberFormatException e) {
            return fail("定位失败");
        }
        boolean partner = "1".equals(str(u.get("is_city_area_manager")));
        if (partner && !expired(u)) return reply(1, "区域未到期", "");
        String[] best = null;
        double bestD = Double.MAX_VALUE;
        for (Map<String, Object> pr : maps(seed.get("regions")))
            for (Map<String, Object> c : maps(pr.get("cities")))
                for (Map<String, Object> co : maps(c.get("counties"))) {
                    double dx = ((Number) co.get("lng")).doubleValue() - lng, dy = ((Number) co.get("lat")).doubleValue() - lat;
                    if (dx * dx + dy * dy < bestD) {
                        bestD = dx * dx + dy * dy;
                        best = new String[]{str(pr.get("name")), str(c.get("name")), str(co.get("name")), str(co.get("code"))};
                    }
                }
        if (best == null) return fail("暂未开通该区域");
        if (partner) u.put("is_city_area_manager", "0");
        u.put("province", best[0]);
        u.put("city", best[1]);
        u.put("area", best[2]);
        u.put("area_id", best[3]);
        u.put("user_area_id", best[3]);
        u.put("area_name", best[0] + best[1] + best[2]);
        u.put("area_start_time", LocalDate.now() + " 00:00:00");
        u.put("area_end_time", LocalDate.now().plusDays(num(seed.get("ranse_term_days"))) + " 23:59:59");
        return reply(1, "区域已更新", best[0] + best[1] + best[2]);
    }

    // ---- operation centre

    private List<Map<String, Object>> inRegion(Map<String, Object> u) {
        String region = str(u.get("area_id"));
        List<Map<String, Object>> l = filter(areaOrders, o -> within(str(o.get("area_id")), region));
        l.sort(Comparator.comparing((Map<String, Object> o) -> str(o.get("order_create_time"))).reversed());
        return l;
    }

    private Map<String, Object> operationCenter(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> all = inRegion(u);
        List<Map<String, Object>> valid = filter(all, WalletOrdersRoutes::valid);
        String region = str(u.get("area_id"));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("avatar", str(u.get("avatar")));
        user.put("nickname", u.get("nickname"));
        user.put("level_name", prefix(region) == 2 ? "省级合伙人" : prefix(region) == 4 ? "市级合伙人" : "县级合伙人");
        user.put("area_name", str(u.get("area_name")).isEmpty() ? regionName(region) : u.get("area_name"));
        user.put("expire_at", str(u.get("area_end_time")).length() >= 10 ? str(u.get("area_end_time")).substring(0, 10) : "");
        Map<String, Object> income = new LinkedHashMap<>();
        income.put("all", money(sum(valid, "area_money")));
        income.put("today_num", money(sum(filter(valid, o -> inPeriod(created(o), "today")), "area_money")));
        income.put("this_month", money(sum(filter(valid, o -> inPeriod(created(o), "month")), "area_money")));
        Map<String, Object> regionView = new LinkedHashMap<>();
        regionView.put("all", String.valueOf(all.size()));
        regionView.put("today_num", String.valueOf(filter(all, o -> inPeriod(created(o), "today")).size()));
        regionView.put("order_num", String.valueOf(valid.size()));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user", user);
        d.put("income", income);
        d.put("region", regionView);
        return ok(d);
    }

    /** AreaOrderData: the subsidy is the money; status as text. */
    private List<Map<String, Object>> regionOrders(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : inRegion(u)) {
            if (!matches(o, str(p.get("status")), str(p.get("site")), str(p.get("date")))) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            for (String k : List.of("order_id", "order_create_time", "goods_id", "goods_name", "goods_pic", "site", "pay_money", "is_privacy", "is_click"))
                v.put(k, o.get(k));
            v.put("order_status", str(o.get("order_status")));
            v.put("shopType", o.get("ShopType"));
            v.put("money", money(dec(o.get("area_money"))));
            out.add(v);
        }
        return out;
    }

    /** BTModel rows: the subsidy history, filtered by order_status and a search on goods, order number or buyer. */
    private List<Map<String, Object>> subsidyOrders(Map<String, Object> u, Map<String, String> p) {
        String search = str(p.get("search")).trim();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : inRegion(u)) {
            if (!matches(o, str(p.get("order_status")), "", "")) continue;
            if (!search.isEmpty() && !(str(o.get("goods_name")) + str(o.get("order_id")) + str(o.get("buyer_name"))).contains(search)) continue;
            Map<String, Object> v = new LinkedHashMap<>();
            for (String k : List.of("order_id", "goods_name", "goods_pic", "pay_money", "parent_name", "buyer_name", "buyer_phone", "buyer_wx"))
                v.put(k, str(o.get(k)));
            v.put("area_money", money(dec(o.get("area_money"))));
            v.put("order_paid_time", o.get("order_create_time"));
            v.put("order_earning_time", "6".equals(str(o.get("order_status"))) ? o.get("order_earning_time") : "");
            v.put("order_status", num(o.get("order_status")));
            out.add(v);
        }
        return out;
    }

    /** FansModel: the region's fans whose nickname or phone contains the keyword. */
    private Map<String, Object> fansList(Map<String, Object> u, Map<String, String> p) {
        String key = str(p.get("keyword")).trim();
        String region = str(u.get("area_id"));
        List<Map<String, Object>> found = filter(areaFans, f -> within(str(f.get("area_id")), region)
                && (key.isEmpty() || str(f.get("nickname")).contains(key) || str(f.get("phone")).contains(key)));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> f : page(found, p)) {
            Map<String, Object> v = new LinkedHashMap<>();
            for (String k : List.of("id", "avatar", "nickname", "weixin_no", "today_estimate", "thismonth_estimate", "today_direct", "thismonth_direct"))
                v.put(k, str(f.get(k)));
            v.put("level_info", Map.of("level_id", str(f.get("level_id"))));
            items.add(v);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("total_items", found.size());
        d.put("valid_count", filter(found, f -> !"0".equals(str(f.get("thismonth_direct")))).size());
        d.put("items", items);
        return ok(d);
    }

    /** FansDetail of a region fan; any other fan id is answered by the fans endpoints registered before. */
    private Map<String, Object> fansInfo(Map<String, String> p) {
        Map<String, Object> u = state.signedIn(p);
        String id = str(p.get("id"));
        for (Map<String, Object> f : areaFans) {
            if (!id.equals(f.get("id"))) continue;
            if (u == null) return fail("请先登录");
            if (!within(str(f.get("area_id")), str(u.get("area_id"))) || !"1".equals(str(u.get("is_city_area_manager"))))
                return fail("无权查看该粉丝");
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : List.of("nickname", "avatar", "level_id", "weixin_no", "income_last_month", "income_this_month", "team_scale",
                    "this_money", "team_money", "this_month_order_count", "last_month_order_count"))
                d.put(k, str(f.get(k)));
            d.put("this_month_money", str(f.get("thismonth_estimate")));
            d.put("sign_time", daysAgo(num(f.get("sign_time_days_ago")), 8));
            d.put("order_time", daysAgo(num(f.get("order_time_days_ago")), 20));
            d.put("login_time", daysAgo(num(f.get("login_time_days_ago")), 9));
            return ok(d);
        }
        return previousFansInfo != null ? previousFansInfo.answer(p) : fail("粉丝不存在");
    }
}
