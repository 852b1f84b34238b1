package com.albetix.migrate.model.newhome;

/**
 * 首页数据里 banner 列表的一项；代码里没有读取它的字段。
 */
public class HomeBannerEntity {
}
