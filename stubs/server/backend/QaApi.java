// Q&A endpoints of the backend stand-in: question lists by tag, suggestions, asking, answers, favourites, specialists, search words and pages.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Questions and specialists are seeded from data.json "qa_questions" and "qa_specialists"; asked
 * questions, answers and favourites are kept here in memory. Suggestions and related words match
 * the typed words against the stored questions' titles.
 */
public final class QaApi {

    /** One question; labels are tag values (data.json qa_tags). */
    static final class Question {
        String id, title, description, time, uid, name, head, specialist = "";
        int views;
        final List<String> labels = new ArrayList<>();
        final List<Map<String, Object>> answers = new ArrayList<>();
        final Set<String> favorites = new LinkedHashSet<>();
    }

    private static final Map<BackendServer, QaApi> INSTANCES = new java.util.WeakHashMap<>();

    private final BackendServer server;
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private int nextId = 70000, nextAnswerId = 80000;

    private QaApi(BackendServer server) {
        this.server = server;
        for (JsonObject o : Json.objects(Json.arr(server.data, "qa_questions"))) {
            Question q = new Question();
            q.id = Json.str(o, "questionid", "");
            q.title = Json.str(o, "title", "");
            q.description = Json.str(o, "description", "");
            q.time = Json.str(o, "time", "");
            q.views = Json.num(o, "view_num", 0);
            q.uid = Json.str(o, "uid", "");
            q.name = Json.str(o, "name", "");
            q.head = Json.str(o, "head_url", "");
            server.store.author(q.uid, q.name, q.head);
            q.labels.addAll(Arrays.asList(Json.str(o, "labels", "").split(",")));
            for (JsonObject a : Json.objects(Json.arr(o, "answers"))) {
                server.store.author(Json.str(a, "uid", ""), Json.str(a, "name", ""), null);
                q.answers.add(Json.map("id", String.valueOf(nextAnswerId++), "uid", Json.str(a, "uid", ""),
                        "name", Json.str(a, "name", ""), "content", Json.str(a, "content", "")));
            }
            questions.put(q.id, q);
        }
        for (JsonObject o : Json.objects(Json.arr(server.data, "qa_specialists"))) {
            server.store.author(Json.str(o, "userid", ""), Json.str(o, "name", ""), Json.str(o, "headurl", ""));
        }
    }

    static void register(BackendServer s) {
        QaApi a = new QaApi(s);
        INSTANCES.put(s, a);
        s.route("/Qa_App/getQuestionList", a::questionList);
        s.route("/Qa_App/getSpecialists", a::specialists);
        s.route("/Qa_App/GetQustionWords", a::words);
        s.route("/qa_question/save.html", a::ask);
        s.route("/qa_question/favorite/", c -> a.favorite(c, true));
        s.route("/qa_question/unfavorite/", c -> a.favorite(c, false));
        s.route("/qa_answer/save.html", a::answer);
        s.route("/qa_question/detail/", a::detailPage);
        s.route("/search/relativeWords", a::relativeWords);
        s.route("/search", a::searchPage);
        s.route("/search/qa", a::searchPage);
    }

    // ---------------------------------------------------------------- accessors for tests

    /** A stored question {title, description, labels, uid, specialist, answers[], favorites[]}, or null. */
    public static Map<String, Object> question(BackendServer s, String id) {
        synchronized (s.store) {
            Question q = INSTANCES.get(s).questions.get(id);
            if (q == null) {
                return null;
            }
            List<String> answers = new ArrayList<>();
            for (Map<String, Object> a : q.answers) {
                answers.add(String.valueOf(a.get("content")));
            }
            return Json.map("title", q.title, "description", q.description, "labels", String.join(",", q.labels),
                    "uid", q.uid, "specialist", q.specialist, "answers", answers, "favorites", new ArrayList<>(q.favorites));
        }
    }

