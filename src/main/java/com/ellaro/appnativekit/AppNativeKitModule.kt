package com.ellaro.appnativekit

import android.app.Application
import android.net.Uri
import com.adjust.sdk.AdjustLinkResolution
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray

class AppNativeKitModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    companion object {
        const val NAME = "AppNativeKit"
        const val TAG = "AppNativeKit"
        // Shared emitter instance between module and emitter
        var emitterInstance: AppNativeKitEmitter? = null
        private val pendingEvents = mutableListOf<String>()

        /**
         * Initialize all AppNativeKit integrations (Firebase, Adjust, Braze)
         *
         * This is the main entry point for integration initialization.
         * Each integration is initialized in sequence.
         *
         * @param application The Application instance
         * @param clientId Client ID passed to the Firebase integration
         * @param isDebug Whether the app is in debug/dev mode (used for Adjust environment). Defaults to false.
         */
        @JvmStatic
        fun initialize(application: Application, clientId: String, isDebug: Boolean = false) {
            // Initialize Firebase (Remote Config + Performance Monitoring)
            FirebaseIntegration.initialize(application, clientId)

            // Initialize Adjust SDK
            AdjustIntegration.initialize(application, isDebug)

            // Initialize Braze
            BrazeIntegration.initialize(application)
        }

        /**
         * Flush any pending events that were buffered before the listener was ready.
         * Delegates to AdjustIntegration.
         */
        fun flushPendingEvents() {
            AdjustIntegration.flushPendingEvents()
        }
    }

    /**
     * NAME is the key JS uses to look up this module.
     */
    override fun getName(): String = NAME

    /**
     * Resolve a deep link to its final destination URL
     * Uses Adjust SDK's AdjustLinkResolution for native resolution
     * @param urlString The shortened or deep link URL to resolve
     * @param resolveUrlSuffixArray Allowlist of domain suffixes
     * @param promise Returns the resolved URL or rejects with error
     */
    @ReactMethod
    fun resolveLinkWithUrl(urlString: String, resolveUrlSuffixArray: ReadableArray?, promise: Promise) {
        try {
            // Validate URL
            val uri = Uri.parse(urlString)
            // Only an empty string or a null parse result is rejected; the URL's shape is not
            // otherwise checked.
            if (uri == null || urlString.isEmpty()) {
                promise.reject("INVALID_URL", "Invalid URL provided")
                return
            }

            // Convert ReadableArray to Array<String>
            if (resolveUrlSuffixArray == null || resolveUrlSuffixArray.size() == 0) {
                // Resolution needs an allowlist; a null or empty array rejects before Adjust is
                // called.
                promise.reject("MISSING_SUFFIX_ARRAY", "resolveUrlSuffixArray must be provided and non-empty")
                return
            }

            // Copies the suffixes into a plain array in the same order for the Adjust call.
            val suffixArray = Array(resolveUrlSuffixArray.size()) { i ->
                resolveUrlSuffixArray.getString(i)
            }

            // Call Adjust SDK resolution
            AdjustLinkResolution.resolveLink(urlString, suffixArray, object : AdjustLinkResolution.AdjustLinkResolutionCallback {
                // When no resolved link is returned, the promise resolves with the original URL
                // rather than rejecting.
                override fun resolvedLinkCallback(resolvedLink: Uri?) {
                    promise.resolve(resolvedLink?.toString() ?: urlString)
                }
            })
        } catch (e: Exception) {
            // Any exception thrown while validating or starting resolution rejects the promise,
            // with the exception attached.
            promise.reject("LINK_RESOLUTION_ERROR", "Failed to resolve link", e)
        }
    }

    /**
     * Stop the App Startup bundle-load trace
     */
    @ReactMethod
    fun stopBundleLoadTrace() {
        // Exposed to JS so the end of the bundle-load trace can be marked from the script side.
        FirebaseIntegration.stopBundleLoadTrace()
    }
}
