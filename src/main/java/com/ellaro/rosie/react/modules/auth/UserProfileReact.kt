package com.ellaro.rosie.react.modules.auth

import android.os.Bundle
import com.ellaro.rosie.model.UserProfileDto
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The user profile as the JavaScript side reads it: the fields of its JSON. */
fun UserProfileDto.toReactMap(): WritableMap {
    val json = Gson().toJson(this)
    val fields: Map<String, Any?> = Gson().fromJson(json, object : TypeToken<Map<String, Any?>>() {}.type)
    return Arguments.makeNativeMap(fields)
}

fun UserProfileDto.toReactBundle(): Bundle = Arguments.toBundle(toReactMap()) ?: Bundle()