    /** Ids of the stored questions with this title. */
    public static List<String> questionIds(BackendServer s, String title) {
        synchronized (s.store) {
            List<String> out = new ArrayList<>();
            for (Question q : INSTANCES.get(s).questions.values()) {
                if (q.title.equals(title)) {
                    out.add(q.id);
                }
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- lists

    /** Newest first. */
    private List<Question> newest() {
        List<Question> out = new ArrayList<>(questions.values());
        out.sort((a, b) -> b.time.compareTo(a.time) != 0 ? b.time.compareTo(a.time) : b.id.compareTo(a.id));
        return out;
    }

    private static boolean matches(Question q, String labels) {
        if (labels == null || labels.trim().isEmpty()) {
            return true;
        }
        for (String l : labels.split(",")) {
            if (!l.trim().isEmpty() && q.labels.contains(l.trim())) {
                return true;
            }
        }
        return false;
    }

    /** start, num, labels (tag values, comma separated; none for all): {totleNum, questionList}. */
    private Reply questionList(Call c) {
        List<Question> hit = new ArrayList<>();
        for (Question q : newest()) {
            if (matches(q, c.p("labels"))) {
                hit.add(q);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question q : c.page(hit)) {
            Map<String, Object> last = q.answers.isEmpty() ? null : q.answers.get(q.answers.size() - 1);
            list.add(Json.map("questionid", q.id, "title", q.title, "description", q.description, "time", q.time,
                    "labels", String.join(",", q.labels), "view_num", String.valueOf(q.views),
                    "collect", String.valueOf(q.favorites.size()), "imageurl", "", "ishot", "0", "type", "0",
                    "answerInfo", last == null ? null : Json.map("name", last.get("name"), "uid", last.get("uid")),
                    "userInfo", Json.map("name", q.name, "head_url", c.abs(q.head), "uid", q.uid, "certified", "",
                            "certified_type", "", "levelInfo", Json.map("level", "1", "level_icon", ""))));
        }
        return Reply.ok(Json.map("totleNum", hit.size(), "questionList", list));
    }

    /** {specialistsList} from data.json "qa_specialists". */
    private Reply specialists(Call c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Json.objects(Json.arr(server.data, "qa_specialists"))) {
            JsonObject x = o.deepCopy();
            x.addProperty("headurl", c.abs(Json.str(o, "headurl", "")));
            list.add(x);
        }
        return Reply.ok(Json.map("specialistsList", c.page(list)));
    }

    /** Titles holding every typed word (split on blanks), newest first, at most 10. */
    private List<Question> search(String words) {
        List<Question> out = new ArrayList<>();
        if (words == null || words.trim().isEmpty()) {
            return out;
        }
        for (Question q : newest()) {
            boolean all = true;
            for (String w : words.trim().split("\\s+")) {
                all &= q.title.contains(w) || q.description.contains(w);
            }
            if (all && out.size() < 10) {
                out.add(q);
            }
        }
        return out;
    }

    /** words: ObjAskWords {errorCode, state, data[{questionid, title}]}. */
    private Reply words(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Question q : search(c.p("words"))) {
            list.add(Json.map("questionid", q.id, "title", q.title));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errorCode", 0);
        m.put("state", 0);
        m.put("data", list);
        String text = Json.GSON.toJson(m);
        return Reply.bytes("application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** words[, searchRange=qa]: the matching titles. */
    private Reply relativeWords(Call c) {
        List<String> out = new ArrayList<>();
        for (Question q : search(c.p("words"))) {
            out.add(q.title);
        }
        return Reply.ok(out);
    }

    // ---------------------------------------------------------------- asking and answering

    /** t (title), c (content), label (tag values), s (specialist uid): data {id}. */
    private Reply ask(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(CommunityApi.NOT_LOGIN, "请先登录");
        }
        if (c.p("t", "").isEmpty()) {
            return Reply.fail(AccountApi.BAD_PARAM, "问题标题不能为空");
        }
        Question q = new Question();
        q.id = String.valueOf(nextId++);
        q.title = c.p("t", "");
        q.description = c.p("c", "");
        q.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        q.uid = me.get("ym_uid");
        q.name = me.get("nickname", "");
        q.head = me.get("head_url", "");
        q.specialist = c.p("s", "");
        for (String l : c.p("label", "").split(",")) {
            if (!l.trim().isEmpty()) {
                q.labels.add(l.trim());
            }
        }
        questions.put(q.id, q);
        return Reply.ok(Json.map("id", q.id));
    }

    /** /qa_question/(un)favorite/<id>. */
    private Reply favorite(Call c, boolean on) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(CommunityApi.NOT_LOGIN, "请先登录");
        }
        Question q = questions.get(c.path.substring(c.path.lastIndexOf('/') + 1));
        if (q == null) {
            return Reply.fail(CommunityApi.NOT_FOUND, "问题不存在");
        }
        if (on) {
            q.favorites.add(me.get("ym_uid"));
        } else {
            q.favorites.remove(me.get("ym_uid"));
        }
        return Reply.ok("");
    }

    /** content, question_id[, answer_id]: the caller's answer. */
    private Reply answer(Call c) {
        Store.User me = c.user();
        if (me == null) {
            return Reply.fail(CommunityApi.NOT_LOGIN, "请先登录");
        }
        Question q = questions.get(c.p("question_id", ""));
        if (q == null) {
            return Reply.fail(CommunityApi.NOT_FOUND, "问题不存在");
        }
        if (c.p("content", "").isEmpty()) {
            return Reply.fail(AccountApi.BAD_PARAM, "回答内容不能为空");
        }
        String id = String.valueOf(nextAnswerId++);
        q.answers.add(Json.map("id", id, "uid", me.get("ym_uid"), "name", me.get("nickname", ""),
                "content", c.p("content", ""), "answer_id", c.p("answer_id", "")));
        return Reply.ok(Json.map("id", id));
    }

    // ---------------------------------------------------------------- H5 pages

    private static Reply html(String title, String body) {
        String page = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** /qa_question/detail/<id>.html: the question with its answers. */
    private Reply detailPage(Call c) {
        String id = c.path.substring(c.path.lastIndexOf('/') + 1).replace(".html", "");
        Question q = questions.get(id);
        if (q == null) {
            return html("问题不存在", "问题不存在");
        }
        Store.User me = c.user();
        boolean fav = me != null && q.favorites.contains(me.get("ym_uid"));
        // the page script's values the app reads through local_obj (Q_ID, A_ID, APP_IS_FAVORITE)
        StringBuilder b = new StringBuilder("<script>window.Q_ID='" + q.id + "';window.A_ID='';window.APP_IS_FAVORITE='"
                + (fav ? "1" : "0") + "';</script><h3>" + q.title + "</h3><p>" + q.description + "</p>");
        for (Map<String, Object> a : q.answers) {
            b.append("<div class=\"answer\" data-id=\"").append(a.get("id")).append("\">").append(a.get("name"))
                    .append("：").append(a.get("content")).append("</div>");
        }
        return html(q.title, b.toString());
    }

    /** /search?words= and /search/qa?words=: the matching questions as a page. */
    private Reply searchPage(Call c) {
        String words = c.p("words", "");
        StringBuilder b = new StringBuilder("<h3>搜索：" + words + "</h3>");
        for (Question q : search(words)) {
            b.append("<p><a href=\"/qa_question/detail/").append(q.id).append(".html\">").append(q.title).append("</a></p>");
        }
        return html("搜索结果", b.toString());
    }
}
