/*
 * Builds a user-centre Novate client on the application context through NovateInstance.build,
 * always with addCookie set to false.
 */
package com.albetix.migrate.http;

import com.albetix.migrate.base.BasicApplication;
import com.tamic.novate.Novate;

/**
 * 统一用户中心的Novate实例（user/index/...）
 */
public class NovateInstanceUnite {

    private static final String BASE_URL = "https://user.migrate-app.example/";

    public static Novate getInstance() {
        return NovateInstance.build(BasicApplication.getContext(), BASE_URL, false);
    }
}
