/*
 * Parses a network string response with Gson into type T and passes it to the subclass's
 * onNext(T).
 */
package com.albetix.migrate.listener;

import com.google.gson.Gson;
import com.tamic.novate.callback.RxStringCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * T：为Bean类的参数类型
 * 返回正确数据结构
 * @param <T>
 */
public abstract class ObjectCallBack<T>  extends RxStringCallback{
    public static Gson GSON = new Gson();

    @Override
    public void onNext(Object tag, String response) {
        // T comes from the runtime class's generic superclass, so the instance's class must
        // directly extend ObjectCallBack with a concrete type argument, such as an anonymous
        // subclass.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        onNext((T) GSON.fromJson(response, type));
    }
    public abstract void onNext(T response);
}
