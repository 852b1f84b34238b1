// In-memory state of the backend stand-in: accounts, sessions, SMS codes, answers and report counts.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Not thread-safe by itself: the server runs every handler while holding this object's lock.
 * New accounts get the field defaults of data.json "new_user"; data.json "users" are seeded at
 * start.
 */
final class Store {

    static final long SMS_TTL_MS = 10 * 60 * 1000L;
    static final long VERIFIED_TTL_MS = 10 * 60 * 1000L;
    static final int SMS_MAX_TRIES = 5;

    /** One account. Every profile field is a string in {@link #fields}; the password is kept hashed. */
    static final class User {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Map<String, String>> assessments = new ArrayList<>();
        private String pwSalt;
        private String pwHash;

        String get(String name) {
            return fields.get(name);
        }

        String get(String name, String def) {
            String v = fields.get(name);
            return v == null ? def : v;
        }

        int num(String name) {
            try {
                return Integer.parseInt(get(name, "0").trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        void set(String name, String value) {
            fields.put(name, value == null ? "" : value);
        }

        void add(String name, int delta) {
            set(name, String.valueOf(num(name) + delta));
        }

        boolean hasPassword() {
            return pwHash != null;
        }

        void setPassword(String password) {
            pwSalt = Long.toHexString(RANDOM.nextLong());
            pwHash = sha256(pwSalt + password);
            set("has_password", "1");
        }

        boolean checkPassword(String password) {
            return pwHash != null && password != null && pwHash.equals(sha256(pwSalt + password));
        }
    }

    private static final class SmsCode {
        final String code;
        final long expires;
        int tries;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject newUserDefaults;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Long> verified = new HashMap<>();
    private final Map<String, Map<String, String>> studyUsers = new LinkedHashMap<>();
    private final Map<String, Integer> reports = new HashMap<>();
    private int nextUid = 100001;
    private int nextYmUid = 3000001;
    private int nextStudyId = 50001;

    Store(JsonObject data) {
        newUserDefaults = Json.obj(data, "new_user");
        for (JsonObject seed : Json.objects(Json.arr(data, "users"))) {
            User u = newUser(Json.str(seed, "uid", null), Json.str(seed, "ym_uid", null));
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getKey().equals("password") && e.getValue().isJsonPrimitive()) {
                    u.set(e.getKey(), e.getValue().getAsString());
                }
            }
            String pw = Json.str(seed, "password", "");
            if (!pw.isEmpty()) {
                u.setPassword(pw);
            }
        }
    }

    // ---------------------------------------------------------------- users

    private User newUser(String uid, String ymUid) {
        User u = new User();
        for (Map.Entry<String, JsonElement> e : newUserDefaults.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                u.set(e.getKey(), e.getValue().getAsString());
            }
        }
        u.set("uid", uid != null ? uid : String.valueOf(nextUid++));
        u.set("ym_uid", ymUid != null ? ymUid : String.valueOf(nextYmUid++));
        u.set("has_password", "0");
        u.set("created", String.valueOf(System.currentTimeMillis() / 1000));
        users.put(u.get("uid"), u);
        nextUid = Math.max(nextUid, parseOr(u.get("uid"), 0) + 1);
        nextYmUid = Math.max(nextYmUid, parseOr(u.get("ym_uid"), 0) + 1);
        return u;
    }

    /** The account of an author named in data.json (posts, comments, questions, answers), made on first mention; head null keeps the default. */
    User author(String ymUid, String name, String head) {
        User u = byYmUid(ymUid);
        if (u == null) {
            u = newUser(null, ymUid);
            u.set("nickname", name);
            if (head != null) {
                u.set("head_url", head);
            }
        }
        return u;
    }

    /** A new account for this mobile, named after the number ("用户" + last 4 digits) unless defaults say otherwise. */
    User createUser(String mobile, String nation) {
        User u = newUser(null, null);
        u.set("mobile", mobile);
        u.set("mobile_nation", nation == null || nation.isEmpty() ? "86" : nation);
        if (u.get("nickname", "").isEmpty()) {
            u.set("nickname", "用户" + (mobile.length() > 4 ? mobile.substring(mobile.length() - 4) : mobile));
        }
        u.set("is_new_account", "1");
        return u;
    }

