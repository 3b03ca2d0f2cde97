/*
 * Converts the Order booking fragment between Apollo's ResponseReader/ResponseWriter and a tree of
 * immutable Kotlin data classes. Each class pairs a RESPONSE_FIELDS descriptor array with a
 * companion invoke(reader) that reads those fields by index, a Mapper() that wraps invoke for
 * Apollo, and a marshaller() that writes the same fields back by the same indices. Parsing starts
 * at BookingInformationFragment.invoke and descends through readList and readObject. Most nested
 * readers call the child's companion invoke directly, e.g. TicketsReservation to Ticket to
 * TicketSegment to Seat, and marshalling walks the same tree through nested marshaller() calls.
 * Non-optional fields are unwrapped with !!, so a null for one of them ends parsing with an
 * exception, while optional fields simply stay null.
 */
package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ellaro.rosie.graphql.type.CustomType
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.ATDirection
import com.ellaro.rosie.graphql.type.Leg
import com.ellaro.rosie.graphql.type.PassengerType
import com.ellaro.rosie.graphql.type.Direction
import com.ellaro.rosie.graphql.type.TicketStatus
import com.ellaro.rosie.graphql.type.TicketType

/**
 * Root of the parsed Order fragment. Besides __typename, only id, displayCancellationOptions and
 * ticketsReservations are required; deliveryEmail, passengerDetails, airportTransfers and
 * onwardJourney may be null. The __typename default of Order only applies when code constructs the
 * class directly, because invoke always passes the value read from the response.
 */
