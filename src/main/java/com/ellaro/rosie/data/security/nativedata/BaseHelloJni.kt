package com.ellaro.rosie.data.security.nativedata

/**
 * Each getter returns a fixed string the caller uses as key material or a storage name.
 */
interface BaseHelloJni {
    fun getUserKey(): String

    fun getFileName(): String

    fun getAuthKeyName(): String

    fun getSalt(): String

    fun getRandomKey(): String
}
