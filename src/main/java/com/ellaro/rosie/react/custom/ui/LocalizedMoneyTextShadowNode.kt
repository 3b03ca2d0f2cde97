/*
 * Raw text node that shows the "price" prop's "value" as money, using the currency's format.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.text.ReactRawTextShadowNode
import com.ellaro.rosie.model.Currency
import java.text.DecimalFormat

class LocalizedMoneyTextShadowNode(private var currency: Currency) : ReactRawTextShadowNode() {

    private var mPrice: String = ""

    @ReactProp(name = "price")
    fun setPrice(price: ReadableMap) {
        // The value is in hundredths, so 1999 becomes 19.99. The cast below throws if
        // getCurrencyFormat returns anything but a DecimalFormat.
        val value = price.getDouble("value") / 100

        mPrice = (currency.getCurrencyFormat() as DecimalFormat).format(value)

        markUpdated()
    }

    override fun getText(): String? {
        return mPrice
    }
}
