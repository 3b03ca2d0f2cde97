/*
 * Contract for five read-only string values that any implementing class must supply.
 */
package com.ellaro.rosie.data.security.nativedata

interface BaseHelloJni {
    val userKey: String

    val fileName: String

    val authKeyName: String

    val salt: String

    val randomKey: String
}
