/*
 * Keeps accepted Snowplow events as one JSON array under a single shared-preferences key. Each
 * save reads the whole list, appends one event and writes the whole list back. The cache keeps
 * only wrappers that pass the V2 check.
 */
package com.ellaro.rosie.analytics.sp.events.validation

import com.ellaro.rosie.analytics.sp.events.model.SnowplowEvent
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

const val KEY_SNOWPLOW_EVENTS = "snowplowEvents"

class SnowplowEventCacheImpl(var sharedPreferences: BaseObscuredSharedPreferences) :
    SnowplowEventCache {

    override fun save(snowplowEventWrapper: SnowplowEventWrapper) {
        saveOnlyIfItIsAV2Event(snowplowEventWrapper)
    }

    private fun saveOnlyIfItIsAV2Event(snowplowEventWrapper: SnowplowEventWrapper) {
        if (snowplowEventWrapper.isValidV2Event()) {
            val newSnowplowEvent: SnowplowEvent = snowplowEventWrapper.snowplowEventModel
            // Gson builds a generic List as an ArrayList, and the empty fallback is an ArrayList
            // too, so this cast to a mutable list holds.
            val listToSave: MutableList<SnowplowEvent> = fetchAll() as MutableList<SnowplowEvent>
            listToSave.add(newSnowplowEvent)
            // apply() writes in the background, so a fetchAll right after this sees the in-memory
            // value.
            sharedPreferences.edit().putString(KEY_SNOWPLOW_EVENTS, Gson().toJson(listToSave)).apply()
        }
    }

    override fun clear() {
        sharedPreferences.edit().remove(KEY_SNOWPLOW_EVENTS).apply()
    }

    override fun fetchAll(): List<SnowplowEvent> {
        val snowplowEventsString = sharedPreferences
            .getString(KEY_SNOWPLOW_EVENTS, "") ?: ""

        // An empty stored string makes Gson return null, so a missing key gives an empty list.
        return Gson().fromJson<List<SnowplowEvent>?>(snowplowEventsString) ?: ArrayList()
    }

    private inline fun <reified T> Gson.fromJson(json: String): T {
        // The anonymous TypeToken subclass keeps the reified element type, so Gson builds
        // SnowplowEvent objects and not raw maps.
        return fromJson(json, object : TypeToken<T>() {}.type)
    }
}
