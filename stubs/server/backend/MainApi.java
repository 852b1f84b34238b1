// Main-screen endpoints of the backend stand-in: the first list of each AtMain tab (project tabs, campaigns, cross-border categories, house home page, community themes).
package backend;

import com.google.gson.JsonObject;

import java.util.List;

/** Lists come from data.json; each tab's first screen reads one of them. */
final class MainApi {

    private final BackendServer server;

    private MainApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        MainApi a = new MainApi(s);
        s.route("/ym/app/project/getTab", a::projectTabs);
        s.route("/ym/app/project/getActive", a::active);
        s.route("/projects/service/category", a::crossCategories);
        s.route("/hf/app/home/houseHomePage", a::houseHome);
        s.route("/Community/Community_Theme/getHotCommunityTheme", a::hotThemes);
    }

    private JsonObject data() {
        return server.data;
    }

    /** Nation tabs of the immigration tab: [{f_id,f_name_cn,f_name_short_cn,f_icon}]. */
    private Reply projectTabs(Call c) {
        return Reply.ok(Json.arr(data(), "project_tabs").deepCopy());
    }

    /** Campaign of a business (type ym or hf): {popup?, suspension?, second_floor?}. */
    private Reply active(Call c) {
        JsonObject all = Json.obj(data(), "project_active");
        String type = c.p("type", "");
        if (!all.has(type)) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "没有该业务的活动");
        }
        return Reply.ok(Json.obj(all, type).deepCopy());
    }

    /** Cross-border service categories with their children: [{id,name,parent_id,child[]}]. */
    private Reply crossCategories(Call c) {
        return Reply.ok(Json.arr(data(), "cross_categories").deepCopy());
    }

    /** House home page (HouseEntity) of business 2; other businesses have none. */
    private Reply houseHome(Call c) {
        if (!"2".equals(c.p("business", ""))) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "business 参数错误");
        }
        return Reply.ok(Json.obj(data(), "house_home").deepCopy());
    }

    /** Hot community themes, 10 a page by the page parameter: {list[TribeData]}. */
    private Reply hotThemes(Call c) {
        List<JsonObject> themes = Json.objects(Json.arr(data(), "tribe_themes"));
        int page = Math.max(1, c.intParam("page", 1));
        int from = Math.min(themes.size(), (page - 1) * 10);
        List<JsonObject> list = themes.subList(from, Math.min(themes.size(), from + 10));
        return Reply.ok(Json.map("list", list));
    }
}
