/*
 * Marks session data that also supplies string key-value pairs as Firebase user properties.
 */
package com.ellaro.rosie.tracking.analytics.session

interface FirebaseSessionProperites : SessionProperties {
    val firebaseUserProperties: Map<String, String>
}
