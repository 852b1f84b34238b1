// "Me" endpoints of the backend stand-in: user pages, posts and comments, favourites, follows, coupons, feedback, uploads, push switches, notices.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-user state kept here, in memory, seeded from data.json "me" (extra users, favourites,
 * follows, coupons, notices); a user's posts, comments and favourite posts are those of the
 * community's store (CommunityApi). Lists are filtered by the request's user and paged by its
 * start/num, and a profile's counts are the sizes of the same lists.
 *
 * <p>States: 0 ok; 1002 bad parameter, 1004 not logged in, 1005 no such user or item, 1008 not
 * the owner, 1010 promo code not readable. Error text in data (these screens read data).
 */
public final class MeApi {

    private static final Map<BackendServer, MeApi> ALL = new java.util.WeakHashMap<>();

    private final BackendServer server;
    private final Store store;
    private final List<JsonObject> favorites = new ArrayList<>();
    private final List<JsonObject> projects = new ArrayList<>();
    private final List<JsonObject> mrhai = new ArrayList<>();
    /** [follower ym_uid, followed ym_uid] */
    private final List<String[]> follows = new ArrayList<>();
    private final List<JsonObject> coupons = new ArrayList<>();
    private final List<JsonObject> notices = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final Map<String, String> pushSwitches = new LinkedHashMap<>();

