// An answer of the backend stand-in: the app's JSON envelope, plain text or bytes, plus headers.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Envelope answers are always HTTP 200: the app reads "state", not the status code. */
final class Reply {

    int status = 200;
    String contentType;
    byte[] body;
    final List<String[]> headers = new ArrayList<>();
    private String summary;

    private Reply(String contentType, byte[] body, String summary) {
        this.contentType = contentType;
        this.body = body;
        this.summary = summary;
    }

    /** {"state":state,"msg":msg,"data":data}; state may be a number or a string. */
    static Reply envelope(Object state, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("state", state);
        m.put("msg", msg == null ? "" : msg);
        m.put("data", data);
        String text = Json.GSON.toJson(m);
        return new Reply("application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8),
                "state=" + state + (msg == null || msg.isEmpty() ? "" : " " + msg));
    }

    static Reply ok(Object data) {
        return envelope(0, "", data);
    }

    /** Failure with the text both in msg and in data (screens read one or the other). */
    static Reply fail(int state, String msg) {
        return envelope(state, msg, msg);
    }

    /** Failure with data null, for callers that parse data into a typed object whatever the state. */
    static Reply failNoData(int state, String msg) {
        return envelope(state, msg, null);
    }

    static Reply text(String s) {
        return new Reply("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), s);
    }

    static Reply bytes(String contentType, byte[] b) {
        return new Reply(contentType, b, b.length + " bytes");
    }

    Reply header(String name, String value) {
        headers.add(new String[]{name, value});
        return this;
    }

    /** Logs the session in on the client: Set-Cookie HNBSESSIONID. */
    Reply session(String sid) {
        return header("Set-Cookie", Call.SESSION_COOKIE + "=" + sid + "; Path=/; HttpOnly");
    }

    /** Expires the session cookie. */
    Reply endSession() {
        return header("Set-Cookie", Call.SESSION_COOKIE + "=deleted; Path=/; Max-Age=0");
    }

    String summary() {
        return summary;
    }
}
