package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType

data class BookingInformationFragment(
  val __typename: String
) {
  public companion object {
    /**
     * Declares __typename as the only selected field, non-null.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null)
    )
  }

  data class Price(
    val __typename: String = "ATPrice",
    val currency: String,
    val lowestUnitValue: Int
  ) {
    /**
     * The RESPONSE_FIELDS indices written here must match the order declared in the companion
     * array; reordering that array without updating both the marshaller and invoke writes values
     * under the wrong field names.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], currency)
      writer.writeInt(RESPONSE_FIELDS[2], lowestUnitValue)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("currency", "currency", null, false, null),
          ResponseField.forInt("lowestUnitValue", "lowestUnitValue", null, false, null)
      )

      public fun invoke(reader: ResponseReader): Price {
        // Non-null fields are force-unwrapped, so a response missing __typename, currency or
        // lowestUnitValue throws a NullPointerException instead of producing a partial Price.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])!!
        val lowestUnitValue = reader.readInt(RESPONSE_FIELDS[2])!!
        return Price (
          __typename = __typename,
          currency = currency,
          lowestUnitValue = lowestUnitValue
        )
      }

      /**
       * Mapper wraps invoke so the reader can build a Price from a nested response object.
       */
      public fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper({ reader ->
        Price.invoke(reader)
      })
    }
  }

  data class Recommendation(
    val __typename: String = "OnwardJourneyDestination",
    val appDeeplink: String?,
    val webDeeplink: String?,
    val durationInMinutes: Int?,
    val position: Position?,
    val exchangeRatePrices: List<ExchangeRatePrice?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], appDeeplink)
      writer.writeString(RESPONSE_FIELDS[2], webDeeplink)
      writer.writeInt(RESPONSE_FIELDS[3], durationInMinutes)
      // A null position writes a null object rather than omitting the field.
      writer.writeObject(RESPONSE_FIELDS[4], position?.marshaller())
      // A null exchangeRatePrices list is passed through, and null items inside it are written as
      // null objects, keeping list positions aligned with the source.
      writer.writeList(RESPONSE_FIELDS[5], exchangeRatePrices) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("appDeeplink", "appDeeplink", null, true, null),
          ResponseField.forString("webDeeplink", "webDeeplink", null, true, null),
          ResponseField.forInt("durationInMinutes", "durationInMinutes", null, true, null),
          ResponseField.forObject("position", "position", null, true, null),
          ResponseField.forList("exchangeRatePrices", "exchangeRatePrices", null, true, null)
      )

      public fun invoke(reader: ResponseReader): Recommendation {
        // __typename is the only field here read with a non-null assertion; every other
        // Recommendation field is optional.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val appDeeplink = reader.readString(RESPONSE_FIELDS[1])
        val webDeeplink = reader.readString(RESPONSE_FIELDS[2])
        val durationInMinutes = reader.readInt(RESPONSE_FIELDS[3])
        val position = reader.readObject<Position>(RESPONSE_FIELDS[4]){ reader ->
          Position.invoke(reader)
        }

        // Each list element is read as an object and may come back null, so the list type allows
        // null items as well as a null list.
        val exchangeRatePrices = reader.readList<ExchangeRatePrice>(RESPONSE_FIELDS[5]){ reader ->
          reader.readObject<ExchangeRatePrice> { obj ->
            ExchangeRatePrice.invoke(obj) }
        }

        return Recommendation (
          __typename = __typename,
          appDeeplink = appDeeplink,
          webDeeplink = webDeeplink,
          durationInMinutes = durationInMinutes,
          position = position,
          exchangeRatePrices = exchangeRatePrices
        )
      }

      public fun Mapper(): ResponseFieldMapper<Recommendation> = ResponseFieldMapper({ reader ->
        Recommendation.invoke(reader)
      })
    }
  }

  data class Seat(
    val __typename: String = "Seat",
    val number: String?,
    val passengerDetailId: String?,
    val carriage: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], number)
      // passengerDetailId is declared as a custom ID type, so it needs the CustomTypeField cast to
      // be written through the custom type adapter rather than as a plain string.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, passengerDetailId)
      writer.writeString(RESPONSE_FIELDS[3], carriage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("number", "number", null, true, null),
          ResponseField.forCustomType("passengerDetailId", "passengerDetailId", null, true,
              CustomType.ID, null),
          ResponseField.forString("carriage", "carriage", null, true, null)
      )

      public fun invoke(reader: ResponseReader): Seat {
        // Only __typename is required on Seat; the other fields may be absent and stay null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val number = reader.readString(RESPONSE_FIELDS[1])
        // The cast must stay in step with the forCustomType declaration at index 2; changing that
        // entry to a plain string field would make this cast fail at runtime.
        val passengerDetailId = reader.readCustomType<String>(RESPONSE_FIELDS[2] as
            ResponseField.CustomTypeField)
        val carriage = reader.readString(RESPONSE_FIELDS[3])
        return Seat (
          __typename = __typename,
          number = number,
          passengerDetailId = passengerDetailId,
          carriage = carriage
        )
      }

      public fun Mapper(): ResponseFieldMapper<Seat> = ResponseFieldMapper({ reader ->
        Seat.invoke(reader)
      })
    }
  }

}
