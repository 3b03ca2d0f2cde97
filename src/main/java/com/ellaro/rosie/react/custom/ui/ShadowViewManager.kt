package com.ellaro.rosie.react.custom.ui

import com.facebook.react.views.view.ReactViewManager

/**
 * Registers the shadow view element: a plain React view the JavaScript draws shadows with.
 */
class ShadowViewManager : ReactViewManager() {

    override fun getName(): String = "ShadowView"
}
