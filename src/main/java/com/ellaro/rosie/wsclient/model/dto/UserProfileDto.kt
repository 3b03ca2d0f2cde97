/*
 * Holds a user's profile as one mutable object that can be passed between Android components
 * through a Parcel and read from or written to JSON with Gson. The constructor with defaults fills
 * every property, and the private Parcel constructor feeds values back into it in the same order
 * that writeToParcel writes them, reached through CREATOR. equals and hashCode cover every stored
 * field, including the passenger list, while toString masks the password and the access and
 * refresh tokens. Fields marked @Expose(serialize = false) are kept out of Gson output but can
 * still be read from input, provided Gson is built to honour @Expose.
 */
package com.ellaro.rosie.wsclient.model.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A plain class with hand-written equals, hashCode, toString and parcel code, so adding a field
 * means updating the constructor, both parcel paths, equals, hashCode and toString together.
 */
class UserProfileDto : Parcelable {

    @JvmOverloads constructor(userId: String? = null,
                password: String? = null,
                email: String? = null,
                firstName: String? = null,
                lastName: String? = null,
                mobilePhonePrefix: String? = null,
                mobilePhoneNumber: String? = null,
                gender: String? = null,
                dateOfBirth: String? = null,
                landlineNumber: String? = null,
                company: String? = null,
                addressLine1: String? = null,
                addressLine2: String? = null,
                zip: String? = null,
                municipality: String? = null,
                countryOfResidence: String? = null,
                country: String? = null,
                locale: String? = null,
                passportNumber: String? = null,
                snowplowUserId: String? = null,
                state: String? = null,
                city: String? = null,
                title: String? = null,
                isNewsletter: Boolean = false,
                verified: String? = null,
                verificationRequested: String? = null,
                snowplowUserToken: String? = null,
                braintreeUserToken: String? = null,
                braintreeCustomerId: String? = null,
                lastUpdate: String? = null,
                facebookUserId: String? = null,
                facebookAttached: String? = null,
                facebookUpdated: String? = null,
                facebookAccessToken: String? = null,
                facebookAccessTokenExpiration: String? = null,
                googleAttached: String? = null,
                googleUserId: String? = null,
                googleUpdated: String? = null,
                googleAccessToken: String? = null,
                googleRefreshToken: String? = null,
                googleAccessTokenExpiration: String? = null,
                created: String? = null,
                passengers: ArrayList<PassengerProfileDto>? = null,
                mobilePrefixCountryCode: String? = null) {
        // None of the properties below has an initializer, so this constructor must assign each
        // one. The Parcel constructor delegates here, which is how it satisfies the same rule.
        this.userId = userId
        this.password = password
        this.email = email
        this.firstName = firstName
        this.lastName = lastName
        this.mobilePhonePrefix = mobilePhonePrefix
        this.mobilePhoneNumber = mobilePhoneNumber
        this.gender = gender
        this.dateOfBirth = dateOfBirth
        this.landlineNumber = landlineNumber
        this.company = company
        this.addressLine1 = addressLine1
        this.addressLine2 = addressLine2
        this.zip = zip
        this.municipality = municipality
        this.countryOfResidence = countryOfResidence
        this.country = country
        this.locale = locale
        this.passportNumber = passportNumber
        this.snowplowUserId = snowplowUserId
        this.state = state
        this.city = city
        this.title = title
        // This is the only non-null field, and it defaults to false when omitted.
        this.isNewsletter = isNewsletter
        this.verified = verified
        this.verificationRequested = verificationRequested
        this.snowplowUserToken = snowplowUserToken
        this.braintreeUserToken = braintreeUserToken
        this.braintreeCustomerId = braintreeCustomerId
        this.lastUpdate = lastUpdate
        this.facebookUserId = facebookUserId
        this.facebookAttached = facebookAttached
        this.facebookUpdated = facebookUpdated
        this.facebookAccessToken = facebookAccessToken
        this.facebookAccessTokenExpiration = facebookAccessTokenExpiration
        this.googleAttached = googleAttached
        this.googleUserId = googleUserId
        this.googleUpdated = googleUpdated
        this.googleAccessToken = googleAccessToken
        this.googleRefreshToken = googleRefreshToken
        this.googleAccessTokenExpiration = googleAccessTokenExpiration
        this.created = created
        // The caller's list reference is stored as is, so later changes the caller makes to that
        // list show up in this profile and in its equals and hashCode.
        this.passengers = passengers
        this.mobilePrefixCountryCode = mobilePrefixCountryCode
    }

