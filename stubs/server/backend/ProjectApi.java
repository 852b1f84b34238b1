// Immigration tab and cross-border service endpoints of the backend stand-in: country tabs, home feed, projects, condition test, search, service catalogue and lists.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Countries ("ym_nations", the first entry f_id "0" is the recommendation tab), projects, visas and
 * banners (each with its nation_id), the home feed parts and the services ("cross_categories",
 * "cross_services", "all_config", "oversea_list") all come from data.json; each list is filtered by
 * the request's id/keywords/category/type and paged by its page parameters. Viewed notices are
 * kept per user.
 */
final class ProjectApi {

    private final BackendServer server;
    /** uid -> ids of project notices the user has viewed. */
    private final Map<String, Set<String>> viewedNotices = new LinkedHashMap<>();

    private ProjectApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        ProjectApi a = new ProjectApi(s);
        s.route("/ym/app/project/getTab", a::tabs);
        s.route("/ym/app/project/getActive", a::active);
        s.route("/ym/app/home/homePage", a::homePage);
        s.route("/ym/app/home/getYmBanner", a::homeBanner);
        s.route("/ym/app/plan/getPlan", a::plan);
        s.route("/ym/app/project/hotProMigrate", a::hotProjects);
        s.route("/Community/Community_Theme/getYmLatestCommunityTheme", a::latestThemes);
        s.route("/assess/hasAssessAndNum", a::hasAssess);
        s.route("/Personal_Migrant/getRecentNotice", a::recentNotice);
        s.route("/personal_migrant/viewNotice", a::viewNotice);
        s.route("/ym/app/project/getProject", a::project);
        s.route("/national/getNationAndProject", a::nationAndProject);
        s.route("/ym/search/search", a::search);
        s.route("/projects/service/category", a::crossCategories);
        s.route("/projects/service", a::crossServices);
        s.route("/oversea/list", a::overseaList);
    }

    private JsonArray list(String name) {
        return Json.arr(server.data, name);
    }

    /** Entries of a list whose field equals the value. */
    private List<JsonObject> where(String name, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(list(name))) {
            if (value != null && value.equals(Json.str(o, field, null))) {
                out.add(o);
            }
        }
        return out;
    }

    /** URL_PROJECT_GET_TAB: ProjectTab.DataBean list {f_icon,f_id,f_name_cn,f_name_short_cn}. */
    private Reply tabs(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject n : Json.objects(list("ym_nations"))) {
            out.add(Json.map("f_icon", Json.str(n, "f_icon", ""), "f_id", Json.str(n, "f_id", ""),
                    "f_name_cn", Json.str(n, "f_name_cn", ""), "f_name_short_cn", Json.str(n, "f_name_short_cn", "")));
        }
        return Reply.ok(out);
    }

    /** URL_PROJECT_GET_ACTIVE + type: ResponseActive {popup, suspension, second_floor} of that business. */
    private Reply active(Call c) {
        JsonObject all = Json.obj(server.data, "project_active");
        String type = c.p("type", "ym");
        if (!all.has(type)) {
            return Reply.failNoData(1, "没有活动");
        }
        return Reply.ok(all.getAsJsonObject(type));
    }

    /**
     * HOME_PAGE: HomeWrapper data {menu{list,is_show_all}, match_specials, specials, course}: the
     * menu from data.json, the immigration experts (the user's matched one apart) and the
     * immigration lessons as AreaClassRoomEntity.
     */
    private Reply homePage(Call c) {
        JsonObject home = Json.obj(server.data, "ym_home").deepCopy();
        home.add("specials", Json.GSON.toJsonTree(ClassroomApi.homeExperts(server, c, "ym", false)));
        home.add("match_specials", Json.GSON.toJsonTree(ClassroomApi.homeExperts(server, c, "ym", true)));
        String typeName = Json.str(Json.obj(server.data, "lesson_types"), "1", "");
        List<Map<String, Object>> course = new ArrayList<>();
        for (JsonObject l : where("lessons", "type", "1")) {
            course.add(Json.map("id", Json.str(l, "id", ""), "title", Json.str(l, "title", ""),
                    "img", c.abs(Json.str(l, "img", "")), "learn_num", Json.str(l, "learn_num", ""),
                    "type_name", typeName, "advantage", l.get("advantage")));
        }
        home.add("course", Json.GSON.toJsonTree(course));
        return Reply.ok(home);
    }

    /** URL_GETYM_BANNER: BannerWrapper, state as the string "0". */
    private Reply homeBanner(Call c) {
        return Reply.envelope("0", "", where("ym_banners", "nation_id", "0"));
    }

    /** GET_PLAN: PlanWrapper {state:"0", data{login_state, im_state, list}}; im_state from the logged-in user. */
    private Reply plan(Call c) {
        Store.User u = c.user();
        return Reply.envelope("0", "", Json.map("login_state", u != null,
                "im_state", u == null ? "" : u.get("im_state", ""), "list", list("ym_plans")));
    }

    /** HOT_PRO_MIGRATE: HotProEntity list, paged. */
    private Reply hotProjects(Call c) {
        return Reply.ok(c.page(Json.objects(list("ym_hot_projects"))));
    }

    /** The latest community posts of the immigration tab, {list}, paged. */
    private Reply latestThemes(Call c) {
        return Reply.ok(Json.map("list", c.page(Json.objects(list("ym_latest_themes")))));
    }

    /** {hasAssess, num}: whether the session's user has stored assessment answers; num counts them in. */
    private Reply hasAssess(Call c) {
        Store.User u = c.user();
        boolean has = u != null && !u.assessments.isEmpty();
        int num = Json.num(server.data, "ym_assess_base_num", 0) + (has ? 1 : 0);
        return Reply.ok(Json.map("hasAssess", has ? 1 : 0, "num", num));
    }

    /** The logged-in user's first project notice (data.json "ym_notices" by uid) not yet viewed. */
    private Reply recentNotice(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(1004, "请先登录");
        }
        Set<String> seen = viewedNotices.computeIfAbsent(u.get("uid"), k -> new HashSet<>());
        for (JsonObject n : where("ym_notices", "uid", u.get("uid"))) {
            if (!seen.contains(Json.str(n, "id", ""))) {
                return Reply.ok(n);
            }
        }
        return Reply.failNoData(1, "没有新的通知");
    }

    private Reply viewNotice(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.fail(1004, "请先登录");
        }
        viewedNotices.computeIfAbsent(u.get("uid"), k -> new HashSet<>()).add(c.p("noticeId", ""));
        return Reply.ok("");
    }

    /** URL_PROJECT_GET_PROJECT (id = nation): ProjectInfo.DataBean {banner, visa, project} of that country. */
    private Reply project(Call c) {
        String id = c.p("id", "");
        return Reply.ok(Json.map("banner", where("ym_banners", "nation_id", id),
                "visa", where("ym_visas", "nation_id", id),
                "project", where("ym_projects", "nation_id", id)));
    }

    /** getNationAndProject: the countries grouped by continent, each with its projects. */
    private Reply nationAndProject(Call c) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (JsonObject n : Json.objects(list("ym_nations"))) {
            String group = Json.str(n, "continent", null);
            if (group == null) {
                continue;
            }
            String id = Json.str(n, "f_id", "");
            List<Map<String, Object>> projects = new ArrayList<>();
            for (JsonObject p : where("ym_projects", "nation_id", id)) {
                projects.add(Json.map("id", Json.str(p, "id", ""), "name", Json.str(p, "name", ""),
                        "type", Json.str(p, "type", ""), "murl", Json.str(p, "murl", ""), "country", id,
                        "is_can_sign", "1", "is_store", "0", "is_forbid_sign", "0"));
            }
            groups.computeIfAbsent(group, k -> new ArrayList<>()).add(Json.map("id", id,
                    "desc", Json.str(n, "desc", ""), "nation_name", Json.str(n, "f_name_cn", ""),
                    "cn_short_name", Json.str(n, "f_name_short_cn", ""), "en_short_name", Json.str(n, "en_short_name", ""),
                    "project", projects));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> g : groups.entrySet()) {
            out.add(Json.map("cn_name", g.getKey(), "nations", g.getValue()));
        }
        return Reply.ok(out);
    }

    /** ym/search/search (keywords): countries then projects whose names contain a keyword. */
    private Reply search(Call c) {
        String keywords = c.p("keywords", "");
        if (keywords.isEmpty()) {
            return Reply.failNoData(1, "请输入关键词");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject n : Json.objects(list("ym_nations"))) {
            if (Json.str(n, "continent", null) != null && matches(Json.str(n, "f_name_cn", ""), keywords)) {
                out.add(Json.map("id", Json.str(n, "f_id", ""), "name", Json.str(n, "f_name_cn", ""),
                        "type", "country", "link", ""));
            }
        }
        for (JsonObject p : Json.objects(list("ym_projects"))) {
            if (matches(Json.str(p, "name", ""), keywords)) {
                out.add(Json.map("id", Json.str(p, "id", ""), "name", Json.str(p, "name", ""),
                        "type", "project", "link", Json.str(p, "murl", "")));
            }
        }
        return Reply.ok(c.page(out));
    }

    /** True when the name contains any of the space-separated keywords. */
    private static boolean matches(String name, String keywords) {
        for (String k : keywords.split("\\s+")) {
            if (!k.isEmpty() && name.contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** projects/service/category: ResponseCrossTab list {id,name,parent_id,child[{id,name,parent_id}]}. */
    private Reply crossCategories(Call c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject top : where("cross_categories", "parent_id", "0")) {
            String id = Json.str(top, "id", "");
            List<Map<String, Object>> child = new ArrayList<>();
            for (JsonObject sub : where("cross_categories", "parent_id", id)) {
                child.add(Json.map("id", Json.str(sub, "id", ""), "name", Json.str(sub, "name", ""), "parent_id", id));
            }
            out.add(Json.map("id", id, "name", Json.str(top, "name", ""), "parent_id", "0", "child", child));
        }
        return Reply.ok(out);
    }

    /**
     * projects/service (category_id, page, per_page): BasePagerData {data, total, page, per_page}.
     * Category 0 is every service; a top category its sub-categories' services; a sub-category its own.
     */
    private Reply crossServices(Call c) {
        String cat = c.p("category_id", "0");
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, String> parents = new LinkedHashMap<>();
        for (JsonObject o : Json.objects(list("cross_categories"))) {
            names.put(Json.str(o, "id", ""), Json.str(o, "name", ""));
            parents.put(Json.str(o, "id", ""), Json.str(o, "parent_id", "0"));
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject s : Json.objects(list("cross_services"))) {
            String sub = Json.str(s, "category_id", "");
            String parent = parents.getOrDefault(sub, "0");
            if ("0".equals(cat) || cat.equals(sub) || cat.equals(parent)) {
                JsonObject item = s.deepCopy();
                item.addProperty("category_text", names.getOrDefault(sub, ""));
                item.addProperty("parent_category_id", parent);
                item.addProperty("parent_category_text", names.getOrDefault(parent, ""));
                all.add(item);
            }
        }
        return Reply.ok(Json.map("data", c.page(all), "total", all.size(),
                "page", c.intParam("page", 1), "per_page", c.intParam("per_page", all.size())));
    }

    /** oversea/list (type 1 companies, 2 banks; start, num): BusinessItem.DataBean {list}. */
    private Reply overseaList(Call c) {
        return Reply.ok(Json.map("list", c.page(where("oversea_list", "project_type", c.p("type", "1")))));
    }
}
