package com.ellaro.rosie.shared.util

import com.google.gson.Gson

/**
 * The object as a JSON string, as Gson writes it.
 */
fun Any.toJson(): String = Gson().toJson(this)
