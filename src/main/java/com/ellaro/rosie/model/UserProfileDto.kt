/*
 * Holds a user's profile as a mutable data class that Gson can map to and from JSON and that
 * Android can pass between components as a Parcelable. writeToParcel writes the fields in one
 * fixed sequence, and CREATOR reads them back in exactly that sequence, so the two must always be
 * edited together. The passenger list is nested by calling PassengerProfileDto's own parcel code
 * for each entry. The e-mail is kept private behind a getter that lowercases it, while parcelling
 * and the generated equals use the stored value as it was set. Fields marked @Expose(serialize =
 * false) ask Gson not to write them, which takes effect only when the Gson instance is set to
 * honour that annotation.
 */
package com.ellaro.rosie.model

import android.os.Parcel
import android.os.Parcelable
import com.ellaro.rosie.wsclient.model.dto.PassengerProfileDto
import com.google.gson.annotations.Expose
import java.util.ArrayList

/**
 * Being a data class, equals, hashCode, copy and componentN cover every constructor property,
 * including the private email in its stored, un-lowercased form.
 */
data class UserProfileDto(
    var userId: String? = null,
    var password: String? = null,
    private var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var mobilePhonePrefix: String? = null,
    var mobilePhoneNumber: String? = null,
    var gender: String? = null,
    var dateOfBirth: String? = null,
    var landlineNumber: String? = null,
    var company: String? = null,
    var addressLine1: String? = null,
    var addressLine2: String? = null,
    var zip: String? = null,
    var municipality: String? = null,
    var countryOfResidence: String? = null,
    var country: String? = null,
    var locale: String? = null,
    var passportNumber: String? = null,
    var snowplowUserId: String? = null,
    var state: String? = null,
    var city: String? = null,
    var title: String? = null,
    var isNewsletter: Boolean = false,
    var verified: String? = null,
    var verificationRequested: String? = null,
    var snowplowUserToken: String? = null,
    var braintreeUserToken: String? = null,
    var braintreeCustomerId: String? = null,
    @Expose(serialize = false)
    var lastUpdate: String? = null,
    var facebookUserId: String? = null,
    @Expose(serialize = false)
    var appleAttached: String? = null,
    @Expose(serialize = false)
    var appleUpdated: String? = null,
    @Expose(serialize = false)
    var facebookAttached: String? = null,
    @Expose(serialize = false)
    var facebookUpdated: String? = null,
    @Expose(serialize = false)
    var facebookAccessToken: String? = null,
    @Expose(serialize = false)
    var facebookAccessTokenExpiration: String? = null,
    @Expose(serialize = false)
    var googleAttached: String? = null,
    @Expose(serialize = false)
    var googleUserId: String? = null,
    @Expose(serialize = false)
    var googleUpdated: String? = null,
    @Expose(serialize = false)
    var googleAccessToken: String? = null,
    @Expose(serialize = false)
    var googleRefreshToken: String? = null,
    @Expose(serialize = false)
    var googleAccessTokenExpiration: String? = null,
    @Expose(serialize = false)
    var created: String? = null,
    @Expose(serialize = false)
    var lastProfileActivity: String? = null,
    var passengers: ArrayList<PassengerProfileDto>? = null,
    var mobilePrefixCountryCode: String? = null,
    val homeCityId: String? = null
) : Parcelable {

    // The e-mail is always handed out in lower case
    fun getEmail(): String? {
        return email?.lowercase(java.util.Locale.ROOT)
    }

    fun setEmail(email: String?) {
        // Stores the value unchanged, so lowercasing happens only on read.
        this.email = email
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    // The order of writes here is the parcel format; inserting, removing or reordering a field
    // without the same change in createFromParcel shifts every later value into the wrong
    // property.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.userId)
        out.writeString(this.password)
        // Writes the raw field rather than getEmail, so the original case survives a parcel round
        // trip.
        out.writeString(this.email)
        out.writeString(this.firstName)
        out.writeString(this.lastName)
        out.writeString(this.mobilePhonePrefix)
        out.writeString(this.mobilePhoneNumber)
        out.writeString(this.gender)
        out.writeString(this.dateOfBirth)
        out.writeString(this.landlineNumber)
        out.writeString(this.company)
        out.writeString(this.addressLine1)
        out.writeString(this.addressLine2)
        out.writeString(this.zip)
        out.writeString(this.municipality)
        out.writeString(this.countryOfResidence)
        out.writeString(this.country)
        out.writeString(this.locale)
        out.writeString(this.passportNumber)
        out.writeString(this.snowplowUserId)
        out.writeString(this.state)
        out.writeString(this.city)
        out.writeString(this.title)
        // The boolean is written as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        out.writeInt(if (this.isNewsletter) 1 else 0)
        out.writeString(this.verified)
        out.writeString(this.verificationRequested)
        out.writeString(this.snowplowUserToken)
        out.writeString(this.braintreeUserToken)
        out.writeString(this.braintreeCustomerId)
        out.writeString(this.lastUpdate)
        out.writeString(this.facebookUserId)
        out.writeString(this.appleAttached)
        out.writeString(this.appleUpdated)
        out.writeString(this.facebookAttached)
        out.writeString(this.facebookUpdated)
        out.writeString(this.facebookAccessToken)
        out.writeString(this.facebookAccessTokenExpiration)
        out.writeString(this.googleAttached)
        out.writeString(this.googleUserId)
        out.writeString(this.googleUpdated)
        out.writeString(this.googleAccessToken)
        out.writeString(this.googleRefreshToken)
        out.writeString(this.googleAccessTokenExpiration)
        out.writeString(this.created)
        out.writeString(this.lastProfileActivity)
        // Copied to a local val so the null check smart-casts, since the property is a var. A null
        // list writes just 0, an empty list writes 1 then 0, and a list of two writes 1, 2, then
        // two passenger records.
        val passengers = this.passengers
        if (passengers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(passengers.size)
            passengers.forEach {
                // Each passenger's fields are written inline in this parcel, with the same flags
                // passed through.
                it.writeToParcel(out, flags)
            }
        }
        // These two fields follow the passenger block, so a reader must consume every passenger
        // record before reaching them.
        out.writeString(this.mobilePrefixCountryCode)
        out.writeString(this.homeCityId)
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<UserProfileDto> = object : Parcelable.Creator<UserProfileDto> {
            override fun createFromParcel(source: Parcel): UserProfileDto {

                // Reads mirror writeToParcel one-for-one in the same order; each readString
                // returns null where null was written.
                val userId = source.readString()
                val password = source.readString()
                val email = source.readString()
                val firstName = source.readString()
                val lastName = source.readString()
                val mobilePhonePrefix = source.readString()
                val mobilePhoneNumber = source.readString()
                val gender = source.readString()
                val dateOfBirth = source.readString()
                val landlineNumber = source.readString()
                val company = source.readString()
                val addressLine1 = source.readString()
                val addressLine2 = source.readString()
                val zip = source.readString()
                val municipality = source.readString()
                val countryOfResidence = source.readString()
                val country = source.readString()
                val locale = source.readString()
                val passportNumber = source.readString()
                val snowplowUserId = source.readString()
                val state = source.readString()
                val city = source.readString()
                val title = source.readString()
                // Matches the 1 or 0 written for isNewsletter.
                val isNewsletter = source.readInt() != 0
                val verified = source.readString()
                val verificationRequested = source.readString()
                val snowplowUserToken = source.readString()
                val braintreeUserToken = source.readString()
                val braintreeCustomerId = source.readString()
                val lastUpdate = source.readString()
                val facebookUserId = source.readString()
                val appleAttached = source.readString()
                val appleUpdated = source.readString()
                val facebookAttached = source.readString()
                val facebookUpdated = source.readString()
                val facebookAccessToken = source.readString()
                val facebookAccessTokenExpiration = source.readString()
                val googleAttached = source.readString()
                val googleUserId = source.readString()
                val googleUpdated = source.readString()
                val googleAccessToken = source.readString()
                val googleRefreshToken = source.readString()
                val googleAccessTokenExpiration = source.readString()
                val created = source.readString()
                val lastProfileActivity = source.readString()

                var passengers: ArrayList<PassengerProfileDto>? = null
                // A leading 0 means the list was null, and any other value means a count follows,
                // which keeps null distinct from an empty list.
                val isPassengersNull = source.readInt() == 0
                if (!isPassengersNull) {
                    val size = source.readInt()
                    // The list is presized to the count; with a count of 0 the range 1..0 is
                    // empty, giving an empty list rather than null.
                    passengers = ArrayList(size)
                    for (x in 1..size) {
                        // Relies on PassengerProfileDto.CREATOR consuming exactly the bytes its
                        // writeToParcel produced, so the cursor lands on mobilePrefixCountryCode
                        // afterwards.
                        val pax = PassengerProfileDto.CREATOR.createFromParcel(source)
                        passengers.add(pax)
                    }
                }

                val mobilePrefixCountryCode = source.readString()
                val homeCityId = source.readString()

                // Arguments are positional and must follow the constructor's declaration order;
                // homeCityId is a val, so this is the only place it is set.
                return UserProfileDto(
                    userId, password, email, firstName, lastName, mobilePhonePrefix, mobilePhoneNumber,
                    gender, dateOfBirth, landlineNumber, company, addressLine1, addressLine2, zip,
                    municipality, countryOfResidence, country, locale, passportNumber, snowplowUserId,
                    state, city, title, isNewsletter, verified, verificationRequested, snowplowUserToken,
                    braintreeUserToken, braintreeCustomerId, lastUpdate, facebookUserId, appleAttached,
                    appleUpdated, facebookAttached, facebookUpdated, facebookAccessToken,
                    facebookAccessTokenExpiration, googleAttached, googleUserId, googleUpdated,
                    googleAccessToken, googleRefreshToken, googleAccessTokenExpiration,
                    created, lastProfileActivity, passengers, mobilePrefixCountryCode, homeCityId
                )
            }

            override fun newArray(size: Int): Array<UserProfileDto?> {
                // Used when arrays of this type are unparcelled; each slot starts as null until it
                // is filled.
                return arrayOfNulls(size)
            }
        }
    }

}
