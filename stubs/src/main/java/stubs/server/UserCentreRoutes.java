// Stands in for the backend of the user tab, settings, account security, addresses, feedback, the exclusive
// invite code and the messages. The user-centre menus, the notices and seeded addresses come
// from stubs/user-centre.json; everything a user changes is kept on the user's record in StubState (or here, per
// user id), and each answer is built from that state in the shapes of the app's models (ADModel, UserModel,
// AddressListModel, ExclusiveCodeModel, MsgModel, MsgListBean, MsgDetail). SMS codes are those sent by
// login2/send_code. A picture given as "color:#RRGGBB" is sent as a solid PNG data URL.
package stubs.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.StubServer.fail;
import static stubs.server.StubServer.ok;
import static stubs.server.StubServer.reply;
import static stubs.server.StubState.str;

final class UserCentreRoutes {
    /** How long after self_center/validate_phone the phone number may be changed. */
    private static final long VERIFIED_MS = 10 * 60_000L;
    private static final String H5_NOTICE = "https://backend.example/invite/noticedetail?id=";

    private final StubState state;
    private final Map<String, Object> seed;
    /** user id → that user's addresses */
    private final Map<String, List<Map<String, Object>>> addresses = new HashMap<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    /** user id → ids of the notices the user has read */
    private final Map<String, List<String>> readNotices = new HashMap<>();
    /** user id → when the user last proved the current phone (self_center/validate_phone) */
    private final Map<String, Long> phoneVerifiedAt = new HashMap<>();
    private long nextAddressId = 1;

