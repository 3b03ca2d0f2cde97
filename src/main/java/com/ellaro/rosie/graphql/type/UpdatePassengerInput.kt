/*
 * Holds the fields of a passenger update as a GraphQL input object and serialises them for an
 * Apollo request. Every field is wrapped in Input, so the code can tell a field left unset apart
 * from one set to a value or to null. The marshaller checks each field's defined flag and writes
 * only the defined ones. Discount cards are the one nested part: each card writes itself through
 * its own marshaller.
 */
package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * Every parameter defaults to Input.absent(), so a caller names only the fields it wants to
 * change. For example, setting just lastName and zip gives a payload with exactly those two keys.
 */
data class UpdatePassengerInput(
  val discountCards: Input<List<DiscountCardInput>> = Input.absent(),
  val dateOfBirth: Input<String> = Input.absent(),
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val passportNumber: Input<String> = Input.absent(),
  val title: Input<String> = Input.absent(),
  val cityOfBirth: Input<String> = Input.absent(),
  val countryOfBirth: Input<String> = Input.absent(),
  val addressLine1: Input<String> = Input.absent(),
  val addressLine2: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val country: Input<String> = Input.absent(),
  val countryOfResidence: Input<String> = Input.absent(),
  val mobilePhoneNumber: Input<String> = Input.absent(),
  val mobilePhonePrefix: Input<String> = Input.absent(),
  val state: Input<String> = Input.absent(),
  val zip: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val idDocumentType: Input<String> = Input.absent(),
  val idNumber: Input<String> = Input.absent(),
  val issueDate: Input<String> = Input.absent(),
  val issueCity: Input<String> = Input.absent(),
  val issueCountry: Input<String> = Input.absent(),
  val expirationDate: Input<String> = Input.absent()
) : InputType {
  /**
   * Nothing is written when this is called; the returned lambda runs later, when Apollo passes it
   * a writer, and it emits fields in declaration order.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (discountCards.defined) {
        // A null list is written as null; otherwise each card is written as a nested object.
        writer.writeList("discountCards", discountCards.value?.let { value ->
          InputFieldWriter.ListWriter { listItemWriter ->
            value.forEach {
              // Each element is written through its own marshaller, so the shape of a card object
              // is set by DiscountCardInput, not by this class.
              listItemWriter.writeObject(it.marshaller())
            }
          }
        })
      }
      // A defined Input may still hold null, and writeString then sends an explicit null for the
      // key. An undefined Input leaves the key out of the object entirely.
      if (dateOfBirth.defined) {
        writer.writeString("dateOfBirth", dateOfBirth.value)
      }
      if (firstName.defined) {
        writer.writeString("firstName", firstName.value)
      }
      if (lastName.defined) {
        writer.writeString("lastName", lastName.value)
      }
      if (passportNumber.defined) {
        writer.writeString("passportNumber", passportNumber.value)
      }
      if (title.defined) {
        writer.writeString("title", title.value)
      }
      if (cityOfBirth.defined) {
        writer.writeString("cityOfBirth", cityOfBirth.value)
      }
      if (countryOfBirth.defined) {
        writer.writeString("countryOfBirth", countryOfBirth.value)
      }
      if (addressLine1.defined) {
        writer.writeString("addressLine1", addressLine1.value)
      }
      if (addressLine2.defined) {
        writer.writeString("addressLine2", addressLine2.value)
      }
      if (city.defined) {
        writer.writeString("city", city.value)
      }
      if (country.defined) {
        writer.writeString("country", country.value)
      }
      if (countryOfResidence.defined) {
        writer.writeString("countryOfResidence", countryOfResidence.value)
      }
      if (mobilePhoneNumber.defined) {
        writer.writeString("mobilePhoneNumber", mobilePhoneNumber.value)
      }
      if (mobilePhonePrefix.defined) {
        writer.writeString("mobilePhonePrefix", mobilePhonePrefix.value)
      }
      if (state.defined) {
        writer.writeString("state", state.value)
      }
      if (zip.defined) {
        writer.writeString("zip", zip.value)
      }
      if (email.defined) {
        writer.writeString("email", email.value)
      }
      // The identity-document fields from here on are checked one by one like the rest, so any
      // subset can be sent without the others.
      if (idDocumentType.defined) {
        writer.writeString("idDocumentType", idDocumentType.value)
      }
      if (idNumber.defined) {
        writer.writeString("idNumber", idNumber.value)
      }
      if (issueDate.defined) {
        writer.writeString("issueDate", issueDate.value)
      }
      if (issueCity.defined) {
        writer.writeString("issueCity", issueCity.value)
      }
      if (issueCountry.defined) {
        writer.writeString("issueCountry", issueCountry.value)
      }
      // This is the last field written; a new field needs both a constructor parameter and a
      // matching block here, or it is never serialised.
      if (expirationDate.defined) {
        writer.writeString("expirationDate", expirationDate.value)
      }
    }
  }
}
