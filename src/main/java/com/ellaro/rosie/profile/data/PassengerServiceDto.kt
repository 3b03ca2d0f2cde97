/*
 * Holds one passenger profile (identity, contact, address and ID-document fields) and derives an
 * age in whole years from the yyyy-MM-dd birth date, which then selects a youth, adult or senior
 * passenger type.
 */
package com.ellaro.rosie.profile.data

import com.ellaro.rosie.model.search.Passenger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * discountCards is the only nullable field; dates stay as unparsed strings until age reads
 * dateOfBirth.
 */
data class PassengerServiceDto(val id: String, val userId: String, val discountCards: List<DiscountCardServiceDto>?, val dateOfBirth: String,
                               val lastName: String, val firstName: String, val passportNumber: String, val title: String,
                               val cityOfBirth: String, val countryOfBirth: String, val addressLine1: String,
                               val addressLine2: String, val city: String, val country: String,
                               val countryOfResidence: String, val mobilePhoneNumber: String, val mobilePhonePrefix: String,
                               val state: String, val zip: String, val email: String, val idDocumentType: String,
                               val idNumber: String, val issueDate: String, val issueCity: String,
                               val issueCountry: String, val expirationDate: String) {

    // Age derived from the epoch offset of (birth - now); falls back to 26 when the date can't be parsed
    val age: Int
        get() {
            try {
                val calendar = Calendar.getInstance()
                val birthDate = SimpleDateFormat("yyyy-MM-dd").parse(dateOfBirth)
                // Example: a birth date 30.5 years back gives a negative offset that lands in
                // 1939, so the next line yields 1970 - 1940 = 30.
                calendar.time = Date(birthDate.time - Date().time)
                return 1970 - (calendar.get(Calendar.YEAR) + 1)
            } catch (e: Throwable) {
                // A parse failure yields 26, which passengerType classes as adult.
                return 26
            }
        }

    val passengerType: Passenger.PassengerType
        get() {
            // The age getter re-parses the birth date on every call, here up to twice: under 26 is
            // youth, 58 or more is senior.
            return if (this.age < 26) Passenger.PassengerType.youth else if (this.age >= 58) Passenger.PassengerType.senior else Passenger.PassengerType.adult
        }

}
