/*
 * Describes one ticket file by representation id, download link and type, which can be copied into
 * a Bundle or a Parcel; omitted values default to empty strings.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class TicketFilesRNDto(
  val ticketRepresentationId: String = "",
  val downloadUrl: String? = "",
  val ticketType: String? = ""
) : Parcelable {

  fun toBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString("ticketRepresentationId", this.ticketRepresentationId)
    // Nullable values are stored as null entries.
    bundle.putString("downloadUrl", this.downloadUrl)
    bundle.putString("ticketType", this.ticketType)
    return bundle
  }

  /**
   * Field order must match writeToParcel; only ticketRepresentationId is asserted non-null, while
   * a null downloadUrl or ticketType passes through as null.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(ticketRepresentationId)
    parcel.writeString(downloadUrl)
    parcel.writeString(ticketType)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<TicketFilesRNDto> {
    override fun createFromParcel(parcel: Parcel): TicketFilesRNDto {
      return TicketFilesRNDto(parcel)
    }

    override fun newArray(size: Int): Array<TicketFilesRNDto?> {
      return arrayOfNulls(size)
    }
  }
}
