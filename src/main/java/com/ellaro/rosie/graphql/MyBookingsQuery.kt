/*
 * Defines a GraphQL query with no variables that asks for the `me` object's `orders`, with each
 * order's fields selected through BookingInformationFragment, and converts responses to and from
 * Kotlin objects. Every `parse` overload ends in SimpleOperationResponseParser, which uses
 * `responseFieldMapper` to walk the tree Data → Me → Order → Fragments →
 * BookingInformationFragment, reading one JSON object per level. Each `marshaller` walks the same
 * tree back into a writer. Each nested type keeps a private RESPONSE_FIELDS array, and the indexes
 * its reader and marshaller use must match the fields that the query document selects.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data is both the parsed and the wrapped result type, and the query has no variables.
 */
class MyBookingsQuery : Query<MyBookingsQuery.Data, MyBookingsQuery.Data, Operation.Variables> {
    data class Data(
        val me: Me?
    ) : Operation.Data {
        /**
         * Writes `me` as a JSON object, or writes null when `me` is null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.me?.marshaller())
        }

        companion object {
            /**
             * The `me` field is declared optional, so a missing or null `me` parses to Data(null)
             * instead of failing.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("me", "me", null, true, null)
            )

            /**
             * The reader runs the lambda only for a non-null object, and the lambda passes a
             * nested reader to Me.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val me = reader.readObject(RESPONSE_FIELDS[0]) { Me.invoke(it) }
                return Data(me)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * Used by SimpleOperationResponseParser to turn the response's `data` object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<MyBookingsQuery.Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    /**
     * Returns the data unchanged, because the wrapped type is Data itself.
     */
    override fun wrapData(data: MyBookingsQuery.Data?) = data

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * The document declares no variables, so the request carries an empty variables object.
     */
    override fun variables() = Operation.EMPTY_VARIABLES

    override fun name() = OPERATION_NAME

    /**
     * All the other parse overloads end here, so a change to the parsing path belongs in this
     * overload.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<MyBookingsQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<MyBookingsQuery.Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<MyBookingsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<MyBookingsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries = false and withQueryDocument = true, so the request body carries
     * the full query text instead of only the operation ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody() = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose the persisted-query flag and whether to include the document, for
     * example `(true, false, …)` to send only the ID.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Must return the same string as OPERATION_ID, because both identify this exact document to
     * the server.
     */
    override fun operationId() = "568fad627368794d14999ad64b687ba6b623936641c7ad80b689b46f609ff289"

    companion object {
        const val OPERATION_ID = "568fad627368794d14999ad64b687ba6b623936641c7ad80b689b46f609ff289"

        /**
         * trimMargin removes everything up to each `|`, and minify then compacts the whitespace.
         * The response key names in this text must match the RESPONSE_FIELDS entries. For example,
         * `provider: serviceProvider` means the JSON key is `provider`, not `serviceProvider`.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
            |query MyBookings {
            |  me {
            |    __typename
            |    orders {
            |      __typename
            |      ... BookingInformationFragment
            |    }
            |  }
            |}
            |fragment BookingInformationFragment on Order {
            |  __typename
            |  id
            |  deliveryEmail
            |  displayCancellationOptions
            |  ticketsReservations {
            |    __typename
            |    id
            |    bookingReference
            |    provider: serviceProvider
            |    tickets {
            |      __typename
            |      id
            |      status
            |      segmentIds
            |      ticketReference
            |      ticketSegments {
            |        __typename
            |        id
            |        seats {
            |          __typename
            |          number
            |          passengerDetailId
            |          carriage
            |        }
            |        ticketRepresentationIds
            |      }
            |      passengerIds
            |    }
            |    ticketRepresentations {
            |      __typename
            |      id
            |      type
            |      downloadPath
            |    }
            |    segments {
            |      __typename
            |      id
            |      arrivalStationId
            |      arrivalStationName
            |      arrivalCountryCode
            |      arrivalDateTime
            |      departureStationId
            |      departureStationName
            |      departureCountryCode
            |      departureDateTime
            |      direction
            |      carrierCode
            |      carrierName
            |      carrierLogoUrl
            |      marketingCarrierName
            |      marketingCarrierLogoUrl
            |      travelMode
            |      vehicleId
            |    }
            |    fares {
            |      __typename
            |      id
            |      name
            |      cancellationPolicy
            |      legs
            |    }
            |    classes {
            |      __typename
            |      id
            |      name
            |      legs
            |    }
            |  }
            |  passengerDetails {
            |    __typename
            |    type
            |    passengerAge {
            |      __typename
            |      min
            |      max
            |      age
            |    }
            |    id
            |    name {
            |      __typename
            |      firstName
            |      lastName
            |    }
            |  }
            |  airportTransfers {
            |    __typename
            |    airportTransfers {
            |      __typename
            |      from
            |      to
            |      airportPositionId
            |      type
            |      link
            |      appDeeplink
            |      direction
            |      prices {
            |        __typename
            |        currency
            |        lowestUnitValue
            |      }
            |      segments {
            |        __typename
            |        id
            |      }
            |    }
            |    groundStations {
            |      __typename
            |      positionId
            |      airportPositionId
            |    }
            |  }
            |  onwardJourney {
            |    __typename
            |    recommendations {
            |      __typename
            |      appDeeplink
            |      webDeeplink
            |      durationInMinutes
            |      position {
            |        __typename
            |        id
            |        name
            |        image
            |      }
            |      exchangeRatePrices {
            |        __typename
            |        currency
            |        lowestUnitValue
            |      }
            |    }
            |    experiments {
            |      __typename
            |      label
            |      bucket
            |    }
            |  }
            |}
        """.trimMargin())

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT, which is `MyBookings`.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "MyBookings"
        }
    }

    /**
     * Both fields are nullable at two levels: `orders` may be null, and so may each entry in it.
     */
    data class Me(
        val __typename: String = "Me",
        val orders: List<Order?>?
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("orders", "orders", null, true, null)
            )

            /**
             * Reads fields in RESPONSE_FIELDS order. `__typename` is non-null in the schema, so
             * `!!` throws NullPointerException if it is absent. Each list item is read as an
             * object and built by Order.invoke, and a null item stays null.
             */
            operator fun invoke(reader: ResponseReader): Me {
                return Me(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject {
                        Order.invoke(it)
                    } })
            }

            fun Mapper(): ResponseFieldMapper<Me> = ResponseFieldMapper { invoke(it) }
        }

        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            // When `orders` is null, `values` is null and no items are written. A null order
            // writes a null entry, so list positions are kept on a round trip.
            writer.writeList(RESPONSE_FIELDS[1], orders) { values, listItemWriter ->
                values?.forEach { order ->
                    listItemWriter.writeObject(order?.marshaller()) } } }
    }

    /**
     * Only `__typename` is stored directly, and every other field of an order lives in the
     * fragment data.
     */
    data class Order(
        val __typename: String = "Order",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Passes the same reader to Fragments.invoke, so the fragment's fields are read from
             * the same JSON object as `__typename`, not from a nested one.
             */
            operator fun invoke(reader: ResponseReader): Order {
                return Order(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper { invoke(it) }
        }

        fun marshaller(): ResponseFieldMarshaller {
            // Writes `__typename` and then lets the fragment write its fields into the same
            // writer, which flattens them back into one order object.
            return ResponseFieldMarshaller { writer -> writer.writeString(RESPONSE_FIELDS[0], this.__typename); fragments.marshaller().marshal(writer) }
        }

        data class Fragments(
            val bookingInformationFragment: BookingInformationFragment
        ) {
            companion object {
                /**
                 * A fragment entry is keyed on `__typename` so the reader can check the object's
                 * type before it builds the fragment.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The `!!` requires a fragment for every order. A null result from readFragment
                 * throws NullPointerException and aborts parsing of the whole response.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment(RESPONSE_FIELDS[0]) { BookingInformationFragment.invoke(it) }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
            }

            fun marshaller(): ResponseFieldMarshaller {
                // writeFragment merges the fragment's fields into the enclosing order object
                // instead of nesting them under a key.
                return ResponseFieldMarshaller { writer -> writer.writeFragment(bookingInformationFragment.marshaller()) }
            }
        }
    }
}
