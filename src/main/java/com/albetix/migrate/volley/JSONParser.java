/*
 * Static wrappers around one shared Gson that convert JSON to objects, by Class or by a full
 * generic Type, and objects back to JSON.
 */
package com.albetix.migrate.volley;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson解析工具
 */
public class JSONParser {

    private static Gson gson = new Gson();

    public static <T> T toObject(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * 泛型用 new TypeToken<...>(){}.getType()
     */
    public static <T> T toObject(String json, Type type) {
        // Needed for generic targets such as lists, because a Class carries no type arguments.
        return gson.fromJson(json, type);
    }

    public static String toString(Object object) {
        return gson.toJson(object);
    }
}
