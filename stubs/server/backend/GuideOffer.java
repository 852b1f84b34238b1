// Operator switch of the backend stand-in: which goals the start guide (HOME_GUIDE) offers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

/**
 * The guide answers from data.json "guide". An operator may narrow it to some goals, as a
 * campaign does for the devices it brought; the app then routes a new user straight to that goal.
 */
public final class GuideOffer {

    private GuideOffer() {
    }

    /** From now on the guide offers only the goals with these signs (e.g. "WANT_STUDY"), in data.json order. */
    public static void only(BackendServer server, String... signs) {
        List<String> wanted = Arrays.asList(signs);
        synchronized (server.store) {
            JsonArray kept = new JsonArray();
            for (JsonObject g : Json.objects(Json.arr(server.data, "guide"))) {
                if (wanted.contains(Json.str(g, "f_sign", ""))) {
                    kept.add(g);
                }
            }
            server.data.add("guide", kept);
        }
    }
}