    /**
     * Outside code can read this value but cannot assign it. After construction, only this class's
     * own code or Gson's field reflection can change it.
     */
    var userId: String?
        private set
    /**
     * Has no accessor at all, yet it is still written to the parcel and compared in equals;
     * toString prints it only as ***.
     */
    private var password: String?
    private var email: String?

    var firstName: String?
    var lastName: String?
    var mobilePhonePrefix: String?
    var mobilePhoneNumber: String?
    private var gender: String?
    var dateOfBirth: String?
    private var landlineNumber: String?
    private var company: String?
    var addressLine1: String?
    var addressLine2: String?
    var zip: String?
    private var municipality: String?
    var countryOfResidence: String?
    var country: String?
    var locale: String?
    var passportNumber: String?
    private var snowplowUserId: String?
    var state: String?
    var city: String?
    var title: String?
    private var isNewsletter: Boolean
    /**
     * Kept as a String rather than a Boolean, so callers must interpret its text themselves.
     */
    var verified: String?
    var verificationRequested: String?
    private var snowplowUserToken: String?
    private var braintreeUserToken: String?
    private var braintreeCustomerId: String?

    @Expose(serialize = false)
    private var lastUpdate: String?

    var facebookUserId: String?
        private set

    /**
     * Left out of Gson output but not out of input, so a value read from JSON is kept on the
     * object without being written back. The public getter with a private setter keeps it
     * read-only to other classes.
     */
    @Expose(serialize = false)
    var facebookAttached: String?
        private set

    @Expose(serialize = false)
    var facebookUpdated: String?
        private set

    /**
     * The token fields from here on are private with no getter. Only parceling and equals ever
     * touch them, and toString masks this one.
     */
    @Expose(serialize = false)
    private var facebookAccessToken: String?

    @Expose(serialize = false)
    private var facebookAccessTokenExpiration: String?

    @Expose(serialize = false)
    var googleAttached: String?
        private set

    @Expose(serialize = false)
    var googleUserId: String?
        private set

    @Expose(serialize = false)
    var googleUpdated: String?
        private set

    /**
     * Both this token and the refresh token below are excluded from output and masked in toString.
     */
    @Expose(serialize = false)
    private var googleAccessToken: String?

    @Expose(serialize = false)
    private var googleRefreshToken: String?

    @Expose(serialize = false)
    private var googleAccessTokenExpiration: String?

    @Expose(serialize = false)
    var created: String?
        private set

    /**
     * Private with no getter. Null and empty are distinct states here, and the parcel format keeps
     * that distinction.
     */
    private var passengers: ArrayList<PassengerProfileDto>?
    var mobilePrefixCountryCode: String?

    // The stored value is kept as given; only the accessor lower-cases it.
    fun getEmail(): String? = email?.lowercase(java.util.Locale.ROOT)

    /**
     * Reads in the exact order writeToParcel writes: 23 strings (userId through title), one int
     * for the newsletter flag, 18 strings (verified through created), the passenger block, then
     * one final string. readString returns null where null was written, so nullable fields survive
     * the round trip.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading flag tells whether the passenger list was written at all
            if (parcel.readInt() != 0) {
                // Runs only when the flag is non-zero. It then reads a count and that many
                // passengers through their CREATOR. For example, the ints 1 and 2 followed by two
                // passenger records rebuild a two-item list. A written empty list comes back empty
                // rather than null, which keeps equals true across the round trip.
                ArrayList<PassengerProfileDto>()
                        .apply { repeat(parcel.readInt()) { add(PassengerProfileDto.CREATOR.createFromParcel(parcel)) } }
            } else null,
            parcel.readString())

    /**
     * Named Creator class behind the CREATOR field. createFromParcel delegates to the private
     * Parcel constructor, and newArray returns an array of nulls of the requested size.
     */
    class Creator : Parcelable.Creator<UserProfileDto> {
        override fun createFromParcel(parcel: Parcel) = UserProfileDto(parcel)
        override fun newArray(size: Int) = arrayOfNulls<UserProfileDto>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfileDto> = Creator()
    }

