/*
 * Declares five read-only string values that implementers must supply, with no behavior.
 */
package com.ellaro.rosie

interface BaseHelloJni {
    val authKeyName: String
    val userKey: String

    val salt: String

    val randomKey: String

    val fileName: String
}
