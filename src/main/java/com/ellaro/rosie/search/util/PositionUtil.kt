package com.ellaro.rosie.search.util

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.ellaro.rosie.R
import com.ellaro.rosie.model.PositionDto

/**
 * A position's name (with its code when it has one) followed by its country, in two colours, as
 * the search editor and the suggester show it.
 */
object PositionUtil {
    fun makePositionSpanNew(resources: Resources, position: PositionDto?): CharSequence {
        position ?: return ""
        val name = if (!position.code.isNullOrEmpty()) "${position.displayName} (${position.code})" else position.displayName ?: ""
        val country = position.countryNameInUserLocale ?: return name
        val nameSpan = SpannableString(name).apply {
            setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.deep_blue_palette_regular, null)),
                0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        val countrySpan = SpannableString(country).apply {
            setSpan(ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.dark_gray_palette_strong, null)),
                0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        return TextUtils.concat(nameSpan, " ", countrySpan)
    }
}
