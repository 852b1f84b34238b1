// Account endpoints of the backend stand-in: SMS codes, logins, register, passwords, profile, logout, account deletion.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user service (/user/index/*, every call signed with UtilList.getSign, session in the
 * HNBSESSIONID cookie), the m.* profile endpoint, and the legacy www.* endpoints whose secret
 * fields the app RSA-encrypts with a key from an absent native library (they arrive empty, and the
 * service, which could not decrypt them anyway, refuses them).
 *
 * <p>States used: 0 ok, 1001 bad sign, 1002 bad or missing parameter, 1003 wrong or expired SMS
 * code, 1004 not logged in, 1005 no such user, 1006 wrong account or password, 1007 no password
 * set, 1008 not allowed, 1009 step not verified, 1010 undecryptable field.
 */
final class AccountApi {

    static final int BAD_SIGN = 1001, BAD_PARAM = 1002, BAD_CODE = 1003, NOT_LOGGED_IN = 1004,
            NO_USER = 1005, BAD_LOGIN = 1006, NO_PASSWORD = 1007, FORBIDDEN = 1008,
            NOT_VERIFIED = 1009, UNDECRYPTABLE = 1010;

    private final BackendServer server;

    private AccountApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        AccountApi a = new AccountApi(s);
        s.route("/index/serverTime", a::serverTime);
        s.route("/user/index/vcode", a::vcode);
        s.route("/user/index/verifyVcode", a::verifyVcode);
        s.route("/user/index/loginMobile", a::loginMobile);
        s.route("/user/index/login", a::login);
        s.route("/user/index/getInfo", a::getInfo);
        s.route("/user/index/setInfo", a::setInfo);
        s.route("/user/index/setPwd", a::setPwd);
        s.route("/user/index/setPwdByMobile", a::setPwdByMobile);
        s.route("/user/index/logout", a::logout);
        s.route("/user/index/logoutUser", a::logoutUser);
        s.route("/personal_userinfo/myUserInfo", a::myUserInfo);
        s.route("/user_login/verifyUserInfo", a::verifyUserInfo);
        s.route("/user_login/loginSafe", a::loginSafe);
        s.route("/user_register/checkVcode", a::checkVcode);
        s.route("/user_register/resetPwdSafe", a::resetPwdSafe);
        s.route("/personal_setpwd/resetPwdSafe", a::personalResetPwdSafe);
    }

    // ---------------------------------------------------------------- helpers

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Mainland numbers (nation 86) are 11 digits starting with 1; others 5 to 20 digits. */
    static boolean validMobile(String nation, String mobile) {
        if (mobile == null || !mobile.matches("\\d{5,20}")) {
            return false;
        }
        return !"86".equals(nation) || mobile.matches("1\\d{10}");
    }

    /** Passwords are 6 to 16 characters, as the app's UtilStr.isPasswordLegal requires. */
    static boolean validPassword(String pw) {
        return pw != null && pw.length() >= 6 && pw.length() <= 16;
    }

    private static Reply badSign() {
        return Reply.fail(BAD_SIGN, "签名错误");
    }

    // ---------------------------------------------------------------- endpoints

    /** URL_SERVER_TIME: the bare Unix time in seconds, as text. */
    private Reply serverTime(Call c) {
        return Reply.text(String.valueOf(System.currentTimeMillis() / 1000));
    }

    /**
     * Makes and "sends" an SMS code: params mobile, mobile_nation (default 86). Without mobile the
     * code goes to the logged-in user's phone (account deletion). data {mobile_nation}.
     */
    private Reply vcode(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        String mobile = c.p("mobile", null);
        String nation = c.p("mobile_nation", "86");
        if (mobile == null) {
            Store.User u = c.user();
            if (u == null) {
                return Reply.fail(NOT_LOGGED_IN, "请输入手机号");
            }
            mobile = u.get("mobile", "");
            nation = u.get("mobile_nation", "86");
            if (mobile.isEmpty()) {
                return Reply.fail(BAD_PARAM, "账号未绑定手机号");
            }
        }
        if (!validMobile(nation, mobile)) {
            return Reply.fail(BAD_PARAM, "手机号格式不正确");
        }
        server.store.newSmsCode(mobile);
        return Reply.ok(Json.map("mobile_nation", nation));
    }

    /**
     * Checks (and uses up) a code: params mobile (or the logged-in user's phone), vcode. On success
     * the phone counts as verified for the next step (setPwdByMobile, logoutUser).
     */
    private Reply verifyVcode(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        String mobile = c.p("mobile", null);
        if (mobile == null) {
            Store.User u = c.user();
            if (u == null) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            mobile = u.get("mobile", "");
        }
        String vcode = c.p("vcode", null);
        if (vcode == null) {
            return Reply.fail(BAD_PARAM, "请输入验证码");
        }
        if (!server.store.checkSmsCode(mobile, vcode, true)) {
            return Reply.fail(BAD_CODE, "验证码错误或已过期");
        }
        server.store.markVerified(mobile);
        return Reply.ok(null);
    }

    /**
     * Log in (or register) with an SMS code: params mobile, mobile_nation, vcode, optional password
     * (register screen) and source[cid]. Unknown numbers get a new account (isNew 1). Sets the
     * session cookie; data {uid, isNew}.
     */
    private Reply loginMobile(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        String mobile = c.p("mobile", null);
        String nation = c.p("mobile_nation", "86");
        String vcode = c.p("vcode", null);
        String password = c.p("password");
        if (mobile == null || !validMobile(nation, mobile)) {
            return Reply.fail(BAD_PARAM, "手机号格式不正确");
        }
        if (vcode == null) {
            return Reply.fail(BAD_PARAM, "请输入验证码");
        }
        if (!empty(password) && !validPassword(password.trim())) {
            return Reply.fail(BAD_PARAM, "密码长度应为6-16位");
        }
        if (!server.store.checkSmsCode(mobile, vcode, true)) {
            return Reply.fail(BAD_CODE, "验证码错误或已过期");
        }
        Store.User u = server.store.byMobile(mobile);
        boolean created = u == null;
        if (created) {
            u = server.store.createUser(mobile, nation);
            u.set("source_cid", c.p("source[cid]", ""));
        } else {
            u.set("is_new_account", "0");
        }
        if (!empty(password)) {
            u.setPassword(password.trim());
        }
        String sid = server.store.newSession(u);
        return Reply.ok(Json.map("uid", u.get("uid"), "isNew", created ? 1 : 0)).session(sid);
    }

    /** Password login: params account (mobile or e-mail), password (plain). Sets the session cookie. */
    private Reply login(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        String account = c.p("account", null);
        String password = c.p("password", null);
        if (account == null || password == null) {
            return Reply.fail(BAD_PARAM, "请输入账号和密码");
        }
        Store.User u = server.store.byAccount(account);
        if (u != null && !u.hasPassword()) {
            return Reply.fail(NO_PASSWORD, "该账号未设置密码，请使用验证码登录");
        }
        if (u == null || !u.checkPassword(password)) {
            return Reply.fail(BAD_LOGIN, "账号或密码错误");
        }
        u.set("is_new_account", "0");
        String sid = server.store.newSession(u);
        return Reply.ok(Json.map("uid", u.get("uid"), "isNew", 0)).session(sid);
    }

    /**
     * The logged-in user (UserInfoWrapper.data), or with ym_uid another user's public part. The
     * uid param of the login chain is not needed: the cookie says who it is. Errors carry data null
     * because callers parse data into UserInfoBean whatever the state.
     */
    private Reply getInfo(Call c) {
        if (!Sign.valid(c.flat())) {
            return Reply.failNoData(BAD_SIGN, "签名错误");
        }
        String ymUid = c.p("ym_uid", null);
        if (ymUid != null) {
            Store.User other = server.store.byYmUid(ymUid);
            if (other == null) {
                return Reply.failNoData(NO_USER, "用户不存在");
            }
            Store.User me = c.user();
            return Reply.ok(userInfo(c, other, me != null && me == other));
        }
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(NOT_LOGGED_IN, "请先登录");
        }
        return Reply.ok(userInfo(c, u, true));
    }

    /**
     * Updates the logged-in user's fields: user_state (0/1 immigration, 2 house), and the profile
     * fields nickname, sex (0/1/2), motto, head_url when sent. data = the updated user info.
     */
    private Reply setInfo(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        Store.User u = c.user();
        if (u == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        String state = c.p("user_state");
        if (state != null && !state.matches("[012]")) {
            return Reply.fail(BAD_PARAM, "user_state 只能是0、1、2");
        }
        String sex = c.p("sex");
        if (sex != null && !sex.matches("[012]")) {
            return Reply.fail(BAD_PARAM, "性别参数错误");
        }
        String nickname = c.p("nickname");
        if (nickname != null && (nickname.trim().isEmpty() || nickname.trim().length() > 20)) {
            return Reply.fail(BAD_PARAM, "昵称长度应为1-20个字");
        }
        for (String f : new String[]{"user_state", "sex", "nickname", "motto", "head_url"}) {
            String v = c.p(f);
            if (v != null) {
                u.set(f, v.trim());
            }
        }
        return Reply.ok(userInfo(c, u, true));
    }

    /**
     * Sets (no pwd param, account without password) or changes (pwd = current password) the
     * logged-in user's password: new_pwd, confirm_pwd.
     */
    private Reply setPwd(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        Store.User u = c.user();
        if (u == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        String oldPwd = c.p("pwd");
        String newPwd = c.p("new_pwd");
        String confirm = c.p("confirm_pwd");
        if (!validPassword(newPwd)) {
            return Reply.fail(BAD_PARAM, "密码长度应为6-16位");
        }
        if (!newPwd.equals(confirm)) {
            return Reply.fail(BAD_PARAM, "两次输入的密码不一致");
        }
        if (oldPwd == null) {
            if (u.hasPassword()) {
                return Reply.fail(FORBIDDEN, "已设置过密码，请输入原密码修改");
            }
        } else if (!u.checkPassword(oldPwd)) {
            return Reply.fail(BAD_LOGIN, "原密码错误");
        }
        u.setPassword(newPwd);
        return Reply.ok(null);
    }

    /** Forgotten password: mobile, new_pwd, after verifyVcode passed for that mobile. */
    private Reply setPwdByMobile(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        String mobile = c.p("mobile", null);
        String newPwd = c.p("new_pwd");
        if (mobile == null) {
            return Reply.fail(BAD_PARAM, "请输入手机号");
        }
        if (!validPassword(newPwd)) {
            return Reply.fail(BAD_PARAM, "密码长度应为6-16位");
        }
        Store.User u = server.store.byMobile(mobile);
        if (u == null) {
            return Reply.fail(NO_USER, "该手机号未注册");
        }
        if (!server.store.takeVerified(mobile)) {
            return Reply.fail(NOT_VERIFIED, "请先验证手机号");
        }
        u.setPassword(newPwd);
        return Reply.ok(null);
    }

    /** Ends the session of the cookie (signed with getSignObj); fine when already logged out. */
    private Reply logout(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        server.store.endSession(c.cookie(Call.SESSION_COOKIE));
        return Reply.ok(null).endSession();
    }

    /** Deletes the logged-in account, after verifyVcode passed on its phone. */
    private Reply logoutUser(Call c) {
        if (!Sign.valid(c.flat())) {
            return badSign();
        }
        Store.User u = c.user();
        if (u == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        if (!server.store.takeVerified(u.get("mobile", ""))) {
            return Reply.fail(NOT_VERIFIED, "请先完成短信验证");
        }
        server.store.deleteUser(u);
        return Reply.ok(null).endSession();
    }

    /**
     * URL_MY_USERINFO: u_id (ym_uid), type self|other. self needs the session and must be the
     * session's own user. data = the full profile (MineInfo / UserInfo / setPrefUserInfo fields).
     * Error text in data.
     */
    private Reply myUserInfo(Call c) {
        String uId = c.p("u_id", null);
        String type = c.p("type", uId == null ? "self" : "other");
        Store.User me = c.user();
        if ("self".equals(type)) {
            if (me == null) {
                return Reply.fail(NOT_LOGGED_IN, "请先登录");
            }
            if (uId != null && !uId.equals(me.get("ym_uid"))) {
                return Reply.fail(FORBIDDEN, "无权查看该用户信息");
            }
            return Reply.ok(profile(c, me, true));
        }
        Store.User other = uId == null ? null : server.store.byYmUid(uId);
        if (other == null) {
            return Reply.fail(NO_USER, "用户不存在");
        }
        return Reply.ok(profile(c, other, other == me));
    }

    /** The session's user as a full profile (read by setPrefUserInfo); text in data when logged out. */
    private Reply verifyUserInfo(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        return Reply.ok(profile(c, me, true));
    }

    /** Legacy login: log_key = RSA("acct:pwd:time"); with the native key absent it is empty. */
    private Reply loginSafe(Call c) {
        if (empty(c.p("log_key"))) {
            return Reply.fail(BAD_PARAM, "登录信息不能为空");
        }
        return Reply.fail(UNDECRYPTABLE, "登录信息解密失败，请更新应用后重试");
    }

    /**
     * Legacy forgot-password step 1: login_type=mobile, mobile_num, vcode, vcode_type=need_exist
     * (the number must have an account). Checks the code without using it up.
     */
    private Reply checkVcode(Call c) {
        String mobile = c.p("mobile_num", null);
        String vcode = c.p("vcode", null);
        if (mobile == null) {
            return Reply.fail(BAD_PARAM, "请输入手机号");
        }
        if (vcode == null) {
            return Reply.fail(BAD_PARAM, "请输入验证码");
        }
        if ("need_exist".equals(c.p("vcode_type")) && server.store.byMobile(mobile) == null) {
            return Reply.fail(NO_USER, "该手机号未注册");
        }
        if ("need_not_exist".equals(c.p("vcode_type")) && server.store.byMobile(mobile) != null) {
            return Reply.fail(FORBIDDEN, "该手机号已注册");
        }
        if (!server.store.checkSmsCode(mobile, vcode, false)) {
            return Reply.fail(BAD_CODE, "验证码错误或已过期");
        }
        return Reply.ok("验证成功");
    }

    /** Legacy forgot-password step 2: mobile_num, password, password_confirm all RSA-encrypted. */
    private Reply resetPwdSafe(Call c) {
        // Empty (no key on the device) or not: this stand-in has no private key either.
        return Reply.fail(UNDECRYPTABLE, "数据解密失败，请更新应用后重试");
    }

    /** Legacy set-password: id, newpwd and confirmpwd RSA-encrypted, time. */
    private Reply personalResetPwdSafe(Call c) {
        if (c.user() == null) {
            return Reply.fail(NOT_LOGGED_IN, "请先登录");
        }
        return Reply.fail(UNDECRYPTABLE, "数据解密失败，请更新应用后重试");
    }

    // ---------------------------------------------------------------- renderings

    /** UserInfoBean of the user service; the phone only for the user themself. */
    static Map<String, Object> userInfo(Call c, Store.User u, boolean self) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.get("uid"));
        m.put("ym_uid", u.get("ym_uid"));
        m.put("name", u.get("nickname", ""));
        m.put("nickname", u.get("nickname", ""));
        m.put("head_url", c.abs(u.get("head_url", "")));
        m.put("sex", u.get("sex", "0"));
        m.put("motto", u.get("motto", ""));
        m.put("user_state", u.get("user_state", "0"));
        if (self) {
            String mobile = u.get("mobile", "");
            m.put("mobile", mobile);
            m.put("mobile_nation", u.get("mobile_nation", "86"));
            m.put("hasPhone", mobile.isEmpty() ? 0 : 1);
            m.put("has_password", u.hasPassword());
        }
        return m;
    }

    /**
     * The m.* profile: every field MineInfo.DataBean, UserInfo.DataBean and
     * UtilStr.setPrefUserInfo read (certified, indroduction, hobby, im_nation, is_assess,
     * special_type, levelInfo, moderator[] ...).
     */
    Map<String, Object> profile(Call c, Store.User u, boolean self) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.get("ym_uid"));
        m.put("name", u.get("nickname", ""));
        m.put("head_url", c.abs(u.get("head_url", "")));
        m.put("sex", u.get("sex", "0"));
        m.put("motto", u.get("motto", ""));
        m.put("indroduction", u.get("indroduction", ""));
        m.put("hobby", u.get("hobby", ""));
        m.put("mobile", self ? u.get("mobile", "") : "");
        String imState = u.get("im_state", "WANT_IM");
        m.put("im_state", imState);
        m.put("im_state_cn", imStateName(imState));
        m.put("im_nation", u.get("im_nation", ""));
        m.put("im_nation_cn", nationNames(u.get("im_nation", "")));
        m.put("is_assess", u.get("is_assess", "0"));
        m.put("assessNum", String.valueOf(u.assessments.size()));
        m.put("certified", u.get("certified", ""));
        m.put("certified_type", u.get("certified_type", ""));
        m.put("special_type", u.get("special_type", ""));
        m.put("talent_promotion_image", c.abs(u.get("talent_promotion_image", "")));
        m.put("talent_promotion_image_default", c.abs(u.get("talent_promotion_image_default", "")));
        m.put("certified_info", Json.map(
                "certified", u.get("certified", ""),
                "certified_label", u.get("certified_label", ""),
                "certified_type", u.get("certified_type", ""),
                "moderator", u.get("moderator", ""),
                "special_type", u.get("special_type", "")));
        List<String> moderator = new ArrayList<>();
        for (String t : u.get("moderator", "").split(",")) {
            if (!t.trim().isEmpty()) {
                moderator.add(t.trim());
            }
        }
        m.put("moderator", moderator);
        m.put("levelInfo", levelInfo(c, u.num("exp")));
        for (String n : new String[]{"energy", "fans_trends"}) {
            m.put(n, u.num(n));
        }
        m.putAll(MeApi.of(server).counts(c, u.get("ym_uid")));
        m.put("score", String.valueOf(u.num("score")));
        m.put("unUsedCoupon", String.valueOf(u.num("unUsedCoupon")));
        m.put("is_new_account", "1".equals(u.get("is_new_account")));
        Store.User viewer = c.user();
        m.put("isFollow", viewer != null && MeApi.of(server).following(viewer.get("ym_uid")).contains(u.get("ym_uid")) ? "1" : "0");
        m.put("is_need_follow", self ? "0" : "1");
        return m;
    }

    static Map<String, Object> levelInfo(Call c, int exp) {
        List<JsonObject> levels = Json.objects(Json.arr(c.server.data, "levels"));
        JsonObject cur = null;
        JsonObject next = null;
        for (JsonObject l : levels) {
            if (Json.num(l, "exp", 0) <= exp) {
                cur = l;
            } else if (next == null) {
                next = l;
            }
        }
        int curExp = cur == null ? 0 : Json.num(cur, "exp", 0);
        int nextExp = next == null ? curExp : Json.num(next, "exp", curExp);
        int percent = nextExp > curExp ? (exp - curExp) * 100 / (nextExp - curExp) : 100;
        return Json.map(
                "exp", String.valueOf(exp),
                "level", cur == null ? "1" : Json.str(cur, "level", "1"),
                "level_icon", c.abs(cur == null ? "" : Json.str(cur, "icon", "")),
                "level_desc", cur == null ? "" : Json.str(cur, "desc", ""),
                "current_level_exp", String.valueOf(curExp),
                "next_level_exp", String.valueOf(nextExp),
                "level_unfinished", next == null ? "" : "还需" + (nextExp - exp) + "经验升级",
                "level_finished_percent", percent + "%");
    }

    static String imStateName(String imState) {
        switch (imState) {
            case "IMMIGRATING":
                return "移民中";
            case "IMMIGRATED":
                return "已移民";
            default:
                return "想移民";
        }
    }

    /** "1,3" -> "美国,澳大利亚" from data.json nation_info.allNation. */
    private String nationNames(String ids) {
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject n : Json.objects(Json.arr(Json.obj(server.data, "nation_info"), "allNation"))) {
            names.put(Json.str(n, "id", ""), Json.str(n, "title", ""));
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids.split(",")) {
            String name = names.get(id.trim());
            if (name != null) {
                sb.append(sb.length() == 0 ? "" : ",").append(name);
            }
        }
        return sb.toString();
    }
}
