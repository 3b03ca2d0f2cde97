/*
 * Carries a category label and its item strings between Android components by writing both fields
 * to a Parcel and reading them back in the same order.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CategoryUiModel(
    val text: String,
    val items: List<String>,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeStringList(items)
    }

    companion object CREATOR : Parcelable.Creator<CategoryUiModel> {
        /**
         * Fields are read in the order writeToParcel wrote them; a null string or list in the
         * parcel makes the non-null assertions throw.
         */
        override fun createFromParcel(source: Parcel): CategoryUiModel {
            return CategoryUiModel(
                text = source.readString()!!,
                items = source.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<CategoryUiModel?> = arrayOfNulls(size)
    }
}
