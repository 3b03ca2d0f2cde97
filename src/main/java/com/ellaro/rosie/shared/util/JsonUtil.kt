package com.ellaro.rosie.shared.util

import com.google.gson.Gson

/**
 * The object as a JSON string, as Gson writes it.
 */
fun Any.toJson(): String = Gson().toJson(this)

/**
 * The JSON string read back as an object of the given class, as Gson reads it.
 */
fun <T> String.fromJson(type: Class<T>): T = Gson().fromJson(this, type)