    private MeApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
        JsonObject me = Json.obj(server.data, "me");
        for (JsonObject p : Json.objects(Json.arr(me, "users"))) {
            Store.User u = store.createUser(Json.str(p, "mobile", ""), "86");
            for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                u.set(e.getKey(), e.getValue().getAsString());
            }
            u.set("is_new_account", "0");
        }
        favorites.addAll(Json.objects(Json.arr(me, "favorites")));
        projects.addAll(Json.objects(Json.arr(me, "projects")));
        mrhai.addAll(Json.objects(Json.arr(me, "mrhai")));
        coupons.addAll(Json.objects(Json.arr(me, "coupons")));
        notices.addAll(Json.objects(Json.arr(me, "notices")));
        for (JsonElement e : Json.arr(me, "follows")) {
            follows.add(new String[]{e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsString()});
        }
    }

    static MeApi register(BackendServer s) {
        MeApi a = new MeApi(s);
        synchronized (ALL) {
            ALL.put(s, a);
        }
        s.route("/personal_userinfo/userInfoTrend", a::trend);
        s.route("/personal_userinfo/specialUserInfo", c -> a.connection(c, true));
        s.route("/personal_follow/userConnection", c -> a.connection(c, false));
        s.route("/personal_favorite/project", a::favoriteProjects);
        s.route("/ym/mr_hai/getCollectArticle", a::favoriteMrHai);
        s.route("/personal_userinfo/saveHeadImg", a::saveHeadImg);
        s.route("/personal_userinfo/updateUserInfo", a::updateUserInfo);
        s.route("/user_register/appendMoreInfo", a::updateUserInfo);
        s.route("/personal_userinfo/darenImage", a::darenImage);
        s.route("/coupon/ticketList", a::tickets);
        s.route("/coupon/exchangePromoCodeApp", a::exchangePromoCode);
        s.route("/Api_Feedback/app.html", a::feedback);
        s.route("/app_notify/switch", a::pushSwitch);
        s.route("/app_notify/getNotice", a::notices);
        s.route("/app_notify/noticeIsRead", a::noticeIsRead);
        s.route("/app_notify/clearNotice", a::clearNotice);
        return a;
    }

    // ---------------------------------------------------------------- helpers

    private static Reply needLogin() {
        return Reply.fail(AccountApi.NOT_LOGGED_IN, "请先登录");
    }

    private List<JsonObject> mine(List<JsonObject> list, String field, String ymUid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (ymUid.equals(Json.str(o, field, ""))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) {
            if (Json.str(o, "id", "").equals(id)) {
                return o;
            }
        }
        return null;
    }

    /** A community post as a UserTheme / UserCollect item, its author's level and badges in u_info. */
    private Map<String, Object> theme(Call c, CommunityApi.Theme t) {
        Store.User a = store.byYmUid(t.authorUid);
        int exp = a == null ? 0 : a.num("exp");
        return Json.map("id", t.id, "title", t.title, "content", CommunityApi.summary(t),
                "ess_img", t.images.isEmpty() ? "" : c.abs(t.images.get(0)),
                "comment_num", String.valueOf(CommunityApi.liveComments(t).size()),
                "formated_view_num", String.valueOf(t.views), "format_time", t.time,
                "praise", String.valueOf(t.likes.size()), "collect", t.favorites.size(),
                "u_info", Json.map("id", t.authorUid, "name", t.authorName, "head_url", c.abs(t.authorHead),
                        "levelInfo", AccountApi.levelInfo(c, exp), "certified_info", Json.map(
                                "certified", a == null ? "" : a.get("certified", ""),
                                "certified_label", a == null ? "" : a.get("certified_label", ""),
                                "certified_type", a == null ? "" : a.get("certified_type", ""),
                                "moderator", a == null ? "" : a.get("moderator", ""),
                                "special_type", a == null ? "" : a.get("special_type", ""))));
    }

    private Map<String, Object> paged(Call c, List<?> list) {
        return Json.map("total", list.size(), "infoList", c.page(list));
    }

    // ---------------------------------------------------------------- user pages

    /** URL_USERINFO_TREND: u_id, type theme|comment|favorite, start, num -> {total, infoList}. */
    private Reply trend(Call c) {
        String uId = c.p("u_id", null);
        if (uId == null || store.byYmUid(uId) == null) {
            return Reply.fail(AccountApi.NO_USER, "用户不存在");
        }
        List<Map<String, Object>> out = trendList(c, uId, c.p("type", "theme"));
        return out == null ? Reply.fail(AccountApi.BAD_PARAM, "type参数错误") : Reply.ok(paged(c, out));
    }

    /** The posts, comments or favourite posts (type theme|comment|favorite) of uid, newest first; null for another type. */
    private List<Map<String, Object>> trendList(Call c, String uid, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        CommunityApi community = CommunityApi.of(server);
        for (CommunityApi.Theme t : community.latest()) {
            if ("theme".equals(type) && t.authorUid.equals(uid) || "favorite".equals(type) && t.favorites.contains(uid)) {
                out.add(theme(c, t));
            } else if ("comment".equals(type)) {
                for (CommunityApi.Comment cm : CommunityApi.liveComments(t)) {
                    if (cm.uid.equals(uid)) {
                        out.add(Json.map("id", cm.id, "content_for_app", cm.content, "format_time", cm.time,
                                "floor", cm.floor, "tribe_name", community.tribeName(t.tribeId),
                                "reply_u_name", cm.replyTo == null ? "" : cm.replyTo.name,
                                "reply_u_id", cm.replyTo == null ? "" : cm.replyTo.uid, "themeInfo", theme(c, t)));
                    }
                }
            } else if (!"theme".equals(type) && !"favorite".equals(type)) {
                return null;
            }
        }
        return out;
    }

    /** The counts a profile shows: the sizes of the lists its pages show. */
    Map<String, Object> counts(Call c, String uid) {
        return Json.map("fans", linked(uid, "fans").size(), "following", linked(uid, "follow").size(),
                "theme_num", trendList(c, uid, "theme").size(), "comment_num", trendList(c, uid, "comment").size(),
                "favorite_num", String.valueOf(trendList(c, uid, "favorite").size()));
    }

    /** The accounts that follow uid (type fans) or that uid follows (follow). */
    private List<Store.User> linked(String uid, String type) {
        List<Store.User> out = new ArrayList<>();
        for (String[] f : follows) {
            String other = "fans".equals(type) ? (f[1].equals(uid) ? f[0] : null) : (f[0].equals(uid) ? f[1] : null);
            Store.User o = other == null ? null : store.byYmUid(other);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** Fans or following of u_id (type fans|follow); special: the talents they follow, all at once. */
    private Reply connection(Call c, boolean special) {
        String uId = c.p("u_id", null);
        if (uId == null || store.byYmUid(uId) == null) {
            return Reply.fail(AccountApi.NO_USER, "用户不存在");
        }
        String type = special ? "follow" : c.p("type", "follow");
        Store.User me = c.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.User o : linked(uId, type)) {
            if (special != !o.get("special_type", "").isEmpty()) {
                continue;
            }
            String other = o.get("ym_uid");
            boolean followed = me != null && isFollowing(me.get("ym_uid"), other);
            out.add(Json.map("id", other, "name", o.get("nickname", ""), "head_url", c.abs(o.get("head_url", "")),
                    "bg_url", "", "url", "", "im_state", o.get("im_state", ""),
                    "im_state_cn", AccountApi.imStateName(o.get("im_state", "")), "im_nation_cn", "",
                    "certified", o.get("certified", ""), "moderator", o.get("moderator", ""),
                    "certified_type", o.get("certified_type", ""), "special_type", o.get("special_type", ""),
                    "levelInfo", AccountApi.levelInfo(c, o.num("exp")),
                    "isFollow", followed ? 1 : 0, "netease_im_id", "", "mobile_num", ""));
        }
        return Reply.ok(special ? Json.map("total", out.size(), "infoList", out) : paged(c, out));
    }

    /** Uids this uid follows. */
    Set<String> following(String uid) {
        Set<String> out = new LinkedHashSet<>();
        for (String[] f : follows) {
            if (f[0].equals(uid)) {
                out.add(f[1]);
            }
        }
        return out;
    }

    /** me follows (or stops following) uid. */
    void follow(Store.User me, String uid, boolean on) {
        String mine = me.get("ym_uid");
        if (on == isFollowing(mine, uid)) {
            return;
        }
        if (on) {
            follows.add(new String[]{mine, uid});
        } else {
            follows.removeIf(f -> f[0].equals(mine) && f[1].equals(uid));
        }
    }

    private boolean isFollowing(String a, String b) {
        for (String[] f : follows) {
            if (f[0].equals(a) && f[1].equals(b)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- favourites

    private List<JsonObject> favoritesOf(Store.User u, String kind, List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : mine(favorites, "user", u.get("ym_uid"))) {
            JsonObject it = kind.equals(Json.str(f, "kind", "")) ? byId(items, Json.str(f, "ref", "")) : null;
            if (it != null) {
                out.add(it);
            }
        }
        return out;
    }

    /** URL_FAVORITE_PROJECT: start, num -> UserProject {total, infoList}. */
    private Reply favoriteProjects(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : favoritesOf(u, "project", projects)) {
            JsonObject o = p.deepCopy();
            o.addProperty("f_app_img", c.abs(Json.str(p, "f_app_img", "")));
            out.add(o);
        }
        return Reply.ok(paged(c, out));
    }

    /** Mr海 articles kept: start (page, from 1), num -> {data:[{f_create_time, article_info{title, m_link, cover[]}}]}. */
    private Reply favoriteMrHai(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject a : favoritesOf(u, "mrhai", mrhai)) {
            out.add(Json.map("f_create_time", Json.str(a, "f_create_time", ""),
                    "article_info", Json.map("title", Json.str(a, "title", ""), "m_link", Json.str(a, "m_link", ""),
                            "cover", java.util.Collections.singletonList(Json.map("original_file_full_path",
                                    c.abs(Json.str(a, "cover", "")))))));
        }
        // start is the 1-based page number here, num the page size
        int num = Math.max(1, c.intParam("num", 10));
        int from = Math.min(out.size(), (Math.max(1, c.intParam("start", 1)) - 1) * num);
        return Reply.ok(Json.map("data", new ArrayList<>(out.subList(from, Math.min(out.size(), from + num)))));
    }

    // ---------------------------------------------------------------- profile and uploads

    /** The file part of a multipart/form-data body, or null. */
    private static byte[] filePart(Call c) {
        String ct = c.headers.getFirst("Content-Type");
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0 || c.body == null) {
            return null;
        }
        byte[] boundary = ("\r\n--" + ct.substring(b + 9).trim()).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(c.body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        if (start < 0) {
            return null;
        }
        start += 4;
        int end = text.indexOf(new String(boundary, StandardCharsets.ISO_8859_1), start);
        if (end < 0) {
            end = c.body.length;
        }
        byte[] out = new byte[end - start];
        System.arraycopy(c.body, start, out, 0, out.length);
        return out;
    }

    /** Keeps the uploaded image and serves it back; returns its absolute URL or null when there is none. */
    private String keepUpload(Call c) {
        byte[] img = filePart(c);
        if (img == null || img.length == 0) {
            return null;
        }
        return c.abs(CommunityApi.of(server).keep(img));
    }

    /** Avatar: multipart upfile -> {real_url}; stored as the user's head_url. */
    private Reply saveHeadImg(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        String url = keepUpload(c);
        if (url == null) {
            return Reply.fail(AccountApi.BAD_PARAM, "请选择图片");
        }
        u.set("head_url", url);
        return Reply.ok(Json.map("real_url", url));
    }

    /**
     * updateUserInfo (id, username, sex, motto, indroduction, hobby, im_state, im_nation[]) and
     * appendMoreInfo (username, im_state, im_nation[]): the sent fields of the logged-in user.
     */
    private Reply updateUserInfo(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        String id = c.p("id", null);
        if (id != null && !id.equals(u.get("ym_uid"))) {
            return Reply.fail(AccountApi.FORBIDDEN, "只能修改自己的资料");
        }
        String name = c.p("username");
        if (name != null) {
            if (name.trim().isEmpty() || name.trim().length() > 20) {
                return Reply.fail(AccountApi.BAD_PARAM, "昵称长度应为1-20个字");
            }
            u.set("nickname", name.trim());
        }
        String sex = c.p("sex", null);
        if (sex != null && !sex.matches("[012]")) {
            return Reply.fail(AccountApi.BAD_PARAM, "性别参数错误");
        }
        for (String f : new String[]{"sex", "motto", "indroduction", "hobby", "im_state"}) {
            String v = c.p(f);
            if (v != null && !("sex".equals(f) && sex == null)) {
                u.set(f, v.trim());
            }
        }
        if (c.has("im_nation[]")) {
            List<String> ids = new ArrayList<>(c.all("im_nation[]"));
            ids.removeIf(x -> x.trim().isEmpty());
            u.set("im_nation", String.join(",", ids));
        }
        return Reply.ok("保存成功");
    }

    /** URL_DAREN_IMAGE: talent_pormotion_image (sic) for the logged-in user. */
    private Reply darenImage(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        u.set("talent_promotion_image", c.p("talent_pormotion_image", ""));
        return Reply.ok(Json.map("talent_promotion_image", u.get("talent_promotion_image")));
    }

    // ---------------------------------------------------------------- coupons

    /** URL_TICKET: type 1 unused, 2 used, 3 expired -> {total, data[Ticket]}. */
    private Reply tickets(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        String type = c.p("type", "1");
        if (!type.matches("[123]")) {
            return Reply.fail(AccountApi.BAD_PARAM, "type参数错误");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : mine(coupons, "user", u.get("ym_uid"))) {
            if (type.equals(Json.str(t, "state", ""))) {
                out.add(t);
            }
        }
        return Reply.ok(Json.map("total", String.valueOf(out.size()), "data", out));
    }

    /**
     * promo-code is RSA-encrypted by the app with a key from its native library; this stand-in has
     * no private key, so no code can be read and each one is refused.
     */
    private Reply exchangePromoCode(Call c) {
        if (c.user() == null) {
            return needLogin();
        }
        if (!c.has("promo-code")) {
            return Reply.fail(AccountApi.BAD_PARAM, "请输入兑换码");
        }
        return Reply.fail(AccountApi.UNDECRYPTABLE, "兑换码无效");
    }

    // ---------------------------------------------------------------- feedback, push, notices

    /** content, ver, img_list[] -> kept with the sender (guests too). */
    private Reply feedback(Call c) {
        String content = c.p("content", null);
        if (content == null) {
            return Reply.fail(AccountApi.BAD_PARAM, "请输入反馈内容");
        }
        Store.User u = c.user();
        feedback.add(Json.map("user", u == null ? "" : u.get("ym_uid"), "content", content,
                "ver", c.p("ver", ""), "img_list", new ArrayList<>(c.all("img_list[]"))));
        return Reply.ok("感谢您的反馈");
    }

    /** pushtype tribe|qa|target, switch 0|1 for the logged-in user (or the device when a guest). */
    private Reply pushSwitch(Call c) {
        String type = c.p("pushtype", "");
        String on = c.p("switch", "");
        if (!type.matches("tribe|qa|target") || !on.matches("[01]")) {
            return Reply.fail(AccountApi.BAD_PARAM, "参数错误");
        }
        Store.User u = c.user();
        pushSwitches.put((u == null ? "" : u.get("ym_uid")) + ":" + type, on);
        return Reply.ok(null);
    }

    /** URL_GET_NOTICE: start, num -> {list[]} of the logged-in user's notices, newest first. */
    private Reply notices(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : mine(notices, "user", u.get("ym_uid"))) {
            JsonObject o = n.deepCopy();
            for (JsonElement e : Json.arr(o, "users")) {
                JsonObject x = e.getAsJsonObject();
                x.addProperty("head_url", c.abs(Json.str(x, "head_url", "")));
            }
            out.add(o);
        }
        return Reply.ok(Json.map("list", c.page(out)));
    }

    /** URL_NOTICE_IS_READ: marks every notice of the logged-in user read (f_is_read 2 new, 1 read). */
    private Reply noticeIsRead(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        for (JsonObject n : mine(notices, "user", u.get("ym_uid"))) {
            n.addProperty("f_is_read", 1);
        }
        u.set("notice_f_unread_num", "0");
        return Reply.ok(null);
    }

    /** URL_CLERA_NOTICE: action coupon|follow|project clears that badge. */
    private Reply clearNotice(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return needLogin();
        }
        String action = c.p("action", "");
        if (!action.matches("coupon|follow|project")) {
            return Reply.fail(AccountApi.BAD_PARAM, "action参数错误");
        }
        u.set("notice_" + action, "0");
        if ("follow".equals(action)) {
            u.set("notice_fans_trends", "0");
        }
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- accessors for tests

    /** The Me state of this server. */
    public static MeApi of(BackendServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** Logs the user with this mobile in on the server; returns the HNBSESSIONID value. */
    public String login(String mobile) {
        synchronized (store) {
            return store.newSession(store.byMobile(mobile));
        }
    }

    /** f_is_read of the notice with this id, or -1 when there is none. */
    public int noticeRead(String id) {
        synchronized (store) {
            JsonObject n = byId(notices, id);
            return n == null ? -1 : Json.num(n, "f_is_read", 0);
        }
    }

    /** True while a post with this id is stored. */
    public boolean hasTheme(String id) {
        synchronized (store) {
            return CommunityApi.theme(server, id) != null;
        }
    }

    /** Feedback kept so far: {user, content, ver, img_list}. */
    public List<Map<String, Object>> feedback() {
        synchronized (store) {
            return new ArrayList<>(feedback);
        }
    }

    /** The stored push switch ("0"/"1") of a user (ym_uid, "" for a guest) and type, or null. */
    public String pushSwitch(String ymUid, String type) {
        synchronized (store) {
            return pushSwitches.get(ymUid + ":" + type);
        }
    }

    /** Bytes of an uploaded image by its URL, or null. */
    public byte[] upload(String url) {
        int i = url.indexOf("/upload/");
        return i < 0 ? null : CommunityApi.of(server).uploaded(url.substring(i));
    }
}
