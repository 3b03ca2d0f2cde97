/*
 * Registers a JavaScript error-tracking module named "GEErrorTracker" with log and recordError
 * entry points.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule

/**
 * Kept private to this file and used by both the annotation and getName, so the JS lookup name
 * stays the same.
 */
private const val NAME = "GEErrorTracker"

@ReactModule(name = NAME)
class ErrorTracker(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = NAME

    @ReactMethod
    fun log(message: String) {
        //JS Error Event logging
    }

    @ReactMethod
    fun recordError(title: String, details: ReadableArray) {
        //JS Exception Event logging
    }
}
