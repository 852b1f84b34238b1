// Request signing of the backend stand-in: the app's UtilList.getSign / getSignObj, recomputed and checked.
package backend;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * getSign: keys sorted case-insensitively (a TreeMap, so keys equal but for case collapse), each
 * "k=v&" with key and value through URLEncodeWithPHPExcess, trailing "&" dropped, salt appended,
 * MD5 lower hex. getSignObj (logout, Novate getInfo) is the same but keys are not encoded and values
 * go through plain URLEncoder.
 */
final class Sign {

    static final String SALT = "YOUR_SIGN_SALT";

    private Sign() {
    }

    /** True when params carry a "sign" equal to getSign or getSignObj of all the other params. */
    static boolean valid(Map<String, String> params) {
        String given = params.get("sign");
        if (given == null || given.isEmpty()) {
            return false;
        }
        TreeMap<String, String> rest = sorted(params);
        rest.remove("sign");
        if (rest.isEmpty()) {
            return false;
        }
        return given.equalsIgnoreCase(getSign(rest)) || given.equalsIgnoreCase(getSignObj(rest));
    }

    static String getSign(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted(map).entrySet()) {
            sb.append(String.format("%s=%s&", phpEncode(e.getKey()), phpEncode(e.getValue())));
        }
        return md5(sb.substring(0, sb.length() - 1) + SALT);
    }

    static String getSignObj(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted(map).entrySet()) {
            sb.append(String.format("%s=%s&", e.getKey(), encode(e.getValue())));
        }
        return md5(sb.substring(0, sb.length() - 1) + SALT);
    }

    /** URLEncodeWithPHPExcess of the app. */
    static String phpEncode(String s) {
        return encode(s)
                .replaceAll("\\~", "%7E").replaceAll("\\!", "%21")
                .replaceAll("\\'", "%27").replaceAll("\\(", "%28")
                .replaceAll("\\)", "%29").replaceAll("\\*", "%2A")
                .replaceAll("%20", "+");
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static TreeMap<String, String> sorted(Map<String, String> map) {
        TreeMap<String, String> t = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return a.compareToIgnoreCase(b);
            }
        });
        t.putAll(map);
        return t;
    }

    static String md5(String s) {
        return hex("MD5", s);
    }

    /** The algorithm's digest of the UTF-8 bytes of s, in lower-case hex. */
    static String hex(String algorithm, String s) {
        try {
            byte[] d = MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
