package com.ellaro.rosie.ui.component.photostrip

import android.text.SpannableStringBuilder
import androidx.annotation.DrawableRes

/**
 * Photo strip card data; T is the source object kept so a click handler can get back to it.
 * isFavIconChecked is mutable so the bookmark state can change without a new model.
 */
data class PhotoStripDestinationModel<T>(
        val originalDto: T?,
        val backgroundURL: String?,
        @DrawableRes val fallbackImage: Int,
        val title: String,
        val bottomText: SpannableStringBuilder,
        // this is an optional bold text after bottom text.
        val alternateBoldText: SpannableStringBuilder? = null,
        // this is optional text next to icons at the bottom
        val bottomIconText: String? = null,
        val isFavIconVisible: Boolean = true, // Visibility of Favorite Icon.
        var isFavIconChecked: Boolean = false // Favorite Icon should be filled or not.
): PhotoStripModel()
