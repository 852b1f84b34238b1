package com.albetix.migrate.model;

/**
 * 分页接口 data 里的一页内容，列表在 data 字段。
 */
public class BasePagerData<T> {

    private T data;

    public T getData() {
        return data;
    }
}
