/*
 * Carries deep-link search settings (editor model, search mode, sort mode, provider code and four
 * optional time bounds) across Android components as a Parcelable. writeToParcel and
 * createFromParcel must keep the same field order, because a Parcel is read back by position with
 * no field names.
 */
package com.ellaro.rosie.srp.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.search.editor.model.SearchEditorDeepLinkModel
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.wsclient.model.SearchMode

data class SrpDeepLinkModel(
    val searchEditorModel: SearchEditorDeepLinkModel?,
    val searchMode: SearchMode?,
    val sortMode: SortByMode?,
    val providerCode: String?,
    val departureTimeFrom: Int?,
    val departureTimeTo: Int?,
    val arrivalTimeFrom: Int?,
    val arrivalTimeTo: Int?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(searchEditorModel, flags)
        out.writeParcelable(searchMode, flags)
        out.writeParcelable(sortMode, flags)
        out.writeString(providerCode)

        // Each nullable Int is written as a presence flag, 0 for null or 1 followed by the value;
        // for example, departureTimeFrom = null and departureTimeTo = 600 write 0, then 1, 600.
        if (departureTimeFrom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(departureTimeFrom)
        }
        if (departureTimeTo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(departureTimeTo)
        }
        if (arrivalTimeFrom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arrivalTimeFrom)
        }
        if (arrivalTimeTo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(arrivalTimeTo)
        }
    }

    companion object CREATOR : Parcelable.Creator<SrpDeepLinkModel> {
        override fun createFromParcel(parcel: Parcel): SrpDeepLinkModel {
            // Kotlin evaluates these arguments left to right, so each readInt pairs a flag with
            // its value in write order; reordering them, or the constructor's parameters, would
            // shift every later read.
            return SrpDeepLinkModel(
                parcel.readParcelable(SrpDeepLinkModel::class.java.classLoader),
                parcel.readParcelable(SrpDeepLinkModel::class.java.classLoader),
                parcel.readParcelable(SrpDeepLinkModel::class.java.classLoader),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Required by the Parcelable contract to create typed arrays; every entry starts as null.
         */
        override fun newArray(size: Int): Array<SrpDeepLinkModel?> {
            return arrayOfNulls(size)
        }
    }
}
