// Web-container endpoints of the backend stand-in: project documents downloaded from H5 pages (/project/download.html).
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * A page link to /project/download.html?id=N is downloaded by the app itself (RequestDownLoad),
 * which names the file after the Content-Disposition header. The documents are data.json
 * "project_files" ({id, filename, content}); an unknown or missing id gets a 404. The static
 * pages the app caches are served from data.json "static_pages".
 */
final class WebApi {

    private final BackendServer server;

    private WebApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        WebApi a = new WebApi(s);
        s.route("/project/download.html", a::download);
        for (JsonObject page : Json.objects(Json.arr(s.data, "static_pages"))) {
            s.route(Json.str(page, "path", ""), c -> a.staticPage(c, page));
        }
    }

    /**
     * The static pages (national.html, about/advantage ...) that JumpUtils keeps in a local file:
     * fetched with is_local=1 and md5 (of the copy the app holds, "" when none), answered with the
     * page's HTML from data.json "static_pages" ({path, title, body}).
     */
    private Reply staticPage(Call c, JsonObject page) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + Json.str(page, "title", "") + "</title></head><body>" + Json.str(page, "body", "")
                + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private Reply download(Call c) {
        String id = c.p("id", "");
        for (JsonObject f : Json.objects(Json.arr(server.data, "project_files"))) {
            if (id.equals(Json.str(f, "id", ""))) {
                return Reply.bytes("text/plain; charset=utf-8",
                        Json.str(f, "content", "").getBytes(StandardCharsets.UTF_8))
                        .header("Content-Disposition", "attachment; filename=\"" + Json.str(f, "filename", "") + "\"");
            }
        }
        Reply r = Reply.fail(404, "文件不存在");
        r.status = 404;
        return r;
    }
}
