/*
 * Passes the raw body through unchanged as the parsed result, bypassing Gson.
 */
package com.albetix.migrate.http.callback;

public abstract class StringCallback extends Callback<String> {
    @Override
    public String onParser(String response) throws Exception {
        return response;
    }

}
