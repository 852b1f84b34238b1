// Third-party (QQ / WeChat) login endpoints of the backend stand-in: loginAuth by open id, phone binding, and the legacy binding endpoints.
package backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A third-party account is "type:open_id" (type 1 WeChat, 2 QQ). Bound accounts are seeded from
 * data.json "third_accounts" ({type, open_id, ym_uid}) and kept in memory; a binding is also
 * written on the user as field "third_&lt;type&gt;" = open id.
 *
 * <p>loginAuth with a bound open id logs its user in (hasPhone 1, session cookie). An unknown one
 * answers hasPhone 0 and sets a pending session cookie that remembers the open id; bindMobile (with
 * the SMS code of /user/index/vcode) then binds it to the phone's account (made when new) and logs
 * that account in. hasMobile answers state 1 when the phone's account is already bound to another
 * account of the same type.
 *
 * <p>The legacy www.* endpoints sign their code request with a salt and carry an RSA log_key from
 * the absent native library; the service cannot check them and refuses.
 */
final class ThirdApi {

    static final int BAD_SIGN = 1001, BAD_PARAM = 1002, BAD_CODE = 1003, NOT_AUTHORIZED = 1011,
            UNDECRYPTABLE = 1010;

    private final BackendServer server;
    /** "type:open_id" -> ym_uid. */
    private final Map<String, String> bound = new HashMap<>();
    /** pending session id -> "type:open_id", between loginAuth and bindMobile. */
    private final Map<String, String> pending = new HashMap<>();

    private ThirdApi(BackendServer server) {
        this.server = server;
        for (JsonObject t : Json.objects(Json.arr(server.data, "third_accounts"))) {
            String key = Json.str(t, "type", "") + ":" + Json.str(t, "open_id", "");
            String ymUid = Json.str(t, "ym_uid", "");
            bound.put(key, ymUid);
            Store.User u = server.store.byYmUid(ymUid);
            if (u != null) {
                u.set("third_" + Json.str(t, "type", ""), Json.str(t, "open_id", ""));
            }
        }
    }

