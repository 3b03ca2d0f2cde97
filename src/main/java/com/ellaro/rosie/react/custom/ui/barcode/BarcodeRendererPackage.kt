package com.ellaro.rosie.react.custom.ui.barcode

import com.ellaro.rosie.logging.kibana.LoggerService
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/**
 * The package of the barcode renderer views, which report to the logger. No renderer view is in
 * the code, so the package registers none.
 */
class BarcodeRendererPackage(private val logger: LoggerService) : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> = emptyList()

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> = emptyList()
}
