/*
 * Holds a discount card's number and provider as a GraphQL input object for Apollo requests.
 */
package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Discount card data.
 */
data class DiscountCardInput(
  /**
   * Discount card number
   */
  val code: String,
  /**
   * Provider abbreviation
   */
  val provider: String
) : InputType {
  /**
   * Both fields are non-null, so both keys are always written.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    writer.writeString("code", code)
    writer.writeString("provider", provider)
  }
}
