/*
 * Stores string items in the given SharedPreferences under the "persistent" namespace. Each read
 * or synchronous commit is wrapped in a Single that runs only when subscribed.
 */
package com.ellaro.rosie.react.storage

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

class PersistentStorage(
        var defaultSharedPreferences: SharedPreferences
) : StorageResolver {
    override val namespace = "persistent"

    /**
     * A missing key yields an empty string rather than an error.
     */
    override fun getItem(key: String): Single<String> = Single.fromCallable { defaultSharedPreferences.getString(key, "") }

    override fun setItem(key: String, value: String): Single<Boolean> = Single.fromCallable { defaultSharedPreferences.edit().putString(key, value).commit() }

    override fun removeItem(key: String): Single<Boolean> = Single.fromCallable { defaultSharedPreferences.edit().remove(key).commit() }

    override fun clear() = Completable.complete()
}
