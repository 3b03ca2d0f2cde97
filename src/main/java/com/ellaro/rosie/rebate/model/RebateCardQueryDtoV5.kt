/*
 * Parcelable pair of nullable code and provider strings, both defaulting to null.
 */
package com.ellaro.rosie.rebate.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RebateCardQueryDtoV5(
    var code: String? = null,
    var provider: String? = null
) : Parcelable
