package backend;

import com.google.gson.JsonParser;

/** Test side: a route that answers with the given data, in the stand-in's envelope. */
public final class Answers {
    private Answers() {
    }

    public static BackendServer.Handler ok(String dataJson) {
        return c -> Reply.ok(JsonParser.parseString(dataJson));
    }
}
