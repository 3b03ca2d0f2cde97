/*
 * Holds a list of GYGItemUiModel and an optional taxi URL, parcelled as a count, then each item,
 * then the nullable string. This is a plain class rather than a data class, so it gets no
 * generated equals, hashCode or copy.
 */
package com.ellaro.rosie.bdp.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class PartnerModel(
    val gygItems: List<GYGItemUiModel>,
    val taxiUrl: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PartnerModel> {
        override fun createFromParcel(parcel: Parcel): PartnerModel = with(parcel) {
            return PartnerModel(
                gygItems = mutableListOf<GYGItemUiModel>().apply {
                    // The count written at the head of writeToParcel controls the loop. With a
                    // count of 2, two items are read and then taxiUrl.
                    val size = readInt()
                    for (i in 0 until size) {
                        add(GYGItemUiModel.CREATOR.createFromParcel(parcel))
                    }
                },
                taxiUrl = readString(),
            )
        }

        override fun newArray(size: Int): Array<PartnerModel?> =
            arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeInt(gygItems.size)
        gygItems.forEach { item ->
            item.writeToParcel(
                dest,
                flags,
            )
        }
        // This write must stay after the items, because the reader takes the URL only after
        // consuming every counted item.
        writeString(taxiUrl)
    }
}