    User byMobile(String mobile) {
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (User u : users.values()) {
            if (mobile.equals(u.get("mobile"))) {
                return u;
            }
        }
        return null;
    }

    /** Login name: the mobile number or the e-mail address. */
    User byAccount(String account) {
        User u = byMobile(account);
        if (u != null) {
            return u;
        }
        for (User x : users.values()) {
            if (account != null && !account.isEmpty() && account.equalsIgnoreCase(x.get("email"))) {
                return x;
            }
        }
        return null;
    }

    User byYmUid(String ymUid) {
        for (User u : users.values()) {
            if (u.get("ym_uid").equals(ymUid)) {
                return u;
            }
        }
        return null;
    }

    void deleteUser(User u) {
        users.remove(u.get("uid"));
        sessions.values().removeIf(uid -> uid.equals(u.get("uid")));
        verified.remove(u.get("mobile"));
    }

    // ---------------------------------------------------------------- sessions

    String newSession(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sid = new StringBuilder();
        for (byte x : b) {
            sid.append(String.format("%02x", x & 0xff));
        }
        sessions.put(sid.toString(), u.get("uid"));
        return sid.toString();
    }

    User userBySession(String sid) {
        if (sid == null || sid.isEmpty()) {
            return null;
        }
        String uid = sessions.get(sid);
        return uid == null ? null : users.get(uid);
    }

    void endSession(String sid) {
        if (sid != null) {
            sessions.remove(sid);
        }
    }

    int sessionCount() {
        return sessions.size();
    }

    // ---------------------------------------------------------------- SMS codes

    /** Makes a fresh 6-digit code for the mobile (replacing an older one) and "sends" it to stdout. */
    String newSmsCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(mobile, new SmsCode(code, System.currentTimeMillis() + SMS_TTL_MS));
        lastSms.put(mobile, code);
        System.out.println("SMS code for " + mobile + ": " + code);
        System.out.flush();
        return code;
    }

    /**
     * True when code is the live code of the mobile. A used code (consume) or one tried wrongly
     * {@value #SMS_MAX_TRIES} times is gone; codes expire after 10 minutes.
     */
    boolean checkSmsCode(String mobile, String code, boolean consume) {
        SmsCode c = smsCodes.get(mobile);
        if (c == null || code == null) {
            return false;
        }
        if (System.currentTimeMillis() > c.expires) {
            smsCodes.remove(mobile);
            return false;
        }
        if (!c.code.equals(code.trim())) {
            if (++c.tries >= SMS_MAX_TRIES) {
                smsCodes.remove(mobile);
            }
            return false;
        }
        if (consume) {
            smsCodes.remove(mobile);
        }
        return true;
    }

    String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    /** Records that the mobile passed a code check (for the steps that follow without a code). */
    void markVerified(String mobile) {
        verified.put(mobile, System.currentTimeMillis() + VERIFIED_TTL_MS);
    }

    /** True (once) when the mobile passed a code check in the last 10 minutes. */
    boolean takeVerified(String mobile) {
        Long until = verified.remove(mobile);
        return until != null && until >= System.currentTimeMillis();
    }

    // ---------------------------------------------------------------- study-tour assessment

    String newStudyUser(Map<String, String> record) {
        String id = String.valueOf(nextStudyId++);
        studyUsers.put(id, record);
        return id;
    }

    Map<String, String> studyUser(String id) {
        return id == null ? null : studyUsers.get(id);
    }

    // ---------------------------------------------------------------- analytics

    void countReport(String kind) {
        reports.merge(kind, 1, Integer::sum);
    }

    int reportCount(String kind) {
        Integer n = reports.get(kind);
        return n == null ? 0 : n;
    }

    private static int parseOr(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String sha256(String s) {
        return Sign.hex("SHA-256", s);
    }
}
