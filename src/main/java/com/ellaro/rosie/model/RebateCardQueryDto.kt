/*
 * Carries the fields of a rebate card query between Android components as a Parcelable.
 */
package com.ellaro.rosie.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RebateCardQueryDto(
    var cardId: String?,
    var provider: String,
    var name: String,
    var group: String,
    var key: String?,
    var type: String?
) : Parcelable
