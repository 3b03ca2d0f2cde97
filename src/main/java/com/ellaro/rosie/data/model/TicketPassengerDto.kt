/*
 * Carries one passenger of a booking, with names, type, travel document, discount card ids and a
 * nested PassengerAgeDto, through Parcels and, in part, Bundles. Parceling writes the strings,
 * then the card list, then hands the age to PassengerAgeDto's own flag-prefixed format, so both
 * orders must stay in step.
 */
package com.ellaro.rosie.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef

data class TicketPassengerDto(
  val id: String,
  val bookingId: String,
  val firstName: String?,
  val lastName: String?,
  val type: String?,
  val travelDocument: String?,
  val discountCards: List<String>,
  val passengerAge: PassengerAgeDto
) : Parcelable {

  /**
   * id, bookingId and the card list are asserted non-null on read; the age is read last through
   * PassengerAgeDto.CREATOR from the same parcel position.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    parcel.createStringArrayList()!!,
    PassengerAgeDto.CREATOR.createFromParcel(parcel)
  ) {
  }

  /**
   * Only id, names and type go into the Bundle; bookingId, travelDocument, discountCards and
   * passengerAge are left out.
   */
  fun toBundle(): Bundle {
    val bundle = Bundle()
    this.run {
      bundle.putString("id", this.id)
      bundle.putString("firstName", this.firstName)
      bundle.putString("lastName", this.lastName)
      bundle.putString("type", this.type)
    }
    return bundle
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(bookingId)
    parcel.writeString(firstName)
    parcel.writeString(lastName)
    parcel.writeString(type)
    parcel.writeString(travelDocument)
    parcel.writeStringList(discountCards)
    passengerAge.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  @StringDef(ADULT, YOUTH, SENIOR)
  annotation class PassengerType

  companion object CREATOR : Parcelable.Creator<TicketPassengerDto> {
    const val ADULT = "ADULT"
    const val YOUTH = "YOUTH"
    const val SENIOR = "SENIOR"

    override fun createFromParcel(parcel: Parcel): TicketPassengerDto {
      return TicketPassengerDto(parcel)
    }

    override fun newArray(size: Int): Array<TicketPassengerDto?> {
      return arrayOfNulls(size)
    }
  }
}
