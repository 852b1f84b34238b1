// Assessment endpoints of the backend stand-in: the immigration questionnaire and plan, and the study-tour assessment.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Questions come from data.json "assess" (each assessment item also has the "key" under which the
 * app sends its answer) and "study_questions"; answers are checked against them and stored. Study
 * errors carry data null: the app parses every study answer into StudyAssessAnswerWrapper.
 */
final class AssessApi {

    private final BackendServer server;

    private AssessApi(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer s) {
        AssessApi a = new AssessApi(s);
        s.route("/assess/nation", a::nation);
        s.route("/assess/imFangan", a::imFangan);
        s.route("/study-tour/example-app/Assess/question", a::studyQuestions);
        s.route("/study-tour/example-app/Assess/submitAnswer", a::studySubmit);
        s.route("/study-tour/example-app/Assess/answerAgain", a::studyAnswerAgain);
        s.route("/study-tour/example-app/Assess/sendCaptcha", a::studySendCaptcha);
    }

    private JsonObject assess() {
        return Json.obj(server.data, "assess");
    }

    /** AssessGuide.DataBean {national_city[], assessment[{question, option[{value,name}]}]}. */
    private Reply nation(Call c) {
        JsonArray questions = new JsonArray();
        for (JsonObject q : Json.objects(Json.arr(assess(), "assessment"))) {
            JsonObject copy = q.deepCopy();
            copy.remove("key");
            questions.add(copy);
        }
        return Reply.ok(Json.map("national_city", Json.arr(assess(), "national_city"),
                "assessment", questions));
    }

    /**
     * URL_IM_FANGAN: the answers (country_id, city_id and one param per question key, values
     * comma-joined option values) plus ad_channel. A guest adds name, sex, mobile, vcode: the code
     * is checked, the account found or made and logged in. Success: state 0, data "1"; errors: text
     * in data.
     */
    private Reply imFangan(Call c) {
        String error = checkPlanAnswers(c);
        if (error != null) {
            return Reply.fail(AccountApi.BAD_PARAM, error);
        }
        Store.User u = c.user();
        String sid = null;
        if (u == null) {
            String mobile = c.p("mobile", null);
            String vcode = c.p("vcode", null);
            String name = c.p("name", "");
            if (mobile == null) {
                return Reply.fail(AccountApi.NOT_LOGGED_IN, "请先登录或填写手机号");
            }
            if (!AccountApi.validMobile("86", mobile)) {
                return Reply.fail(AccountApi.BAD_PARAM, "手机号格式不正确");
            }
            if (name.isEmpty()) {
                return Reply.fail(AccountApi.BAD_PARAM, "请输入姓名");
            }
            if (!server.store.checkSmsCode(mobile, vcode, true)) {
                return Reply.fail(AccountApi.BAD_CODE, "验证码错误或已过期");
            }
            u = server.store.byMobile(mobile);
            if (u == null) {
                u = server.store.createUser(mobile, "86");
                u.set("nickname", name.length() > 20 ? name.substring(0, 20) : name);
                String sex = c.p("sex", "");
                if (sex.matches("[012]")) {
                    u.set("sex", sex);
                }
            }
            sid = server.store.newSession(u);
        }
        Map<String, String> record = new LinkedHashMap<>();
        for (String k : answerKeys()) {
            if (c.has(k)) {
                record.put(k, c.p(k, ""));
            }
        }
        record.put("ad_channel", c.p("ad_channel", ""));
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        u.assessments.add(record);
        u.set("is_assess", "1");
        Reply r = Reply.ok("1");
        return sid == null ? r : r.session(sid);
    }

    private List<String> answerKeys() {
        List<String> keys = new ArrayList<>();
        keys.add("country_id");
        keys.add("city_id");
        for (JsonObject q : Json.objects(Json.arr(assess(), "assessment"))) {
            keys.add(Json.str(q, "key", ""));
        }
        return keys;
    }

    /** null when the answers fit the questions, else the message. */
    private String checkPlanAnswers(Call c) {
        List<JsonObject> questions = Json.objects(Json.arr(assess(), "assessment"));
        String firstKey = questions.isEmpty() ? "country" : Json.str(questions.get(0), "key", "country");
        if (c.p(firstKey, null) == null) {
            return "请完成评估问题";
        }
        for (JsonObject q : questions) {
            String value = c.p(Json.str(q, "key", ""), null);
            if (value == null) {
                continue;
            }
            Set<String> allowed = new HashSet<>();
            for (JsonObject o : Json.objects(Json.arr(q, "option"))) {
                allowed.add(Json.str(o, "value", ""));
            }
            for (String v : value.split(",")) {
                if (!allowed.contains(v.trim())) {
                    return "评估选项有误：" + Json.str(q, "question", "");
                }
            }
        }
        String countryId = c.p("country_id", null);
        String cityId = c.p("city_id", null);
        if (countryId != null) {
            JsonObject country = null;
            for (JsonObject n : Json.objects(Json.arr(assess(), "national_city"))) {
                if (countryId.equals(Json.str(n, "f_id", ""))) {
                    country = n;
                }
            }
            if (country == null) {
                return "国家选择有误";
            }
            if (cityId != null) {
                boolean found = false;
                for (JsonObject city : Json.objects(Json.arr(country, "city"))) {
                    found |= cityId.equals(Json.str(city, "f_id", ""));
                }
                if (!found) {
                    return "城市选择有误";
                }
            }
        }
        return null;
    }

