package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.Direction

/**
 * Holds one booking from the response. Entries in segments may be null, so callers must handle
 * null items as well as an empty list.
 */
data class BookingInformationFragment(
  val __typename: String = "BookingV2",
  val id: String,
  val token: String,
  val status: RefundStatus?,
  /**
 * List of Segments in the booking
   */
  val segments: List<Segment?>
) {
  /**
   * One leg of the booking. Station ids, country codes, carrierCode, the marketing carrier fields
   * and vehicleId may be null. The names, date-times, carrier name and logo, direction and
   * travelMode are always present.
   */
  data class Segment(
    val __typename: String = "SegmentV2",
    val id: String,
    val arrivalStationId: String?,
    val arrivalStationName: String,
    val arrivalCountryCode: String?,
    val arrivalDateTime: String,
    val departureStationId: String?,
    val departureStationName: String,
    val departureCountryCode: String?,
    val departureDateTime: String,
    val direction: Direction,
    val carrierCode: String?,
    val carrierName: String,
    val carrierLogoUrl: String,
    val marketingCarrierName: String?,
    val marketingCarrierLogoUrl: String?,
    val travelMode: String,
    val vehicleId: String?
  ) {
    /**
     * Writes every property back under its response field. The index order must mirror invoke() so
     * that a Segment written and read again keeps each value in its own property.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id is a custom ID scalar, so it is written with writeCustom through the same cast as in
      // invoke().
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], arrivalStationId)
      writer.writeString(RESPONSE_FIELDS[3], arrivalStationName)
      writer.writeString(RESPONSE_FIELDS[4], arrivalCountryCode)
      writer.writeString(RESPONSE_FIELDS[5], arrivalDateTime)
      writer.writeString(RESPONSE_FIELDS[6], departureStationId)
      writer.writeString(RESPONSE_FIELDS[7], departureStationName)
      writer.writeString(RESPONSE_FIELDS[8], departureCountryCode)
      writer.writeString(RESPONSE_FIELDS[9], departureDateTime)
      // The enum field is written through writeString using its rawValue. The value read back in
      // invoke() is the same string that safeValueOf receives.
      writer.writeString(RESPONSE_FIELDS[10], direction.rawValue)
      writer.writeString(RESPONSE_FIELDS[11], carrierCode)
      writer.writeString(RESPONSE_FIELDS[12], carrierName)
      writer.writeString(RESPONSE_FIELDS[13], carrierLogoUrl)
      writer.writeString(RESPONSE_FIELDS[14], marketingCarrierName)
      writer.writeString(RESPONSE_FIELDS[15], marketingCarrierLogoUrl)
      writer.writeString(RESPONSE_FIELDS[16], travelMode)
      writer.writeString(RESPONSE_FIELDS[17], vehicleId)
    }

    companion object {
      /**
       * Each entry's index is the one used by marshaller() and invoke(), so inserting, removing or
       * reordering an entry shifts every later field. Both methods must be updated in step, or
       * values are read and written under the wrong response name. The boolean argument marks
       * whether the field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("arrivalStationId", "arrivalStationId", null, true, null),
        ResponseField.forString("arrivalStationName", "arrivalStationName", null, false, null),
        ResponseField.forString("arrivalCountryCode", "arrivalCountryCode", null, true, null),
        ResponseField.forString("arrivalDateTime", "arrivalDateTime", null, false, null),
        ResponseField.forString("departureStationId", "departureStationId", null, true, null),
        ResponseField.forString("departureStationName", "departureStationName", null, false, null),
        ResponseField.forString("departureCountryCode", "departureCountryCode", null, true, null),
        ResponseField.forString("departureDateTime", "departureDateTime", null, false, null),
        ResponseField.forEnum("direction", "direction", null, false, null),
        ResponseField.forString("carrierCode", "carrierCode", null, true, null),
        ResponseField.forString("carrierName", "carrierName", null, false, null),
        ResponseField.forString("carrierLogoUrl", "carrierLogoUrl", null, false, null),
        ResponseField.forString("marketingCarrierName", "marketingCarrierName", null, true, null),
        ResponseField.forString("marketingCarrierLogoUrl", "marketingCarrierLogoUrl", null, true,
            null),
        ResponseField.forString("travelMode", "travelMode", null, false, null),
        ResponseField.forString("vehicleId", "vehicleId", null, true, null)
      )

      /**
       * Builds a Segment from one response object. The reads follow the array order, and
       * __typename is taken from the response instead of the "SegmentV2" default.
       */
      operator fun invoke(reader: ResponseReader): Segment = reader.run {
        // Every value marked non-nullable is read with !!, so a response lacking any of these
        // fields throws NullPointerException and no Segment is built. Fields left without !! match
        // the nullable properties.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The cast is needed because the array is typed as plain ResponseField, while
        // readCustomType needs the CustomTypeField built by forCustomType with CustomType.ID.
        // Changing entry 1 to another factory makes this cast throw ClassCastException.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val arrivalStationId = readString(RESPONSE_FIELDS[2])
        val arrivalStationName = readString(RESPONSE_FIELDS[3])!!
        val arrivalCountryCode = readString(RESPONSE_FIELDS[4])
        val arrivalDateTime = readString(RESPONSE_FIELDS[5])!!
        val departureStationId = readString(RESPONSE_FIELDS[6])
        val departureStationName = readString(RESPONSE_FIELDS[7])!!
        val departureCountryCode = readString(RESPONSE_FIELDS[8])
        val departureDateTime = readString(RESPONSE_FIELDS[9])!!
        // The raw string is required here, so a missing direction fails with NullPointerException
        // before safeValueOf is reached. Only a present string is converted to a Direction.
        val direction = Direction.safeValueOf(readString(RESPONSE_FIELDS[10])!!)
        val carrierCode = readString(RESPONSE_FIELDS[11])
        val carrierName = readString(RESPONSE_FIELDS[12])!!
        val carrierLogoUrl = readString(RESPONSE_FIELDS[13])!!
        val marketingCarrierName = readString(RESPONSE_FIELDS[14])
        val marketingCarrierLogoUrl = readString(RESPONSE_FIELDS[15])
        val travelMode = readString(RESPONSE_FIELDS[16])!!
        val vehicleId = readString(RESPONSE_FIELDS[17])
        Segment(
          __typename = __typename,
          id = id,
          arrivalStationId = arrivalStationId,
          arrivalStationName = arrivalStationName,
          arrivalCountryCode = arrivalCountryCode,
          arrivalDateTime = arrivalDateTime,
          departureStationId = departureStationId,
          departureStationName = departureStationName,
          departureCountryCode = departureCountryCode,
          departureDateTime = departureDateTime,
          direction = direction,
          carrierCode = carrierCode,
          carrierName = carrierName,
          carrierLogoUrl = carrierLogoUrl,
          marketingCarrierName = marketingCarrierName,
          marketingCarrierLogoUrl = marketingCarrierLogoUrl,
          travelMode = travelMode,
          vehicleId = vehicleId
        )
      }

      /**
       * Wraps invoke() as a ResponseFieldMapper so the reader can parse nested Segment objects.
       */
      fun Mapper(): ResponseFieldMapper<Segment> = ResponseFieldMapper.invoke { reader ->
        Segment.invoke(reader)
      }
    }
  }

  /**
 * List of Passengers on the booking with their Tickets details
   */
  data class Ticket(
    val __typename: String = "TicketV2",
    val id: String,
    val passengerName: String,
    val tariffName: String,
    val seatNumber: String?,
    val wagonNumber: String?,
    val wagonClassName: String,
    val validFrom: String?,
    val validUntil: String?,
    /**
 * AAAT ticket doesn't have valid from / valid until but has path
   */
    val path: String?,
    val deliveryType: Delivery_type?
  ) {
    /**
     * Writes the ticket back under the same field indices that invoke() reads, keeping the two in
     * step.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], passengerName)
      writer.writeString(RESPONSE_FIELDS[3], tariffName)
      writer.writeString(RESPONSE_FIELDS[4], seatNumber)
      writer.writeString(RESPONSE_FIELDS[5], wagonNumber)
      writer.writeString(RESPONSE_FIELDS[6], wagonClassName)
      writer.writeString(RESPONSE_FIELDS[7], validFrom)
      writer.writeString(RESPONSE_FIELDS[8], validUntil)
      writer.writeString(RESPONSE_FIELDS[9], path)
      // A null deliveryType writes null rather than a raw value.
      writer.writeString(RESPONSE_FIELDS[10], deliveryType?.rawValue)
    }

    companion object {
      /**
       * Same index contract as Segment: marshaller() and invoke() address these entries by
       * position, so their order must stay in step with both methods.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("passengerName", "passengerName", null, false, null),
        ResponseField.forString("tariffName", "tariffName", null, false, null),
        ResponseField.forString("seatNumber", "seatNumber", null, true, null),
        ResponseField.forString("wagonNumber", "wagonNumber", null, true, null),
        ResponseField.forString("wagonClassName", "wagonClassName", null, false, null),
        ResponseField.forString("validFrom", "validFrom", null, true, null),
        ResponseField.forString("validUntil", "validUntil", null, true, null),
        ResponseField.forString("path", "path", null, true, null),
        ResponseField.forEnum("deliveryType", "deliveryType", null, false, null)
      )

      /**
       * Builds a Ticket from one response object. __typename comes from the response, not from the
       * "TicketV2" default.
       */
      operator fun invoke(reader: ResponseReader): Ticket = reader.run {
        // As in Segment, the fields read with !! must be present, or construction stops with
        // NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Same cast as in Segment: entry 1 must remain a forCustomType field, or this read fails
        // with ClassCastException.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val passengerName = readString(RESPONSE_FIELDS[2])!!
        val tariffName = readString(RESPONSE_FIELDS[3])!!
        val seatNumber = readString(RESPONSE_FIELDS[4])
        val wagonNumber = readString(RESPONSE_FIELDS[5])
        val wagonClassName = readString(RESPONSE_FIELDS[6])!!
        val validFrom = readString(RESPONSE_FIELDS[7])
        val validUntil = readString(RESPONSE_FIELDS[8])
        val path = readString(RESPONSE_FIELDS[9])
        // A missing deliveryType stays null without calling safeValueOf. Only a present string is
        // converted, matching the nullable property.
        val deliveryType = readString(RESPONSE_FIELDS[10])
          ?.let { Delivery_type.safeValueOf(it) }
        Ticket(
          __typename = __typename,
          id = id,
          passengerName = passengerName,
          tariffName = tariffName,
          seatNumber = seatNumber,
          wagonNumber = wagonNumber,
          wagonClassName = wagonClassName,
          validFrom = validFrom,
          validUntil = validUntil,
          path = path,
          deliveryType = deliveryType
        )
      }

      /**
       * Wraps invoke() as a ResponseFieldMapper for nested Ticket objects.
       */
      fun Mapper(): ResponseFieldMapper<Ticket> = ResponseFieldMapper.invoke { reader ->
        Ticket.invoke(reader)
      }
    }
  }
}
