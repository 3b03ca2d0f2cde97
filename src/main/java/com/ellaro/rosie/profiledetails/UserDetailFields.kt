/*
 * Holds one observable string per profile detail for a binding layout or other observer to read
 * and write; each field starts with no value.
 */
package com.ellaro.rosie.profiledetails

import androidx.databinding.ObservableField

/**
 * The fields are independent: setting one notifies only that field's observers, and nothing here
 * checks formats or links related fields.
 */
class UserDetailFields {
    val title = ObservableField<String>()
    val firstName = ObservableField<String>()
    val lastName = ObservableField<String>()
    val birthDate = ObservableField<String>()
    val countryOfResidence = ObservableField<String>()
    val passportNumber = ObservableField<String>()
    val countryCode = ObservableField<String>()
    val phoneNumber = ObservableField<String>()
    val addressLine1 = ObservableField<String>()
    val addressLine2 = ObservableField<String>()
    val postCode = ObservableField<String>()
    val city = ObservableField<String>()
    val state = ObservableField<String>()
    val country = ObservableField<String>()
}
