/*
 * Registers OmioReactHorizontalScrollView as a React Native horizontal scroll view, inheriting
 * everything else from the stock manager and exporting it under ExportName.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager

@ReactModule(name = ExportName)
class OmioReactHorizontalScrollViewManager : ReactHorizontalScrollViewManager() {

    override fun getName() = ExportName

    override fun createViewInstance(context: ThemedReactContext): OmioReactHorizontalScrollView = OmioReactHorizontalScrollView(context, null)
}
