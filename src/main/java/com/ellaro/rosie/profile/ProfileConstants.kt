/*
 * Holds the account type string, which the auth token type reuses.
 */
package com.ellaro.rosie.profile

object ProfileConstants {
    val ACCOUNT_TYPE = "com.ellaro.rosie"
    val AUTHTOKEN_TYPE = ACCOUNT_TYPE
}
