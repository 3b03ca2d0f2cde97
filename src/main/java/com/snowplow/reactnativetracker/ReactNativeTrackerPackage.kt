/*
 * Registers the tracker's native module with React Native: each call to createNativeModules builds
 * one new ReactNativeTrackerModule for the given context, and no view managers are supplied.
 */
package com.snowplow.reactnativetracker

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class ReactNativeTrackerPackage : ReactPackage {
    override fun createNativeModules(
        reactContext: ReactApplicationContext
    ): List<NativeModule> = listOf(
        ReactNativeTrackerModule(reactContext)
    )

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ) = emptyList<ViewManager<*, *>>()
}
