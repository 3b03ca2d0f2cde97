package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.CustomType

data class BookingInformationFragment(
  val __typename: String = "BookingInformation",
  val id: String
) {
  data class TicketSegment(
    val __typename: String = "TicketSegment",
    val id: String?,
    val seats: List<Seat?>?,
    val ticketRepresentationIds: List<String?>?
  ) {
    companion object {
      /**
       * Order in this array is the contract for the indexed reads and writes below; inserting or
       * reordering an entry shifts every RESPONSE_FIELDS[n] and mismatches fields silently.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forList("seats", "seats", null, true, null),
        ResponseField.forList("ticketRepresentationIds", "ticketRepresentationIds", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): TicketSegment {
        // __typename is declared non-optional, so a response without it fails with a null-pointer
        // error rather than falling back to the default value.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // id is optional here, unlike TicketsReservation.id, so a missing id becomes null without
        // failing.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Both the list and its entries may be null; a null entry is kept as null in the resulting
        // list.
        val seats = reader.readList<Seat>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Seat> { objectReader ->
            Seat.invoke(objectReader)
          }
        }
        // Items are decoded through the ID custom type adapter, matching the element type used
        // when writing.
        val ticketRepresentationIds = reader.readList<String>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readCustomType<String>(CustomType.ID)
        }
        return TicketSegment(
          __typename = __typename,
          id = id,
          seats = seats,
          ticketRepresentationIds = ticketRepresentationIds
        )
      }

      fun Mapper(): ResponseFieldMapper<TicketSegment> = ResponseFieldMapper.invoke {
        TicketSegment(it)
      }
    }

    /**
     * Writes fields in the same order and with the same descriptors as they are read, so a
     * marshalled object can be read back by invoke into an equal instance.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is valid only because index 1 was built with forCustomType; changing that entry
      // to another factory makes this throw.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeList(RESPONSE_FIELDS[2], seats) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[3], ticketRepresentationIds) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeCustom(CustomType.ID, item)
        }
      }
    }
  }

  data class TicketsReservation(
    val __typename: String = "TicketsReservation",
    val id: String,
    val bookingReference: String?,
    val provider: String,
    val tickets: List<Ticket>,
    val ticketRepresentations: List<TicketRepresentation>,
    val segments: List<Segment>,
    val fares: List<Fare>,
    val classes: List<Class>
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("bookingReference", "bookingReference", null, true,
            null),
        ResponseField.forString("provider", "serviceProvider", null, false, null),
        ResponseField.forList("tickets", "tickets", null, false, null),
        ResponseField.forList("ticketRepresentations", "ticketRepresentations", null, false,
            null),
        ResponseField.forList("segments", "segments", null, false, null),
        ResponseField.forList("fares", "fares", null, false, null),
        ResponseField.forList("classes", "classes", null, false, null)
      )

      /**
       * reader.run lets the field reads below call the reader without a receiver.
       */
      operator fun invoke(reader: ResponseReader): TicketsReservation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Non-null assertion enforces the non-optional id declared in RESPONSE_FIELDS.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val bookingReference = readString(RESPONSE_FIELDS[2])
        // provider is required; a null serviceProvider aborts parsing of the whole reservation.
        val provider = readString(RESPONSE_FIELDS[3])!!
        val tickets = readList<Ticket>(RESPONSE_FIELDS[4]) { listItemReader ->
          listItemReader.readObject<Ticket> { objectReader ->
            Ticket.invoke(reader = objectReader)
          }
        }!!.map { it!! }
        val ticketRepresentations = readList<TicketRepresentation>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<TicketRepresentation> { objectReader ->
            TicketRepresentation.invoke(reader = objectReader)
          }
        }!!.map { it!! }
        val segments = readList<Segment>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<Segment> { objectReader ->
            Segment.invoke(reader = objectReader)
          }
        }!!.map { it!! }
        val fares = readList<Fare>(RESPONSE_FIELDS[7]) { listItemReader ->
          listItemReader.readObject<Fare> { objectReader ->
            Fare.invoke(reader = objectReader)
          }
        }!!.map { it!! }
        val classes = readList<Class>(RESPONSE_FIELDS[8]) { listItemReader ->
          listItemReader.readObject<Class> { objectReader ->
            Class.invoke(reader = objectReader)
          }
        }!!.map { it!! }
        TicketsReservation(
          __typename = __typename,
          id = id,
          bookingReference = bookingReference,
          provider = provider,
          tickets = tickets,
          ticketRepresentations = ticketRepresentations,
          segments = segments,
          fares = fares,
          classes = classes
        )
      }

      fun Mapper(): ResponseFieldMapper<TicketsReservation> = ResponseFieldMapper.invoke {
        TicketsReservation(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], bookingReference)
      writer.writeString(RESPONSE_FIELDS[3], provider)
      writer.writeList(RESPONSE_FIELDS[4], tickets) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], ticketRepresentations) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], segments) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[7], fares) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[8], classes) { values, listItemWriter ->
        values?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * Only __typename and id are declared at this level, and no reader or marshaller for the outer
     * fragment uses them.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
    )
  }
}