    @SuppressWarnings("unchecked")
    private UserCentreRoutes(StubState state) {
        this.state = state;
        try (InputStream in = UserCentreRoutes.class.getResourceAsStream("/stubs/user-centre.json")) {
            seed = (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/user-centre.json", e);
        }
        ((Map<String, Object>) seed.get("addresses")).forEach((user, list) -> {
            List<Map<String, Object>> own = new ArrayList<>();
            for (Object a : (List<Object>) list) {
                Map<String, Object> copy = (Map<String, Object>) StubState.copy(a);
                own.add(copy);
                nextAddressId = Math.max(nextAddressId, Long.parseLong(str(copy.get("id"))) + 1);
            }
            addresses.put(user, own);
        });
    }

    static void register(StubServer s) {
        UserCentreRoutes r = new UserCentreRoutes(s.state);
        Map<String, StubServer.Route> m = new LinkedHashMap<>();
        // user tab
        m.put("home/self_center", p -> ok(r.picturesIn(StubState.copy(r.seed.get("self_center")))));
        m.put("areacolor/get_info", r.signed(r::areaInfo));
        // settings and account security
        m.put("self_center/upload_avatar", r.signed(r::uploadAvatar));
        m.put("self_center/update_basic_info", r.signed(r::updateBasicInfo));
        m.put("self_center/validate_phone", r.signed(r::validatePhone));
        m.put("self_center/update_phone", r.signed(r::updatePhone));
        m.put("self_center/set_password", r.signed(r::setPassword));
        m.put("self_center/bind_alipay", r.signed(r::bindAlipay));
        m.put("self_center/bind_weixin", r.signed(r::bindWeixin));
        m.put("self_center/untying_weixin", r.signed(r::untyingWeixin));
        m.put("selfsetting/wx_userauth", r.signed(r::wxUserAuth));
        m.put("selfsetting/tb_userauth", r.signed(r::tbUserAuth));
        m.put("self_center/feedbacks", r.signed(r::feedback));
        m.put("self_center/exclusive_code", r.signed(r::exclusiveCode));
        // shipping addresses
        m.put("address/list", r.signed(r::addressList));
        m.put("address/add", r.signed(r::addressAdd));
        m.put("address/update", r.signed(r::addressUpdate));
        m.put("address/delete", r.signed(r::addressDelete));
        // messages
        m.put("message/mess_list", r.signed(r::messList));
        m.put("message/allisread", r.signed(r::allRead));
        m.put("message/mess_typelist", r.signed(r::typeList));
        m.put("message/notice_detail", r.signed(r::noticeDetail));
        m.put("self_center/notice_detail", r.signed(r::noticeDetail));
        // another group may answer a shared endpoint already: theirs is kept
        m.forEach(s.routes::putIfAbsent);
        // the user info of the log-in routes, for the user tab
        StubServer.Route info = s.routes.get("self_center/get_userinfo");
        s.routes.put("self_center/get_userinfo", r.signed((u, p) -> r.userTab(u, info.answer(p))));
    }

    private interface UserRoute {
        Map<String, Object> answer(Map<String, Object> user, Map<String, String> p);
    }

    /** The route for a signed-in user; others are asked to log in. */
    private StubServer.Route signed(UserRoute route) {
        return p -> {
            Map<String, Object> u = state.signedIn(p);
            return u == null ? fail("请先登录") : route.answer(u, p);
        };
    }

    // ---- user tab

    @SuppressWarnings("unchecked")
    private Map<String, Object> areaInfo(Map<String, Object> u, Map<String, String> p) {
        if (!"1".equals(str(u.get("is_city_area_manager")))) return fail("你还不是区域代理");
        String name = str(u.get("area_name"));
        if (name.isEmpty()) name = str(u.get("province")) + str(u.get("city")) + str(u.get("area"));
        Map<String, Object> basic = new LinkedHashMap<>();
        basic.put("area_name", name);
        basic.put("area_start_time", str(u.get("area_start_time")));
        basic.put("area_end_time", str(u.get("area_end_time")));
        return ok(Map.of("basic", basic));
    }

    /** The user info with its tutor (the inviter) and the newest platform notice. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> userTab(Map<String, Object> u, Map<String, Object> info) {
        Map<String, Object> d = (Map<String, Object>) info.get("data");
        if (u.get("referer_parent") != null) d.put("tutor", u.get("referer_parent"));
        for (Map<String, Object> n : notices()) {
            if (!"1".equals(str(n.get("type")))) continue;
            d.put("notice", Map.of("title", str(n.get("title")), "h5url", H5_NOTICE + str(n.get("id")) + "&user_id=" + str(u.get("id"))));
            break;
        }
        return info;
    }

    // ---- settings

    /** The picture comes as the multipart file "avatar" (a data URL of its bytes) and becomes the avatar. */
    private Map<String, Object> uploadAvatar(Map<String, Object> u, Map<String, String> p) {
        String url = str(p.get("avatar"));
        if (!url.startsWith("data:image/")) return fail("请选择图片");
        u.put("avatar", url);
        return reply(1, "上传成功", Map.of("avatar", url));
    }

    private Map<String, Object> updateBasicInfo(Map<String, Object> u, Map<String, String> p) {
        if (p.containsKey("nickname")) {
            String nickname = str(p.get("nickname")).trim();
            if (nickname.isEmpty() || nickname.length() > 16) return fail("昵称为1-16个字");
            u.put("nickname", nickname);
        }
        if (p.containsKey("job")) {
            String job = str(p.get("job")).trim();
            if (job.length() > 16) return fail("标签最多16个字");
            u.put("job", job);
        }
        if (p.containsKey("weixin_no")) u.put("weixin_no", str(p.get("weixin_no")).trim());
        if (p.containsKey("sex")) {
            if (!str(p.get("sex")).matches("[012]")) return fail("性别有误");
            u.put("sex", p.get("sex"));
        }
        if (p.containsKey("area")) {
            String province = str(p.get("province")), city = str(p.get("city")), area = str(p.get("area"));
            if (province.isEmpty() || city.isEmpty() || area.isEmpty()) return fail("请选择完整的省市区");
            u.put("province", province);
            u.put("city", city);
            u.put("area", area);
            u.put("area_start_time", now());
        }
        return reply(1, "修改成功", StubState.publicView(u));
    }

    private Map<String, Object> validatePhone(Map<String, Object> u, Map<String, String> p) {
        String phone = str(u.get("phone"));
        if (!phone.equals(str(p.get("phone")).trim())) return fail("手机号与当前账号不符");
        String err = useCode(phone, p);
        if (err != null) return fail(err);
        phoneVerifiedAt.put(str(u.get("id")), System.currentTimeMillis());
        return reply(1, "验证成功", null);
    }

    private Map<String, Object> updatePhone(Map<String, Object> u, Map<String, String> p) {
        Long at = phoneVerifiedAt.get(str(u.get("id")));
        if (at == null || System.currentTimeMillis() - at > VERIFIED_MS) return fail("请先验证原手机号");
        String phone = str(p.get("phone")).trim();
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (phone.equals(u.get("phone"))) return fail("新手机号与原手机号相同");
        if (state.byPhone(phone) != null) return fail("该手机号已注册");
        String err = useCode(phone, p);
        if (err != null) return fail(err);
        u.put("phone", phone);
        phoneVerifiedAt.remove(str(u.get("id")));
        return reply(1, "修改成功", null);
    }

    private Map<String, Object> setPassword(Map<String, Object> u, Map<String, String> p) {
        String password = str(p.get("password"));
        if (password.length() < 6 || password.length() > 16) return fail("密码为6-16位");
        String err = useCode(str(u.get("phone")), p);
        if (err != null) return fail(err);
        u.put("password", password);
        return reply(1, "设置成功", null);
    }

    private Map<String, Object> bindAlipay(Map<String, Object> u, Map<String, String> p) {
        String name = str(p.get("real_name")).trim(), account = str(p.get("alipay_account")).trim();
        if (name.isEmpty() || account.isEmpty()) return fail("请填写姓名和支付宝账号");
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("支付宝账号应为手机号或邮箱");
        String err = useCode(str(u.get("phone")), p);
        if (err != null) return fail(err);
        u.put("real_name", name);
        u.put("alipay_account", account);
        return reply(1, "绑定成功", null);
    }

    private Map<String, Object> bindWeixin(Map<String, Object> u, Map<String, String> p) {
        String no = str(p.get("weixin_no")).trim();
        if (!no.matches("[A-Za-z][-_A-Za-z0-9]{5,19}|1\\d{10}")) return fail("请输入正确的微信号");
        u.put("weixin_no", no);
        return reply(1, "保存成功", null);
    }

    private Map<String, Object> untyingWeixin(Map<String, Object> u, Map<String, String> p) {
        if (str(u.get("wx_account")).isEmpty()) return fail("尚未绑定微信");
        u.put("wx_account", "");
        u.put("wx_nickname", "");
        return reply(1, "解绑成功", null);
    }

    private Map<String, Object> wxUserAuth(Map<String, Object> u, Map<String, String> p) {
        String unionId = str(p.get("union_id")).trim();
        if (unionId.isEmpty()) return fail("微信授权信息有误");
        for (Map<String, Object> other : state.users.values()) {
            if (other != u && unionId.equals(other.get("wx_account"))) return fail("该微信已绑定其他账号");
        }
        u.put("wx_account", unionId);
        u.put("wx_nickname", str(p.get("nickname")));
        if (str(u.get("avatar")).isEmpty()) u.put("avatar", str(p.get("avatar")));
        return reply(1, "绑定成功", null);
    }

    private Map<String, Object> tbUserAuth(Map<String, Object> u, Map<String, String> p) {
        if (!str(p.get("tb_rid")).isEmpty()) u.put("tb_rid", p.get("tb_rid"));
        if (str(u.get("tb_rid")).isEmpty()) return fail("请先完成淘宝授权");
        u.put("tb_rid_name", str(p.get("tb_rid_name")));
        return reply(1, "授权成功", Map.of("tb_rid", u.get("tb_rid"), "tb_rid_name", u.get("tb_rid_name")));
    }

    private Map<String, Object> feedback(Map<String, Object> u, Map<String, String> p) {
        String content = str(p.get("content")).trim(), contact = str(p.get("contact")).trim();
        if (content.isEmpty()) return fail("请输入内容");
        if (content.length() > 500) return fail("内容最多500字");
        if (contact.isEmpty()) return fail("请输入联系方式");
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", String.valueOf(feedbacks.size() + 1));
        f.put("user_id", u.get("id"));
        f.put("content", content);
        f.put("contact", contact);
        f.put("created_at", now());
        feedbacks.add(f);
        return reply(1, "提交成功", null);
    }

    /** With exclusive_code: makes it the user's invite code (once, when the settled commission is enough); else the progress. */
    private Map<String, Object> exclusiveCode(Map<String, Object> u, Map<String, String> p) {
        double need = ((Number) seed.get("exclusive_code_commission")).doubleValue();
        double have = commission(u);
        if (!p.containsKey("exclusive_code")) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("exclusive_code", str(u.get("invite_code")));
            d.put("is_exclusive", "1".equals(str(u.get("is_exclusive"))) ? "1" : "0");
            d.put("commission", have);
            d.put("commission_count", need);
            return ok(d);
        }
        String code = str(p.get("exclusive_code")).trim().toUpperCase();
        if (!code.matches("[A-Z0-9]{4,6}")) return fail("邀请码为4-6位字母或数字");
        if ("1".equals(str(u.get("is_exclusive")))) return fail("邀请码已定制");
        if (str(u.get("invite_code")).isEmpty()) return fail("请先绑定邀请人");
        if (have < need) return fail("结算佣金累计达到" + (long) need + "元才可定制");
        Map<String, Object> owner = state.byInviteCodeOrPhone(code);
        if (owner != null && owner != u) return fail("该邀请码已被使用");
        u.put("invite_code", code);
        u.put("is_exclusive", "1");
        return reply(1, "定制成功", null);
    }

