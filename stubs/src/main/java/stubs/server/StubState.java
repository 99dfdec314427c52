// Stands in for the backend's data: users, SMS codes and the settings the app reads, kept in memory and
// seeded from stubs/seed.json (shipped with this module).
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StubState {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    /** Fields of a user record that never leave the server. */
    static final Set<String> PRIVATE = Set.of("password", "public_key");

    final Map<String, Object> seed;
    final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    /** phone → {code, msg_id, at} of the last code sent. */
    final Map<String, Map<String, Object>> codes = new LinkedHashMap<>();
    final SecureRandom random = new SecureRandom();
    long nextUserId = 10001;

    @SuppressWarnings("unchecked")
    StubState() {
        try (InputStream in = StubState.class.getResourceAsStream("/stubs/seed.json")) {
            seed = (Map<String, Object>) normalize(JSON.fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read stubs/seed.json", e);
        }
        for (Object o : (List<Object>) seed.get("users")) {
            Map<String, Object> u = newUserRecord();
            u.putAll((Map<String, Object>) o);
            users.put(str(u.get("id")), u);
            nextUserId = Math.max(nextUserId, Long.parseLong(str(u.get("id"))) + 1);
        }
    }

    /** Moshi reads every number as a Double: whole ones become Long so that they are written back as 1, not 1.0. */
    @SuppressWarnings("unchecked")
    static Object normalize(Object o) {
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o) && !Double.isInfinite((Double) o)) return ((Double) o).longValue();
        if (o instanceof Map) ((Map<String, Object>) o).replaceAll((k, v) -> normalize(v));
        if (o instanceof List) ((List<Object>) o).replaceAll(StubState::normalize);
        return o;
    }

    /** A deep copy of the seed's new_user template. */
    @SuppressWarnings("unchecked")
    Map<String, Object> newUserRecord() {
        return (Map<String, Object>) copy(seed.get("new_user"));
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object o) {
        if (o instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> m.put(k, copy(v)));
            return m;
        }
        if (o instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object v : (List<Object>) o) l.add(copy(v));
            return l;
        }
        return o;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    Map<String, Object> byPhone(String phone) {
        for (Map<String, Object> u : users.values()) if (phone.equals(u.get("phone"))) return u;
        return null;
    }

    /** The user whose invite code (any case) or phone is the given text. */
    Map<String, Object> byInviteCodeOrPhone(String text) {
        for (Map<String, Object> u : users.values()) {
            String code = str(u.get("invite_code"));
            if (!code.isEmpty() && code.equalsIgnoreCase(text)) return u;
        }
        return byPhone(text);
    }

    Map<String, Object> createUser(String phone) {
        Map<String, Object> u = newUserRecord();
        String id = String.valueOf(nextUserId++);
        u.put("id", id);
        u.put("phone", phone);
        u.put("nickname", "用户" + phone.substring(phone.length() - 4));
        u.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        users.put(id, u);
        return u;
    }

    /** A new token for the user: the app keeps it as publicKey and signs each request with it. */
    String newKey(Map<String, Object> u) {
        String key = new BigInteger(64, random).toString(16);
        u.put("public_key", key);
        return key;
    }

    String newCode(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    /** A fresh 6-character invite code that no user has. */
    String newInviteCode() {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(abc.charAt(random.nextInt(abc.length())));
            if (byInviteCodeOrPhone(b.toString()) == null) return b.toString();
        }
    }

    /**
     * The signed-in user of a request: the app adds user_id, timestamp and sign = MD5(publicKey + timestamp + user_id)
     * (app/main/SignParamsAction). Null when any is missing or the sign does not match.
     */
    Map<String, Object> signedIn(Map<String, String> p) {
        Map<String, Object> u = users.get(str(p.get("user_id")));
        if (u == null || p.get("sign") == null || p.get("timestamp") == null) return null;
        String expect = md5(str(u.get("public_key")) + p.get("timestamp") + p.get("user_id"));
        return expect.equalsIgnoreCase(p.get("sign")) ? u : null;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user record as the app's UserModel.DataBean reads it, without the private fields. */
    static Map<String, Object> publicView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        v.keySet().removeAll(PRIVATE);
        return v;
    }

    /** The inviter as UserModel.DataBean.RefererParentBean reads it (referer_parent, tutor). */
    static Map<String, Object> refererView(Map<String, Object> u) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", u.get("id"));
        v.put("name", u.get("nickname"));
        v.put("coverurl", str(u.get("avatar")));
        v.put("weChatNumber", str(u.get("weixin_no")));
        return v;
    }

    @SuppressWarnings("unchecked")
    List<Object> list(String key) {
        Object o = seed.get(key);
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }
}
