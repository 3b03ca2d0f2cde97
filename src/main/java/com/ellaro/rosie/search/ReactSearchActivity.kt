package com.ellaro.rosie.search

import com.facebook.react.bridge.ReadableMap
import com.ellaro.rosie.data.networking.OmioCookiesJar
import com.google.common.collect.Lists
import com.google.gson.Gson
import okhttp3.Cookie

/**
 * A new Gson is built per call; null fields are left out of the output.
 */
fun SearchTriggerQueryDtoV5.toJSON(): String {
    return Gson().toJson(this)
}

/**
 * Takes the last matching cookie, so a later duplicate wins; null when none match.
 */
fun OmioCookiesJar.getSessionId(): String? =
    cookies.lastOrNull { it.name() == "_go_session_id" }?.value()


/**
 * Returns null for an absent key instead of calling the getter.
 */
fun ReadableMap.extractInt(
    key: String
): Int? = if (hasKey(key)) getInt(key) else null

fun ReadableMap.extractDouble(
    key: String
): Double? = if (hasKey(key)) getDouble(key) else null

fun ReadableMap.extractString(
    key: String
): String? = if (hasKey(key)) getString(key) else null

fun ReadableMap.extractBoolean(
    key: String
): Boolean? = if (hasKey(key)) getBoolean(key) else null


fun getTravelModes(): ArrayList<QueryMode> {
    return Lists.newArrayList(QueryMode.train, QueryMode.bus, QueryMode.flight, QueryMode.ferry)
}
