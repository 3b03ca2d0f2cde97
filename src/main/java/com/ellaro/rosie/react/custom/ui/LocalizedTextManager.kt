package com.ellaro.rosie.react.custom.ui

import com.facebook.react.views.text.ReactRawTextManager
import com.facebook.react.views.text.ReactRawTextShadowNode

/**
 * Allows to use string resources in React Native
 * It will use current Locale and selected theme
 * as Android native SDK does (e.g. getResources()#getString()).
 *
 * Example:
 *
 * resourceId:
 * ```res/values/strings.xml
 *    <string name="str_example">String Example</string>```
 *
 * must be used as "str_example"
 */
class LocalizedTextManager : ReactRawTextManager() {
    /**
     * JavaScript must use this exact name to render localized string resources.
     */
    override fun getName(): String = "GoPlatformLocalizedText"

    /**
     * Each text node gets its own shadow node holding its resource id, format args and transform.
     */
    override fun createShadowNodeInstance(): ReactRawTextShadowNode = LocalizedTextShadowNode()

    @Suppress("UNCHECKED_CAST")
    override fun getShadowNodeClass(): Class<ReactRawTextShadowNode> {
        return LocalizedTextShadowNode::class.java as Class<ReactRawTextShadowNode>
    }
}
