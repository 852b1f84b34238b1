// Classroom, experts, information, stories, hot activities, news flash, talks and tools endpoints of the backend stand-in.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Lessons and series come from data.json "lessons" / "lesson_series" (filtered by type or id),
 * experts from "experts" (by business), the rest from "information", "stories", "hot_activities",
 * "news_flash" (paged by start/num), "api_configs" (by config_name), "oversea_class" (by type)
 * and "tools". Server paths
 * ("/static/...") in the data are made absolute on this server; a lesson's audio is a WAV of
 * silence this server makes, as long as the lesson's "audio_secs".
 */
final class ClassroomApi {

    static final String AUDIO_PATH = "/ym/app/course/audio";

    private final BackendServer server;

    private ClassroomApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        ClassroomApi a = new ClassroomApi(s);
        s.route("/ym/app/course/immigrantClass", a::lessonList);
        s.route("/ym/app/course/classDetail", a::classDetail);
        s.route("/ym/app/course/xlClassDetail", a::seriesDetail);
        s.route("/hf/app/course/houseList", a::houseLessons);
        s.route(AUDIO_PATH, a::audio);
        s.route("/ym/app/expert/expertList", c -> a.experts(c, "ym"));
        s.route("/hf/app/expert/houseExpertList", c -> a.experts(c, "hf"));
        s.route("/Api_Config/data.html", a::apiConfig);
        s.route("/ym/app/information/immigrantInformation", c -> a.imgList(c, "information"));
        s.route("/ym/app/story/immigrantStory", c -> a.imgList(c, "stories"));
        s.route("/ym/pc/project/getHotActivityList", a::hotActivities);
        s.route("/theme/news_flash_list", a::newsFlash);
        s.route("/hf/ad/getMyToolAd", a::tools);
        s.route("/oversea/class", a::overseaClass);
    }

    private List<JsonObject> list(String key) {
        return Json.objects(Json.arr(server.data, key));
    }

    /** Copy of an entry with "img"-like server paths made absolute. */
    private static JsonObject abs(Call c, JsonObject o) {
        JsonObject copy = o.deepCopy();
        for (String k : new String[]{"img", "f_head_img", "f_icon", "specialImage_url",
                "greatImage_url", "greatMasterIcon", "editorImage_url"}) {
            if (copy.has(k) && copy.get(k).isJsonPrimitive()) {
                copy.addProperty(k, c.abs(copy.get(k).getAsString()));
            }
        }
        return copy;
    }

    private List<JsonObject> lessonsWhere(Call c, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : list("lessons")) {
            if (value.equals(Json.str(l, field, ""))) {
                out.add(lessonItem(c, l));
            }
        }
        return out;
    }

    /** ClassListEntity {id,title,desc,img,total_prices,series_lesson,tags,advantage}. */
    private JsonObject lessonItem(Call c, JsonObject l) {
        JsonObject o = abs(c, l);
        o.addProperty("series_lesson", Json.str(l, "series_id", ""));
        for (String k : new String[]{"type", "series_id", "learn_num", "mins", "audio_secs", "intro_list"}) {
            o.remove(k);
        }
        return o;
    }

    private JsonObject seriesById(String id) {
        for (JsonObject s : list("lesson_series")) {
            if (id.equals(Json.str(s, "id", ""))) {
                return s;
            }
        }
        return null;
    }

    /** SeriesEntity {id,title,img,num,total_prices,tags}: num is the count of its lessons. */
    private JsonObject seriesItem(Call c, JsonObject s) {
        JsonObject o = abs(c, s);
        o.remove("type");
        o.remove("desc");
        int num = 0;
        for (JsonObject l : list("lessons")) {
            if (Json.str(s, "id", "").equals(Json.str(l, "series_id", ""))) {
                num++;
            }
        }
        o.addProperty("num", String.valueOf(num));
        return o;
    }

    /** IMMIGRANT_CLASS type=1|2|3: LessonEntity {list, series, type, type_name}; list paged. */
    private Reply lessonList(Call c) {
        String type = c.p("type", null);
        String name = Json.str(Json.obj(server.data, "lesson_types"), type == null ? "" : type, null);
        if (name == null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "课程类型不存在");
        }
        List<JsonObject> series = new ArrayList<>();
        for (JsonObject s : list("lesson_series")) {
            if (type.equals(Json.str(s, "type", ""))) {
                series.add(seriesItem(c, s));
            }
        }
        return Reply.ok(Json.map("list", c.page(lessonsWhere(c, "type", type)), "series", series,
                "type", type, "type_name", name));
    }

    /** CLASS_DETAIL id: LessonDetailEntity of one lesson, audio_url on this server. */
    private Reply classDetail(Call c) {
        String id = c.p("id", "");
        for (JsonObject l : list("lessons")) {
            if (id.equals(Json.str(l, "id", ""))) {
                JsonObject s = seriesById(Json.str(l, "series_id", ""));
                JsonObject series = s == null ? new JsonObject() : seriesItem(c, s);
                return Reply.ok(Json.map("type", Json.str(l, "type", ""), "list", new ArrayList<>(),
                        "img", c.abs(Json.str(l, "img", "")), "series", series,
                        "desc", Json.str(l, "desc", ""), "id", id, "title", Json.str(l, "title", ""),
                        "total_prices", Json.str(l, "total_prices", ""),
                        "learn_num", Json.str(l, "learn_num", "0"), "mins", Json.str(l, "mins", ""),
                        "audio_url", c.abs(AUDIO_PATH + "?id=" + id),
                        "intro_list", Json.arr(l, "intro_list"), "advantage", Json.arr(l, "advantage")));
            }
        }
        return Reply.failNoData(AccountApi.BAD_PARAM, "课程不存在");
    }

    /** XL_CLASS_DETAIL id: a series as LessonDetailEntity, its lessons in list. */
    private Reply seriesDetail(Call c) {
        JsonObject s = seriesById(c.p("id", ""));
        if (s == null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "系列课不存在");
        }
        List<JsonObject> lessons = lessonsWhere(c, "series_id", Json.str(s, "id", ""));
        List<Map<String, Object>> intro = new ArrayList<>();
        intro.add(Json.map("title", "课程介绍", "content", Json.str(s, "desc", "")));
        return Reply.ok(Json.map("type", Json.str(s, "type", ""), "list", lessons,
                "img", c.abs(Json.str(s, "img", "")), "series", seriesItem(c, s),
                "desc", Json.str(s, "desc", ""), "id", Json.str(s, "id", ""),
                "title", Json.str(s, "title", ""), "total_prices", Json.str(s, "total_prices", ""),
                "learn_num", "0", "mins", "", "audio_url", "", "intro_list", intro,
                "advantage", Json.arr(s, "tags")));
    }

    /** HOUSE_LIST: the house lessons (type 2), paged. */
    private Reply houseLessons(Call c) {
        return Reply.ok(c.page(lessonsWhere(c, "type", "2")));
    }

    /** A lesson's audio: audio_secs seconds of silence, 8 kHz 8-bit mono WAV. */
    private Reply audio(Call c) {
        String id = c.p("id", "");
        for (JsonObject l : list("lessons")) {
            if (id.equals(Json.str(l, "id", ""))) {
                return Reply.bytes("audio/wav", wav(Math.max(1, Json.num(l, "audio_secs", 1))));
            }
        }
        Reply r = Reply.fail(404, "no such audio: " + id);
        r.status = 404;
        return r;
    }

    static byte[] wav(int secs) {
        int rate = 8000;
        int n = rate * secs;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.writeBytes("RIFF".getBytes());
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes());
        le(out, 16, 4);
        le(out, 1, 2);
        le(out, 1, 2);
        le(out, rate, 4);
        le(out, rate, 4);
        le(out, 1, 2);
        le(out, 8, 2);
        out.writeBytes("data".getBytes());
        le(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write(128);
        }
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write(v >> (8 * i) & 0xff);
        }
    }

    /** EXPERT_LIST / HOUSE_EXPERT_LIST: ExpertListEntity list of that business, paged. */
    private Reply experts(Call c, String business) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : list("experts")) {
            if (business.equals(Json.str(e, "business", ""))) {
                JsonObject o = abs(c, e);
                o.remove("business");
                out.add(o);
            }
        }
        return Reply.ok(c.page(out));
    }

    /**
     * The home pages' experts of a business, each with the fields of ExpertEntity ("specials") and
     * HomeEntity.MatchSpecial ("match_specials"). Matched: only the first expert for a country the
     * logged-in user named (profile im_nation or a stored assessment's country_id), none for a guest.
     */
    static List<Map<String, Object>> homeExperts(BackendServer server, Call c, String business, boolean matched) {
        Set<String> nations = new HashSet<>();
        Store.User u = c.user();
        if (u != null) {
            nations.addAll(Arrays.asList(u.get("im_nation", "").split(",")));
            for (Map<String, String> a : u.assessments) {
                nations.addAll(Arrays.asList(a.getOrDefault("country_id", "").split(",")));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject e : Json.objects(Json.arr(server.data, "experts"))) {
            if (!business.equals(Json.str(e, "business", ""))
                    || matched && !nations.contains(Json.str(e, "f_national_id", ""))) {
                continue;
            }
            List<String> good = new ArrayList<>();
            for (JsonObject n : Json.objects(Json.arr(e, "f_national_name"))) {
                good.add(Json.str(n, "value", ""));
            }
            String head = c.abs(Json.str(e, "f_head_img", ""));
            out.add(Json.map("id", Json.str(e, "f_special_id", ""), "f_name_cn", Json.str(e, "f_name_cn", ""),
                    "f_name_en", Json.str(e, "f_name_en", ""), "f_title", Json.str(e, "f_title", ""),
                    "f_head_img", head, "head_img", head, "f_head_img_big", head,
                    "national_id", Json.str(e, "f_national_id", ""), "good_at_national", String.join("、", good),
                    "location", Json.str(e, "f_attribution", ""), "mobile", Json.str(e, "f_mobile", ""),
                    "job_year", Json.str(e, "f_job_year", ""), "introduction", Json.str(e, "introduction", ""),
                    "f_im_id", Json.str(e, "f_im_id", "")));
            if (matched) {
                break;
            }
        }
        return out;
    }

    /** Api_Config/data.html config_name=..: the data.json "api_configs" entry (lists paged). */
    private Reply apiConfig(Call c) {
        String name = c.p("config_name", "");
        JsonElement e = Json.obj(server.data, "api_configs").get(name);
        if (e == null || !e.isJsonArray()) {
            // whole-page configs (e.g. homeallconfig) are answered as stored
            JsonElement page = Json.obj(server.data, "all_config").get(name);
            return page != null ? Reply.ok(page) : Reply.failNoData(AccountApi.BAD_PARAM, "配置不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Json.objects(e.getAsJsonArray())) {
            out.add(abs(c, o));
        }
        return Reply.ok(c.page(out));
    }

    /** {img, list} (information, stories); list paged. */
    private Reply imgList(Call c, String key) {
        JsonObject o = Json.obj(server.data, key);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject i : Json.objects(Json.arr(o, "list"))) {
            items.add(abs(c, i));
        }
        return Reply.ok(Json.map("img", c.abs(Json.str(o, "img", "")), "list", c.page(items)));
    }

    private Reply hotActivities(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : list("hot_activities")) {
            out.add(abs(c, a));
        }
        return Reply.ok(c.page(out));
    }

    /** NewsFlash.DataBean {theme_info[]}, paged by start/num. */
    private Reply newsFlash(Call c) {
        return Reply.ok(Json.map("theme_info", c.page(list("news_flash"))));
    }

    /** URL_OVERSEA_CLASS type=cn|imm|house, page/num: ClassInfo.DataBeanX {total, data[]}. */
    private Reply overseaClass(Call c) {
        String type = c.p("type", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list("oversea_class")) {
            if (type.equals(Json.str(o, "type", ""))) {
                out.add(abs(c, o));
            }
        }
        return Reply.ok(Json.map("total", String.valueOf(out.size()), "data", c.page(out)));
    }

    /** getMyToolAd: ResponseTools list. */
    private Reply tools(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list("tools")) {
            out.add(abs(c, t));
        }
        return Reply.ok(out);
    }
}