    /**
     * Returns 0 because the parcel holds only strings and ints, with no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Compares the raw stored email, not getEmail(). Two profiles whose emails differ only in case
     * are therefore unequal, even though their getEmail() results match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; any other type, or null, is unequal.
        if (javaClass != other?.javaClass) return false
        other as UserProfileDto
        return userId == other.userId && password == other.password && email == other.email
                && firstName == other.firstName && lastName == other.lastName
                && mobilePhonePrefix == other.mobilePhonePrefix
                && mobilePhoneNumber == other.mobilePhoneNumber
                && gender == other.gender && dateOfBirth == other.dateOfBirth
                && landlineNumber == other.landlineNumber
                && company == other.company
                && addressLine1 == other.addressLine1 && addressLine2 == other.addressLine2
                && zip == other.zip && municipality == other.municipality
                && countryOfResidence == other.countryOfResidence
                && country == other.country && locale == other.locale
                && passportNumber == other.passportNumber && snowplowUserId == other.snowplowUserId
                && state == other.state && city == other.city
                && title == other.title && isNewsletter == other.isNewsletter
                && verified == other.verified && verificationRequested == other.verificationRequested
                && snowplowUserToken == other.snowplowUserToken
                && braintreeUserToken == other.braintreeUserToken
                && braintreeCustomerId == other.braintreeCustomerId
                && lastUpdate == other.lastUpdate
                && facebookUserId == other.facebookUserId
                && facebookAttached == other.facebookAttached
                && facebookUpdated == other.facebookUpdated
                && facebookAccessToken == other.facebookAccessToken
                && facebookAccessTokenExpiration == other.facebookAccessTokenExpiration
                && googleAttached == other.googleAttached
                && googleUserId == other.googleUserId
                && googleUpdated == other.googleUpdated
                && googleAccessToken == other.googleAccessToken
                && googleRefreshToken == other.googleRefreshToken
                && googleAccessTokenExpiration == other.googleAccessTokenExpiration
                && created == other.created
                && passengers == other.passengers
                && mobilePrefixCountryCode == other.mobilePrefixCountryCode
    }

    /**
     * Combines the fields in the same order equals compares them, multiplying the running result
     * by 31 at each step. Kotlin's hashCode on a nullable value gives 0 for null, so null fields
     * cause no exception. For example, a profile built with all defaults hashes to 0, because
     * every step computes 31 * 0 + 0. Objects equal under equals hash to the same value.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + mobilePhonePrefix.hashCode()
        result = 31 * result + mobilePhoneNumber.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + dateOfBirth.hashCode()
        result = 31 * result + landlineNumber.hashCode()
        result = 31 * result + company.hashCode()
        result = 31 * result + addressLine1.hashCode()
        result = 31 * result + addressLine2.hashCode()
        result = 31 * result + zip.hashCode()
        result = 31 * result + municipality.hashCode()
        result = 31 * result + countryOfResidence.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + passportNumber.hashCode()
        result = 31 * result + snowplowUserId.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + title.hashCode()
        // The Boolean contributes 1 or 0, mirroring the int used for it in the parcel.
        result = 31 * result + (if (isNewsletter) 1 else 0)
        result = 31 * result + verified.hashCode()
        result = 31 * result + verificationRequested.hashCode()
        result = 31 * result + snowplowUserToken.hashCode()
        result = 31 * result + braintreeUserToken.hashCode()
        result = 31 * result + braintreeCustomerId.hashCode()
        result = 31 * result + lastUpdate.hashCode()
        result = 31 * result + facebookUserId.hashCode()
        result = 31 * result + facebookAttached.hashCode()
        result = 31 * result + facebookUpdated.hashCode()
        result = 31 * result + facebookAccessToken.hashCode()
        result = 31 * result + facebookAccessTokenExpiration.hashCode()
        result = 31 * result + googleAttached.hashCode()
        result = 31 * result + googleUserId.hashCode()
        result = 31 * result + googleUpdated.hashCode()
        result = 31 * result + googleAccessToken.hashCode()
        result = 31 * result + googleRefreshToken.hashCode()
        result = 31 * result + googleAccessTokenExpiration.hashCode()
        result = 31 * result + created.hashCode()
        // Uses the list's own hashCode, which combines the elements' hashes in order, or 0 when
        // the list is null.
        result = 31 * result + passengers.hashCode()
        result = 31 * result + mobilePrefixCountryCode.hashCode()
        return result
    }

    /**
     * Masks only the password and the three access and refresh token fields with ***. Every other
     * field, including the other token fields, is printed as is, and passengers are printed
     * through their own toString.
     */
    override fun toString(): String {
        return "UserProfileDto(userId=$userId, password=***, email=$email, " +
                "firstName=$firstName, lastName=$lastName, mobilePhonePrefix=$mobilePhonePrefix, " +
                "mobilePhoneNumber=$mobilePhoneNumber, gender=$gender, dateOfBirth=$dateOfBirth, " +
                "landlineNumber=$landlineNumber, company=$company, addressLine1=$addressLine1, " +
                "addressLine2=$addressLine2, zip=$zip, municipality=$municipality, " +
                "countryOfResidence=$countryOfResidence, country=$country, " +
                "locale=$locale, passportNumber=$passportNumber, snowplowUserId=$snowplowUserId, " +
                "state=$state, city=$city, title=$title, isNewsletter=$isNewsletter, verified=$verified, " +
                "verificationRequested=$verificationRequested, snowplowUserToken=$snowplowUserToken, " +
                "braintreeUserToken=$braintreeUserToken, braintreeCustomerId=$braintreeCustomerId, " +
                "lastUpdate=$lastUpdate, facebookUserId=$facebookUserId, facebookAttached=$facebookAttached, " +
                "facebookUpdated=$facebookUpdated, facebookAccessToken=***, " +
                "facebookAccessTokenExpiration=$facebookAccessTokenExpiration, googleAttached=$googleAttached, " +
                "googleUserId=$googleUserId, googleUpdated=$googleUpdated, googleAccessToken=***, " +
                "googleRefreshToken=***, googleAccessTokenExpiration=$googleAccessTokenExpiration, " +
                "created=$created, passengers=$passengers, mobilePrefixCountryCode=$mobilePrefixCountryCode)"
    }

