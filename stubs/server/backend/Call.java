// One request to the backend stand-in: its parameters (query, form or JSON body), cookies and session.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters come from the query string and, for POST, from an x-www-form-urlencoded body (UTF-8)
 * or a JSON object body. Repeated names (e.g. im_nation[]) keep every value.
 */
final class Call {

    static final String SESSION_COOKIE = "HNBSESSIONID";

    final BackendServer server;
    final String method;
    final String path;
    final Headers headers;
    /** Parsed JSON body, or null when the body is not a JSON object. */
    final JsonObject json;
    /** The raw request body (multipart uploads read it). */
    final byte[] body;
    private final Map<String, List<String>> params = new LinkedHashMap<>();

    Call(BackendServer server, HttpExchange ex, byte[] body) {
        this.server = server;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getRawPath();
        this.headers = ex.getRequestHeaders();
        this.body = body;
        parseForm(ex.getRequestURI().getRawQuery());
        String ct = headers.getFirst("Content-Type");
        String text = BackendServer.utf8(body).trim();
        JsonObject parsed = null;
        if ((ct != null && ct.toLowerCase().contains("json")) || text.startsWith("{")) {
            JsonElement e = Json.parseOrNull(text);
            if (e != null && e.isJsonObject()) {
                parsed = e.getAsJsonObject();
            }
        } else if (!text.isEmpty()) {
            parseForm(text);
        }
        this.json = parsed;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** First value of a parameter, or null. */
    String p(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** First value, trimmed, or the default when absent or blank. */
    String p(String name, String def) {
        String v = p(name);
        return v == null || v.trim().isEmpty() ? def : v.trim();
    }

    List<String> all(String name) {
        List<String> v = params.get(name);
        return v == null ? Collections.<String>emptyList() : v;
    }

    boolean has(String name) {
        return params.containsKey(name);
    }

    /** Every parameter with its first value, in arrival order (what the sign is computed over). */
    Map<String, String> flat() {
        Map<String, String> m = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            m.put(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return m;
    }

    /** Value of a cookie from the Cookie header, or null. */
    String cookie(String name) {
        List<String> lines = headers.get("Cookie");
        if (lines == null) {
            return null;
        }
        for (String line : lines) {
            for (String part : line.split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
        }
        return null;
    }

    /** Host the app meant (X-Original-Host), or the Host header when called directly. */
    String originalHost() {
        String h = headers.getFirst("X-Original-Host");
        return h != null ? h : String.valueOf(headers.getFirst("Host"));
    }

    /** The logged-in user of this request's HNBSESSIONID cookie, or null. */
    Store.User user() {
        return server.store.userBySession(cookie(SESSION_COOKIE));
    }

    /** A server path ("/static/...") made absolute on this server; other strings unchanged. */
    String abs(String pathOrUrl) {
        if (pathOrUrl != null && pathOrUrl.startsWith("/")) {
            return server.url() + pathOrUrl;
        }
        return pathOrUrl;
    }

    /**
     * The page of a list the request asks for: start/num (0-based offset), page/per_page or
     * page/num (1-based page). Without paging parameters the whole list.
     */
    <T> List<T> page(List<T> list) {
        int size = intParam("per_page", intParam("num", -1));
        int from;
        if (has("start")) {
            from = intParam("start", 0);
        } else if (has("page")) {
            from = (Math.max(1, intParam("page", 1)) - 1) * Math.max(size, 0);
        } else {
            from = 0;
        }
        if (size < 0) {
            size = list.size();
        }
        from = Math.max(0, Math.min(from, list.size()));
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    int intParam(String name, int def) {
        try {
            return Integer.parseInt(p(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