data class BookingInformationFragment(
	val __typename: String = "Order",
	val id: String,
	val deliveryEmail: String?,
	val displayCancellationOptions: Boolean,
	val ticketsReservations: List<TicketsReservation>,
	val passengerDetails: List<PassengerDetail>?,
	val airportTransfers: AirportTransfers?,
	val onwardJourney: OnwardJourney?
) {
companion object {
	/**
	 * Field descriptors for the root, addressed purely by index from both invoke and marshaller: 0
	 * is __typename, 1 is id, and so on up to 7 for onwardJourney. Inserting or reordering an
	 * entry shifts every later index in both methods. The fourth factory argument is the optional
	 * flag, and it matches the nullability of the constructor parameter, e.g. deliveryEmail true
	 * and id false. This array is public, unlike the private arrays of the nested classes.
	 */
	val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forString("__typename", "__typename", null, false, null),
			ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
			ResponseField.forString("deliveryEmail", "deliveryEmail", null, true, null),
			ResponseField.forBoolean("displayCancellationOptions", "displayCancellationOptions", null, false, null),
			ResponseField.forList("ticketsReservations", "ticketsReservations", null, false, null),
			ResponseField.forList("passengerDetails", "passengerDetails", null, true, null),
			ResponseField.forObject("airportTransfers", "airportTransfers", null, true, null),
			ResponseField.forObject("onwardJourney", "onwardJourney", null, true, null)
			)
	/**
	 * GraphQL text of the fragment, whose nested selections line up with the nested classes below.
	 * ticketsReservations maps to TicketsReservation, tickets to Ticket, ticketSegments to
	 * TicketSegment and seats to Seat. The segments block under ticketsReservations maps to
	 * Segment, while the one under airportTransfers maps to Segment1. Because of the provider:
	 * serviceProvider alias, the response carries that value under the name provider, which is the
	 * response name TicketsReservation declares.
	 */
	val FRAGMENT_DEFINITION =
			"fragment BookingInformationFragment on Order {\n  __typename\n  id\n  deliveryEmail\n  displayCancellationOptions\n  ticketsReservations {\n    __typename\n    id\n    bookingReference\n    provider: serviceProvider\n    tickets {\n      __typename\n      id\n      status\n      segmentIds\n      ticketReference\n      ticketSegments {\n        __typename\n        id\n        seats {\n          __typename\n          number\n          passengerDetailId\n          carriage\n        }\n        ticketRepresentationIds\n      }\n      passengerIds\n    }\n    ticketRepresentations {\n      __typename\n      id\n      type\n      downloadPath\n    }\n    segments {\n      __typename\n      id\n      arrivalStationId\n      arrivalStationName\n      arrivalCountryCode\n      arrivalDateTime\n      departureStationId\n      departureStationName\n      departureCountryCode\n      departureDateTime\n      direction\n      carrierCode\n      carrierName\n      carrierLogoUrl\n      marketingCarrierName\n      marketingCarrierLogoUrl\n      travelMode\n      vehicleId\n    }\n    fares {\n      __typename\n      id\n      name\n      cancellationPolicy\n      legs\n    }\n    classes {\n      __typename\n      id\n      name\n      legs\n    }\n  }\n  passengerDetails {\n    __typename\n    type\n    passengerAge {\n      __typename\n      min\n      max\n      age\n    }\n    id\n    name {\n      __typename\n      firstName\n      lastName\n    }\n  }\n  airportTransfers {\n    __typename\n    airportTransfers {\n      __typename\n      from\n      to\n      airportPositionId\n      type\n      link\n      appDeeplink\n      direction\n      prices {\n        __typename\n        currency\n        lowestUnitValue\n      }\n      segments {\n        __typename\n        id\n      }\n    }\n    groundStations {\n      __typename\n      positionId\n      airportPositionId\n    }\n  }\n  onwardJourney {\n    __typename\n    recommendations {\n      __typename\n      appDeeplink\n      webDeeplink\n      durationInMinutes\n      position {\n        __typename\n        id\n        name\n        image\n      }\n      exchangeRatePrices {\n        __typename\n        currency\n        lowestUnitValue\n      }\n    }\n    experiments {\n      __typename\n      label\n      bucket\n    }\n  }\n}"

	/**
	 * Builds the root from a reader positioned on an Order object. Inside reader.run, every read
	 * call goes to that reader, and each local value is read from the descriptor at the matching
	 * index.
	 */
	operator fun invoke(reader: ResponseReader): BookingInformationFragment = reader.run {
		val __typename = readString(RESPONSE_FIELDS[0])!!
		// The cast is needed because RESPONSE_FIELDS is typed Array<ResponseField> while
		// readCustomType takes a CustomTypeField. It holds only because entry 1 was built with
		// forCustomType and CustomType.ID, and it would throw ClassCastException if that entry
		// were switched to another factory.
		val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
		val deliveryEmail = readString(RESPONSE_FIELDS[2])
		// displayCancellationOptions has no default value, so an absent value throws here rather
		// than being read as false.
		val displayCancellationOptions = readBoolean(RESPONSE_FIELDS[3])!!
		// Required list: each item goes through TicketsReservationsListReader, and that result is
		// asserted non-null. The outer !! and map { it!! } then turn the reader's
		// List<TicketsReservation?>? into a List<TicketsReservation>. An absent list or any null
		// entry throws, while an empty response list becomes an empty list.
		val ticketsReservations = readList<TicketsReservation>(RESPONSE_FIELDS[4]) { TicketsReservationsListReader(it)!! }!!.map { it!! }
		// Same per-item handling as ticketsReservations, except that the list itself is optional:
		// ?.map keeps a null list as null, while a null entry inside a present list still throws.
		val passengerDetails = readList<PassengerDetail>(RESPONSE_FIELDS[5]) { PassengerDetailsReader(it)!! }?.map { it!! }
		// Both objects are optional and are read with readObject through the named object readers.
		// Their results are passed to the constructor unchanged, with no !!.
		val airportTransfers = readObject(RESPONSE_FIELDS[6], AirportTransfersObjectReader)
		val onwardJourney = readObject(RESPONSE_FIELDS[7], OnwardJourneyObjectReader)
		BookingInformationFragment(
			__typename = __typename,
			id = id,
			deliveryEmail = deliveryEmail,
			displayCancellationOptions = displayCancellationOptions,
			ticketsReservations = ticketsReservations,
			passengerDetails = passengerDetails,
			airportTransfers = airportTransfers,
			onwardJourney = onwardJourney
		)
	}

	/**
	 * Wraps invoke as a ResponseFieldMapper for Apollo. Every nested class exposes the same pair
	 * of invoke and Mapper.
	 */
	fun Mapper(): ResponseFieldMapper<BookingInformationFragment> = ResponseFieldMapper { invoke(it) }
}

/**
 * Writes this fragment back through a ResponseWriter, using the same eight descriptors in the same
 * index order that invoke reads. Nested objects are written by handing their own marshaller() to
 * the writer, so the whole tree serializes recursively.
 */