    /** StudyAssessWrapper {list[{title, options[], values[], column, maxselect, key}]}. */
    private Reply studyQuestions(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject q : Json.objects(Json.arr(server.data, "study_questions"))) {
            JsonObject copy = q.deepCopy();
            copy.add("values", new JsonArray());
            list.add(copy);
        }
        return Reply.ok(Json.map("list", list));
    }

    /**
     * First study submission: answers ({"key":[option indexes],...}) with either the one-key
     * verification token and verifyId, or mobile, name and captcha (from sendCaptcha). data {user_id}.
     */
    private Reply studySubmit(Call c) {
        String error = checkStudyAnswers(c.p("answers"));
        if (error != null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, error);
        }
        String token = c.p("token", "");
        String verifyId = c.p("verifyId", "");
        String mobile = c.p("mobile", "");
        String name = c.p("name", "");
        if (token.isEmpty() || verifyId.isEmpty()) {
            if (!AccountApi.validMobile("86", mobile)) {
                return Reply.failNoData(AccountApi.BAD_PARAM, "手机号格式不正确");
            }
            if (name.isEmpty()) {
                return Reply.failNoData(AccountApi.BAD_PARAM, "请输入姓名");
            }
            if (!server.store.checkSmsCode(mobile, c.p("captcha", ""), true)) {
                return Reply.failNoData(AccountApi.BAD_CODE, "验证码错误或已过期");
            }
        }
        Map<String, String> record = new LinkedHashMap<>();
        record.put("mobile", mobile);
        record.put("name", name);
        record.put("verifyId", verifyId);
        record.put("answers", c.p("answers"));
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        String userId = server.store.newStudyUser(record);
        return Reply.ok(Json.map("user_id", userId));
    }

    /** Later study submissions: answers, user_id (from the first one). data {user_id}. */
    private Reply studyAnswerAgain(Call c) {
        String error = checkStudyAnswers(c.p("answers"));
        if (error != null) {
            return Reply.failNoData(AccountApi.BAD_PARAM, error);
        }
        String userId = c.p("user_id", "");
        Map<String, String> record = server.store.studyUser(userId);
        if (record == null) {
            return Reply.failNoData(AccountApi.NO_USER, "评估用户不存在");
        }
        record.put("answers", c.p("answers"));
        record.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        return Reply.ok(Json.map("user_id", userId));
    }

    /** SMS code for the study form: mobile, idd_code (default 86). */
    private Reply studySendCaptcha(Call c) {
        String mobile = c.p("mobile", "");
        String idd = c.p("idd_code", "86");
        if (!AccountApi.validMobile(idd, mobile)) {
            return Reply.failNoData(AccountApi.BAD_PARAM, "手机号格式不正确");
        }
        server.store.newSmsCode(mobile);
        return Reply.ok(null);
    }

    /** Every question answered with 1..maxselect (0 = any number) distinct option indexes. null when fine. */
    private String checkStudyAnswers(String answers) {
        JsonElement parsed = answers == null ? null : Json.parseOrNull(answers);
        if (parsed == null || !parsed.isJsonObject()) {
            return "答案格式错误";
        }
        JsonObject a = parsed.getAsJsonObject();
        for (JsonObject q : Json.objects(Json.arr(server.data, "study_questions"))) {
            String key = Json.str(q, "key", "");
            JsonElement picked = a.get(key);
            if (picked == null || !picked.isJsonArray() || picked.getAsJsonArray().size() == 0) {
                return "请回答：" + Json.str(q, "title", key);
            }
            int options = Json.arr(q, "options").size();
            int maxselect = Json.num(q, "maxselect", 1);
            int max = maxselect <= 0 ? options : maxselect; // 0: no limit
            Set<Integer> seen = new HashSet<>();
            for (JsonElement e : picked.getAsJsonArray()) {
                int idx;
                try {
                    idx = e.getAsInt();
                } catch (RuntimeException ex) {
                    return "答案格式错误";
                }
                if (idx < 0 || idx >= options || !seen.add(idx)) {
                    return "选项有误：" + Json.str(q, "title", key);
                }
            }
            if (seen.size() > max) {
                return "最多选择" + max + "项：" + Json.str(q, "title", key);
            }
        }
        return null;
    }
}
