/*
 * Extends BaseWrapper and adds one UserInfoBean payload in data, null until filled.
 */
package com.albetix.migrate.model.newhome;

import com.albetix.migrate.model.BaseWrapper;

/**
 * 用户信息接口的返回，整段 JSON 也原样存在 AppConfig.USER_INFO_JSON 里。
 */
public class UserInfoWrapper extends BaseWrapper {

    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
