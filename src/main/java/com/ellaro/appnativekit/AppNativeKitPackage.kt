/*
 * Registers the AppNativeKit module and its event emitter with React Native and supplies no view
 * managers.
 */
package com.ellaro.appnativekit

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class AppNativeKitPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // Constructing the emitter here also makes it the shared emitter for AppNativeKitModule
        // and AdjustIntegration.
        return listOf(
            AppNativeKitModule(reactContext),
            AppNativeKitEmitter(reactContext)
        )
    }

    override fun createViewManagers(
        reactContext: ReactApplicationContext
    ): List<ViewManager<*, *>> {
        return emptyList()
    }
}
