/*
 * JSON callback with empty handlers; parsing, caching and timing in Callback still run.
 */
package com.albetix.migrate.http.callback;

import com.albetix.migrate.http.HttpException;

import org.json.JSONObject;

public class DefalutCallback extends JSONObjectCallback {

    @Override
    public void onSuccess(JSONObject response) {
    }

    @Override
    public void onError(HttpException e, JSONObject response) {
    }

}
