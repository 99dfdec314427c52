// Part of the stand-in for the app's backend: the pictures that the seed data gives as "color:#RRGGBB" are sent as
// small solid PNGs of that colour; "code:TEXT" is the stand-in of a code picture, TEXT's bytes drawn in black and white.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    private static final Map<String, String> URLS = new ConcurrentHashMap<>();

    private Png() {
    }

    /** "color:#RRGGBB" as a PNG data URL of that colour, "code:TEXT" as TEXT's code picture; any other text as it is. */
    static String picture(String s) {
        if (s.startsWith("code:")) return "data:image/png;base64," + Base64.getEncoder().encodeToString(code(s.substring(5).getBytes(StandardCharsets.UTF_8)));
        if (!s.matches("color:#[0-9A-Fa-f]{6}")) return s;
        return URLS.computeIfAbsent(s, k -> "data:image/png;base64," + Base64.getEncoder().encodeToString(solid(Integer.parseInt(k.substring(7), 16))));
    }

    /** A copy of seed data (maps, lists, values) with each colour picture made a data URL. */
    @SuppressWarnings("unchecked")
    static Object view(Object o) {
        if (o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            ((Map<String, Object>) o).forEach((k, v) -> out.put(k, view(v)));
            return out;
        }
        if (o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object v : (List<Object>) o) out.add(view(v));
            return out;
        }
        return o instanceof String ? picture((String) o) : o;
    }

    /** An 8x8 PNG of one colour. */
    static byte[] solid(int rgb) {
        return png((x, y) -> rgb);
    }

    /** An 8x8 PNG of the first 8 bytes, a row a byte, a black pixel a set bit. */
    private static byte[] code(byte[] b) {
        return png((x, y) -> y < b.length && (b[y] >> (7 - x) & 1) == 1 ? 0 : 0xFFFFFF);
    }

    /** An 8x8 PNG of the colours that rgbAt gives to (x, y). */
    private static byte[] png(IntBinaryOperator rgbAt) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 8; y++) {
            raw.write(0);
            for (int x = 0; x < 8; x++) {
                int rgb = rgbAt.applyAsInt(x, y);
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 8, 0, 0, 0, 8, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.writeBytes(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
