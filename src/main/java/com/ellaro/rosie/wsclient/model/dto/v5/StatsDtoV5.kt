/*
 * Wraps an optional StationsDtoV5 for parceling. An int flag is written before the nested record
 * so the reader can tell whether one follows.
 */
package com.ellaro.rosie.wsclient.model.dto.v5

import android.os.Parcel
import android.os.Parcelable

data class StatsDtoV5(var stations: StationsDtoV5? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a presence flag of 1 followed by the stations record, or only 0 when stations is
     * null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        stations.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StatsDtoV5> {
            // A flag of 0 gives null stations. Any other value is taken as presence, and the
            // stations record is read next.
            override fun createFromParcel(source: Parcel): StatsDtoV5 {
                source.readInt().apply {
                    return (if (this == 0) {
                        StatsDtoV5(null)
                    } else {
                        StatsDtoV5(StationsDtoV5.CREATOR.createFromParcel(source))
                    })
                }
            }

            override fun newArray(size: Int): Array<StatsDtoV5?> = arrayOfNulls(size)
        }
    }
}
