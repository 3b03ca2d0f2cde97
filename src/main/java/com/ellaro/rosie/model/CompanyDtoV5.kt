/*
 * Holds a company's optional name, logo URL and id as a parcelable data class.
 */
package com.ellaro.rosie.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CompanyDtoV5(
    var name: String? = null,

    var logoUrl: String? = null,

    var id: String? = null
) : Parcelable
