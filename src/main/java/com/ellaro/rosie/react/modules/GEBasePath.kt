/*
 * Lets JavaScript switch the backend environment or set a custom base URL through
 * EnvironmentURLsService. Each call resolves its promise with null on success and rejects it when
 * an IllegalArgumentException is thrown.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.ellaro.rosie.data.util.EnvironmentType
import com.ellaro.rosie.data.util.EnvironmentURLsService

class GEBasePath(
    reactContext: ReactApplicationContext,
    private val environmentURLsService: EnvironmentURLsService,

) : ReactContextBaseJavaModule(reactContext) {

    companion object {

        const val NAME = "GEBasePath"
    }

    @ReactMethod
    fun setEnvironment(envType: String, promise: Promise) {
        try {
            // valueOf needs the exact, case-sensitive name of an enum constant, so "QA" parses but
            // "qa" throws IllegalArgumentException, which becomes a rejection.
            val type = EnvironmentType.valueOf(envType)
            // A CUSTOM request is stored as QA; the custom URL itself is given through
            // setCustomBaseURL.
            environmentURLsService.setEnvironment(if (type == EnvironmentType.CUSTOM) EnvironmentType.QA else type)
            promise.resolve(null)
        } catch (e: IllegalArgumentException) {
            promise.reject("Invalid Environment Type", e)
        }
    }

    @ReactMethod
    fun setCustomBaseURL(customUrl: String, promise: Promise) {
        try {
            // Only an IllegalArgumentException from updateBaseURL is turned into a rejection; any
            // other exception is not caught here.
            environmentURLsService.updateBaseURL(customUrl)
            promise.resolve(null)
        } catch (e: IllegalArgumentException) {
            promise.reject("Could not set custom URL", e)
        }
    }


    override fun getName(): String = NAME


}
