package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.PassengerType

/**
 * Holds the booking fields; __typename defaults to the GraphQL type name so instances built in
 * code carry it without being read from a response.
 */
data class BookingInformationFragment(
  val __typename: String = "OnwardBookingInfo",
  val id: String,
  val type: Type,
  val referenceNumber: String,
  val status: Status,
  val passengers: List<Passenger>,
  val prices: List<Price>,
  val selectedAddons: SelectedAddons,
  val cancellation: Cancellation?,
  val pending: Boolean,
  val filters: Filters,
  val negotiationId: String?,
  val canModify: Boolean
) {
  data class Position(
    val __typename: String = "OnwardJourneyPosition",
    val id: String?,
    val name: String?,
    val image: String?
  ) {
    /**
     * Writes fields in the same order and with the same definitions used for reading, so a parsed
     * object can be written back unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], id)
              writer.writeString(RESPONSE_FIELDS[2], name)
              writer.writeString(RESPONSE_FIELDS[3], image)
            }
    }

    companion object {
      /**
       * Each entry's position is the index used by marshaller and invoke, so reordering or
       * inserting an entry must be matched in both; the fourth argument marks whether the field
       * may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("image", "image", null, true, null)
        )

      /**
       * Mapper wraps invoke so callers can hand this parser to code that expects a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Position> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): Position {
          // Only fields declared non-nullable in RESPONSE_FIELDS are asserted with !!, so a
          // response missing one of them throws instead of building a partial object.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val id = reader.readString(RESPONSE_FIELDS[1])
          val name = reader.readString(RESPONSE_FIELDS[2])
          val image = reader.readString(RESPONSE_FIELDS[3])
          return Position(
            __typename = __typename,
            id = id,
            name = name,
            image = image
        )
      }
    }
  }

  data class PassengerDetail(
    val __typename: String = "PassengerDetail",
    val type: PassengerType,
    val passengerAge: PassengerAge?,
    val id: String,
    val name: Name?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
              // A null passengerAge writes a null object, which the field allows because it is
              // declared nullable.
              writer.writeObject(RESPONSE_FIELDS[2], passengerAge?.marshaller())
              // Must match the read side: the same CustomType.ID field is used so the scalar
              // adapter round-trips the value.
              writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, id)
              writer.writeObject(RESPONSE_FIELDS[4], name?.marshaller())
            }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("type", "type", null, false, null),
        ResponseField.forObject("passengerAge", "passengerAge", null, true, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forObject("name", "name", null, true, null)
        )

      fun Mapper(): ResponseFieldMapper<PassengerDetail> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): PassengerDetail {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // An unknown enum string does not fail here; safeValueOf maps it, while a missing value
          // throws on !!.
          val type = PassengerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
          val passengerAge = reader.readObject<PassengerAge>(RESPONSE_FIELDS[2]) { objectReader ->
            PassengerAge(objectReader)
          }
          // The id is a custom ID scalar, so it is read and written through the CustomTypeField
          // cast rather than as a plain string; the cast holds because entry 3 is built with
          // forCustomType.
          val id = reader.readCustomType<String>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
          val name = reader.readObject<Name>(RESPONSE_FIELDS[4]) { objectReader ->
            Name(objectReader)
          }
          return PassengerDetail(
            __typename = __typename,
            type = type,
            passengerAge = passengerAge,
            id = id,
            name = name
        )
      }
    }
  }

  data class PassengerAge(
    val __typename: String = "PassengerAge",
    val min: Int,
    val max: Int,
    val age: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeInt(RESPONSE_FIELDS[1], min)
              writer.writeInt(RESPONSE_FIELDS[2], max)
              writer.writeInt(RESPONSE_FIELDS[3], age)
            }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("min", "min", null, false, null),
        ResponseField.forInt("max", "max", null, false, null),
        ResponseField.forInt("age", "age", null, true, null)
        )

      fun Mapper(): ResponseFieldMapper<PassengerAge> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): PassengerAge {
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          // min and max are required by the schema and throw if absent; age stays null when the
          // response omits it.
          val min = reader.readInt(RESPONSE_FIELDS[1])!!
          val max = reader.readInt(RESPONSE_FIELDS[2])!!
          val age = reader.readInt(RESPONSE_FIELDS[3])
          return PassengerAge(
            __typename = __typename,
            min = min,
            max = max,
            age = age
        )
      }
    }
  }
}
