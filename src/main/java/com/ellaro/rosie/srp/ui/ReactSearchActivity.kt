package com.ellaro.rosie.srp.ui

import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5
import com.google.gson.Gson

fun SearchTriggerQueryDtoV5.toJSON() = Gson().toJson(this)

/**
 * findLast means the most recently added cookie wins when several carry this name.
 */
val OmioCookiesJar.sessionId: String? get() = this.cookies.findLast { it.name() == "_go_session_id" }?.value()

/**
 * An absent key yields null instead of the exception getInt would throw.
 */
fun ReadableMap.extractInt(key: String): Int? = if (hasKey(key)) getInt(key) else null

fun ReadableMap.extractDouble(key: String): Double? = if (hasKey(key)) getDouble(key) else null

fun ReadableMap.extractString(key: String): String? = if (hasKey(key)) getString(key) else null

fun ReadableMap.extractBoolean(key: String): Boolean? = if (hasKey(key)) getBoolean(key) else null