    /**
     * The write order must match the Parcel constructor's read order field for field. writeString
     * accepts null, so nullable fields need no extra presence flag. Only the passenger list
     * carries one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(password)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobilePhonePrefix)
        parcel.writeString(mobilePhoneNumber)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(landlineNumber)
        parcel.writeString(company)
        parcel.writeString(addressLine1)
        parcel.writeString(addressLine2)
        parcel.writeString(zip)
        parcel.writeString(municipality)
        parcel.writeString(countryOfResidence)
        parcel.writeString(country)
        parcel.writeString(locale)
        parcel.writeString(passportNumber)
        parcel.writeString(snowplowUserId)
        parcel.writeString(state)
        parcel.writeString(city)
        parcel.writeString(title)
        // The Boolean is written as the int 1 or 0, and the reader turns any non-zero value back
        // into true.
        parcel.writeInt(if (isNewsletter) 1 else 0)
        parcel.writeString(verified)
        parcel.writeString(verificationRequested)
        parcel.writeString(snowplowUserToken)
        parcel.writeString(braintreeUserToken)
        parcel.writeString(braintreeCustomerId)
        parcel.writeString(lastUpdate)
        parcel.writeString(facebookUserId)
        parcel.writeString(facebookAttached)
        parcel.writeString(facebookUpdated)
        parcel.writeString(facebookAccessToken)
        parcel.writeString(facebookAccessTokenExpiration)
        parcel.writeString(googleAttached)
        parcel.writeString(googleUserId)
        parcel.writeString(googleUpdated)
        parcel.writeString(googleAccessToken)
        parcel.writeString(googleRefreshToken)
        parcel.writeString(googleAccessTokenExpiration)
        parcel.writeString(created)
        // let returns the value of its block's last expression, which here is forEach's Unit and
        // never null. The elvis branch therefore runs only when passengers itself is null. A
        // present list writes 1, its size, then each passenger. A null list writes a single 0.
        passengers?.let { passengers ->
            parcel.writeInt(1)
            parcel.writeInt(passengers.size)
            // Each passenger writes itself directly into this parcel, with flags 0, so its layout
            // must match what PassengerProfileDto.CREATOR reads back.
            passengers.forEach { it.writeToParcel(parcel, 0) }
        } ?: parcel.writeInt(0)
        // Written after the variable-length passenger block. It must also be read after that
        // block, or it would pick up passenger data.
        parcel.writeString(mobilePrefixCountryCode)
    }
}
