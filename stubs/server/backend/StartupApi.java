// Start-up endpoints of the backend stand-in: guide, switches, splash ad, config, nations, tags, badges, update and its packages, analytics, images.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Lists and switches come from data.json; badge counts from the logged-in user's fields. */
final class StartupApi {

    static final String STATIC_PREFIX = "/static/";

    private final BackendServer server;
    private final Map<String, byte[]> images = new HashMap<>();

    private StartupApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        StartupApi a = new StartupApi(s);
        s.route("/ym/app/home/guide", a::guide);
        s.route("/ym/app/config/openKeyLoginDialog", a::keyLoginDialog);
        s.route("/ym/app/home/getFlashScreen", a::flashScreen);
        s.route("/config/symbolByConfigName", a::configByName);
        s.route("/national/cndAndNationinfo", a::nationInfo);
        s.route("/user_register/appGetMobileNation", a::mobileNation);
        s.route("/qa_question/tag", a::qaTags);
        s.route("/qa_question/notice.html", a::notice);
        s.route("/ym/app/version/getAppUpdateInfo", a::updateInfo);
        s.route(STATIC_PREFIX, a::image);
        for (JsonObject u : Json.objects(Json.arr(s.data, "app_update"))) {
            s.route(URI.create(Json.str(u, "package_url", "")).getPath(),
                    c -> Reply.bytes("application/vnd.android.package-archive", packageBytes(Json.str(u, "ver_code", ""))));
        }
    }

    private JsonObject data() {
        return server.data;
    }

    /** HOME_GUIDE: the goals (GuideEntity list) of data.json "guide"; optional f_sign filter. */
    private Reply guide(Call c) {
        String sign = c.p("f_sign", null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Json.objects(Json.arr(data(), "guide"))) {
            if (sign == null || sign.equals(Json.str(g, "f_sign", ""))) {
                out.add(g);
            }
        }
        return Reply.ok(out);
    }

    /** OPEN_KEY_LOGIN_DIALOG: KeyLoginBean {start_assess, consultation}. */
    private Reply keyLoginDialog(Call c) {
        JsonObject k = Json.obj(data(), "key_login_dialog");
        return Reply.ok(Json.map("start_assess", Json.num(k, "start_assess", 0),
                "consultation", Json.num(k, "consultation", 0)));
    }

    /**
     * The splash ad {img, url}: the first data.json "flash_screen" entry whose start..end dates
     * include today, img made absolute on this server. No ad: img "" (the app then clears its copy).
     */
    private Reply flashScreen(Call c) {
        LocalDate today = LocalDate.now();
        for (JsonObject ad : Json.objects(Json.arr(data(), "flash_screen"))) {
            LocalDate start = LocalDate.parse(Json.str(ad, "start", "2000-01-01"));
            LocalDate end = LocalDate.parse(Json.str(ad, "end", "2999-12-31"));
            if (!today.isBefore(start) && !today.isAfter(end)) {
                return Reply.ok(Json.map("img", c.abs(Json.str(ad, "img", "")),
                        "url", Json.str(ad, "url", "")));
            }
        }
        return Reply.ok(Json.map("img", "", "url", ""));
    }

    /** configName=a,b: data {a: {data:[...]}, b: ...} for the names data.json "configs" knows. */
    private Reply configByName(Call c) {
        String names = c.p("configName", null);
        if (names == null) {
            return Reply.fail(AccountApi.BAD_PARAM, "configName不能为空");
        }
        JsonObject configs = Json.obj(data(), "configs");
        JsonObject out = new JsonObject();
        for (String n : names.split(",")) {
            JsonElement e = configs.get(n.trim());
            if (e != null) {
                out.add(n.trim(), e.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    /** {allCODNation[], allNation[], mobileNation{country_telid[]}, tribeList[]} from data.json "nation_info". */
    private Reply nationInfo(Call c) {
        return Reply.ok(Json.obj(data(), "nation_info").deepCopy());
    }

    /** The phone country codes alone: {country_telid[{id, showstring}]}. */
    private Reply mobileNation(Call c) {
        return Reply.ok(Json.obj(Json.obj(data(), "nation_info"), "mobileNation").deepCopy());
    }

    /** Q&A tags {tag[{name,value,cate}], cate[]}; optional cate filter and start/num paging of tag. */
    private Reply qaTags(Call c) {
        JsonObject tags = Json.obj(data(), "qa_tags");
        String cate = c.p("cate", null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Json.objects(Json.arr(tags, "tag"))) {
            if (cate == null || cate.equals(Json.str(t, "cate", ""))) {
                list.add(t);
            }
        }
        return Reply.ok(Json.map("tag", c.page(list), "cate", Json.arr(tags, "cate")));
    }

    /** Unread badges of the logged-in user (MyMsgInfo.DataBean); project is a string. */
    private Reply notice(Call c) {
        Store.User u = c.user();
        if (u == null) {
            return Reply.failNoData(AccountApi.NOT_LOGGED_IN, "请先登录");
        }
        return Reply.ok(Json.map(
                "project", String.valueOf(u.num("notice_project")),
                "tribe", u.num("notice_tribe"),
                "f_unread_num", u.num("notice_f_unread_num"),
                "follow", u.num("notice_follow"),
                "msg", u.num("notice_msg"),
                "fans_trends", u.num("notice_fans_trends"),
                "qa", u.num("notice_qa"),
                "coupon", u.num("notice_coupon")));
    }

    /**
     * ResponseUpdateInfo for platform and channel (query): the data.json "app_update" entry of that
     * platform with the same channel, else the one with channel "".
     */
    private Reply updateInfo(Call c) {
        String platform = c.p("platform", "");
        String channel = c.p("channel", "");
        JsonObject fallback = null;
        for (JsonObject u : Json.objects(Json.arr(data(), "app_update"))) {
            if (!platform.equals(Json.str(u, "platform", ""))) {
                continue;
            }
            String ch = Json.str(u, "channel", "");
            if (!channel.isEmpty() && channel.equals(ch)) {
                return Reply.ok(updateData(u));
            }
            if (ch.isEmpty() && fallback == null) {
                fallback = u;
            }
        }
        if (fallback == null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "没有该平台的版本信息");
        }
        return Reply.ok(updateData(fallback));
    }

    private static JsonObject updateData(JsonObject u) {
        JsonObject d = u.deepCopy();
        d.remove("platform");
        d.remove("channel");
        return d;
    }

    /** The package an "app_update" entry names: a zip archive (as an APK is) holding its version. */
    private static byte[] packageBytes(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** /static/<name>.png: solid PNGs described in data.json "static_images" (width, height, color). */
    private Reply image(Call c) {
        String name = c.path.substring(STATIC_PREFIX.length());
        byte[] png = images.get(name);
        if (png == null) {
            JsonObject statics = Json.obj(data(), "static_images");
            if (!statics.has(name)) {
                Reply r = Reply.fail(404, "no such file: " + c.path);
                r.status = 404;
                return r;
            }
            JsonObject spec = Json.obj(statics, name);
            png = Png.solid(Json.num(spec, "width", 64), Json.num(spec, "height", 64),
                    Json.str(spec, "color", "#cccccc"));
            images.put(name, png);
        }
        return Reply.bytes("image/png", png);
    }
}
