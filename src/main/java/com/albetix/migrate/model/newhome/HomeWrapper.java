/*
 * Holds a single HomeEntity payload, null until filled.
 */
package com.albetix.migrate.model.newhome;

/**
 * 移民首页接口的返回，内容在 data。
 */
public class HomeWrapper {

    private HomeEntity data;

    public HomeEntity getData() {
        return data;
    }
}
