/*
 * Holds a function that is called to read a possibly null client id when needed.
 */
package com.ellaro.rosie.tracking.analytics.session

data class SessionCookiesProperty(
    val goClientId: () -> String?
) : SessionProperties
