// Community endpoints of the backend stand-in: hot feed, tribes (join/leave), posts, likes, favourites, follows, comments, uploads, COD entries.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tribes and posts are seeded from data.json "tribes" and "themes"; everything users do (posts,
 * likes, favourites, follows, comments, uploads, COD entries) is kept here in memory, per user
 * (the session's uid). Paths that end in an id ("/theme/favorite/12") are routed by prefix.
 */
public final class CommunityApi {

    static final int NOT_LOGIN = 401;
    static final int NOT_ALLOWED = 403;
    static final int NOT_FOUND = 404;
    static final int FEED_PAGE = 10;

    /** One post. */
    static final class Theme {
        String id, tribeId, title, content, type, time, essence = "0", top = "0";
        String authorUid, authorName, authorHead;
        int views;
        final List<String> images = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>();
        final Set<String> favorites = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
        boolean deleted;
    }

    /** One comment; replyTo is the comment answered, or null. */
    static final class Comment {
        String id, uid, name, head, content, time;
        Comment replyTo;
        int floor;
        boolean deleted;
    }

    private static final Map<BackendServer, CommunityApi> INSTANCES = new java.util.WeakHashMap<>();

    private final BackendServer server;
    private final Map<String, JsonObject> tribes = new LinkedHashMap<>();
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Theme> themes = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<Map<String, Object>> cods = new ArrayList<>();
    private int nextThemeId = 50000, nextCommentId = 90000;

    private CommunityApi(BackendServer server) {
        this.server = server;
        for (JsonObject t : Json.objects(Json.arr(server.data, "tribes"))) {
            tribes.put(Json.str(t, "id", ""), t);
            members.put(Json.str(t, "id", ""), new LinkedHashSet<>());
        }
        for (JsonObject o : Json.objects(Json.arr(server.data, "themes"))) {
            Theme t = new Theme();
            t.id = Json.str(o, "id", "");
            t.tribeId = Json.str(o, "tribe_id", "");
            t.title = Json.str(o, "title", "");
            t.content = Json.str(o, "content", "");
            t.type = Json.str(o, "type", "theme");
            t.time = Json.str(o, "create_time", "");
            t.essence = Json.str(o, "essence", "0");
            t.top = Json.str(o, "top", "0");
            t.views = Json.num(o, "view_num", 0);
            Store.User a = author(o);
            t.authorUid = a.get("ym_uid");
            t.authorName = a.get("nickname", "");
            t.authorHead = a.get("head_url", "");
            for (int i = 0; i < Json.num(o, "like_num", 0); i++) {
                t.likes.add("seed" + i);
            }
            for (JsonElement e : Json.arr(o, "images")) {
                t.images.add(e.getAsString());
            }
            for (JsonElement e : Json.arr(o, "favorites")) {
                t.favorites.add(e.getAsString());
            }
            for (JsonObject c : Json.objects(Json.arr(o, "comments"))) {
                Comment cm = new Comment();
                cm.id = String.valueOf(nextCommentId++);
                Store.User u = author(c);
                cm.uid = u.get("ym_uid");
                cm.name = u.get("nickname", "");
                cm.head = u.get("head_url", "");
                cm.content = Json.str(c, "content", "");
                cm.time = t.time;
                cm.floor = t.comments.size() + 1;
                t.comments.add(cm);
            }
            themes.put(t.id, t);
        }
    }

    /** The account of a seeded post's or comment's author (uid, nickname, head_url). */
    private Store.User author(JsonObject o) {
        return server.store.author(Json.str(o, "uid", ""), Json.str(o, "nickname", ""), Json.str(o, "head_url", null));
    }

    static void register(BackendServer s) {
        CommunityApi a = new CommunityApi(s);
        INSTANCES.put(s, a);
        s.route("/Community/Community_Theme/getHotCommunityTheme", a::hotFeed);
        s.route("/index/getTribeInfo", a::tribeInfo);
        s.route("/tribe/joinTribe", c -> a.join(c, true));
        s.route("/tribe/leaveTribe", c -> a.join(c, false));
        s.route("/tribe/getTribeList", a::tribeList);
        s.route("/index/getTribeThemeList", a::tribeThemes);
        s.route("/theme/themeContent", a::themeContent);
        s.route("/comment/localThemeComment2", a::comments);
        s.route("/theme/collectTheme", c -> a.like(c, true));
        s.route("/theme/cancelCollectTheme", c -> a.like(c, false));
        s.route("/theme/favorite/", c -> a.favorite(c, true));
        s.route("/theme/unfavorite/", c -> a.favorite(c, false));
        s.route("/personal_follow/follow/", c -> a.follow(c, true));
        s.route("/personal_follow/unfollow/", c -> a.follow(c, false));
        s.route("/theme/delete", a::delete);
        s.route("/theme/getThemeInfotest", a::themeInfo);
        s.route("/theme/save", a::save);
        s.route("/comment/saveSafe", a::comment);
        s.route("/comment/delete", a::deleteComment);
        s.route("/image/saveWithCommonReturn", a::upload);
        s.route("/upload/", a::uploaded);
        s.route("/cnd/save", a::saveCod);
        s.route("/cnd/getallcodnation", a::codNations);
        s.route("/theme/detail/", a::themePage);
        s.route("/theme/detailforapp/", a::themePage);
    }

    // ---------------------------------------------------------------- accessors for tests

    static CommunityApi of(BackendServer s) {
        return INSTANCES.get(s);
    }

    /** Copy of a stored post {title, content, tribe_id, uid, like_num, favorite_num, comments[], images[]}, or null. */
    public static Map<String, Object> theme(BackendServer s, String id) {
        synchronized (s.store) {
            Theme t = of(s).themes.get(id);
            return t == null || t.deleted ? null : of(s).themeMap(t);
        }
    }

    /** Ids of the live posts of a tribe, newest first. */
    public static List<String> themeIds(BackendServer s, String tribeId) {
        synchronized (s.store) {
            List<String> out = new ArrayList<>();
            for (Theme t : of(s).latest()) {
                if (t.tribeId.equals(tribeId)) {
                    out.add(t.id);
                }
            }
            return out;
        }
    }

    /** Uids of the members of a tribe. */
    public static Set<String> members(BackendServer s, String tribeId) {
        synchronized (s.store) {
            return new LinkedHashSet<>(of(s).members.get(tribeId));
        }
    }

    /** Uids this user follows. */
    public static Set<String> following(BackendServer s, String uid) {
        synchronized (s.store) {
            return MeApi.of(s).following(uid);
        }
    }

    /** Stored COD entries, each {uid, country_id, content, img_list}. */
    public static List<Map<String, Object>> cods(BackendServer s) {
        synchronized (s.store) {
            return new ArrayList<>(of(s).cods);
        }
    }

    /** Number of stored uploads. */
    public static int uploadCount(BackendServer s) {
        synchronized (s.store) {
            return of(s).uploads.size();
        }
    }

    /** Starts a session for the user with this mobile and returns the cookie line "HNBSESSIONID=...". */
    public static String login(BackendServer s, String mobile) {
        synchronized (s.store) {
            return Call.SESSION_COOKIE + "=" + s.store.newSession(s.store.byMobile(mobile));
        }
    }

    // ---------------------------------------------------------------- feed and tribes

    private List<Theme> live() {
        List<Theme> out = new ArrayList<>();
        for (Theme t : themes.values()) {
            if (!t.deleted) {
                out.add(t);
            }
        }
        return out;
    }

    /** Live posts, newest first (also what a user's page lists). */
    List<Theme> latest() {
        List<Theme> out = live();
        out.sort(Comparator.comparing((Theme t) -> t.time).thenComparing(t -> Integer.parseInt(t.id)).reversed());
        return out;
    }

    /** Hot: most likes plus comments first, then newest. */
    private List<Theme> hot() {
        List<Theme> out = latest();
        out.sort(Comparator.comparingInt((Theme t) -> t.likes.size() + liveComments(t).size()).reversed());
        return out;
    }

    /** page (1-based), 10 a page, hot order: {list[TribeData]}. */
    private Reply hotFeed(Call c) {
        List<Theme> all = hot();
        int from = (Math.max(1, c.intParam("page", 1)) - 1) * FEED_PAGE;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Theme t : all.subList(Math.min(from, all.size()), Math.min(all.size(), from + FEED_PAGE))) {
            list.add(Json.map("id", t.id, "tribe_id", t.tribeId, "title", t.title, "summary", summary(t),
                    "ess_img", t.images.isEmpty() ? "" : c.abs(t.images.get(0)), "essence", t.essence, "top", t.top,
                    "like_num", String.valueOf(t.likes.size()), "view_num", String.valueOf(t.views),
                    "comment_num", String.valueOf(liveComments(t).size()), "format_create_time", t.time,
                    "tribe_info", Json.map("name", tribeName(t.tribeId)),
                    "user_info", Json.map("head_url", c.abs(t.authorHead), "uid", t.authorUid, "nickname", t.authorName)));
        }
        return Reply.ok(Json.map("list", list));
    }

    String tribeName(String id) {
        JsonObject t = tribes.get(id);
        return t == null ? "" : Json.str(t, "name", "");
    }

    static String summary(Theme t) {
        String s = t.content.replaceAll("<[^>]*>", "").trim();
        return s.length() > 60 ? s.substring(0, 60) : s;
    }

    /** tribe_id: tribe info with member count and whether the caller joined. */
    private Reply tribeInfo(Call c) {
        String id = c.p("tribe_id", "");
        JsonObject t = tribes.get(id);
        if (t == null) {
            return Reply.failNoData(NOT_FOUND, "部落不存在");
        }
        Store.User me = c.user();
        int count = 0;
        for (Theme th : live()) {
            if (th.tribeId.equals(id)) {
                count++;
            }
        }
        return Reply.ok(Json.map("tribe_id", id, "tribe_name", Json.str(t, "name", ""),
                "img_url", c.abs(Json.str(t, "img_url", "")), "desc", Json.str(t, "desc", ""),
                "follow_num", String.valueOf(Json.num(t, "follow_num", 0) + members.get(id).size()),
                "is_followed", me != null && members.get(id).contains(me.get("ym_uid")) ? "1" : "0",
                "theme_num", String.valueOf(count), "u_info", Json.arr(t, "u_info")));
    }

    /** tribe_id: the caller joins or leaves. */
    private Reply join(Call c, boolean join) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        Set<String> m = members.get(c.p("tribe_id", ""));
        if (m == null) {
            return Reply.fail(NOT_FOUND, "部落不存在");
        }
        if (join) {
            m.add(me.get("ym_uid"));
        } else {
            m.remove(me.get("ym_uid"));
        }
        return Reply.ok("");
    }

    /** The tribes as the editor's tribe picker reads them: [{id,name}]. */
    private Reply tribeList(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : tribes.values()) {
            out.add(Json.map("id", Json.str(t, "id", ""), "name", Json.str(t, "name", "")));
        }
        return Reply.ok(out);
    }

    /** tribe_id, sort_type (or sort-type) hot|latest|question|project, start, number: {total, infoList}. */
    private Reply tribeThemes(Call c) {
        String id = c.p("tribe_id", "");
        String sort = c.p("sort_type", c.p("sort-type", "hot"));
        String type = "question".equals(sort) || "project".equals(sort) ? sort : "theme";
        List<Map<String, Object>> list = new ArrayList<>();
        for (Theme t : "hot".equals(sort) ? hot() : latest()) {
            if (!t.tribeId.equals(id) || !t.type.equals(type)) {
                continue;
            }
            // a row always shows one picture: the tribe logo when the post has none
            List<String> imgs = new ArrayList<>();
            for (String i : t.images) {
                imgs.add(c.abs(i));
            }
            if (imgs.isEmpty()) {
                imgs.add(c.abs(Json.str(tribes.get(id), "img_url", "")));
            }
            list.add(Json.map("id", t.id, "link", "https://m.site.example/theme/detail/" + t.id + ".html",
                    "title", t.title, "desc", summary(t), "essence", t.essence, "type", t.top, "img_list", imgs,
                    "user_info", Json.map("id", t.authorUid, "name", t.authorName, "head_url", c.abs(t.authorHead),
                            "certified", "", "certified_type", "", "levelInfo", Json.map("level", "1", "level_icon", "")),
                    "detail_info", Json.map("id", t.id, "tribe_id", t.tribeId, "view_num", String.valueOf(t.views),
                            "comment_num", String.valueOf(liveComments(t).size()),
                            "collect", String.valueOf(t.likes.size()), "create_time", t.time,
                            "tribe_name", tribeName(t.tribeId), "formated_time", t.time)));
        }
        int start = Math.max(0, Math.min(c.intParam("start", 0), list.size()));
        int num = c.intParam("number", 10);
        return Reply.ok(Json.map("total", String.valueOf(list.size()),
                "infoList", list.subList(start, Math.min(list.size(), start + num))));
    }

    // ---------------------------------------------------------------- a post

    private Theme find(Call c, String param) {
        Theme t = themes.get(c.p(param, ""));
        return t == null || t.deleted ? null : t;
    }

    /** The id at the end of the path ("/theme/favorite/12" gives "12", ".html" dropped). */
    private static String tail(Call c) {
        String s = c.path.substring(c.path.lastIndexOf('/') + 1);
        return s.endsWith(".html") ? s.substring(0, s.length() - 5) : s;
    }

    /** theme_id: the post with its tribe, author, counts and the caller's like/favourite/follow state. */
    private Reply themeContent(Call c) {
        Theme t = find(c, "theme_id");
        if (t == null) {
            return Reply.failNoData(NOT_FOUND, "帖子不存在");
        }
        t.views++;
        Store.User me = c.user();
        String uid = me == null ? "" : me.get("ym_uid");
        JsonObject tribe = tribes.get(t.tribeId);
        List<Map<String, Object>> related = new ArrayList<>();
        for (Theme o : latest()) {
            if (o != t && o.tribeId.equals(t.tribeId) && related.size() < 3) {
                related.add(Json.map("id", o.id, "title", o.title, "formated_view_num", String.valueOf(o.views),
                        "formated_create_time", o.time));
            }
        }
        String url = "https://m.site.example/theme/detail/" + t.id + ".html";
        return Reply.ok(Json.map("title", t.title, "html_for_app", t.content,
                "formated_view_num", String.valueOf(t.views), "formated_create_time", t.time,
                "comment_num", String.valueOf(liveComments(t).size()), "like_num", t.likes.size(),
                "collect", t.favorites.size(), "is_collect", t.likes.contains(uid), "is_favorite", t.favorites.contains(uid),
                "tribe_info", Json.map("id", t.tribeId, "name", tribeName(t.tribeId),
                        "logo", tribe == null ? "" : c.abs(Json.str(tribe, "img_url", "")),
                        "desc", tribe == null ? "" : Json.str(tribe, "desc", ""),
                        "user_num", String.valueOf(members.containsKey(t.tribeId) ? members.get(t.tribeId).size() : 0),
                        "followed", members.containsKey(t.tribeId) && members.get(t.tribeId).contains(uid)),
                "u_info", Json.map("id", t.authorUid, "name", t.authorName, "head_url", c.abs(t.authorHead),
                        "is_follow", MeApi.of(server).following(uid).contains(t.authorUid) ? 1 : 0, "verfify_show", new ArrayList<>()),
                "relative", Json.map("themeList", related),
                "share_info", Json.map("share_img", "", "share_title", t.title, "share_url", url,
                        "share_friend_title", t.title, "share_friend_desc", summary(t))));
    }

    static List<Comment> liveComments(Theme t) {
        List<Comment> out = new ArrayList<>();
        for (Comment cm : t.comments) {
            if (!cm.deleted) {
                out.add(cm);
            }
        }
        return out;
    }

    /** theme_id, start, num: the comments, oldest first, each with the comment it replies to. */
    private Reply comments(Call c) {
        Theme t = find(c, "theme_id");
        if (t == null) {
            return Reply.failNoData(NOT_FOUND, "帖子不存在");
        }
        List<Comment> all = liveComments(t);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Comment cm : c.page(all)) {
            Map<String, Object> reply = null;
            if (cm.replyTo != null) {
                reply = Json.map("id", cm.replyTo.id, "content", cm.replyTo.content, "content_for_app", cm.replyTo.content,
                        "u_id", cm.replyTo.uid, "u_name", cm.replyTo.name, "floor", cm.replyTo.floor,
                        "theme_id", t.id, "status", cm.replyTo.deleted ? "0" : "1", "format_time", cm.replyTo.time);
            }
            list.add(Json.map("id", cm.id, "content", cm.content, "content_for_app", cm.content, "floor", cm.floor,
                    "praise", "0", "praised", false, "show_time", cm.time, "reply", reply,
                    "u_info", Json.map("id", cm.uid, "name", cm.name, "head_url", c.abs(cm.head),
                            "levelInfo", Json.map("level", "1", "level_icon", ""))));
        }
        return Reply.ok(Json.map("total", all.size(), "perPageNum", c.intParam("num", all.size()), "infoList", list));
    }

    /** theme_id: the caller likes (or stops liking) the post. */
    private Reply like(Call c, boolean on) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        Theme t = find(c, "theme_id");
        if (t == null) {
            return Reply.fail(NOT_FOUND, "帖子不存在");
        }
        if (on) {
            t.likes.add(me.get("ym_uid"));
        } else {
            t.likes.remove(me.get("ym_uid"));
        }
        return Reply.ok(String.valueOf(t.likes.size()));
    }

    /** /theme/(un)favorite/<id>. */
    private Reply favorite(Call c, boolean on) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        Theme t = themes.get(tail(c));
        if (t == null || t.deleted) {
            return Reply.fail(NOT_FOUND, "帖子不存在");
        }
        if (on) {
            t.favorites.add(me.get("ym_uid"));
        } else {
            t.favorites.remove(me.get("ym_uid"));
        }
        return Reply.ok(String.valueOf(t.favorites.size()));
    }

    /** /personal_follow/(un)follow/<uid>, kept with the fans and following lists (MeApi). */
    private Reply follow(Call c, boolean on) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        String target = tail(c);
        if (target.isEmpty() || target.equals(me.get("ym_uid"))) {
            return Reply.fail(NOT_ALLOWED, "不能关注自己");
        }
        MeApi.of(server).follow(me, target, on);
        return Reply.ok("");
    }

    /** id: the author deletes the post. */
    private Reply delete(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        Theme t = find(c, "id");
        if (t == null) {
            return Reply.fail(NOT_FOUND, "帖子不存在");
        }
        if (!t.authorUid.equals(me.get("ym_uid"))) {
            return Reply.fail(NOT_ALLOWED, "只有作者可以删除");
        }
        t.deleted = true;
        return Reply.ok("");
    }

    /** theme_id: the post as the editor reopens it (author only). */
    private Reply themeInfo(Call c) {
        Store.User me = c.user();
        Theme t = find(c, "theme_id");
        if (me == null || t == null || !t.authorUid.equals(me.get("ym_uid"))) {
            return Reply.failNoData(NOT_ALLOWED, "只有作者可以编辑");
        }
        return Reply.ok(Json.map("id", t.id, "tribe_id", t.tribeId, "title", t.title, "content_app", t.content));
    }

    /** tribe_id, title, content[, id when editing (author only)][, topic_id]: data is the post id. */
    private Reply save(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        String title = c.p("title", "");
        String content = c.p("content", "");
        if (title.isEmpty() || content.isEmpty()) {
            return Reply.fail(AccountApi.BAD_PARAM, "标题和内容不能为空");
        }
        if (!tribes.containsKey(c.p("tribe_id", ""))) {
            return Reply.fail(AccountApi.BAD_PARAM, "请选择部落");
        }
        Theme t;
        if (c.p("id", null) != null) {
            t = find(c, "id");
            if (t == null || !t.authorUid.equals(me.get("ym_uid"))) {
                return Reply.fail(NOT_ALLOWED, "只有作者可以编辑");
            }
        } else {
            t = new Theme();
            t.id = String.valueOf(nextThemeId++);
            t.type = "theme";
            t.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            t.authorUid = me.get("ym_uid");
            t.authorName = me.get("nickname", "");
            t.authorHead = me.get("head_url", "");
            themes.put(t.id, t);
        }
        t.tribeId = c.p("tribe_id", "");
        t.title = title;
        t.content = content;
        t.images.clear();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(content);
        while (m.find()) {
            t.images.add(m.group(1));
        }
        return Reply.ok(t.id);
    }

    // ---------------------------------------------------------------- comments

    /** theme_id, comment_id (0 or the comment answered), content: data {floor}. */
    private Reply comment(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        Theme t = find(c, "theme_id");
        if (t == null) {
            return Reply.fail(NOT_FOUND, "帖子不存在");
        }
        String content = c.p("content", "");
        if (content.isEmpty()) {
            return Reply.fail(AccountApi.BAD_PARAM, "评论内容不能为空");
        }
        Comment cm = new Comment();
        cm.id = String.valueOf(nextCommentId++);
        cm.uid = me.get("ym_uid");
        cm.name = me.get("nickname", "");
        cm.head = me.get("head_url", "");
        cm.content = content;
        cm.time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        String to = c.p("comment_id", "0");
        for (Comment o : t.comments) {
            if (o.id.equals(to)) {
                cm.replyTo = o;
            }
        }
        cm.floor = t.comments.size() + 1;
        t.comments.add(cm);
        return Reply.ok(Json.map("floor", cm.floor, "id", cm.id));
    }

    /** id: the commenter deletes a comment. */
    private Reply deleteComment(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.failNoData(NOT_LOGIN, "请先登录");
        }
        for (Theme t : themes.values()) {
            for (Comment cm : t.comments) {
                if (cm.id.equals(c.p("id", "")) && !cm.deleted) {
                    if (!cm.uid.equals(me.get("ym_uid"))) {
                        return Reply.failNoData(NOT_ALLOWED, "只能删除自己的评论");
                    }
                    cm.deleted = true;
                    return Reply.ok(null);
                }
            }
        }
        return Reply.failNoData(NOT_FOUND, "评论不存在");
    }

    // ---------------------------------------------------------------- uploads and COD entries

    /** A multipart image upload: stored and served back at data.real_url. */
    private Reply upload(Call c) {
        byte[] img = filePart(c);
        if (img == null || img.length == 0) {
            return Reply.fail(AccountApi.BAD_PARAM, "没有图片");
        }
        String name = keep(img);
        return Reply.ok(Json.map("real_url", c.abs(name), "url", c.abs(name)));
    }

    /** Keeps an uploaded image; its path on this server. */
    synchronized String keep(byte[] img) {
        String name = "/upload/" + (uploads.size() + 1) + ".jpg";
        uploads.put(name, img);
        return name;
    }

    /** Bytes of an uploaded image by its path, or null. */
    synchronized byte[] uploaded(String path) {
        return uploads.get(path);
    }

    private Reply uploaded(Call c) {
        byte[] b = uploads.get(c.path);
        if (b == null) {
            Reply r = Reply.fail(NOT_FOUND, "no such file");
            r.status = 404;
            return r;
        }
        return Reply.bytes("image/jpeg", b);
    }

    /** country_id, content, img_list[]: a COD entry of the caller. */
    private Reply saveCod(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(NOT_LOGIN, "请先登录");
        }
        if (c.p("content", "").isEmpty() || c.p("country_id", "").isEmpty()) {
            return Reply.fail(AccountApi.BAD_PARAM, "请选择国家并填写内容");
        }
        cods.add(Json.map("id", String.valueOf(cods.size() + 1), "uid", me.get("ym_uid"),
                "country_id", c.p("country_id"), "content", c.p("content"), "img_list", new ArrayList<>(c.all("img_list[]"))));
        return Reply.ok(String.valueOf(cods.size()));
    }

    /** The COD countries (data.json nation_info allCODNation). */
    private Reply codNations(Call c) {
        return Reply.ok(Json.arr(Json.obj(server.data, "nation_info"), "allCODNation"));
    }

    /** The H5 post page the web views open. */
    private Reply themePage(Call c) {
        Theme t = themes.get(tail(c));
        String html = t == null || t.deleted ? "<html><body>帖子不存在</body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>" + t.title + "</title></head><body><h3>" + t.title
                + "</h3>" + t.content + "</body></html>";
        Reply r = Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        return r;
    }

    /** The bytes of the first file part of a multipart/form-data body, or null. */
    static byte[] filePart(Call c) {
        String ct = c.headers.getFirst("Content-Type");
        int b = ct == null ? -1 : ct.indexOf("boundary=");
        if (b < 0 || c.body == null) {
            return null;
        }
        byte[] sep = ("--" + ct.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(c.body, StandardCharsets.ISO_8859_1);
        String s = new String(sep, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(java.util.regex.Pattern.quote(s))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("filename=")) {
                String data = part.substring(head + 4);
                if (data.endsWith("\r\n")) {
                    data = data.substring(0, data.length() - 2);
                }
                return data.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private Map<String, Object> themeMap(Theme t) {
        List<String> cs = new ArrayList<>();
        for (Comment cm : liveComments(t)) {
            cs.add(cm.content);
        }
        return Json.map("title", t.title, "content", t.content, "tribe_id", t.tribeId, "uid", t.authorUid,
                "like_num", t.likes.size(), "favorite_num", t.favorites.size(), "comments", cs,
                "images", new ArrayList<>(t.images));
    }
}
