/*
 * Static Gson helpers that turn JSON into objects of a TypeToken's full generic type, and objects
 * back into JSON.
 */
package com.ellaro.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class BaseTypeConverter {

    public static <T> T fromString(String json, TypeToken<T> typeToken) {
        return new Gson().fromJson(json, typeToken.getType());
    }

    public static <T> String fromObject(T value) {
        return new Gson().toJson(value);
    }
}
