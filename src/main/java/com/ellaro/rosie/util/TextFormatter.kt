package com.ellaro.rosie.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.ellaro.rosie.R

/**
 * Price labels of the recommendation cards: "from" followed by the price in bold; no price gives
 * an empty label.
 */
object TextFormatter {

    fun formatMinPrice(context: Context, price: String?): SpannableStringBuilder {
        val label = SpannableStringBuilder()
        if (price.isNullOrBlank()) return label
        label.append(context.getString(R.string.recommendations_price_from)).append(" ")
        val start = label.length
        label.append(price)
        label.setSpan(StyleSpan(Typeface.BOLD), start, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return label
    }
}
