package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.ATDirection

/**
 * Holds the fragment's __typename and its optional airportTransfers result.
 */
class BookingInformationFragment(
  public val __typename: String,
  public val airportTransfers: AirportTransfers?
) {

  /**
   * The default __typename only applies when built in code; reading from a response always takes
   * the value from the reader.
   */
  public data class AirportTransfers(
    public val __typename: String = "AirportTransferResponse",
    public val airportTransfers: List<AirportTransfer?>?,
    public val groundStations: List<GroundStation?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // A null list is written as null, and null items inside it are passed through as null
      // objects rather than dropped.
      writer.writeList(RESPONSE_FIELDS[1], this.airportTransfers) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], this.groundStations) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    public companion object {
      /**
       * Field order here must match the index used in marshaller and invoke; inserting a field
       * shifts every later index.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("airportTransfers", "airportTransfers", null, true, null),
          ResponseField.forList("groundStations", "groundStations", null, true, null)
          )

      /**
       * Wraps invoke so the type can be handed to Apollo wherever a ResponseFieldMapper is
       * expected.
       */
      public fun Mapper(): ResponseFieldMapper<AirportTransfers> = ResponseFieldMapper.invoke {
          reader -> invoke(reader)
      }

      /**
       * Only __typename is required: a null there throws through the !! below, while every other
       * field may be absent and stays null.
       */
      public operator fun invoke(reader: ResponseReader): AirportTransfers =
        AirportTransfers(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            airportTransfers =
                reader.readList<AirportTransfer>(RESPONSE_FIELDS[1]) { listItemReader ->
                  listItemReader.readObject<AirportTransfer> { objectReader ->
                    AirportTransfer(objectReader)
                  }
                },
            groundStations = reader.readList<GroundStation>(RESPONSE_FIELDS[2]) { listItemReader ->
                  listItemReader.readObject<GroundStation> { objectReader ->
                    GroundStation(objectReader)
                  }
                })
    }
  }

  /**
   * All fields besides __typename are nullable because each is declared optional in
   * RESPONSE_FIELDS.
   */
  public data class AirportTransfer(
    public val __typename: String = "AirportTransfer",
    public val from: String?,
    public val to: String?,
    public val airportPositionId: Int?,
    public val type: String?,
    public val link: String?,
    public val appDeeplink: String?,
    public val direction: ATDirection?,
    public val prices: List<Price?>?,
    public val segments: List<Segment1?>?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.from)
      writer.writeString(RESPONSE_FIELDS[2], this.to)
      writer.writeInt(RESPONSE_FIELDS[3], this.airportPositionId)
      writer.writeString(RESPONSE_FIELDS[4], this.type)
      writer.writeString(RESPONSE_FIELDS[5], this.link)
      writer.writeString(RESPONSE_FIELDS[6], this.appDeeplink)
      // The enum is written as its raw string so that the reader below can turn it back through
      // safeValueOf; a null direction writes null.
      writer.writeString(RESPONSE_FIELDS[7], this.direction?.rawValue)
      writer.writeList(RESPONSE_FIELDS[8], this.prices) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[9], this.segments) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    public companion object {
      /**
       * Indices 0 to 9 are used positionally by marshaller and invoke, so reordering this array
       * changes which property each field reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("from", "from", null, true, null),
          ResponseField.forString("to", "to", null, true, null),
          ResponseField.forInt("airportPositionId", "airportPositionId", null, true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("link", "link", null, true, null),
          ResponseField.forString("appDeeplink", "appDeeplink", null, true, null),
          ResponseField.forEnum("direction", "direction", null, true, null),
          ResponseField.forList("prices", "prices", null, true, null),
          ResponseField.forList("segments", "segments", null, true, null)
          )

      /**
       * Wraps invoke so the type can be handed to Apollo wherever a ResponseFieldMapper is
       * expected.
       */
      public fun Mapper(): ResponseFieldMapper<AirportTransfer> = ResponseFieldMapper.invoke {
          reader -> invoke(reader)
      }

      /**
       * Reads the same fields the marshaller writes, so a marshalled AirportTransfer read back
       * through this gives equal values, assuming safeValueOf maps each rawValue back to its own
       * constant.
       */
      public operator fun invoke(reader: ResponseReader): AirportTransfer =
        AirportTransfer(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            from = reader.readString(RESPONSE_FIELDS[1]),
            to = reader.readString(RESPONSE_FIELDS[2]),
            airportPositionId = reader.readInt(RESPONSE_FIELDS[3]),
            type = reader.readString(RESPONSE_FIELDS[4]),
            link = reader.readString(RESPONSE_FIELDS[5]),
            appDeeplink = reader.readString(RESPONSE_FIELDS[6]),
            // The enum is transferred as its raw string value.
            direction = reader.readString(RESPONSE_FIELDS[7])?.let { ATDirection.safeValueOf(it) },
            prices = reader.readList<Price>(RESPONSE_FIELDS[8]) { listItemReader ->
                  listItemReader.readObject<Price> { objectReader ->
                    Price(objectReader)
                  }
                },
            segments = reader.readList<Segment1>(RESPONSE_FIELDS[9]) { listItemReader ->
                  listItemReader.readObject<Segment1> { objectReader ->
                    Segment1(objectReader)
                  }
                })
    }
  }

}
