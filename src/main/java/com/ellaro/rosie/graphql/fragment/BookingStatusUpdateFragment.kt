/*
 * Maps the Order selection in FRAGMENT_DEFINITION between Apollo response readers and writers and
 * Kotlin data classes, three levels deep: the order, then its ticket reservations, then each
 * reservation's tickets and segments. Each class keeps a private RESPONSE_FIELDS array. Its
 * companion invoke reads those fields by index into a new instance, and marshaller writes them
 * back by the same indexes. Nested lists are read by calling the child class's invoke and written
 * by calling each child's marshaller. Every field is non-null, so a missing value makes parsing
 * throw instead of giving a partial object.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.Direction
import com.ellaro.rosie.graphql.type.TicketStatus

/**
 * Order-level result. __typename defaults to "Order", but invoke always passes the value read from
 * the response.
 */
data class BookingStatusUpdateFragment(
  val __typename: String = "Order",
  val id: String,
  val ticketsReservations: List<TicketsReservation>
) {
  /**
   * Writes fields in the same index order that invoke reads them: __typename, id, then the
   * reservations list.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast holds only because index 1 was built with forCustomType. Reordering RESPONSE_FIELDS
    // would make it fail at runtime.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    // Each reservation marshals itself, so its tickets and segments are written by the nested
    // marshallers.
    writer.writeList(RESPONSE_FIELDS[2], ticketsReservations) { value, listItemWriter ->
      value?.forEach { value_ ->
        listItemWriter.writeObject(value_.marshaller())
      }
    }
  }

  companion object {
    /**
     * Its field names must stay in step with the RESPONSE_FIELDS arrays below and with the nested
     * classes.
     */
    val FRAGMENT_DEFINITION: String = """fragment BookingStatusUpdateFragment on Order {
  __typename
  id
  ticketsReservations {
    __typename
    id
    tickets {
      __typename
      id
      status
    }
    segments {
      __typename
      id
      direction
    }
  }
}"""

    /**
     * Positions are fixed: 0 is __typename, 1 is id (the ID custom type), 2 is
     * ticketsReservations. The false argument marks each field as non-optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forList("ticketsReservations", "ticketsReservations", null, false, null)
    )

    /**
     * Each !! throws if its field is null. map { it!! } also throws on any null list entry, so []
     * gives an empty list but [null] fails.
     */
    operator fun invoke(reader: ResponseReader): BookingStatusUpdateFragment =
            BookingStatusUpdateFragment(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            reader.readList<TicketsReservation>(RESPONSE_FIELDS[2]) { reader2 ->
                reader2.readObject<TicketsReservation> { reader3 ->
                    TicketsReservation(reader3)
                }
            }!!.map { it!! }
	)

        /**
         * Wraps invoke for Apollo callers that expect a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<BookingStatusUpdateFragment> =
                ResponseFieldMapper { BookingStatusUpdateFragment(it) }
  }

  /**
   * One reservation with its tickets and segments. Both lists are required and are read in full
   * before the object is built.
   */
  data class TicketsReservation(
    val __typename: String = "TicketsReservation",
    val id: String,
    val tickets: List<Ticket>,
    val segments: List<Segment>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeList(RESPONSE_FIELDS[2], tickets) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
      // Segments are written after tickets, matching indexes 2 and 3.
      writer.writeList(RESPONSE_FIELDS[3], segments) { value_, listItemWriter_ ->
        value_?.forEach { value_ ->
          listItemWriter_.writeObject(value_.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 2 is tickets and index 3 is segments. Both invoke and marshaller depend on this
       * order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forList("tickets", "tickets", null, false, null),
          ResponseField.forList("segments", "segments", null, false, null)
      )

      /**
       * Reads tickets, then segments. A null list or a null item in either one throws before any
       * TicketsReservation exists.
       */
      operator fun invoke(reader: ResponseReader): TicketsReservation =
              TicketsReservation(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              reader.readList<Ticket>(RESPONSE_FIELDS[2]) { reader2 ->
                  reader2.readObject<Ticket> { reader3 ->
                      Ticket(reader3)
                  }
              }!!.map { it!! },
              reader.readList<Segment>(RESPONSE_FIELDS[3]) { reader2 ->
                  reader2.readObject<Segment> { reader3 ->
                      Segment(reader3)
                  }
              }!!.map { it!! }
		)

          fun Mapper(): ResponseFieldMapper<TicketsReservation> =
                  ResponseFieldMapper { TicketsReservation(it) }
    }
  }

  /**
   * A ticket's id and status. The status comes from the response string through
   * TicketStatus.safeValueOf.
   */
  data class Ticket(
    val __typename: String = "TicketV2",
    val id: String,
    val status: TicketStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      // The enum is written as its rawValue string, the same form that invoke reads back at index
      // 2.
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Status is read as a plain string and then converted. A null status throws at the !! before
       * conversion.
       */
      operator fun invoke(reader: ResponseReader): Ticket =
              Ticket(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              TicketStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
		)

          fun Mapper(): ResponseFieldMapper<Ticket> = ResponseFieldMapper { Ticket(it) }
    }
  }

  /**
   * A segment's id and its Direction.
   */
  data class Segment(
    val __typename: String = "SegmentV2",
    val id: String,
    val direction: Direction
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], direction.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forEnum("direction", "direction", null, false, null)
      )

      /**
       * Follows the same pattern as Ticket: the direction string at index 2 must be non-null, then
       * Direction.safeValueOf turns it into the enum.
       */
      operator fun invoke(reader: ResponseReader): Segment =
              Segment(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
              Direction.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
		)

          /**
           * Mapper for Segment, used where a ResponseFieldMapper is required.
           */
          fun Mapper(): ResponseFieldMapper<Segment> = ResponseFieldMapper { Segment(it) }
    }
  }
}
