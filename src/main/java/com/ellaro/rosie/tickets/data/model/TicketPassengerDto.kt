/*
 * Describes a passenger on a booking, which can be copied into a Bundle with a few identifying
 * fields or flattened into a Parcel. writeToParcel writes six strings, then the discount card
 * list, then the nested PassengerAgeDto. CREATOR reads the values back in that same order, so both
 * sides must change together. The type field is limited by PassengerType to the three constants in
 * the companion.
 */
package com.ellaro.rosie.tickets.data.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

data class TicketPassengerDto(
    val passengerId: String,
    val bookingId: String,
    val firstName: String?,
    val lastName: String?,
    @PassengerType val type: String?,
    val travelDocument: String?,
    val discountCards: List<String?>,
    val passengerAge: PassengerAgeDto
) : Parcelable {

    /**
     * StringDef lets lint flag any type value other than ADULT, SENIOR or YOUTH, and RUNTIME
     * retention keeps the annotation in the compiled class.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(ADULT, SENIOR, YOUTH)
    annotation class PassengerType

    /**
     * Only the id, names and type are copied, so bookingId, travelDocument, discount cards and age
     * are absent, and readers must use these exact keys.
     */
    fun toBundle() = Bundle().apply {
        putString("id", passengerId)
        putString("firstName", firstName)
        putString("lastName", lastName)
        putString("type", type)
    }

    companion object {
        const val ADULT = "ADULT"
        const val SENIOR = "SENIOR"
        const val YOUTH = "YOUTH"

        @JvmField
        val CREATOR: Parcelable.Creator<TicketPassengerDto> = object : Parcelable.Creator<TicketPassengerDto> {
            override fun createFromParcel(source: Parcel): TicketPassengerDto {
                // PassengerAgeDto reads its own record from the current position, so it must come
                // last, after the string list, just as the writer orders it.
                return TicketPassengerDto(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.createStringArrayList()!!,
                    PassengerAgeDto.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<out TicketPassengerDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(passengerId)
        dest.writeString(bookingId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(type)
        dest.writeString(travelDocument)
        // A null entry inside the list is kept, which matches the List<String?> field.
        dest.writeStringList(discountCards)
        passengerAge.writeToParcel(dest, flags)
    }
}
