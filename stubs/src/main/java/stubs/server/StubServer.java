// Stands in for the app's own backend (ApiUrls.getBaseUrl(); the app is pointed here with -Dapp.api.base): a small
// HTTP server on the JDK's HttpServer that answers each endpoint from StubState and the request, in the app's shape
// {"code":1,"msg":"...","data":...}, and the pages of the app's web screens as HTML. Requests are form POSTs or GETs
// with a query; an unknown path answers 404.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.server.StubState.str;

public final class StubServer {

    /** One endpoint: the request's parameters in, the whole reply out. */
    public interface Route {
        Map<String, Object> answer(Map<String, String> p);
    }

    /** A web page of the server (what the app's web screens load): the request's parameters in, the HTML out. */
    public interface Page {
        String html(Map<String, String> p);
    }

    final StubState state = new StubState();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Page> pages = new HashMap<>();
    /** The red-packet wallet (FansSigninRoutes), whose money awaken/sms_withdraw type 1 takes and whose points the interactive ads pay. */
    FansSigninRoutes redPackets;
    /** The figures of self_center/get_userinfo's staticount that the route files keep (points, gold, footprints), by key. */
    final Map<String, Function<Map<String, Object>, Object>> userCounts = new HashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        loginRoutes();
        CatalogRoutes.register(this);
        FansSigninRoutes.register(this);
        UserCentreRoutes.register(this);
        CircleRoutes.register(this);
        PrivilegeVipRoutes.register(this);
        GoodsDetailRoutes.register(this);
        WalletOrdersRoutes.register(this);
        BrandRoutes.register(this);
        ChannelRoutes.register(this);
        routes.put("home/jp", this::banner);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8900);
        System.out.println("stub server on " + s.baseUrl());
    }

    // ---- replies

    public static Map<String, Object> reply(int code, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> ok(Object data) {
        return reply(1, "成功", data);
    }

    public static Map<String, Object> fail(String msg) {
        return reply(0, msg, null);
    }

    // ---- banners

    /** The route files whose "banners" hold the advert slots of home/jp, by type. */
    private static final String[] BANNER_FILES = {"catalog", "channels", "brands", "goods-detail", "circle", "privilege-vip", "user-centre", "wallet-orders", "fans-signin"};

    /** home/jp: the slot of the type from the route file that holds it, a list of ads or a whole {ad, menu}. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> banner(Map<String, String> p) {
        for (String f : BANNER_FILES) {
            Object b = ((Map<String, Object>) resource(f).getOrDefault("banners", Map.of())).get(str(p.get("type")));
            if (b instanceof List) return ok(Png.view(Map.of("ad", b, "menu", List.of())));
            if (b != null) return ok(Png.view(b));
        }
        return ok(Map.of("ad", List.of(), "menu", List.of()));
    }

    /** Text for an HTML page. */
    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> resource(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubs/" + name + ".json")) {
            return (Map<String, Object>) StubState.normalize(StubState.JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/" + name + ".json", e);
        }
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // the request line as sent: "//a/b" must stay a path (URI would read "a" as a host)
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), StandardCharsets.UTF_8).replaceAll("^/+", "");
            Route route = routes.get(path);
            Page page = pages.get(path);
            Object res;
            int status = 200;
            if (route == null && page == null) {
                status = 404;
                res = fail("no such endpoint: " + path);
            } else {
                Map<String, String> p = params(ex, q < 0 ? null : target.substring(q + 1));
                synchronized (state) {
                    res = route != null ? route.answer(p) : page.html(p);
                }
            }
            byte[] body = (res instanceof String ? (String) res : StubState.JSON.toJson(res)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", (res instanceof String ? "text/html" : "application/json") + "; charset=utf-8");
            ex.sendResponseHeaders(status, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    /** The query's parameters, then a form body's (application/x-www-form-urlencoded, or multipart/form-data). */
    private static Map<String, String> params(HttpExchange ex, String query) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(query, p);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length > 0 && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            decode(new String(body, StandardCharsets.UTF_8), p);
        } else if (body.length > 0 && type.startsWith("multipart/form-data")) {
            multipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9), p);
        }
        return p;
    }

    /** Each part of a multipart form: a text part as its text, a file as a data URL of its bytes (an image of the file name's extension). */
    private static void multipart(String body, String boundary, Map<String, String> into) {
        for (String part : body.split("--" + Pattern.quote(boundary))) {
            int at = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("; name=\"([^\"]*)\"(; filename=\"[^\"]*?([^.\"]*)\")?").matcher(part);
            if (at < 0 || !m.find() || m.start() > at) continue;
            String value = part.substring(at + 4, part.length() - 2);
            into.put(m.group(1), m.group(2) == null ? new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)
                    : "data:image/" + m.group(3) + ";base64," + Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.ISO_8859_1)));
        }
    }

    private static void decode(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- the start and log-in endpoints

    private void loginRoutes() {
        routes.put("self_center/app_ad", p -> ok(state.list("launch_ads")));
        routes.put("ad/ad_open_off", p -> ok(str(state.seed.get("csj_ad"))));
        routes.put("home/home_tan_ad", p -> ok(Map.of("list", state.list("pop_ads"))));
        routes.put("self_center/appEdition", this::appEdition);
        routes.put("login2/send_code", this::sendCode);
        routes.put("login/verificationCode", p -> {
            String err = checkCode(phone(p), str(p.get("code")), p.get("msg_id"));
            return err != null ? fail(err) : reply(1, "验证成功", Map.of("phone", phone(p), "is_register", state.byPhone(phone(p)) != null ? 1 : 0));
        });
        routes.put("login/login", this::loginByCode);
        routes.put("login2/password", this::loginByPassword);
        routes.put("login/reg", p -> {
            for (Map<String, Object> u : state.users.values()) {
                if (!str(p.get("union_id")).isEmpty() && p.get("union_id").equals(u.get("wx_account"))) return reply(1, "登录成功", loginData(u, false));
            }
            return reply(2, "该微信未注册，请绑定手机号", Map.of("union_id", str(p.get("union_id"))));
        });
        routes.put("login/comforim", p -> {
            Map<String, Object> u = state.byInviteCodeOrPhone(str(p.get("invite_code")).trim());
            if (u == null) return fail("邀请人不存在，请检查邀请码或手机号");
            Map<String, Object> d = StubState.refererView(u);
            d.put("nickname", u.get("nickname"));
            d.put("avatar", str(u.get("avatar")));
            d.put("invite_code", str(u.get("invite_code")));
            String ph = str(u.get("phone"));
            d.put("phone", ph.length() == 11 ? ph.substring(0, 3) + "****" + ph.substring(7) : ph);
            return ok(d);
        });
        routes.put("selfsetting/bandinvite", p -> {
            Map<String, Object> u = state.signedIn(p);
            if (u == null) return fail("请先登录");
            String err = bindInviter(u, str(p.get("invite_code")).trim());
            return err != null ? fail(err) : reply(1, "绑定成功", Map.of("invite_code", u.get("invite_code")));
        });
        routes.put("self_center/get_userinfo", p -> {
            Map<String, Object> u = state.signedIn(p);
            if (u == null) return fail("请先登录");
            Map<String, Object> v = StubState.publicView(u);
            @SuppressWarnings("unchecked")
            Map<String, Object> counts = new LinkedHashMap<>((Map<String, Object>) v.getOrDefault("staticount", Map.of()));
            userCounts.forEach((k, f) -> counts.put(k, String.valueOf(f.apply(u))));
            v.put("staticount", counts);
            return ok(v);
        });
    }

    private static String phone(Map<String, String> p) {
        return str(p.containsKey("phone") ? p.get("phone") : p.get("mobile")).trim();
    }

    /** No newer version unless the seed's app_version is above the version the app sends. */
    private Map<String, Object> appEdition(Map<String, String> p) {
        @SuppressWarnings("unchecked")
        Map<String, Object> latest = (Map<String, Object>) state.seed.get("app_version");
        if (compareVersions(str(latest.get("version")), str(p.get("version"))) > 0) return ok(latest);
        Map<String, Object> none = new LinkedHashMap<>(latest);
        none.put("status", 0);
        return reply(1, "已是最新版本", none);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return 0;
    }

    /**
     * type "login" (or "1") asks for a log-in code: an unregistered phone answers code 2 and no code is sent.
     * Any other type (register, bind phone, ...) sends the code. The code is printed, as the SMS it stands for.
     */
    private Map<String, Object> sendCode(Map<String, String> p) {
        String phone = phone(p);
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        String type = str(p.get("type"));
        if ((type.equals("login") || type.equals("1")) && state.byPhone(phone) == null) return reply(2, "该手机号未注册", null);
        String code = state.newCode(6);
        String msgId = String.valueOf(System.nanoTime());
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("code", code);
        sent.put("msg_id", msgId);
        sent.put("at", System.currentTimeMillis());
        state.codes.put(phone, sent);
        System.out.println("SMS code for " + phone + ": " + code);
        return reply(1, "发送成功", Map.of("msg_id", msgId));
    }

    /** Null when the code is the last one sent to the phone (and msg_id, if given, is that sending's); else why not. */
    private String checkCode(String phone, String code, String msgId) {
        Map<String, Object> sent = state.codes.get(phone);
        if (sent == null) return "请先获取验证码";
        long validMs = ((Number) state.seed.get("code_valid_minutes")).longValue() * 60_000L;
        if (System.currentTimeMillis() - (Long) sent.get("at") > validMs) return "验证码已过期，请重新获取";
        if (!code.equals(sent.get("code")) || (msgId != null && !msgId.isEmpty() && !msgId.equals(sent.get("msg_id")))) return "验证码错误";
        return null;
    }

    /** Phone + code; a new phone becomes a new user (nickname, cover, sex and invite_code are taken when given); union_id binds WeChat. */
    private Map<String, Object> loginByCode(Map<String, String> p) {
        String phone = phone(p);
        String err = checkCode(phone, str(p.get("code")), p.get("msg_id"));
        if (err != null) return fail(err);
        state.codes.remove(phone);
        Map<String, Object> u = state.byPhone(phone);
        boolean isNew = u == null;
        if (isNew) {
            u = state.createUser(phone);
            if (!str(p.get("nickname")).isEmpty()) {
                u.put("nickname", p.get("nickname"));
                u.put("wx_nickname", p.get("nickname"));
            }
            if (!str(p.get("cover")).isEmpty()) u.put("avatar", p.get("cover"));
            if (!str(p.get("sex")).isEmpty()) u.put("sex", p.get("sex"));
        }
        if (!str(p.get("invite_code")).isEmpty() && u.get("referer_parent") == null) {
            err = bindInviter(u, p.get("invite_code").trim());
            if (err != null && isNew) state.users.remove(u.get("id"));
            if (err != null) return fail(err);
        }
        if (!str(p.get("union_id")).isEmpty() && str(u.get("wx_account")).isEmpty()) u.put("wx_account", p.get("union_id"));
        return reply(1, "登录成功", loginData(u, isNew));
    }

    private Map<String, Object> loginByPassword(Map<String, String> p) {
        Map<String, Object> u = state.byPhone(phone(p));
        if (u == null) return reply(2, "该手机号未注册，请用验证码登录", null);
        if (str(u.get("password")).isEmpty()) return fail("尚未设置密码，请用验证码登录");
        if (!str(u.get("password")).equals(str(p.get("password")))) return fail("手机号或密码错误");
        return reply(1, "登录成功", loginData(u, false));
    }

    /** What the app keeps after a log-in: user_id (appUserID) and public_key (publicKey, the signing key). */
    private Map<String, Object> loginData(Map<String, Object> u, boolean isNew) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", u.get("id"));
        d.put("public_key", state.newKey(u));
        d.put("phone", u.get("phone"));
        d.put("nickname", u.get("nickname"));
        d.put("avatar", str(u.get("avatar")));
        d.put("invite_code", str(u.get("invite_code")));
        d.put("is_new", isNew ? 1 : 0);
        return d;
    }

    /** Binds the inviter found by invite code or phone; the user then gets an invite code of their own. */
    @SuppressWarnings("unchecked")
    private String bindInviter(Map<String, Object> u, String codeOrPhone) {
        if (codeOrPhone.isEmpty()) return "请输入邀请码或邀请人手机号";
        Map<String, Object> inviter = state.byInviteCodeOrPhone(codeOrPhone);
        if (inviter == null) return "邀请人不存在，请检查邀请码或手机号";
        if (inviter == u) return "不能绑定自己";
        if (u.get("referer_parent") != null) return "已绑定邀请人";
        u.put("referer_parent", StubState.refererView(inviter));
        u.put("tutor", StubState.refererView(inviter));
        if (str(u.get("invite_code")).isEmpty()) u.put("invite_code", state.newInviteCode());
        Object counts = inviter.get("staticount");
        if (counts instanceof Map) {
            Map<String, Object> c = (Map<String, Object>) counts;
            c.put("fans_count", String.valueOf(Long.parseLong(str(c.getOrDefault("fans_count", "0"))) + 1));
        }
        return null;
    }
}
