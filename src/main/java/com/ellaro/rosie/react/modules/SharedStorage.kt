/*
 * Key-value string store shared between native code and React Native, persisted in
 * SharedPreferences under KEY_PREFIX and mirrored in an in-memory cache that is filled at
 * construction. The set of known keys is itself stored under the prefixed --all-keys entry, so
 * restoreData can rebuild the cache, and JS receives that cache as its initial constants. Native
 * writes through setItem persist the value and emit onSetItem to JS, while JS writes through
 * setItemFromJS only persist and resolve.
 */
package com.ellaro.rosie.react.modules

import android.content.SharedPreferences
import androidx.core.content.edit
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule

@ReactModule(name = SharedStorage.NAME)
class SharedStorage(
    val reactContext: ReactApplicationContext,
    val sharedPreferences: SharedPreferences
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Values by unprefixed key; setItem's change check reads it and getConstants hands it to JS.
     */
    var cache = HashMap<String, String>()

    var keys: MutableSet<String> = mutableSetOf()

    init {
        restoreData()
    }

    /**
     * Stored under the raw key with no prefix, so these flags never enter the cache or the key
     * set.
     */
    @ReactMethod
    fun setExperiment(key: String, value: Boolean) {
        sharedPreferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * Reads the key exactly as given, without KEY_PREFIX, and returns to JS synchronously; null
     * when nothing is stored.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getItem(key: String): String? = sharedPreferences.getString(key, null)

    /**
     * Set the item.
     * It also emits the change with [JS_ON_SET_ITEM_EVENT] event.
     */
    fun setItem(key: String, value: String?) {

        // Skips both the write and the event when the cached value already matches; a null value
        // for a key not in the cache also matches and returns here.
        if (cache[key] == value) {
            return
        }

        doSetItem(key, value)

        val payload = Arguments.createMap().apply {
            putString(JS_ON_SET_ITEM_KEY, key)
            putString(JS_ON_SET_ITEM_VALUE, value)
        }
        sendEvent(reactContext, JS_ON_SET_ITEM_EVENT, payload)
    }

    override fun getConstants(): Map<String, Any> {
        // JS gets the cache contents as they are when constants are read; later native changes
        // reach it through onSetItem events.
        return mapOf(JS_INITIAL_DATA_KEY to cache)
    }

    @ReactMethod
    fun setItemFromJS(key: String, value: String?, promise: Promise) {

        // No event is sent here, so a write that came from JS is not echoed back to JS.
        doSetItem(key, value)

        promise.resolve(true)
    }

    override fun getName(): String {
        return NAME
    }

    private fun getItemStorageKey(key: String): String {
        return KEY_PREFIX + key
    }

    private fun restoreData() {
        // With no stored key set, keys stays empty and the cache starts empty.
        sharedPreferences.getStringSet(getItemStorageKey(ALL_KEYS), null)?.let {
            keys = it.toMutableSet()
        }

        for (key in keys) {
            // A key in the set whose value is missing is restored as an empty string, not dropped.
            cache[key] = sharedPreferences.getString(getItemStorageKey(key), null) ?: ""
        }
    }

    private fun doSetItem(key: String, value: String?) {

        // keySetChanged is true when a key is added or removed, because the set's add/remove report a
        // change; only then is the key set rewritten.
        val keySetChanged = if (value != null) {
            cache[key] = value
            keys.add(key)
        } else {
            cache.remove(key)
            keys.remove(key)
        }

        // A null value passed to putString removes the prefixed entry under
        // SharedPreferences.Editor rules.
        sharedPreferences.edit {
            putString(getItemStorageKey(key), value)
            if (keySetChanged) {
                putStringSet(getItemStorageKey(ALL_KEYS), keys)
            }
        }
    }

    private fun sendEvent(reactContext: ReactContext, eventName: String, params: WritableMap) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
            .emit(eventName, params)
    }

    companion object {
        const val NAME = "GEReactSharedStorage"

        const val JS_KEY_CURRENCY = "currency"
        const val JS_KEY_HOME_USP_STEP_BOOK = "home-usp-step-book"
        const val JS_VALUE_TRUE = "true"

        const val KEY_PREFIX = "react-shared-storage-"
        const val ALL_KEYS = "--all-keys"

        const val JS_ON_SET_ITEM_EVENT = "onSetItem"
        const val JS_ON_SET_ITEM_KEY = "key"
        const val JS_ON_SET_ITEM_VALUE = "value"

        const val JS_INITIAL_DATA_KEY = "data"
    }

}
