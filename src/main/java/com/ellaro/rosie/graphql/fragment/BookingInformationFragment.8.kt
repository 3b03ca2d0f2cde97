package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.TicketStatus
import com.ellaro.rosie.graphql.type.TicketType

/**
 * Booking information fragment with its nested segment, ticket and ticket representation types,
 * each with its marshaller and reader.
 */
data class BookingInformationFragment(
  val __typename: String,
  val id: String,
) {
  data class Segment1(
    val __typename: String = "ATSegment",
    val id: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField while the array is typed as
      // the base ResponseField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }
    companion object {
      /**
       * Index order in RESPONSE_FIELDS is the contract shared by marshaller and reader; inserting
       * or reordering an entry shifts every RESPONSE_FIELDS[n] lookup in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Segment1 = reader.run {
        // __typename is required by its field definition, so a response without it fails here with
        // a NullPointerException.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The id field is declared nullable (fourth argument true), so unlike Ticket and
        // TicketRepresentation no !! is applied and a missing id yields null.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Segment1(
          __typename = __typename,
          id = id
        )
      }

      /**
       * Mapper adapts invoke to the ResponseFieldMapper interface so callers can pass it where a
       * mapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Segment1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class Ticket(
    val __typename: String = "TicketV2",
    val id: String,
    val status: TicketStatus,
    val segmentIds: List<String>,
    val ticketReference: String,
    val ticketSegments: List<TicketSegment>,
    val passengerIds: List<String>,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // Enums are written as their rawValue string, mirroring the readString call used when
      // reading them back.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      // The null check on value only guards the callback signature; segmentIds itself is non-null
      // here.
      writer.writeList(RESPONSE_FIELDS[3], segmentIds) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
      writer.writeString(RESPONSE_FIELDS[4], ticketReference)
      writer.writeList(RESPONSE_FIELDS[5], ticketSegments) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[6], passengerIds) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) }
      }
    }
    companion object {
      /**
       * All seven fields are non-null (fourth argument false); the reader below enforces this with
       * !! on each value.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
          ResponseField.forEnum("status", "status", null, false, null), 
          ResponseField.forList("segmentIds", "segmentIds", null, false, null), 
          ResponseField.forString("ticketReference", "ticketReference", null, false, null), 
          ResponseField.forList("ticketSegments", "ticketSegments", null, false, null), 
          ResponseField.forList("passengerIds", "passengerIds", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Ticket = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // safeValueOf is given the raw enum string; a null status throws here because the field is
        // declared non-null, so only unknown values reach safeValueOf.
        val status = TicketStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val segmentIds = readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }!!.map { it!! }
        val ticketReference = readString(RESPONSE_FIELDS[4])!!
        // Nested objects are built by TicketSegment's own reader; a null entry in the list throws
        // through the following map.
        val ticketSegments = readList<TicketSegment>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<TicketSegment> { reader ->
            TicketSegment(reader)
          }
        }!!.map { it!! }
        val passengerIds = readList<String>(RESPONSE_FIELDS[6]) { reader ->
          reader.readString()
        }!!.map { it!! }
        Ticket(
          __typename = __typename,
          id = id,
          status = status,
          segmentIds = segmentIds,
          ticketReference = ticketReference,
          ticketSegments = ticketSegments,
          passengerIds = passengerIds
        )
      }

      fun Mapper(): ResponseFieldMapper<Ticket> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  data class TicketRepresentation(
    val __typename: String = "TicketRepresentation",
    val id: String,
    val type: TicketType,
    val downloadPath: String,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], type.rawValue)
      writer.writeString(RESPONSE_FIELDS[3], downloadPath)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
          ResponseField.forEnum("type", "type", null, false, null), 
          ResponseField.forString("downloadPath", "downloadPath", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TicketRepresentation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        // Like status in Ticket, a null type throws before safeValueOf is reached.
        val type = TicketType.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        val downloadPath = readString(RESPONSE_FIELDS[3])!!
        TicketRepresentation(
          __typename = __typename,
          id = id,
          type = type,
          downloadPath = downloadPath
        )
      }

      fun Mapper(): ResponseFieldMapper<TicketRepresentation> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
