/*
 * Raw text node whose text is the "value" prop rendered by DateHelper.prettyPrintDuration.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.text.ReactRawTextShadowNode
import com.ellaro.rosie.date.extension.DateHelper

class DurationTextShadowNode: ReactRawTextShadowNode() {

    private var mValue: Int = 0
    private var mText: String = ""

    @ReactProp(name = "value")
    fun setValue(value: Int) {
        // Formats and marks an update only on change. Because mValue starts at 0, a first value of
        // 0 leaves the text empty.
        if (mValue != value) {
            mValue = value
            mText = DateHelper.prettyPrintDuration(themedContext.resources, mValue.toLong())
            markUpdated()
        }
    }

    override fun getText(): String = mText
}
