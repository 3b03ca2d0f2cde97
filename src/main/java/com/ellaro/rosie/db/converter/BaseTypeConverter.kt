/*
 * Gson helpers for converter subclasses: serialise any object to JSON, and parse JSON back using a
 * TypeToken that keeps generic types.
 */
package com.ellaro.rosie.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

open class BaseTypeConverter{

    @Suppress("UNCHECKED_CAST")
    fun <T> fromString(value: String, type: TypeToken<T>): T {
        return Gson().fromJson<Any>(value, type.type) as T
    }

    fun <T> fromObject(any: T): String {
        return Gson().toJson(any)
    }
}
