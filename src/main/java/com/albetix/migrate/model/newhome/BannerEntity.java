package com.albetix.migrate.model.newhome;

/**
 * 轮播图的一项；代码里只用到列表的条数，没有读取它的字段。
 */
public class BannerEntity {
}
