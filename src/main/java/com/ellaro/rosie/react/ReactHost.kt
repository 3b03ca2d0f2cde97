package com.ellaro.rosie.react

import android.app.Application
import com.ellaro.rosie.data.config.FirebaseConfig
import com.facebook.react.JsRuntimeStandIn
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule

/**
 * The app's React Native host: one instance manager for every React screen, with the packages the
 * host module built. Developer support (a bundle server) is on only in dev mode with a stored
 * bundle server host.
 */
class OmioReactHost(
    application: Application,
    private val bundleUriManager: BundleUriManager,
    private val reactPackages: List<ReactPackage>,
    private val firebaseConfig: FirebaseConfig,
) : ReactNativeHost(application) {

    override fun getUseDeveloperSupport(): Boolean =
        firebaseConfig.isDevModeOn && bundleUriManager.getHostName() != null

    override fun getPackages(): List<ReactPackage> = reactPackages

    override fun getJSMainModuleName(): String = "index"

    override fun getBundleAssetName(): String = "index.android.bundle"

    /** The JavaScript runtime can't run here: its stand-in hosts the screens and native modules. */
    override fun createReactInstanceManager(): ReactInstanceManager =
        JsRuntimeStandIn.createInstanceManager(application, packages)

    /** The native module of the current React context, or null while no context exists. */
    fun <T : NativeModule> getNativeModule(moduleClass: Class<T>): T? =
        reactInstanceManager.currentReactContext?.getNativeModule(moduleClass)
}
