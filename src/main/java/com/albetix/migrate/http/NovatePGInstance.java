/*
 * Builds a Novate client on the given Activity with NovateInstance.BASE_URL; a null Activity
 * returns null, which callers must check.
 */
package com.albetix.migrate.http;

import android.app.Activity;

import com.tamic.novate.Novate;

/**
 * 移民规划(GET_PLAN)用的Novate实例，没有页面时返回null
 */
public class NovatePGInstance {

    public static Novate getInstance(Activity activity, boolean addCookie) {
        if (activity == null) {
            return null;
        }
        return NovateInstance.build(activity, NovateInstance.BASE_URL, addCookie);
    }
}
