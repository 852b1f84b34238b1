// Main-screen endpoints of the backend stand-in: the community tab's first list (hot community themes).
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
        s.route("/Community/Community_Theme/getHotCommunityTheme", a::hotThemes);
    }

    private JsonObject data() {
        return server.data;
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
