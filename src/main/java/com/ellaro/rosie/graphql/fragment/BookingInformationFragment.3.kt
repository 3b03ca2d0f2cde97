package com.ellaro.rosie.graphql.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.Leg

data class BookingInformationFragment(
    val __typename: String = "Query",
    val id: String,
    val url: String?,
    val isMultitariffAvailable: Boolean,
    val ticketsReservations: List<TicketsReservation>,
    val passengerDetails: List<PassengersDetail?>?,
    val airportTransfers: AirportTransfers?,
    val onwardJourney: OnwardJourney?
) {
    companion object {
        /**
         * Each reader below fetches its field by a fixed index into this array, so the order here
         * must match the order of reads in invoke. The nullable flag on each entry mirrors whether
         * the Kotlin property is nullable.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forString("url", "url", null, true, null),
            ResponseField.forBoolean("isMultitariffAvailable", "isMultitariffAvailable", null, false, null),
            ResponseField.forList("ticketsReservations", "ticketsReservations", null, false, null),
            ResponseField.forList("passengersDetails", "passengersDetails", null, true, null),
            ResponseField.forObject("airportTransfers", "airportTransfers", null, true, null),
            ResponseField.forObject("onwardJourney", "onwardJourney", null, true, null)
        )

        /**
         * This selection text must request every field that the readers and marshallers access. A
         * field read but not selected comes back absent, which breaks the !! reads. The
         * passengersDetails block nested under ticketsReservations omits portraitImageUrl, while
         * the top-level block includes it, so the two selections are not interchangeable.
         */
        val FRAGMENT_DEFINITION: String =
            "fragment bookingInformation on Query {\n" +
            "  __typename\n" +
            "  id\n" +
            "  url\n" +
            "  isMultitariffAvailable\n" +
            "  ticketsReservations {\n" +
            "    __typename\n" +
            "    id\n" +
            "    vmnConfirmationNumber\n" +
            "    multiticketAccessUrl\n" +
            "    legs {\n" +
            "      __typename\n" +
            "      id\n" +
            "      passengersAndEvents {\n" +
            "        __typename\n" +
            "        paxType\n" +
            "        numberOfTravellers\n" +
            "        experiments {\n" +
            "          __typename\n" +
            "          label\n" +
            "          bucket\n" +
            "        }\n" +
            "      }\n" +
            "      segment {\n" +
            "        __typename\n" +
            "        to\n" +
            "        from\n" +
            "        provider {\n" +
            "          __typename\n" +
            "          id\n" +
            "          name\n" +
            "          type\n" +
            "          brand\n" +
            "          columnConfigs\n" +
            "          cultureCode\n" +
            "          logoUrl\n" +
            "          timestamp\n" +
            "        }\n" +
            "      }\n" +
            "      classes {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "        legs\n" +
            "      }\n" +
            "    }\n" +
            "    passengersDetails {\n" +
            "      __typename\n" +
            "      id\n" +
            "      lastname\n" +
            "      firstname\n" +
            "      bookedPriceClass {\n" +
            "        __typename\n" +
            "        price {\n" +
            "          __typename\n" +
            "          currency\n" +
            "          decimalValue\n" +
            "          lowestUnitValue\n" +
            "          exchangeRates {\n" +
            "            __typename\n" +
            "            currency\n" +
            "            lowestUnitValue\n" +
            "          }\n" +
            "        }\n" +
            "        classTypes {\n" +
            "          __typename\n" +
            "          segmentId\n" +
            "          classType\n" +
            "          warning\n" +
            "        }\n" +
            "        seatNumbers\n" +
            "        substanceNumbers\n" +
            "        passengerType\n" +
            "        bookingStatus\n" +
            "      }\n" +
            "      vmnTicketId\n" +
            "      ticketId\n" +
            "      eTicketDid\n" +
            "      ticketIdType\n" +
            "      ineligible\n" +
            "      refundedUnitsNumber\n" +
            "      passengerVehicles {\n" +
            "        __typename\n" +
            "        type\n" +
            "        plate\n" +
            "        size\n" +
            "      }\n" +
            "      tariffSrc\n" +
            "      bookingStatusRestriction {\n" +
            "        __typename\n" +
            "        restrictionType\n" +
            "      }\n" +
            "      products {\n" +
            "        __typename\n" +
            "        id\n" +
            "        name\n" +
            "      }\n" +
            "      customerNumber\n" +
            "      ffPointsNumber\n" +
            "      paxTitle\n" +
            "      paxNationality\n" +
            "      customerLoyaltyCardNumber\n" +
            "    }\n" +
            "  }\n" +
            "  passengersDetails {\n" +
            "    __typename\n" +
            "    id\n" +
            "    lastname\n" +
            "    firstname\n" +
            "    bookedPriceClass {\n" +
            "      __typename\n" +
            "      price {\n" +
            "        __typename\n" +
            "        currency\n" +
            "        decimalValue\n" +
            "        lowestUnitValue\n" +
            "        exchangeRates {\n" +
            "          __typename\n" +
            "          currency\n" +
            "          lowestUnitValue\n" +
            "        }\n" +
            "      }\n" +
            "      classTypes {\n" +
            "        __typename\n" +
            "        segmentId\n" +
            "        classType\n" +
            "        warning\n" +
            "      }\n" +
            "      seatNumbers\n" +
            "      substanceNumbers\n" +
            "      passengerType\n" +
            "      bookingStatus\n" +
            "    }\n" +
            "    vmnTicketId\n" +
            "    ticketId\n" +
            "    eTicketDid\n" +
            "    ticketIdType\n" +
            "    ineligible\n" +
            "    refundedUnitsNumber\n" +
            "    portraitImageUrl\n" +
            "    passengerVehicles {\n" +
            "      __typename\n" +
            "      type\n" +
            "      plate\n" +
            "      size\n" +
            "    }\n" +
            "    tariffSrc\n" +
            "    bookingStatusRestriction {\n" +
            "      __typename\n" +
            "      restrictionType\n" +
            "    }\n" +
            "    products {\n" +
            "      __typename\n" +
            "      id\n" +
            "      name\n" +
            "    }\n" +
            "    customerNumber\n" +
            "    ffPointsNumber\n" +
            "    paxTitle\n" +
            "    paxNationality\n" +
            "    customerLoyaltyCardNumber\n" +
            "  }\n" +
            "  airportTransfers {\n" +
            "    __typename\n" +
            "    totalAmount {\n" +
            "      __typename\n" +
            "      currency\n" +
            "      decimalValue\n" +
            "      lowestUnitValue\n" +
            "      exchangeRates {\n" +
            "        __typename\n" +
            "        currency\n" +
            "        lowestUnitValue\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "  onwardJourney {\n" +
            "    __typename\n" +
            "    is_eligible\n" +
            "  }\n" +
            "}"

        fun invoke(reader: ResponseReader): BookingInformationFragment = reader.run {
            // __typename is declared non-null, so the !! turns an absent value into an exception
            // rather than a null property.
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // The cast is needed because readCustomType only accepts a CustomTypeField. Index 1
            // was built with forCustomType, so the cast holds as long as the array order is kept.
            val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
            val url = readString(RESPONSE_FIELDS[2])
            // This is non-null in the schema, so a missing boolean throws instead of defaulting to
            // false.
            val isMultitariffAvailable = readBoolean(RESPONSE_FIELDS[3])!!
            // The list and every element are declared non-null. The !! throws if the list itself
            // is null, and map { it!! } throws on the first null element, so one missing
            // reservation fails the whole fragment.
            val ticketsReservations = readList(RESPONSE_FIELDS[4]) { reader ->
                reader.readObject<TicketsReservation> { reader ->
                    TicketsReservation.invoke(reader)
                }
            }!!.map { it!! }
            // The response key is "passengersDetails" but the property is passengerDetails. Both
            // the list and its elements may be null here, so no element is forced.
            val passengerDetails = readList(RESPONSE_FIELDS[5]) { reader ->
                reader.readObject<PassengersDetail> { reader ->
                    PassengersDetail.invoke(reader)
                }
            }
            // airportTransfers is nullable, so a null or absent object yields null without calling
            // the nested parser.
            val airportTransfers = readObject<AirportTransfers>(RESPONSE_FIELDS[6]) { reader ->
                AirportTransfers.invoke(reader)
            }
            // onwardJourney is nullable in the same way; the nested parser only runs when an
            // object is present.
            val onwardJourney = readObject<OnwardJourney>(RESPONSE_FIELDS[7]) { reader ->
                OnwardJourney.invoke(reader)
            }
            // Named arguments keep the mapping explicit, since the local name passengerDetails
            // differs from the response key.
            BookingInformationFragment(
                __typename = __typename,
                id = id,
                url = url,
                isMultitariffAvailable = isMultitariffAvailable,
                ticketsReservations = ticketsReservations,
                passengerDetails = passengerDetails,
                airportTransfers = airportTransfers,
                onwardJourney = onwardJourney
            )
        }

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<BookingInformationFragment> = ResponseFieldMapper.invoke {
            invoke(it)
        }
    }

    /**
     * These warnings are suppressed because the properties exist to mirror the selection set, even
     * where no Kotlin code reads them.
     */
    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class Experiment(
        val __typename: String = "Experiment",
        val label: String?,
        val bucket: String?
    ) {

        /**
         * This writes the same fields at the same indices that invoke reads, so a marshalled
         * Experiment can be read back into an equal value.
         */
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

            /**
             * label and bucket are nullable and read without !!, so only a missing __typename can
             * make this throw.
             */
            fun invoke(reader: ResponseReader): Experiment = reader.run {
                Experiment(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    label = readString(RESPONSE_FIELDS[1]),
                    bucket = readString(RESPONSE_FIELDS[2])
                )
            }

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Experiment> = ResponseFieldMapper.invoke {
                invoke(it)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class Class(
        val __typename: String = "Class",
        val id: String,
        val name: String?,
        val legs: List<Leg?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is written through the ID custom type so it round-trips with the readCustomType
            // call in invoke.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], name)
            // A null legs list is handed to writeList as null. Each non-null list is written
            // element by element as the enum's rawValue, and a null element is written as a null
            // string.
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
             * Only __typename and id are forced non-null here; name and legs may be absent.
             */
            fun invoke(reader: ResponseReader): Class = reader.run {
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

    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    data class ExchangeRatePrice(
        val __typename: String = "ATPrice",
        val currency: String,
        val lowestUnitValue: Int
    ) {

        /**
         * The field order and types match invoke, which keeps marshal and read symmetric.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], currency)
            // lowestUnitValue is an Int, so values outside the Int range cannot be represented.
            writer.writeInt(RESPONSE_FIELDS[2], lowestUnitValue)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("currency", "currency", null, false, null),
                ResponseField.forInt("lowestUnitValue", "lowestUnitValue", null, false, null)
            )

            /**
             * All three fields are non-null, so a response missing currency or lowestUnitValue
             * throws during parsing.
             */
            fun invoke(reader: ResponseReader): ExchangeRatePrice = reader.run {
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
}
