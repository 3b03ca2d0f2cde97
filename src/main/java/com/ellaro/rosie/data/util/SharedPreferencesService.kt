/*
 * Thin wrapper over one SharedPreferences instance. Each setter opens an editor, writes one key
 * and commits with apply, and each getter reads with a default. Objects are stored as Gson JSON
 * strings and doubles as floats. String-set reads return a mutable copy, which must be written
 * back for a change to persist.
 */
package com.ellaro.rosie.data.util

import android.content.SharedPreferences
import com.google.gson.Gson

class SharedPreferencesService(val defaultSharedPreferences: SharedPreferences) {
    fun setStringPreference(key: String, value: String) {
        with(defaultSharedPreferences.edit()) {
            putString(key, value)
            apply()
        }
    }

    fun getPreferenceString(key: String): String? {
        return defaultSharedPreferences.getString(key, null)
    }

    fun getPreferenceString(key: String, defaultValue: String): String {
        // With a non-null default, the lookup returns that default when the key is absent, so the
        // non-null assertion holds for missing keys.
        return defaultSharedPreferences.getString(key, defaultValue)!!
    }

    fun setIntPreference(key: String, value: Int) {
        defaultSharedPreferences.edit().putInt(key, value).apply()
    }

    @JvmOverloads
    fun getIntPreference(key: String, defaultValue: Int = -1): Int {
        return defaultSharedPreferences.getInt(key, defaultValue)
    }

    fun getStringSet(key: String): MutableSet<String>? {
        // Copy, since the set returned by SharedPreferences must not be modified
        return defaultSharedPreferences.getStringSet(key, HashSet<String>())?.toMutableSet()
    }

    fun updateString(key: String, value: String) {
        val currentSet = getStringSet(key)
        // Adds to the copy returned above, and the putStringSet that follows is what saves it.
        currentSet?.add(value)
        defaultSharedPreferences.edit().putStringSet(key, currentSet).apply()
    }

    fun updateString(key: String, newItems: Set<String>, removedItems: Set<String>) {
        val currentSet = getStringSet(key)
        // Removals run before additions, so an item in both newItems and removedItems ends up
        // present.
        removedItems.forEach { currentSet!!.remove(it) }
        currentSet!!.addAll(newItems)
        defaultSharedPreferences.edit().putStringSet(key, currentSet).apply()
    }

    fun setBooleanPreference(key: String, value: Boolean) {
        with(defaultSharedPreferences.edit()) {
            putBoolean(key, value)
            apply()
        }
    }

    fun getBooleanPreference(key: String, defaultBoolean: Boolean): Boolean {
        return defaultSharedPreferences.getBoolean(key, defaultBoolean)
    }

    fun putLong(key: String, value: Long) {
        defaultSharedPreferences.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, value: Long): Long {
        return defaultSharedPreferences.getLong(key, value)
    }

    fun putDouble(key: String, value: Double) {
        // Narrowed to Float, so getDouble returns the float-rounded value and digits beyond about
        // seven significant ones are lost.
        defaultSharedPreferences.edit().putFloat(key, value.toFloat()).apply()
    }

    fun putFloat(key: String, value: Float) {
        defaultSharedPreferences.edit().putFloat(key, value).apply()
    }

    fun getDouble(key: String): Double {
        // Returns 0.0 for a key that was never written.
        return defaultSharedPreferences.getFloat(key, 0.0f).toDouble()
    }

    fun putObject(key: String, obj: Any) {
        defaultSharedPreferences.edit().putString(key, Gson().toJson(obj)).apply()
    }

    fun <T> getObject(key: String, classType: Class<T>): T? {
        val json = defaultSharedPreferences.getString(key, null)
        // Null when the key is absent; otherwise Gson parses the JSON into classType.
        return json?.let { Gson().fromJson(it, classType) }
    }

    fun setHashSetPreference(key: String, mSet: Set<String>) {
        val editor = defaultSharedPreferences.edit()
        editor.putStringSet(key, mSet)
        editor.apply()
    }

    fun getHashSetPreference(key: String): MutableSet<String>? {
        // Copy, since the set returned by SharedPreferences must not be modified
        return defaultSharedPreferences.getStringSet(key, HashSet<String>())?.toMutableSet()
    }

    fun addToHashSetPreference(key: String, bookingId: String) {
        val editor = defaultSharedPreferences.edit()
        val bookingIds: MutableSet<String>? = getHashSetPreference(key)
        // The set absorbs duplicates, so adding an existing ID leaves the contents unchanged.
        bookingIds?.add(bookingId)
        editor.putStringSet(key, bookingIds)
        editor.apply()
    }

    fun deletePreference(key: String) {
        defaultSharedPreferences.edit().remove(key).apply()
    }
}
