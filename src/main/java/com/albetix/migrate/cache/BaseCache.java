/*
 * Base for cache managers that share one static GreenDao session; subclasses must implement
 * clearAllCache, and addContentCache does nothing unless overridden.
 */
package com.albetix.migrate.cache;

import com.albetix.greendao.DaoSession;

/**
 * 缓存管理基类
 */
public abstract class BaseCache <T>{
    public static final String DB_NAME = "hnb-db";//GreenDao数据库名称
    protected static DaoSession mDaoSession;//数据库连接对象

    public abstract void clearAllCache();

    //处理缓存数据
    public void addContentCache(String tag, String content){}
}