    static void register(BackendServer s) {
        ThirdApi a = new ThirdApi(s);
        s.route("/user/third/loginAuth", a::loginAuth);
        s.route("/user/third/hasMobile", a::hasMobile);
        s.route("/user/third/bindMobile", a::bindMobile);
        s.route("/user_register/vcodeSafe", a::vcodeSafe);
        s.route("/user_register/appCombineThirdUser", a::appCombineThirdUser);
        s.route("/Api_ThirdLogin/bindPhone.html", a::legacyBindPhone);
        s.route("/Api_ThirdLogin/hasPhoneAndThird.html", a::hasPhoneAndThird);
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean validType(String type) {
        return "1".equals(type) || "2".equals(type);
    }

    /** type, app_id, open_id, access_token (signed). data {hasPhone, uid, nickname, head_url}. */
    private Reply loginAuth(Call c) {
        if (!Sign.valid(c.flat())) {
            return Reply.failNoData(BAD_SIGN, "签名错误");
        }
        String type = c.p("type", "");
        String openId = c.p("open_id", null);
        if (!validType(type) || openId == null) {
            return Reply.failNoData(BAD_PARAM, "参数错误");
        }
        if (empty(c.p("access_token"))) {
            return Reply.failNoData(NOT_AUTHORIZED, "授权已失效，请重新授权");
        }
        String key = type + ":" + openId;
        Store.User u = server.store.byYmUid(String.valueOf(bound.get(key)));
        if (u != null && !u.get("mobile", "").isEmpty()) {
            String sid = server.store.newSession(u);
            return Reply.ok(Json.map("hasPhone", 1, "uid", u.get("uid"),
                    "nickname", u.get("nickname", ""), "head_url", c.abs(u.get("head_url", "")))).session(sid);
        }
        String sid = "third-" + Long.toHexString(Store.RANDOM.nextLong());
        pending.put(sid, key);
        String tail = openId.length() > 4 ? openId.substring(openId.length() - 4) : openId;
        return Reply.ok(Json.map("hasPhone", 0, "uid", "",
                "nickname", ("1".equals(type) ? "微信用户" : "QQ用户") + tail, "head_url", "")).session(sid);
    }

    /** type, mobile, mobile_nation (signed): state 1 when the phone's account is bound to another account of this type. */
    private Reply hasMobile(Call c) {
        if (!Sign.valid(c.flat())) {
            return Reply.fail(BAD_SIGN, "签名错误");
        }
        String type = c.p("type", "");
        String mobile = c.p("mobile", null);
        if (!validType(type) || !AccountApi.validMobile(c.p("mobile_nation", "86"), mobile)) {
            return Reply.fail(BAD_PARAM, "手机号格式不正确");
        }
        Store.User u = server.store.byMobile(mobile);
        if (u != null && !u.get("third_" + type, "").isEmpty()) {
            return Reply.fail(1, "该手机号已绑定其他" + ("1".equals(type) ? "微信" : "QQ") + "账号");
        }
        return Reply.ok(null);
    }

    /** type, mobile, mobile_nation, vcode (signed), with the pending cookie of loginAuth. data {uid}. */
    private Reply bindMobile(Call c) {
        if (!Sign.valid(c.flat())) {
            return Reply.failNoData(BAD_SIGN, "签名错误");
        }
        String sid = c.cookie(Call.SESSION_COOKIE);
        String key = sid == null ? null : pending.get(sid);
        String type = c.p("type", "");
        if (key == null || !key.startsWith(type + ":")) {
            return Reply.failNoData(NOT_AUTHORIZED, "授权已失效，请重新登录");
        }
        String mobile = c.p("mobile", null);
        String nation = c.p("mobile_nation", "86");
        if (!AccountApi.validMobile(nation, mobile)) {
            return Reply.failNoData(BAD_PARAM, "手机号格式不正确");
        }
        if (!server.store.checkSmsCode(mobile, c.p("vcode", null), true)) {
            return Reply.failNoData(BAD_CODE, "验证码错误或已过期");
        }
        Store.User u = server.store.byMobile(mobile);
        if (u == null) {
            u = server.store.createUser(mobile, nation);
        }
        // 换绑：手机号原来绑定的同类账号解除
        bound.values().remove(u.get("ym_uid"));
        bound.put(key, u.get("ym_uid"));
        u.set("third_" + type, key.substring(type.length() + 1));
        pending.remove(sid);
        return Reply.ok(Json.map("uid", u.get("uid"))).session(server.store.newSession(u));
    }

    /** Legacy SMS code: encryptappkey is salted with values of the absent native library, so it never checks out. */
    private Reply vcodeSafe(Call c) {
        if (empty(c.p("mobile_num"))) {
            return Reply.fail(BAD_PARAM, "请输入手机号");
        }
        return Reply.fail(BAD_SIGN, "校验失败，请更新应用后重试");
    }

    /** Legacy combine: mobile_num, mobile_nation, vcode; needs a code only vcodeSafe sends. */
    private Reply appCombineThirdUser(Call c) {
        if (empty(c.p("mobile_num")) || empty(c.p("vcode"))) {
            return Reply.fail(BAD_PARAM, "请输入手机号和验证码");
        }
        if (!server.store.checkSmsCode(c.p("mobile_num").trim(), c.p("vcode"), false)) {
            return Reply.fail(BAD_CODE, "验证码错误或已过期");
        }
        return Reply.ok("验证成功");
    }

    /** Legacy bind: log_key = RSA("token:openid:time"), empty without the native key. */
    private Reply legacyBindPhone(Call c) {
        if (empty(c.p("log_key"))) {
            return Reply.fail(BAD_PARAM, "登录信息不能为空");
        }
        return Reply.fail(UNDECRYPTABLE, "登录信息解密失败，请更新应用后重试");
    }

    /** type, mobile_num, mobile_nation: state 0 + errorCode 1 with the text in data when the phone is bound to another account of the type. */
    private Reply hasPhoneAndThird(Call c) {
        String type = c.p("type", "");
        String mobile = c.p("mobile_num", "");
        Store.User u = server.store.byMobile(mobile);
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        m.put("state", 0);
        m.put("msg", "");
        if (u != null && !u.get("third_" + type, "").isEmpty()) {
            m.put("errorCode", 1);
            m.put("data", "该手机号已绑定其他账号，继续将解除原绑定");
        } else {
            m.put("errorCode", 0);
            m.put("data", "");
        }
        return Reply.bytes("application/json; charset=utf-8",
                Json.GSON.toJson(m).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
