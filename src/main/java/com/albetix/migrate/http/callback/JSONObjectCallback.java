/*
 * Parses the body with org.json instead of Gson; malformed JSON throws and becomes VolleyRequest's
 * parse failure.
 */
package com.albetix.migrate.http.callback;

import org.json.JSONObject;

public abstract class JSONObjectCallback extends Callback<JSONObject> {
    @Override
    public JSONObject onParser(String response) throws Exception {
        return new JSONObject(response);
    }
}
