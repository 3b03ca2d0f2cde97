package com.ellaro.rosie.react.custom.ui

import com.ellaro.rosie.model.Currency
import com.facebook.react.views.text.ReactRawTextManager
import com.facebook.react.views.text.ReactRawTextShadowNode

/**
 * Registers the localized money text element: a price in minor units shown in the format of the
 * currency handed to the package.
 */
class LocalizedMoneyTextManager(private val currency: Currency) : ReactRawTextManager() {

    override fun getName(): String = "GoPlatformLocalizedMoneyText"

    override fun createShadowNodeInstance(): ReactRawTextShadowNode = LocalizedMoneyTextShadowNode(currency)

    @Suppress("UNCHECKED_CAST")
    override fun getShadowNodeClass(): Class<ReactRawTextShadowNode> =
        LocalizedMoneyTextShadowNode::class.java as Class<ReactRawTextShadowNode>
}
