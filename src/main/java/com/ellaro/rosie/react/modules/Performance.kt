/*
 * Registers a module that JS sees as GEPerformance and exposes four trace names as constants under
 * "traces". Each key maps to itself, so JS can refer to trace names through the constants instead
 * of literal strings. startTrace and stopTrace take one of these names from JS.
 */
package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule

@ReactModule(name = Performance.NAME)
class Performance(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    @ReactMethod
    fun startTrace(name: String) {}

    @ReactMethod
    fun stopTrace(name: String) {}

    /**
     * The bridge reads this map when it sets up the module, so JS gets, for example,
     * traces.react_bcp_load equal to "react_bcp_load". Adding a trace requires a new constant here
     * as well as an entry in the inner map.
     */
    override fun getConstants(): MutableMap<String, Any> {
        return hashMapOf(
            "traces" to hashMapOf(
                BCP_LOAD_TRACE to BCP_LOAD_TRACE,
                BCP_MOUNT_TRACE to BCP_MOUNT_TRACE,
                USER_PROFILE_LOAD_TRACE to USER_PROFILE_LOAD_TRACE,
                USER_PROFILE_MOUNT_TRACE to USER_PROFILE_MOUNT_TRACE
            )
        )
    }

    /**
     * NAME is shared by the annotation and getName, which keeps the registered module name
     * consistent.
     */
    companion object {
        const val NAME = "GEPerformance"
        const val BCP_LOAD_TRACE = "react_bcp_load"
        const val BCP_MOUNT_TRACE = "react_bcp_mount"
        const val USER_PROFILE_LOAD_TRACE = "react_user_profile_load"
        const val USER_PROFILE_MOUNT_TRACE = "react_user_profile_mount"
    }
}