fun marshaller(): ResponseFieldMarshaller {
	return ResponseFieldMarshaller { writer ->
					writer.writeString(RESPONSE_FIELDS[0], __typename)
					// Writes id as the ID custom scalar rather than as a plain string. The cast
					// relies on entry 1 being a CustomTypeField, just as it does in invoke.
					writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
					writer.writeString(RESPONSE_FIELDS[2], deliveryEmail)
					writer.writeBoolean(RESPONSE_FIELDS[3], displayCancellationOptions)
					// Each reservation is written as a nested object through its own marshaller.
					// The lambda's values parameter is nullable, which is why it uses
					// values?.forEach even though ticketsReservations itself is never null.
					writer.writeList(RESPONSE_FIELDS[4], ticketsReservations,
						{ values: List<TicketsReservation>?, listItemWriter: ResponseWriter.ListItemWriter ->
							values?.forEach { value ->
								listItemWriter.writeObject(value.marshaller())
							}
						}
						)
					// passengerDetails may be null, and then the forEach guard writes no items.
					writer.writeList(RESPONSE_FIELDS[5], passengerDetails,
						{ values: List<PassengerDetail>?, listItemWriter: ResponseWriter.ListItemWriter ->
							values?.forEach { value ->
								listItemWriter.writeObject(value.marshaller())
							}
						}
						)
					// For optional objects, a null airportTransfers or onwardJourney passes null
					// to writeObject instead of a marshaller.
					writer.writeObject(RESPONSE_FIELDS[6], airportTransfers?.marshaller())
					writer.writeObject(RESPONSE_FIELDS[7], onwardJourney?.marshaller())
				}
		}

  /**
   * Container for airport transfer options and the ground stations they relate to. Both lists and
   * their entries are nullable, and no entry is asserted non-null. A response list such as
   * [transfer, null] is therefore kept as a two-element list whose second entry is null.
   */
  public data class AirportTransfers(
    public val __typename: String = "AirportTransferResponse",
    public val airportTransfers: List<AirportTransfer?>?,
    public val groundStations: List<GroundStation?>?
  ) {
    /**
     * Writes __typename and the two lists. A null entry is written as a null object through
     * item?.marshaller().
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeList(RESPONSE_FIELDS[1], this.airportTransfers) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[2], this.groundStations) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("airportTransfers", "airportTransfers", null, true, null),
          ResponseField.forList("groundStations", "groundStations", null, true, null)
          )

      public fun Mapper(): ResponseFieldMapper<AirportTransfers> = ResponseFieldMapper.invoke {
          reader -> invoke(reader)
      }

      /**
       * Reads each list entry with readObject and the entry class's companion invoke. There is no
       * map { it!! } here, so null entries survive, and only __typename is required.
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
   * One transfer option inside AirportTransfers, where every field except __typename is optional.
   * prices holds Price objects, and segments holds Segment1 objects that carry only an id, which
   * keeps them distinct from the fuller Segment used under ticketsReservations.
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
      // The safe call writes null when direction is absent instead of failing on rawValue.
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
       * Ten descriptors addressed by indices 0 to 9. Keep them aligned with both the marshaller
       * and invoke when adding a field.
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

      public fun Mapper(): ResponseFieldMapper<AirportTransfer> = ResponseFieldMapper.invoke {
          reader -> invoke(reader)
      }

      /**
       * Assembles the transfer with named arguments. Each list is read entry by entry through
       * readObject into Price or Segment1, and null entries are kept.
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

    /**
     * Experiment label and bucket attached to onwardJourney. Both are optional strings, and only
     * __typename must be present. Reading and writing mirror each other over the three fields at
     * indices 0 to 2.
     */
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class Experiment(
        val __typename: String = "Experiment",
        val label: String?,
        val bucket: String?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], label)
            writer.writeString(RESPONSE_FIELDS[2], bucket)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("label", "label", null, true, null),
                ResponseField.forString("bucket", "bucket", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Experiment = reader.run {
                Experiment(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    label = readString(RESPONSE_FIELDS[1]),
                    bucket = readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * The FunctionName inspection is suppressed because the factory name is capitalized.
             * The factory only wraps invoke.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Experiment> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * A travel class on a reservation, keyed by the required ID id. legs is an optional list of
     * Leg values whose entries may themselves be null, unlike Fare.legs, whose entries are
     * non-null.
     */
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class Class(
        val __typename: String = "Class",
        val id: String,
        val name: String?,
        val legs: List<Leg?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // Each leg is written as its rawValue string, and a null entry writes a null string.
            // The inner lambda parameter value shadows the outer list parameter value.
            writer.writeList(RESPONSE_FIELDS[3], legs) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeString(value?.rawValue)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forList("legs", "legs", null, true, null)
            )

            /**
             * Inside reader.run, the list lambda's own parameter named reader shadows the outer
             * one and is the list item reader. Its readString gives the raw name that
             * Leg.safeValueOf maps to a Leg.
             */
            operator fun invoke(reader: ResponseReader): Class = reader.run {
                Class(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    name = readString(RESPONSE_FIELDS[2]),
                    legs = readList(RESPONSE_FIELDS[3]) { reader ->
                        Leg.safeValueOf(reader.readString())
                    }
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Class> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    /**
     * Price attached to an onward journey recommendation. It has the same ATPrice default type
     * name and the same three fields as Price but is a separate class. ExchangeRatePrice is used
     * only by Recommendation, while Price is used only by AirportTransfer. currency and
     * lowestUnitValue are both required.
     */
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class ExchangeRatePrice(
        val __typename: String = "ATPrice",
        val currency: String,
        val lowestUnitValue: Int
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], currency)
            writer.writeInt(RESPONSE_FIELDS[2], lowestUnitValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("currency", "currency", null, false, null),
                ResponseField.forInt("lowestUnitValue", "lowestUnitValue", null, false, null)
            )

            /**
             * Both payload fields are unwrapped with !!, so a null currency or lowestUnitValue
             * throws. lowestUnitValue is stored exactly as read, e.g. 1999 stays 1999, with no
             * conversion tied to currency.
             */
            operator fun invoke(reader: ResponseReader): ExchangeRatePrice = reader.run {
                ExchangeRatePrice(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    currency = readString(RESPONSE_FIELDS[1])!!,
                    lowestUnitValue = readInt(RESPONSE_FIELDS[2])!!
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<ExchangeRatePrice> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

  /**
   * A fare of a reservation, with an optional name and cancellation policy. legs is optional, but
   * a present list holds only non-null Leg values. It is read through FareLegReader and written
   * through FareLegsWriter instead of the inline lambdas that Class uses.
   */
  data class Fare(
    val __typename: String = "Fare",
    val id: String,
    val name: String?,
    val cancellationPolicy: String?,
    val legs: List<Leg>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], cancellationPolicy)
      // legs may be null, and it is handed to FareLegsWriter as is.
      writer.writeList(RESPONSE_FIELDS[4], legs, FareLegsWriter)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("cancellationPolicy", "cancellationPolicy", null, true, null),
        ResponseField.forList("legs", "legs", null, true, null)
      )

      /**
       * Positional constructor call, so the five arguments must stay in the constructor order
       * __typename, id, name, cancellationPolicy, legs. A null legs list stays null, while a
       * present list with a null entry throws in map { it!! }.
       */
      operator fun invoke(reader: ResponseReader): Fare = Fare(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3]),
        reader.readList<Leg>(RESPONSE_FIELDS[4], FareLegReader)?.map { it!! }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Fare> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A ground station identified by positionId and airportPositionId, both optional strings.
   * airportPositionId is a String here, while AirportTransfer.airportPositionId is read with
   * readInt.
   */
  data class GroundStation(
    val __typename: String = "ATGroundStation",
    val positionId: String?,
    val airportPositionId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], positionId)
      writer.writeString(RESPONSE_FIELDS[2], airportPositionId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("positionId", "positionId", null, true, null),
        ResponseField.forString("airportPositionId", "airportPositionId", null, true, null)
      )

      /**
       * Positional arguments follow the constructor order __typename, positionId,
       * airportPositionId. Both ids are String?, so reordering the constructor without also
       * reordering this call would still compile and swap the two ids.
       */
      operator fun invoke(reader: ResponseReader): GroundStation = GroundStation(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<GroundStation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Passenger first and last name, both optional, used as PassengerDetail.name.
   */
  data class Name(
    val __typename: String = "Name",
    val firstName: String?,
    val lastName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null)
      )

      /**
       * Positional call. firstName and lastName are both String?, so changing the order of either
       * the constructor or these arguments alone would compile and swap the names.
       */
      operator fun invoke(reader: ResponseReader): Name = Name(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Name> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Onward journey recommendations and experiment assignments. Both lists are optional, but every
   * entry of a present list is asserted non-null, which is why the element types are non-nullable.
   */
  data class OnwardJourney(
    val __typename: String = "OnwardJourneyResponse",
    val recommendations: List<Recommendation>?,
    val experiments: List<Experiment>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Recommendations and experiments are written through RecommendationsWriter and
      // ExperimentsWriter rather than through inline lambdas.
      writer.writeList(RESPONSE_FIELDS[1], recommendations, RecommendationsWriter)
      writer.writeList(RESPONSE_FIELDS[2], experiments, ExperimentsWriter)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("recommendations", "recommendations", null, true, null),
        ResponseField.forList("experiments", "experiments", null, true, null)
      )

      /**
       * Each entry goes through RecommendationsListReader or ExperimentsListReader with !!,
       * followed by map { it!! }. A null list is kept, and a null entry throws. The arguments are
       * positional, in constructor order.
       */
      operator fun invoke(reader: ResponseReader): OnwardJourney = OnwardJourney(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<Recommendation>(RESPONSE_FIELDS[1]) { RecommendationsListReader(it)!! }?.map { it!! },
        reader.readList<Experiment>(RESPONSE_FIELDS[2]) { ExperimentsListReader(it)!! }?.map { it!! }
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<OnwardJourney> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Place suggested by a recommendation, with id, name and image all optional strings. id is read
   * as a plain string here, not as the ID custom scalar.
   */
  data class Position(
    val __typename: String = "OnwardJourneyPosition",
    val id: String?,
    val name: String?,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], id)
              writer.writeString(RESPONSE_FIELDS[2], name)
              writer.writeString(RESPONSE_FIELDS[3], image)
            }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("image", "image", null, true, null)
        )

      fun Mapper(): ResponseFieldMapper<Position> = ResponseFieldMapper.invoke { invoke(it) }

      operator fun invoke(reader: ResponseReader): Position {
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

  /**
   * One passenger on the order. type and id are required, while passengerAge and name are optional
   * nested objects.
   */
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
              // type is required, so rawValue is taken without a null check and the enum is
              // written as its raw string.
              writer.writeString(RESPONSE_FIELDS[1], type.rawValue)
              writer.writeObject(RESPONSE_FIELDS[2], passengerAge?.marshaller())
              // id is the ID custom scalar, which is why index 3 is cast to CustomTypeField.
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
          // The raw string is unwrapped before PassengerType.safeValueOf, so a missing type throws
          // here before any enum mapping happens.
          val type = PassengerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
          // PassengerAge(objectReader) resolves to PassengerAge's companion invoke operator,
          // because its argument is a reader rather than the constructor's fields. The same holds
          // for Name below.
          val passengerAge = reader.readObject<PassengerAge>(RESPONSE_FIELDS[2]) { objectReader ->
            PassengerAge(objectReader)
          }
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

  /**
   * Age bounds of a passenger: min and max are required integers and age is optional. Values are
   * stored exactly as read, e.g. min 0, max 25 and a null age give PassengerAge(min = 0, max = 25,
   * age = null).
   */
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
              // age may be null, and writeInt receives the nullable value directly.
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

  /**
   * Price of an airport transfer, with a required currency and an integer lowestUnitValue. It has
   * the same fields and the same ATPrice default type name as ExchangeRatePrice but is a separate
   * class, used by AirportTransfer.prices.
   */
  data class Price(
    val __typename: String = "ATPrice",
    val currency: String,
    val lowestUnitValue: Int
  ) {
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

      /**
       * Both payload fields are unwrapped, so a null currency or lowestUnitValue throws a
       * NullPointerException. Any Price that is constructed therefore holds both values, even
       * though AirportTransfer.prices may contain null entries.
       */
      public operator fun invoke(reader: ResponseReader): Price {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val currency = reader.readString(RESPONSE_FIELDS[1])!!
        val lowestUnitValue = reader.readInt(RESPONSE_FIELDS[2])!!
        return Price (
          __typename = __typename,
          currency = currency,
          lowestUnitValue = lowestUnitValue
        )
      }

      public fun Mapper(): ResponseFieldMapper<Price> = ResponseFieldMapper({ reader ->
        Price.invoke(reader)
      })
    }
  }

  /**
   * One onward-journey destination, with deep links, travel time, a position and prices, where
   * every payload field is optional. exchangeRatePrices keeps null entries because it is read
   * without map { it!! }, unlike the lists in OnwardJourney.
   */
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
      writer.writeObject(RESPONSE_FIELDS[4], position?.marshaller())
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

      public operator fun invoke(reader: ResponseReader): Recommendation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val appDeeplink = reader.readString(RESPONSE_FIELDS[1])
        val webDeeplink = reader.readString(RESPONSE_FIELDS[2])
        val durationInMinutes = reader.readInt(RESPONSE_FIELDS[3])
        // The lambda parameter reader shadows the outer reader. It is the nested object's reader,
        // which is passed to Position.invoke.
        val position = reader.readObject<Position>(RESPONSE_FIELDS[4]){ reader ->
          Position.invoke(reader)
        }

        // Each price is read with readObject into ExchangeRatePrice, and a null entry in the
        // response stays null in the list.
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

  /**
   * A seat assignment inside a ticket segment, holding the seat number, the carriage and the
   * passenger it belongs to, all optional.
   */
  data class Seat(
    val __typename: String = "Seat",
    val number: String?,
    val passengerDetailId: String?,
    val carriage: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], number)
      // passengerDetailId is declared as the ID custom scalar at index 2, so it is written with
      // writeCustom rather than writeString, and a null value is passed through.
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

      public operator fun invoke(reader: ResponseReader): Seat {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val number = reader.readString(RESPONSE_FIELDS[1])
        // Read as the ID custom scalar without !!, so a seat with no passenger keeps
        // passengerDetailId null.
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

  /**
   * A reservation segment, with default type name SegmentV2, covering stations, times, carrier and
   * vehicle. Required fields are the station names, both date-times, direction, carrierName,
   * carrierLogoUrl and travelMode. The station ids, country codes, carrierCode, marketing carrier
   * fields and vehicleId are optional. Date-times are kept as the raw strings from the response,
   * with no parsing here.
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
     * Writes all eighteen fields in array order, 0 to 17. Because direction is required, its
     * rawValue is written without a null check.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], arrivalStationId)
      writer.writeString(RESPONSE_FIELDS[3], arrivalStationName)
      writer.writeString(RESPONSE_FIELDS[4], arrivalCountryCode)
      writer.writeString(RESPONSE_FIELDS[5], arrivalDateTime)
      writer.writeString(RESPONSE_FIELDS[6], departureStationId)
      writer.writeString(RESPONSE_FIELDS[7], departureStationName)
      writer.writeString(RESPONSE_FIELDS[8], departureCountryCode)
      writer.writeString(RESPONSE_FIELDS[9], departureDateTime)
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
       * Eighteen descriptors whose indices are shared by the marshaller and invoke. A field added
       * in the middle shifts every later index in both methods.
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
       * Required fields are unwrapped as they are read, in index order. When several are missing,
       * the first one in that order raises the exception.
       */
      operator fun invoke(reader: ResponseReader): Segment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val arrivalStationId = readString(RESPONSE_FIELDS[2])
        val arrivalStationName = readString(RESPONSE_FIELDS[3])!!
        val arrivalCountryCode = readString(RESPONSE_FIELDS[4])
        val arrivalDateTime = readString(RESPONSE_FIELDS[5])!!
        val departureStationId = readString(RESPONSE_FIELDS[6])
        val departureStationName = readString(RESPONSE_FIELDS[7])!!
        val departureCountryCode = readString(RESPONSE_FIELDS[8])
        val departureDateTime = readString(RESPONSE_FIELDS[9])!!
        // direction is unwrapped before Direction.safeValueOf, so a null direction fails here
        // before any enum mapping happens.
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

      fun Mapper(): ResponseFieldMapper<Segment> = ResponseFieldMapper.invoke { reader ->
        Segment.invoke(reader)
      }
    }
  }

  /**
   * Minimal segment reference inside an airport transfer, with default type name ATSegment,
   * holding only an optional ID. It is separate from Segment, which carries the full reservation
   * segment.
   */
  data class Segment1(
    val __typename: String = "ATSegment",
    val id: String?,
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Segment1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // There is no !! here because id is optional at index 1, so a segment without an id is
        // kept with id null.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        Segment1(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Segment1> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * A ticket, with default type name TicketV2, holding its status, its reference, the segments and
   * passengers it covers, and its per-segment details. All seven fields are required and every
   * list entry is non-null. segmentIds and passengerIds are plain strings here, not ID custom
   * scalars.
   */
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
      writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      // The id lists are written entry by entry with writeString, while ticketSegments below
      // writes each entry through its own marshaller.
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null), 
          ResponseField.forEnum("status", "status", null, false, null), 
          ResponseField.forList("segmentIds", "segmentIds", null, false, null), 
          ResponseField.forString("ticketReference", "ticketReference", null, false, null), 
          ResponseField.forList("ticketSegments", "ticketSegments", null, false, null), 
          ResponseField.forList("passengerIds", "passengerIds", null, false, null)
      )

      /**
       * Each list is read, asserted present with !!, and then every entry is asserted non-null.
       * For example, segmentIds of ["s1", null] throws, while an empty list yields an empty list.
       */
      operator fun invoke(reader: ResponseReader): Ticket = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val status = TicketStatus.safeValueOf(readString(RESPONSE_FIELDS[2])!!)
        // The lambda parameter reader shadows the outer reader and is the list item reader, whose
        // readString yields one id.
        val segmentIds = readList<String>(RESPONSE_FIELDS[3]) { reader ->
          reader.readString()
        }!!.map { it!! }
        val ticketReference = readString(RESPONSE_FIELDS[4])!!
        // TicketSegment(reader) resolves to TicketSegment's companion invoke, because the argument
        // is an object reader rather than constructor fields.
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

  /**
   * A downloadable representation of a ticket, with a required ID, a TicketType and a downloadPath
   * string. All four fields are required.
   */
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
        // type is unwrapped before TicketType.safeValueOf, so a missing type throws here.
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

  /**
   * Per-segment part of a ticket, holding an optional ID, optional seats and optional ticket
   * representation ids. Entries of both lists may be null and are kept as read. Here the companion
   * sits before the marshaller, which changes nothing at runtime.
   */
  data class TicketSegment(
    val __typename: String = "TicketSegment",
    val id: String?,
    val seats: List<Seat?>?,
    val ticketRepresentationIds: List<String?>?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forList("seats", "seats", null, true, null),
        ResponseField.forList("ticketRepresentationIds", "ticketRepresentationIds", null, true,
            null)
      )

      operator fun invoke(reader: ResponseReader): TicketSegment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Each seat is read with readObject into Seat.invoke, and null entries stay null.
        val seats = reader.readList<Seat>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Seat> { objectReader ->
            Seat.invoke(objectReader)
          }
        }
        // Each id is read as the ID custom scalar from the list item reader and is written back
        // below with writeCustom(CustomType.ID, …), so both directions use the same scalar type.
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

      /**
       * TicketSegment(it) calls the companion invoke operator, like the other Mapper functions do.
       */
      fun Mapper(): ResponseFieldMapper<TicketSegment> = ResponseFieldMapper.invoke {
        TicketSegment(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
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

  /**
   * A reservation from one provider, holding its tickets, ticket representations, segments, fares
   * and classes. Only bookingReference is optional, and every list must be present and contain
   * only non-null entries.
   */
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
      /**
       * Nine descriptors. Entry 3 has response name provider and field name serviceProvider, which
       * matches the alias in FRAGMENT_DEFINITION, so the value is read and written under the key
       * provider.
       */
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
       * Reads three scalars and then five required object lists, passing each entry to the
       * matching companion invoke. The !! and map { it!! } on each list turn an absent list or a
       * null entry into an exception.
       */
      operator fun invoke(reader: ResponseReader): TicketsReservation = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val bookingReference = readString(RESPONSE_FIELDS[2])
        val provider = readString(RESPONSE_FIELDS[3])!!
        // The named argument reader = objectReader selects Ticket's companion invoke, whose
        // parameter is named reader. The same pattern repeats for the lists below.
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

    /**
     * Writes the nine fields back in index order. List entries are non-null, so each entry's
     * marshaller is called without a safe call.
     */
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
}
