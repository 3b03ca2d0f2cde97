/*
 * Routes storage calls to the resolver whose namespace matches the caller's, so one entry point
 * can serve several storage backends. Each operation looks up the resolver first, then returns
 * that resolver's Single or Completable unchanged.
 */
package com.ellaro.rosie.react.storage

import io.reactivex.Completable
import io.reactivex.Single

class StorageDispatcher(
        private val resolvers: List<StorageResolver>
) {
    fun getStorageNamespaces() = resolvers.map { it.namespace }

    /**
     * The first resolver with a matching namespace wins, so later duplicates are shadowed. An
     * unknown namespace throws here at call time, before any Single or Completable exists.
     */
    private fun getResolverForNamespace(namespace: String) =
            resolvers.find { it.namespace == namespace }
                    ?: throw Throwable("StorageDispatcher: Can't find storage resolver for namespace \'$namespace\'")


    fun getItem(namespace: String, key: String): Single<String> {
        val resolver = getResolverForNamespace(namespace)
        return resolver.getItem(key)
    }

    fun setItem(namespace: String, key: String, value: String): Single<Boolean> {
        val resolver = getResolverForNamespace(namespace)
        return resolver.setItem(key, value)
    }

    fun removeItem(namespace: String, key: String): Single<Boolean> {
        val resolver = getResolverForNamespace(namespace)
        return resolver.removeItem(key)
    }

    fun clear(namespace: String): Completable {
        val resolver = getResolverForNamespace(namespace)
        return resolver.clear()
    }
}
