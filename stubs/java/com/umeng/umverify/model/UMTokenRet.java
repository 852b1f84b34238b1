// Stand-in for Umeng's UMTokenRet (one-key login result, not served here).
package com.umeng.umverify.model;

import org.json.JSONException;
import org.json.JSONObject;

public class UMTokenRet {
    private String code;
    private String msg;
    private String token;

    /** null when ret is not a JSON object. */
    public static UMTokenRet fromJson(String ret) {
        try {
            JSONObject o = new JSONObject(ret);
            UMTokenRet r = new UMTokenRet();
            r.code = o.optString("code");
            r.msg = o.optString("msg");
            r.token = o.optString("token");
            return r;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
