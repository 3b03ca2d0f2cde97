/*
 * React Native module that forwards namespaced get, set, remove and clear calls to a
 * StorageDispatcher and settles each JS promise from the returned reactive result through
 * attachPromise. Every subscription goes into one CompositeDisposable, which is disposed when the
 * bridge instance is destroyed. The namespaces the dispatcher offers are exposed to JS as a
 * constant.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.react.storage.StorageDispatcher
import com.ellaro.rosie.react.util.attachPromise
import com.ellaro.rosie.shared.plusAssign
import io.reactivex.disposables.CompositeDisposable

@ReactModule(name = Storage.NAME)
class Storage(
    reactContext: ReactApplicationContext,
    private val storageDispatcher: StorageDispatcher,
) : ReactContextBaseJavaModule(reactContext) {

    /**
     * Collects the subscription of each storage call so all of them can be cancelled together on
     * teardown.
     */
    val compositeDisposable = CompositeDisposable()

    override fun getConstants(): Map<String, Any> {
        // Namespaces are fetched when constants are built and reach JS under the namespaces key.
        val namespaces = storageDispatcher.getStorageNamespaces()
        return mapOf("namespaces" to namespaces)
    }

    @ReactMethod
    fun getItem(namespace: String, key: String, promise: Promise) {
        compositeDisposable += storageDispatcher.getItem(namespace, key)
            .attachPromise(promise)
    }

    @ReactMethod
    fun setItem(namespace: String, key: String, value: String, promise: Promise) {
        compositeDisposable += storageDispatcher.setItem(namespace, key, value)
            .attachPromise(promise)
    }

    @ReactMethod
    fun removeItem(namespace: String, key: String, promise: Promise) {
        compositeDisposable += storageDispatcher.removeItem(namespace, key)
            .attachPromise(promise)
    }

    @ReactMethod
    fun clear(namespace: String, promise: Promise) {
        compositeDisposable += storageDispatcher.clear(namespace)
            .attachPromise(promise)
    }

    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        // Disposed after the superclass teardown, ending any storage call still subscribed.
        compositeDisposable.dispose()
    }

    override fun getName(): String {
        return NAME
    }

    companion object {
        const val NAME = "GEStorage"
    }

}
