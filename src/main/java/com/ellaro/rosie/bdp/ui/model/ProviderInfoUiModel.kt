/*
 * Bundles a provider's name, carrier codes, logo URL and nested categories into a Parcelable. The
 * categories are written as a count followed by each category's own parcel data, and
 * createFromParcel reads them back in that same sequence.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ProviderInfoUiModel(
    val name: String,
    val carrierCodes: List<String>,
    var logoUrl: String,
    val categories: List<CategoryUiModel>
) : Parcelable {


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeStringList(carrierCodes)
        writeString(logoUrl)
        // This count tells createFromParcel how many categories to read; for example, two
        // categories write 2, then two text-and-items pairs.
        writeInt(categories.size)
        categories.forEach { it.writeToParcel(dest, 0) }
    }

    companion object CREATOR : Parcelable.Creator<ProviderInfoUiModel> {
        override fun createFromParcel(source: Parcel): ProviderInfoUiModel {
            val name = source.readString()!!
            val carrierCodes = source.createStringArrayList()!!
            val logoUrl = source.readString()!!
            // Reading must match the write order exactly, because a wrong count would misread the
            // bytes that follow it.
            val categoriesSize = source.readInt()
            val categories = mutableListOf<CategoryUiModel>().apply {
                for (index in 0 until categoriesSize) {
                    val category: CategoryUiModel = CategoryUiModel.CREATOR.createFromParcel(source)
                    add(category)
                }
            }

            return ProviderInfoUiModel(
                name = name,
                carrierCodes = carrierCodes,
                logoUrl = logoUrl,
                categories
            )
        }

        override fun newArray(size: Int): Array<ProviderInfoUiModel?> = arrayOfNulls(size)
    }
}
