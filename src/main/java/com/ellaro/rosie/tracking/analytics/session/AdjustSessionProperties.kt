/*
 * Adjust-specific session properties, exposed as a string-to-string map of session callback
 * parameters.
 */
package com.ellaro.rosie.tracking.analytics.session

interface AdjustSessionProperties : SessionProperties {
    val adjustSessionCallbackParameters: Map<String, String>
}