    /** Settled commission: the user's income amount. */
    @SuppressWarnings("unchecked")
    private static double commission(Map<String, Object> u) {
        Object income = u.get("income");
        if (!(income instanceof Map)) return 0;
        try {
            return Double.parseDouble(str(((Map<String, Object>) income).get("amount")));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- shipping addresses

    private List<Map<String, Object>> addressesOf(Map<String, Object> u) {
        return addresses.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
    }

    private Map<String, Object> addressList(Map<String, Object> u, Map<String, String> p) {
        List<Map<String, Object>> list = new ArrayList<>(addressesOf(u));
        list.sort(Comparator.comparing(a -> "1".equals(str(a.get("default"))) ? 0 : 1));
        return ok(list);
    }

    private Map<String, Object> addressAdd(Map<String, Object> u, Map<String, String> p) {
        String err = checkAddress(p);
        if (err != null) return fail(err);
        List<Map<String, Object>> own = addressesOf(u);
        if (own.size() >= 20) return fail("最多保存20个地址");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", String.valueOf(nextAddressId++));
        fillAddress(own, a, p, own.isEmpty());
        own.add(a);
        return reply(1, "添加成功", a);
    }

    private Map<String, Object> addressUpdate(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = findAddress(u, p);
        if (a == null) return fail("地址不存在");
        String err = checkAddress(p);
        if (err != null) return fail(err);
        fillAddress(addressesOf(u), a, p, false);
        return reply(1, "修改成功", a);
    }

    private Map<String, Object> addressDelete(Map<String, Object> u, Map<String, String> p) {
        Map<String, Object> a = findAddress(u, p);
        if (a == null) return fail("地址不存在");
        List<Map<String, Object>> own = addressesOf(u);
        own.remove(a);
        if ("1".equals(str(a.get("default"))) && !own.isEmpty()) own.get(0).put("default", 1);
        return reply(1, "删除成功", null);
    }

    private Map<String, Object> findAddress(Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> a : addressesOf(u)) if (str(a.get("id")).equals(str(p.get("id")))) return a;
        return null;
    }

    private static String checkAddress(Map<String, String> p) {
        if (str(p.get("addressee")).trim().isEmpty()) return "姓名不能为空";
        if (!str(p.get("phone")).trim().matches("1\\d{10}")) return "请输入正确的手机号码";
        if (str(p.get("province")).isEmpty() || str(p.get("city")).isEmpty() || str(p.get("area")).isEmpty()) return "请选择地址";
        if (str(p.get("detail")).trim().isEmpty()) return "详细地址不能为空";
        return null;
    }

    /** The fields of the request; a default address (or the first one) makes the others non-default. */
    private static void fillAddress(List<Map<String, Object>> own, Map<String, Object> a, Map<String, String> p, boolean first) {
        for (String k : new String[]{"addressee", "phone", "province", "city", "area", "detail", "label"}) a.put(k, str(p.get(k)).trim());
        boolean isDefault = first || "1".equals(str(p.get("default")));
        if (isDefault) own.forEach(o -> o.put("default", 0));
        a.put("default", isDefault ? 1 : 0);
    }

    // ---- messages

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> notices() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object o : (List<Object>) seed.get("notices")) list.add((Map<String, Object>) o);
        list.sort(Comparator.comparing((Map<String, Object> n) -> str(n.get("created_at"))).reversed());
        return list;
    }

    private List<String> readIds(Map<String, Object> u) {
        return readNotices.computeIfAbsent(str(u.get("id")), k -> new ArrayList<>());
    }

    private boolean isRead(Map<String, Object> u, Map<String, Object> n) {
        return readIds(u).contains(str(n.get("id")));
    }

    private void markRead(Map<String, Object> u, Map<String, Object> n) {
        if (!isRead(u, n)) readIds(u).add(str(n.get("id")));
    }

    /** Unread counts by list, and the latest three notices of each sender. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> messList(Map<String, Object> u, Map<String, String> p) {
        Map<String, Integer> unread = new HashMap<>();
        Map<String, List<Object>> bySender = new LinkedHashMap<>();
        for (Map<String, Object> n : notices()) {
            if (!isRead(u, n)) unread.merge(str(n.get("type")), 1, Integer::sum);
            List<Object> child = bySender.computeIfAbsent(str(n.get("sender")), k -> new ArrayList<>());
            if (child.size() < 3) child.add(noticeView(u, n));
        }
        Map<String, Object> senders = (Map<String, Object>) seed.get("msg_senders");
        List<Object> groups = new ArrayList<>();
        bySender.forEach((sender, child) -> {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("icon", Png.picture(str(((Map<String, Object>) senders.getOrDefault(sender, Map.of())).get("icon"))));
            g.put("child", child);
            groups.add(g);
        });
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("platform_noread", unread.getOrDefault("1", 0));
        d.put("comand_noread", unread.getOrDefault("2", 0));
        d.put("message_noread", unread.getOrDefault("3", 0));
        d.put("comand_notices", groups);
        return ok(d);
    }

    /** A notice as PlatformNotice reads it; the route opens its detail (or, for an activity, its page). */
    private Map<String, Object> noticeView(Map<String, Object> u, Map<String, Object> n) {
        String id = str(n.get("id"));
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("title", str(n.get("title")));
        if ("2".equals(str(n.get("type")))) {
            route.put("type", "2");
            route.put("path", "WebActivity");
            route.put("url", H5_NOTICE + id + "&user_id=" + str(u.get("id")));
        } else {
            route.put("type", "1");
            route.put("path", "MsgDetailActivity");
            route.put("data", id);
        }
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", id);
        v.put("type", str(n.get("type")));
        v.put("title", str(n.get("title")));
        v.put("abstract", str(n.get("abstract")));
        v.put("turn_time", str(n.get("created_at")));
        v.put("is_read", isRead(u, n) ? "1" : "0");
        v.put("router", Map.of("route", route));
        return v;
    }

    private Map<String, Object> allRead(Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> n : notices()) markRead(u, n);
        return reply(1, "已全部标记为已读", null);
    }

    /** One list (type 1 platform, 2 activities, 3 system), newest first, by page and page_size; listed notices count as read. */
    private Map<String, Object> typeList(Map<String, Object> u, Map<String, String> p) {
        String type = str(p.get("type"));
        if (!type.matches("[123]")) return fail("消息类型有误");
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> n : notices()) if (type.equals(str(n.get("type")))) all.add(n);
        int page = Math.max(1, intOr(p.get("page"), 1)), size = Math.max(1, intOr(p.get("page_size"), 10));
        List<Object> out = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            Map<String, Object> n = all.get(i);
            markRead(u, n);
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("id", str(n.get("id")));
            v.put("title", str(n.get("title")));
            v.put("created_at", str(n.get("created_at")));
            out.add(v);
        }
        return ok(out);
    }

    private Map<String, Object> noticeDetail(Map<String, Object> u, Map<String, String> p) {
        for (Map<String, Object> n : notices()) {
            if (str(n.get("id")).equals(str(p.get("id")))) {
                markRead(u, n);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("title", str(n.get("title")));
                d.put("content", H5_NOTICE + str(n.get("id")) + "&user_id=" + str(u.get("id")));
                d.put("created_at", str(n.get("created_at")));
                return ok(d);
            }
        }
        return fail("消息不存在");
    }

    // ---- helpers

    /** Null when the code is the last one sent to the phone (and msg_id, if given, is that sending's); it is used up. */
    private String useCode(String phone, Map<String, String> p) {
        Map<String, Object> sent = state.codes.get(phone);
        if (sent == null) return "请先获取验证码";
        long validMs = ((Number) state.seed.get("code_valid_minutes")).longValue() * 60_000L;
        if (System.currentTimeMillis() - (Long) sent.get("at") > validMs) return "验证码已过期，请重新获取";
        String msgId = p.get("msg_id");
        if (!str(p.get("code")).trim().equals(sent.get("code")) || (msgId != null && !msgId.isEmpty() && !msgId.equals(sent.get("msg_id")))) {
            return "验证码错误";
        }
        state.codes.remove(phone);
        return null;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static int intOr(Object o, int dflt) {
        try {
            return Integer.parseInt(str(o).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Every "path" (menu icon) of the user-centre block with its "color:#RRGGBB" made a picture. */
    @SuppressWarnings("unchecked")
    private Object picturesIn(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) o;
            if (m.get("path") instanceof String && str(m.get("path")).startsWith("color:#")) m.put("path", Png.picture(str(m.get("path"))));
            m.values().forEach(this::picturesIn);
        } else if (o instanceof List) {
            ((List<Object>) o).forEach(this::picturesIn);
        }
        return o;
    }
}
