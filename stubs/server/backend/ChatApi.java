// Chat, promotion and analytics endpoints of the backend stand-in: IM signatures, chat reports, promotions by type, analytics bodies.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * IM user signatures per logged-in user (made at random, kept), the chat reports, promotions of
 * data.json "promotions" by type and start/num, and the analytics reports with their JSON bodies.
 * The /dc/report/* entries count reports per kind (and kind:mark) and keep the body so a test can
 * read the fields.
 */
public final class ChatApi {

    private static final Map<BackendServer, ChatApi> ALL = new java.util.WeakHashMap<>();

    private final BackendServer server;
    private final Map<String, String> userSigs = new LinkedHashMap<>();
    private final List<Map<String, String>> reports = new ArrayList<>();
    private final List<JsonObject> analytics = new ArrayList<>();

    private ChatApi(BackendServer server) {
        this.server = server;
    }

    static ChatApi register(BackendServer s) {
        ChatApi a = new ChatApi(s);
        synchronized (ALL) {
            ALL.put(s, a);
        }
        s.route("/user/im/getUserSig", a::userSig);
        s.route("/personal_chat/imReport", c -> a.report(c, "im"));
        s.route("/personal_chat/report", c -> a.report(c, "personal"));
        s.route("/Raiders/getIndex", a::promotionIndex);
        s.route("/raiders/getInfoListByType", a::promotionsByType);
        s.route("/dc/report/click", c -> a.analytics(c, "click"));
        s.route("/dc/report/pv", c -> a.analytics(c, "pv"));
        s.route("/dc/report/time", c -> a.analytics(c, "time"));
        return a;
    }

    /** The user service's IM login: signed, logged in -> {im_id, user_sig}; one signature per user. */
    private Reply userSig(Call c) {
        if (!Sign.valid(c.flat())) {
            return Reply.failNoData(AccountApi.BAD_SIGN, "签名错误");
        }
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        String sig = userSigs.computeIfAbsent(u.get("ym_uid"), k -> Long.toHexString(Store.RANDOM.nextLong()));
        return Reply.ok(Json.map("im_id", "hnb_" + u.get("ym_uid"), "user_sig", sig));
    }

    /**
     * IM_REPORT (report, reportContent?, type) and the H5 chat's report (type, u_id): kept with
     * the reporter; a report needs a logged-in user and a type.
     */
    private Reply report(Call c, String kind) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.fail(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        if (c.p("type", null) == null || ("im".equals(kind) && c.p("report", null) == null)) {
            return Reply.fail(AccountApi.BAD_PARAM, "请填写举报内容");
        }
        Map<String, String> r = new LinkedHashMap<>(c.flat());
        r.put("kind", kind);
        r.put("reporter", u.get("ym_uid"));
        reports.add(r);
        return Reply.ok("举报成功");
    }

    /** Raiders/getIndex: every group of data.json "promotions" with its first 5 items. */
    private Reply promotionIndex(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : Json.objects(Json.arr(server.data, "promotions"))) {
            List<JsonObject> items = items(c, g);
            out.add(Json.map("name", Json.str(g, "name", ""), "type", Json.str(g, "type", ""),
                    "infoList", items.subList(0, Math.min(5, items.size()))));
        }
        return Reply.ok(out);
    }

    /** raiders/getInfoListByType: type, start, num -> {name, type, infoList} of that group. */
    private Reply promotionsByType(Call c) {
        String type = c.p("type", null);
        for (JsonObject g : Json.objects(Json.arr(server.data, "promotions"))) {
            if (Json.str(g, "type", "").equals(type)) {
                return Reply.ok(Json.map("name", Json.str(g, "name", ""), "type", type,
                        "infoList", c.page(items(c, g))));
            }
        }
        return Reply.failNoData(AccountApi.BAD_PARAM, "没有该类型");
    }

    private static List<JsonObject> items(Call c, JsonObject group) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : Json.objects(Json.arr(group, "infoList"))) {
            JsonObject o = it.deepCopy();
            o.addProperty("img", c.abs(Json.str(it, "img", "")));
            out.add(o);
        }
        return out;
    }

    /** Analytics (JSON body): counted per kind and mark like StartupApi, and kept with "kind" added. */
    private Reply analytics(Call c, String kind) {
        if (c.json == null) {
            return Reply.fail(AccountApi.BAD_PARAM, "上报数据格式错误");
        }
        server.store.countReport(kind);
        String mark = Json.str(c.json, "mark", "");
        if (!mark.isEmpty()) {
            server.store.countReport(kind + ":" + mark);
        }
        JsonObject o = c.json.deepCopy();
        o.addProperty("kind", kind);
        analytics.add(o);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- accessors for tests

    public static ChatApi of(BackendServer s) {
        synchronized (ALL) {
            return ALL.get(s);
        }
    }

    /** Chat reports kept so far (the request's fields plus kind and reporter). */
    public List<Map<String, String>> reports() {
        synchronized (server.store) {
            return new ArrayList<>(reports);
        }
    }

    /** Analytics bodies of this kind ("click", "pv", "time") as JSON text, oldest first. */
    public List<String> analytics(String kind) {
        synchronized (server.store) {
            List<String> out = new ArrayList<>();
            for (JsonObject o : analytics) {
                if (kind.equals(Json.str(o, "kind", ""))) {
                    out.add(o.toString());
                }
            }
            return out;
        }
    }
}
