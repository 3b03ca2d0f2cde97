/*
 * Contract for one namespaced storage backend, whose reactive operations StorageDispatcher chooses
 * between by namespace.
 */
package com.ellaro.rosie.react.storage

import io.reactivex.Completable
import io.reactivex.Single

interface StorageResolver {
    val namespace: String
    fun getItem(key: String): Single<String>
    fun setItem(key: String, value: String): Single<Boolean>
    fun removeItem(key: String): Single<Boolean>
    fun clear(): Completable
}
