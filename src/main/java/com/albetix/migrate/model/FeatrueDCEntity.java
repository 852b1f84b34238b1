package com.albetix.migrate.model;

/**
 * 统计上报里 feature 字段的内容，由 Gson 转成 JSON 文字后上报。
 */
public class FeatrueDCEntity {

    private String idfa;

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }
}
