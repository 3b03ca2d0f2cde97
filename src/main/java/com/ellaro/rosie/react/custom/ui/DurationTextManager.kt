/*
 * Registers the raw text component "DurationText", so React Native creates a
 * DurationTextShadowNode for each use.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.views.text.ReactRawTextManager
import com.facebook.react.views.text.ReactRawTextShadowNode

class DurationTextManager : ReactRawTextManager() {

    override fun getName(): String = "DurationText"

    override fun createShadowNodeInstance(): ReactRawTextShadowNode = DurationTextShadowNode()

    /**
     * The unchecked cast is needed because the subclass Class is not a
     * Class<ReactRawTextShadowNode> to the compiler.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getShadowNodeClass(): Class<ReactRawTextShadowNode> =
        DurationTextShadowNode::class.java as Class<ReactRawTextShadowNode>
}
