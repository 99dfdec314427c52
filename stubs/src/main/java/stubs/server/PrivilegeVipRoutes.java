// Stands in for the backend of the privilege tab, recharge, fuel and payment and of the VIP tab, gold
// and tasks: catalogue seeded from stubs/privilege-vip.json; orders, card keys, gold and task records kept in
// memory per user. Orders are placed unpaid: the WeChat/Alipay answers only carry the request fields, and the
// balance payment (awaken/juzhe_pay) refuses when the user's balance is short.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.reply;
import static stubs.server.StubState.str;

final class PrivilegeVipRoutes {

    private final StubServer s;
    private final Map<String, Object> seed;
    /** user id → orders of each kind (newest first). */
    private final Map<String, List<Map<String, Object>>> kmOrders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> oilOrders = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> phoneOrders = new LinkedHashMap<>();
    /** activation code → id of the user who used it. */
    private final Map<String, String> usedCodes = new LinkedHashMap<>();
    private long nextOrder = 1;

    @SuppressWarnings("unchecked")
    private PrivilegeVipRoutes(StubServer s) {
        this.s = s;
        try (InputStream in = PrivilegeVipRoutes.class.getResourceAsStream("/stubs/privilege-vip.json")) {
            seed = (Map<String, Object>) Png.view(StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8))));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/privilege-vip.json", e);
        }
    }

    static void register(StubServer s) {
        new PrivilegeVipRoutes(s).routes();
    }

    private interface UserRoute {
        Map<String, Object> answer(Map<String, Object> u, Map<String, String> p);
    }

    /** A route for a signed-in user only. */
    private StubServer.Route signed(UserRoute r) {
        return p -> {
            Map<String, Object> u = s.state.signedIn(p);
            return u == null ? fail("请先登录") : r.answer(u, p);
        };
    }

    private void routes() {
        Map<String, StubServer.Route> r = s.routes;
        // privilege tab
        r.put("cjkm/km_category", p -> ok(list("categories")));
        r.put("cjkm/km_catebrandlist2", p -> ok(page(categoriesWithBrands(null), p)));
        r.put("cjkm/km_catebrandlist", p -> ok(categoriesWithBrands(str(p.get("cate_id")))));
        r.put("cjkm/goods_type", p -> ok(brandsOf(str(p.get("cate_id")))));
        r.put("cjkm/peoplehot", p -> {
            List<Map<String, Object>> hot = new ArrayList<>(maps("brands"));
            hot.sort(Comparator.comparingLong((Map<String, Object> b) -> num(b.get("hot")).longValue()).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : hot.subList(0, Math.min(6, hot.size()))) out.add(brandView(b));
            return ok(out);
        });
        r.put("cjkm/get_feedbacklist", p -> ok(page(list("feedback"), p)));
        r.put("home/tequan", p -> {
            List<Object> ads = new ArrayList<>();
            for (Map<String, Object> b : maps("brands")) ads.add(Map.of("id", str(b.get("goods_type_id")), "title", str(b.get("hot_tips")), "image", str(b.get("icon"))));
            return ok(Map.of("tequan", Map.of("list", ads)));
        });
        r.put("cjkm/user_kminfo", signed(this::userKmInfo));
        r.put("cjkm/pay_info", signed((u, p) -> ok(u.get("pay_info"))));
        r.put("cjkm/get_tan_userkm", signed(this::activateLucky));
        r.put("cjkm/used_user", signed(this::useActivationCode));
        r.put("cjkm/sm_info", p -> ok(seed.get("sm_info")));
        r.put("cjkm/km_usedinfo", p -> {
            Map<String, Object> b = brand(str(p.get("goods_type_id")));
            return b == null ? fail("品牌不存在") : ok(b.get("used_info"));
        });
        r.put("cjkm/kami_product", p -> ok(productsOf(str(p.get("goods_type_id")))));
        r.put("cjkm/kami_productcate_list", p -> ok(rechargeOf(str(p.get("goods_type_id")))));
        r.put("cjkm/km_buyer", p -> ok(recentBuyers()));
        r.put("cjkm/user_km", signed((u, p) -> {
            List<Object> keys = new ArrayList<>();
            for (Map<String, Object> o : orders(kmOrders, u)) if (!str(o.get("kami")).isEmpty()) keys.add(o);
            return ok(page(keys, p));
        }));
        r.put("cjkm/kmorderlist", signed((u, p) -> ok(page(new ArrayList<>(orders(kmOrders, u)), p))));
        r.put("cjkm/payorder", signed((u, p) -> placeKmOrder(u, p, "1")));
        r.put("cjkm/rechargeorder", signed((u, p) -> placeKmOrder(u, p, "2")));
        r.put("cjkm/tenlntorder", signed((u, p) -> placeKmOrder(u, p, "3")));
        // recharge
        r.put("phone/get_phone_product", p -> ok(rechargeOf(str(p.get("goods_type_id")))));
        r.put("phone/phone_order", signed(this::placePhoneOrder));
        r.put("order/get_phone_order", signed((u, p) -> ok(page(new ArrayList<>(orders(phoneOrders, u)), p))));
        // fuel
        r.put("oil_card/oil_card_list", this::stations);
        r.put("oil_card/oil_card_details", p -> {
            Map<String, Object> st = station(str(p.get("id")));
            return st == null ? fail("油站不存在") : ok(stationView(st, str(p.get("oil_no")).replace("#", ""), p));
        });
        r.put("oil_card/add_order", signed(this::placeOilOrder));
        r.put("oil_card/order_list", signed((u, p) -> ok(page(new ArrayList<>(orders(oilOrders, u)), p))));
        // fast charging (WebFastElectricActivity's page)
        s.pages.put("kuaidian/station_list", this::chargingStations);
        // payment
        r.put("awaken/alipay", signed((u, p) -> {
            Map<String, Object> o = findOrder(u, str(p.get("order_no")));
            return o == null ? fail("订单不存在") : ok(payRequest(o, 1));
        }));
        r.put("awaken/juzhe_pay", signed(this::balancePay));
        // VIP tab
        r.put("member/get_member_center", signed(this::memberCenter));
        // shared with the sign-in page: one answer carries both pages' fields; a task known to the
        // earlier route is completed there and mirrored here, so both pages see it done
        StubServer.Route signinPage = r.get("earn_gold_coins/get_count");
        StubServer.Route vipTasks = signed(this::tasks);
        r.put("earn_gold_coins/get_count", signinPage == null ? vipTasks : p -> merge(signinPage.answer(p), vipTasks.answer(p)));
        StubServer.Route otherTask = r.get("earn_gold_coins/add_gold_coins");
        StubServer.Route vipTask = signed(this::completeTask);
        r.put("earn_gold_coins/add_gold_coins", otherTask == null ? vipTask : p -> {
            Map<String, Object> first = otherTask.answer(p);
            if (num(first.get("code")).intValue() != 1 && "任务不存在".equals(first.get("msg"))) return vipTask.answer(p);
            if (num(first.get("code")).intValue() == 1) {
                Map<String, Object> u = s.state.signedIn(p);
                if (u != null) mirrorTask(u, str(p.get("task_id")));
            }
            return first;
        });
        r.put("member/gold_coin_new_log", signed((u, p) -> ok(page(goldLog(u), p))));
        s.userCounts.put("all_gold_money", this::gold);
        r.put("member/gold_coin_frozen", signed((u, p) -> {
            List<Object> out = new ArrayList<>();
            for (Object o : frozenLog(u)) if (str(((Map<?, ?>) o).get("type")).equals(str(p.getOrDefault("type", "1")))) out.add(o);
            return ok(page(out, p));
        }));
        r.put("member/up_level", signed(this::upLevelWithGold));
        r.put("self_center/get_up_info", signed(this::upInfo));
        r.put("self_center/Upgrade", signed(this::upgradeByInvites));
        r.putIfAbsent("selfsetting/tb_userauth", signed((u, p) -> {
            if (str(p.get("tb_rid_name")).isEmpty()) return fail("淘宝授权信息缺失");
            u.put("tb_rid_name", p.get("tb_rid_name"));
            if (str(u.get("tb_rid")).isEmpty()) u.put("tb_rid", String.valueOf(2_000_000_000L + Long.parseLong(str(u.get("id")))));
            return reply(1, "授权成功", "");
        }));
        r.putIfAbsent("self_center/get_youxi_token", signed((u, p) -> ok(str(u.get("youxi_token")))));
        r.putIfAbsent("self_center/update_youxi_token", signed((u, p) -> {
            u.put("youxi_token", str(p.get("login_info")));
            return reply(1, "保存成功", null);
        }));
    }

    // ---- catalogue

    @SuppressWarnings("unchecked")
    private List<Object> list(String key) {
        Object o = seed.get(key);
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> maps(String key) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(key)) out.add((Map<String, Object>) o);
        return out;
    }

    /** A brand as TequanBrand / Bank read it; a brand with a router opens that route. */
    private Map<String, Object> brandView(Map<String, Object> b) {
        Map<String, Object> v = new LinkedHashMap<>(b);
        v.remove("hot");
        v.put("is_router", b.get("router") != null);
        return v;
    }

    private List<Object> brandsOf(String cateId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : maps("brands")) if (cateId.isEmpty() || cateId.equals(str(b.get("cate_id")))) out.add(brandView(b));
        return out;
    }

    /** The categories (all, or the one asked) with their brands, as TequanBrandData. */
    private List<Object> categoriesWithBrands(String cateId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : maps("categories")) {
            if (cateId != null && !cateId.isEmpty() && !cateId.equals(str(c.get("id")))) continue;
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("brand_list", brandsOf(str(c.get("id"))));
            out.add(v);
        }
        return out;
    }

    private List<Object> productsOf(String goodsTypeId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> pr : maps("products")) if (goodsTypeId.equals(str(pr.get("goods_type_id")))) out.add(pr);
        return out;
    }

    private List<Object> rechargeOf(String goodsTypeId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : maps("recharge_products")) if (goodsTypeId.equals(str(c.get("goods_type_id")))) out.add(c);
        return out;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> rechargeProduct(String id) {
        for (Map<String, Object> c : maps("recharge_products"))
            for (Object o : (List<Object>) c.get("list")) if (id.equals(str(((Map<String, Object>) o).get("id")))) return (Map<String, Object>) o;
        return null;
    }

    private Map<String, Object> product(String id) {
        for (Map<String, Object> pr : maps("products")) if (id.equals(str(pr.get("id")))) return pr;
        return rechargeProduct(id);
    }

    private Map<String, Object> brand(String goodsTypeId) {
        for (Map<String, Object> b : maps("brands")) if (goodsTypeId.equals(str(b.get("goods_type_id")))) return b;
        return null;
    }

    /** Who bought what lately, phones masked (the scrolling notice). */
    private List<Object> recentBuyers() {
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : kmOrders.entrySet()) {
            Map<String, Object> u = s.state.users.get(e.getKey());
            String ph = u == null ? "" : str(u.get("phone"));
            for (Map<String, Object> o : e.getValue()) {
                if (!"1".equals(o.get("status")) && !"2".equals(o.get("status"))) continue;
                Map<String, Object> v = new LinkedHashMap<>();
                v.put("phone", ph.length() == 11 ? ph.substring(0, 3) + "****" + ph.substring(7) : ph);
                v.put("name", o.get("name"));
                v.put("created_at", o.get("created_at"));
                out.add(v);
            }
        }
        return out;
    }

    // ---- privilege user and activation

    /** The savings summary: what the paid privilege orders cost against their official price. */
    private Map<String, Object> userKmInfo(Map<String, Object> u, Map<String, String> p) {
        BigDecimal paid = BigDecimal.ZERO, official = BigDecimal.ZERO;
        for (Map<String, Object> o : orders(kmOrders, u)) {
            if (!"1".equals(o.get("status")) && !"2".equals(o.get("status"))) continue;
            paid = paid.add(dec(o.get("pay_money")));
            official = official.add(dec(o.get("official_money")));
        }
        for (Map<String, Object> o : orders(phoneOrders, u)) {
            if ("0".equals(o.get("status"))) continue;
            paid = paid.add(dec(o.get("pay_money")));
            official = official.add(dec(o.get("official_money")));
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("avatar", str(u.get("avatar")));
        String ph = str(u.get("phone"));
        v.put("phone", ph.length() == 11 ? ph.substring(0, 3) + "****" + ph.substring(7) : ph);
        v.put("total_money", money(official));
        v.put("sheng_money", money(official.subtract(paid)));
        v.put("goods_fanli", "0.00");
        v.put("goods_info", "购物返利将在确认收货后到账");
        v.put("eatdrink_fanli", money(official.subtract(paid)));
        v.put("eatdrink_info", "影音、美食、充值特权累计节省");
        return ok(v);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> payInfo(Map<String, Object> u) {
        Object o = u.get("pay_info");
        if (!(o instanceof Map)) {
            o = new LinkedHashMap<String, Object>();
            u.put("pay_info", o);
        }
        return (Map<String, Object>) o;
    }

    /** The lucky-user offer: the privilege is switched on once (pay_info.is_view = 1). */
    private Map<String, Object> activateLucky(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> info = payInfo(u);
        if (num(info.get("is_view")).longValue() == 1) return fail("特权已激活");
        info.put("is_view", 1L);
        return reply(1, "激活成功", null);
    }

    /** An activation code (card key) of the seed list, each usable once. */
    private Map<String, Object> useActivationCode(Map<String, Object> u, Map<String, String> p) {
        String code = str(p.get("kami")).trim();
        if (code.isEmpty()) return fail("激活码不能为空");
        if (!list("activation_codes").contains(code)) return fail("激活码无效，请检查后重新输入");
        if (usedCodes.containsKey(code)) return fail("该激活码已被使用");
        usedCodes.put(code, str(u.get("id")));
        payInfo(u).put("is_view", 1L);
        return reply(1, "激活成功", null);
    }

    // ---- orders

    private List<Map<String, Object>> orders(Map<String, List<Map<String, Object>>> all, Map<String, Object> u) {
        return all.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
    }

    private Map<String, Object> newOrder(String prefix, String payType) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("order_no", prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", nextOrder++));
        o.put("status", "0");
        o.put("pay_type", payType);
        o.put("created_at", now());
        return o;
    }

    private static boolean payWay(String t) {
        return "1".equals(t) || "2".equals(t);
    }

    /** A card-key order (product type 1) or a direct recharge (2, 3): total = our price x count. */
    private Map<String, Object> placeKmOrder(Map<String, Object> u, Map<String, String> p, String productType) {
        Map<String, Object> pr = product(str(p.get("id")));
        if (pr == null) return fail("商品不存在");
        String type = str(p.get("type"));
        if (!payWay(type)) return fail("请选择支付方式");
        int count = 1;
        if (productType.equals("1")) {
            try {
                count = Integer.parseInt(str(p.getOrDefault("count", "1")).trim());
            } catch (NumberFormatException e) {
                return fail("购买数量有误");
            }
            if (count < 1 || count > 99) return fail("购买数量有误");
        } else if (str(p.get("recharge_number")).trim().isEmpty()) {
            return fail("请输入充值账号");
        }
        Map<String, Object> o = newOrder("KM", type);
        Map<String, Object> b = brand(str(pr.get("goods_type_id")));
        o.put("name", (b == null ? "" : str(b.get("goods_type_name")) + " ") + str(pr.get("name")));
        o.put("info", productType.equals("1") ? "数量：" + count : "充值账号：" + p.get("recharge_number"));
        o.put("product_id", pr.get("id"));
        o.put("count", count);
        o.put("pay_money", money(dec(pr.get("end_price")).multiply(BigDecimal.valueOf(count))));
        o.put("official_money", money(dec(pr.get("official_price")).multiply(BigDecimal.valueOf(count))));
        o.put("kami", "");
        orders(kmOrders, u).add(0, o);
        return reply(1, "下单成功", payRequest(o, Integer.parseInt(type)));
    }

    private Map<String, Object> placePhoneOrder(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> pr = rechargeProduct(str(p.get("id")));
        if (pr == null) return fail("请选择充值面额");
        String phone = str(p.get("phone")).trim();
        if (phone.isEmpty()) return fail("请输入充值账号");
        String type = str(p.get("pay_type"));
        if (!payWay(type)) return fail("请选择支付方式");
        Map<String, Object> o = newOrder("PH", type);
        o.put("product_name", pr.get("name"));
        o.put("phone", phone);
        o.put("message", "");
        o.put("pay_money", money(dec(pr.get("end_price"))));
        o.put("official_money", money(dec(pr.get("official_price"))));
        orders(phoneOrders, u).add(0, o);
        return reply(1, "下单成功", payRequest(o, Integer.parseInt(type)));
    }

    private Map<String, Object> placeOilOrder(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> st = station(str(p.get("id")));
        if (st == null) return fail("油站不存在");
        String oilNo = str(p.get("oil_no")).replace("#", "");
        String[] prices = prices(st, oilNo);
        if (prices == null) return fail("该油站暂无" + oilNo + "#油品");
        BigDecimal amount = dec(p.get("money"));
        if (amount.signum() <= 0) return fail("请输入加油金额");
        if (str(p.get("gun_no")).trim().isEmpty()) return fail("请输入油枪号");
        String type = str(p.get("pay_type"));
        if (!payWay(type)) return fail("请选择支付方式");
        // the amount is at the station's price; the user pays our price for the same litres
        BigDecimal litres = amount.divide(new BigDecimal(prices[1]), 4, RoundingMode.HALF_UP);
        Map<String, Object> o = newOrder("OIL", type);
        o.put("name", st.get("name"));
        o.put("info", oilNo + "#  " + p.get("gun_no") + "号枪  " + litres.setScale(2, RoundingMode.HALF_UP) + "升");
        o.put("pay_money", money(litres.multiply(new BigDecimal(prices[0]))));
        o.put("official_money", money(amount));
        orders(oilOrders, u).add(0, o);
        return reply(1, "下单成功", payRequest(o, Integer.parseInt(type)));
    }

    /** What the payment SDK needs: an Alipay order string (type 1) or WeChat request fields (2). */
    private Map<String, Object> payRequest(Map<String, Object> o, int type) {
        Map<String, Object> v = new LinkedHashMap<>();
        String no = str(o.get("order_no"));
        if (type == 1) {
            // Here the Alipay order string carries only app_id, method, out_trade_no, total_amount
            // and an MD5 of the order number as sign. Alipay's app payment expects the business
            // fields inside biz_content, together with charset, timestamp, version and sign_type,
            // and a merchant RSA signature over the parameters. The Alipay SDK would therefore not
            // start a real payment from this string.
            v.put("alipayurl", "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + no + "&total_amount=" + o.get("pay_money") + "&sign=" + StubState.md5(no));
        } else {
            v.put("alipayurl", "");
            // The appid and partnerid are fixed text, and prepayid is built from the order number.
            // WeChat Pay would normally issue prepayid through its unified order call. The sign is
            // an MD5 of the order number alone, not of the sorted request fields with the merchant
            // key, so the WeChat SDK would not complete a payment with these fields.
            v.put("appid", "YOUR_WECHAT_APP_ID");
            v.put("partnerid", "stubpartner");
            v.put("prepayid", "wx" + no);
            v.put("noncestr", StubState.md5(no + "n").substring(0, 16));
            v.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            v.put("package", "Sign=WXPay");
            v.put("sign", StubState.md5(no + "s"));
        }
        return v;
    }

    private Map<String, Object> findOrder(Map<String, Object> u, String no) {
        for (Map<String, List<Map<String, Object>>> all : List.of(kmOrders, oilOrders, phoneOrders))
            for (Map<String, Object> o : orders(all, u)) if (no.equals(o.get("order_no"))) return o;
        return null;
    }

    /** Pays an unpaid order from the user's balance (income.amount); refused when the balance is short. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> balancePay(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> o = findOrder(u, str(p.get("order_no")));
        if (o == null) return fail("订单不存在");
        if (!"0".equals(o.get("status"))) return fail("订单已支付");
        Object inc = u.get("income");
        if (!(inc instanceof Map)) return fail("余额不足");
        Map<String, Object> income = (Map<String, Object>) inc;
        BigDecimal balance = dec(income.get("amount")), due = dec(o.get("pay_money"));
        if (balance.compareTo(due) < 0) return fail("余额不足");
        income.put("amount", money(balance.subtract(due)));
        o.put("status", "1");
        o.put("pay_type", "3");
        if (o.containsKey("kami") && str(o.get("order_no")).startsWith("KM") && !str(o.get("info")).startsWith("充值账号")) {
            o.put("kami", StubState.md5(str(o.get("order_no"))).substring(0, 16).toUpperCase());
        }
        return reply(1, "支付成功", null);
    }

    // ---- fuel

    private Map<String, Object> station(String id) {
        for (Map<String, Object> st : maps("stations")) if (id.equals(str(st.get("id")))) return st;
        return null;
    }

    /** [ours, station, official] of the oil number, or null when the station has none. */
    @SuppressWarnings("unchecked")
    private static String[] prices(Map<String, Object> st, String oilNo) {
        Object all = st.get("prices");
        Object pr = all instanceof Map ? ((Map<String, Object>) all).get(oilNo) : null;
        if (!(pr instanceof List) || ((List<Object>) pr).size() < 3) return null;
        List<Object> l = (List<Object>) pr;
        return new String[]{str(l.get(0)), str(l.get(1)), str(l.get(2))};
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> stationView(Map<String, Object> st, String oilNo, Map<String, String> p) {
        String[] pr = prices(st, oilNo);
        Map<String, Object> v = new LinkedHashMap<>(st);
        v.remove("prices");
        double lat = num(st.get("latitude")).doubleValue(), lng = num(st.get("longitude")).doubleValue();
        double d = distanceKm(dec(p.get("latitude")).doubleValue(), dec(p.get("longitude")).doubleValue(), lat, lng);
        v.put("distance", String.format("%.2f", d));
        v.put("price", pr[0]);
        v.put("station_price", pr[1]);
        v.put("official_price", pr[2]);
        v.put("discount", money(new BigDecimal(pr[2]).subtract(new BigDecimal(pr[0]))));
        v.put("_km", d);
        return v;
    }

    /** The stations that sell the oil number, nearest first (sort 0) or cheapest first (1), paged. */
    private Map<String, Object> stations(Map<String, String> p) {
        String oilNo = str(p.getOrDefault("oil_no", "92")).replace("#", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> st : maps("stations")) if (prices(st, oilNo) != null) out.add(stationView(st, oilNo, p));
        Comparator<Map<String, Object>> byKm = Comparator.comparingDouble(v -> (Double) v.get("_km"));
        out.sort("1".equals(str(p.get("sort"))) ? Comparator.<Map<String, Object>, BigDecimal>comparing(v -> dec(v.get("price"))).thenComparing(byKm) : byKm);
        for (Map<String, Object> v : out) v.remove("_km");
        return ok(page(new ArrayList<>(out), p));
    }

    /**
     * The charging stations' page, nearest first to the latitude/longitude given: each with its free piles and a map
     * route link; its scan button asks the app (window.dadaInfo) to scan a charger's code.
     */
    private String chargingStations(Map<String, String> p) {
        double lat = dec(p.get("latitude")).doubleValue(), lng = dec(p.get("longitude")).doubleValue();
        List<Map<String, Object>> list = maps("charging_stations");
        list.sort(Comparator.comparingDouble(st -> distanceKm(lat, lng, num(st.get("latitude")).doubleValue(), num(st.get("longitude")).doubleValue())));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>充电站</title></head><body>")
                .append("<button onclick=\"window.dadaInfo.startScan()\">扫码充电</button><ul>");
        for (Map<String, Object> st : list) {
            html.append("<li>").append(StubServer.escape(str(st.get("name")))).append(" 空闲").append(st.get("free_piles")).append("/")
                    .append(st.get("piles")).append(" <a href=\"androidamap://route?dlat=").append(st.get("latitude")).append("&amp;dlon=")
                    .append(st.get("longitude")).append("&amp;dname=").append(URLEncoder.encode(str(st.get("name")), StandardCharsets.UTF_8))
                    .append("\">导航</a></li>");
        }
        return html.append("</ul></body></html>").toString();
    }

    // ---- VIP: member centre, gold, tasks, levels

    @SuppressWarnings("unchecked")
    private Map<String, Object> levels() {
        return (Map<String, Object>) seed.get("levels");
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> level(String id) {
        Object o = levels().get(id);
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    private String levelId(Map<String, Object> u) {
        String id = str(u.get("level_id"));
        return id.isEmpty() ? "1" : id;
    }

    @SuppressWarnings("unchecked")
    private void setLevel(Map<String, Object> u, String id) {
        u.put("level_id", id);
        Object li = u.get("level_info");
        Map<String, Object> info = li instanceof Map ? (Map<String, Object>) li : new LinkedHashMap<>();
        info.put("level_id", id);
        info.put("level_name", level(id).get("name"));
        u.put("level_info", info);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> directInvites(Map<String, Object> u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.state.users.values()) {
            Object ref = o.get("referer_parent");
            if (ref instanceof Map && str(u.get("id")).equals(str(((Map<String, Object>) ref).get("id")))) out.add(o);
        }
        return out;
    }

    private int indirectCount(Map<String, Object> u) {
        int n = 0;
        for (Map<String, Object> d : directInvites(u)) n += directInvites(d).size();
        return n;
    }

    long gold(Map<String, Object> u) {
        return num(u.get("gold_money")).longValue();
    }

    private void addGold(Map<String, Object> u, long n, String remarks) {
        u.put("gold_money", gold(u) + n);
        Map<String, Object> rec = new LinkedHashMap<>();
        rec.put("remarks", remarks);
        rec.put("created_at", now());
        rec.put("num", String.valueOf(n));
        goldLog(u).add(0, rec);
    }

    @SuppressWarnings("unchecked")
    private List<Object> goldLog(Map<String, Object> u) {
        Object o = u.get("gold_log");
        if (!(o instanceof List)) {
            o = new ArrayList<>();
            u.put("gold_log", o);
        }
        return (List<Object>) o;
    }

    @SuppressWarnings("unchecked")
    private List<Object> frozenLog(Map<String, Object> u) {
        Object o = u.get("gold_frozen_log");
        if (!(o instanceof List)) {
            List<Object> seeded = new ArrayList<>();
            for (Object f : (List<Object>) ((Map<String, Object>) seed.get("frozen_gold")).getOrDefault(str(u.get("id")), new ArrayList<>())) {
                Map<String, Object> rec = new LinkedHashMap<>((Map<String, Object>) f);
                rec.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - num(rec.remove("days_ago")).longValue() * 86_400_000L)));
                seeded.add(rec);
            }
            o = seeded;
            u.put("gold_frozen_log", o);
        }
        return (List<Object>) o;
    }

    private long frozenGold(Map<String, Object> u) {
        long n = 0;
        for (Object o : frozenLog(u)) n += num(((Map<?, ?>) o).get("num")).longValue();
        return n;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> memberCenter(Map<String, Object> u, Map<String, String> p) {
        String lv = levelId(u);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("avatar", str(u.get("avatar")));
        v.put("nickname", str(u.get("nickname")));
        v.put("level_id", lv);
        v.put("remaining_time", str(level(lv).get("name")) + " · " + str(level(lv).get("remaining")));
        v.put("gold_money", String.valueOf(gold(u)));
        v.put("gold_frozen", String.valueOf(frozenGold(u)));
        v.put("gold_cancle", "0");
        v.put("direct_num", directInvites(u).size());
        v.put("direct_last_num", num(seed.get("direct_target")).longValue());
        v.put("indirect_num", indirectCount(u));
        v.put("indirect_last_num", num(seed.get("indirect_target")).longValue());
        v.put("svip_forever", "4".equals(lv) ? 1 : 0);
        Map<String, Object> interests = (Map<String, Object>) seed.get("interests");
        v.put("this_level", interests.getOrDefault(lv, new ArrayList<>()));
        v.put("lower_level", interests.getOrDefault(String.valueOf(Math.min(4, Integer.parseInt(lv) + 1)), new ArrayList<>()));
        Map<String, Object> info = new LinkedHashMap<>();
        Map<String, Object> l2 = new LinkedHashMap<>();
        l2.put("level_id", "2");
        long need = num(level("2").get("need_direct_invite")).longValue();
        l2.put("need_direct_invite", String.valueOf(Math.max(0, need - directInvites(u).size())));
        l2.put("dabiao_direct_invite", str(level("2").get("dabiao_direct_invite")));
        l2.put("shopping_money", str(level("2").get("shopping_money")));
        info.put("level_2", l2);
        for (String id : new String[]{"3", "4"}) {
            Map<String, Object> li = new LinkedHashMap<>();
            li.put("level_id", id);
            li.put("need_gold", str(level(id).get("need_gold")));
            info.put("level_" + id, li);
        }
        v.put("level_info", info);
        v.put("rule", seed.get("rules"));
        return ok(v);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> doneTasks(Map<String, Object> u) {
        Object o = u.get("task_done");
        if (!(o instanceof Map)) {
            o = new LinkedHashMap<String, Object>();
            u.put("task_done", o);
        }
        return (Map<String, Object>) o;
    }

    /** Done when completed today, or ever for a one-time task. */
    private boolean isDone(Map<String, Object> u, Map<String, Object> task) {
        String at = str(doneTasks(u).get(str(task.get("id"))));
        if (at.isEmpty()) return false;
        return Boolean.TRUE.equals(task.get("once")) || at.equals(today());
    }

    private Map<String, Object> tasks(Map<String, Object> u, Map<String, String> p) {
        List<Object> list = new ArrayList<>();
        int open = 0;
        for (Map<String, Object> t : maps("tasks")) {
            Map<String, Object> v = new LinkedHashMap<>(t);
            v.remove("once");
            boolean done = isDone(u, t);
            v.put("isSuccess", done);
            if (!done) open++;
            list.add(v);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("taskCount", open);
        d.put("task", list);
        return ok(d);
    }

    /** A task's reward, once a day (or once ever); answers "title:gold" for the reward dialog. */
    private Map<String, Object> completeTask(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> task = null;
        for (Map<String, Object> t : maps("tasks")) if (str(t.get("id")).equals(str(p.get("task_id")))) task = t;
        if (task == null) return fail("任务不存在");
        if (isDone(u, task)) return fail("今日任务已完成");
        long n = num(task.get("gold")).longValue();
        doneTasks(u).put(str(task.get("id")), today());
        addGold(u, n, str(task.get("title")) + "奖励");
        String title = "5".equals(str(task.get("id"))) ? "签到成功" : str(task.get("title")) + "完成";
        return reply(1, "领取成功", title + ":" + n);
    }

    /** The data of both answers in one (the first's keys win); the first answer when the second failed. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> a, Map<String, Object> b) {
        if (!(a.get("data") instanceof Map) || !(b.get("data") instanceof Map)) return num(a.get("code")).intValue() == 1 ? a : b;
        Map<String, Object> data = new LinkedHashMap<>((Map<String, Object>) b.get("data"));
        data.putAll((Map<String, Object>) a.get("data"));
        Map<String, Object> r = new LinkedHashMap<>(a);
        r.put("data", data);
        return r;
    }

    /** A task completed through the other route: marked done here too, with its gold coins. */
    private void mirrorTask(Map<String, Object> u, String id) {
        for (Map<String, Object> t : maps("tasks")) {
            if (!id.equals(str(t.get("id"))) || isDone(u, t)) continue;
            doneTasks(u).put(id, today());
            addGold(u, num(t.get("gold")).longValue(), str(t.get("title")) + "奖励");
        }
    }

    /** Upgrade to a gold level (3, 4): needs the level's gold, which is spent. */
    private Map<String, Object> upLevelWithGold(Map<String, Object> u, Map<String, String> p) {
        String target = str(p.get("level_id"));
        long need = num(level(target).get("need_gold")).longValue();
        if (need <= 0) return fail("该等级不支持金币升级");
        if (Integer.parseInt(levelId(u)) >= Integer.parseInt(target)) return fail("您已是该等级或更高等级");
        if (gold(u) < need) return fail("金币不足，还差" + (need - gold(u)) + "金币");
        addGold(u, -need, "升级" + level(target).get("name"));
        setLevel(u, target);
        return reply(1, "升级成功", null);
    }

    private String nextLevel(String lv) {
        return String.valueOf(Math.min(4, Integer.parseInt(lv) + 1));
    }

    private Map<String, Object> upInfo(Map<String, Object> u, Map<String, String> p) {
        String lv = levelId(u), next = nextLevel(lv);
        int invites = directInvites(u).size();
        long need = num(level("2").get("need_direct_invite")).longValue();
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("level_id", lv);
        v.put("level_name", level(lv).get("name"));
        v.put("next_level_name", level(next).get("name"));
        v.put("invite_num", invites);
        v.put("need_invite", need);
        v.put("is_upgrade", "1".equals(lv) && invites >= need ? 1 : 0);
        BigDecimal total = BigDecimal.ZERO;
        Object inc = u.get("income");
        if (inc instanceof Map) total = dec(((Map<?, ?>) inc).get("amount"));
        v.put("total_income", money(total));
        v.put("month_income", str(u.getOrDefault("currentMonthSettlement", "0.00")));
        v.put("wx_no", str(seed.get("service_wx")));
        v.put("tips", "1".equals(lv) ? "邀请" + need + "位好友成为有效会员即可升级VIP" : "升级合伙人请使用金币或联系客服");
        return ok(v);
    }

    /** The invite upgrade (level 1 → 2) once enough direct invites are bound. */
    private Map<String, Object> upgradeByInvites(Map<String, Object> u, Map<String, String> p) {
        if (!"1".equals(levelId(u))) return fail("当前等级不能通过邀请升级");
        long need = num(level("2").get("need_direct_invite")).longValue();
        if (directInvites(u).size() < need) return fail("未达到升级条件，还需邀请" + (need - directInvites(u).size()) + "人");
        setLevel(u, "2");
        return reply(1, "升级成功", null);
    }

    // ---- helpers

    /** One page of the list: page (from 1) and page_size or size (default 10). */
    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int page = (int) Math.max(1, dec(p.getOrDefault("page", "1")).longValue());
        String sz = p.containsKey("page_size") ? p.get("page_size") : p.getOrDefault("size", "10");
        int size = (int) Math.max(1, dec(sz).longValue());
        int from = (page - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static BigDecimal dec(Object o) {
        try {
            return new BigDecimal(str(o).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static Number num(Object o) {
        return o instanceof Number ? (Number) o : dec(o);
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
