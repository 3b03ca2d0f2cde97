/*
 * Registers the wallet button with React Native as "GoogleWalletBtn". It builds one
 * GoogleWalletButton per component instance and turns the "variant" prop string into a
 * WalletButtonVariant. It also exports ON_PRESS as a direct event so the JavaScript prop of that
 * name gets taps.
 */
package com.ellaro.rosie.react.custom.ui.googlewallet

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.ellaro.rosie.react.custom.ui.googlewallet.GoogleWalletInterface.Companion.ON_PRESS
import com.ellaro.rosie.react.custom.ui.googlewallet.GoogleWalletInterface.Companion.VARIANT
import com.ellaro.rosie.react.custom.ui.googlewallet.GoogleWalletInterface.WalletButtonVariant

class GoogleWalletButtonManager(
    private var reactApplicationContext: ReactApplicationContext
) : SimpleViewManager<GoogleWalletButton>() {
    private var themedReactContext: ThemedReactContext? = null

    override fun createViewInstance(themedReactContext: ThemedReactContext): GoogleWalletButton {
        // Each new view overwrites this, so it holds the context of the latest view created.
        this.themedReactContext = themedReactContext
        return GoogleWalletButton(themedReactContext)
    }

    override fun onAfterUpdateTransaction(view: GoogleWalletButton) {
        super.onAfterUpdateTransaction(view)
    }

    override fun onDropViewInstance(view: GoogleWalletButton) {
        super.onDropViewInstance(view)
    }

    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any>? {
        // Event name and registrationName are both "onClick", so the event reaches the JavaScript
        // onClick prop directly without bubbling.
        return MapBuilder.of(
                ON_PRESS,
                MapBuilder.of("registrationName", ON_PRESS)
        )
    }

    /**
     * A null or unknown string yields NORMAL, so removing the prop restores the default image.
     */
    @ReactProp(name = VARIANT)
    fun setVariant(view: GoogleWalletButton, variant: String?) = view.setVariant(WalletButtonVariant.fromString(variant))

    override fun getName(): String = "GoogleWalletBtn"
}
