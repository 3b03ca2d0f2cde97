/*
 * Defines a GraphQL query that fetches one booking order by its transaction ID and maps the JSON
 * reply into nested immutable data classes. The caller builds the query with the ID, and the
 * variables object exposes that ID both as a plain map and through a marshaller that writes it as
 * the ID custom scalar. Parsing runs from SimpleOperationResponseParser through
 * responseFieldMapper into Data, then Order, then GetById, whose Fragments reads the whole booking
 * through BookingInformationFragment. Each class also has a marshaller that writes its fields back
 * in the order of its RESPONSE_FIELDS array, so each reader and its writer must be changed
 * together.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import com.ellaro.rosie.graphql.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The transaction ID is the only input. As a data class, two queries built with the same ID
 * compare equal, since only constructor properties take part in equality.
 */
data class BookingsByBookingTransactionIdQuery(val bookingTransactionId: String) :
  Query<BookingsByBookingTransactionIdQuery.Data, BookingsByBookingTransactionIdQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // A fresh map is built on every call, so changing the returned map does not affect the
      // query.
      val result = mutableMapOf<String, Any?>()
      result["bookingTransactionId"] = bookingTransactionId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the ID through CustomType.ID, so the scalar adapters in use when the request is
      // composed decide its wire form.
      return InputFieldMarshaller { writer ->
        writer.writeCustom("bookingTransactionId", CustomType.ID, bookingTransactionId)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  /**
   * Data and the wrapped result are the same type, so the data passes through unchanged and null
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Hands the reader to Data's invoke operator, which starts the whole nested mapping.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the source overload, so byte input and
   * stream input share one parser path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These convenience overloads supply ScalarTypeAdapters.DEFAULT and forward to the versions that
   * take adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean that automatic persisted queries are off and the full query document is
   * included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Exposes both flags, which the other overloads fix at false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  companion object {
    // A constant identifier returned by operationId(). It is stored beside QUERY_DOCUMENT and is
    // not computed from it at runtime, so editing the query text leaves it unchanged.
    const val OPERATION_ID: String =
        "f47a222ea4167a426a08023bd96d59568007ada3d7c72cb0fbc51ed0db13dbd3"

    // trimMargin strips each line up to its bar, and the minifier then compacts the whitespace.
    // The ${'$'} form keeps each dollar sign literal instead of starting a Kotlin string template.
    // The fragment's selection must match the fields BookingInformationFragment reads, and the
    // alias provider: serviceProvider means the reply key is provider.
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify(
            """
        |query BookingsByBookingTransactionId(${'$'}bookingTransactionId:ID!) {
        |  Order {
        |    __typename
        |    getById(id: ${'$'}bookingTransactionId) {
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

    // Matches the operation name after the query keyword in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName =
        object : OperationName {
          override fun name(): String = "BookingsByBookingTransactionId"
        }
  }

  /**
   * order is nullable because its response field is declared optional, so a null Order in the
   * reply yields Data(order = null).
   */
  data class Data(
    val order: Order?
  ) : Operation.Data {
    /**
     * Passes a null marshaller when order is absent instead of skipping the field.
     */
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], order?.marshaller()) }

    companion object {
      /**
       * The true argument marks the field optional. Index 0 is shared by the reader and the
       * marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Order", "Order", null, true, null)  
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

      /**
       * Each nested object is delegated to the next class's invoke, so parsing descends Data,
       * Order, GetById, Fragments in that order.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val order = readObject<Order>(RESPONSE_FIELDS[0]) { reader ->
          Order(reader)
        }

        Data(
          order = order
        )
      }
    }
  }

  /**
   * The __typename default applies only when the class is constructed by hand, because parsing
   * always takes the value from the reply.
   */
  data class Order(
    val __typename: String = "OrderQuery",
    val getById: GetById?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], getById?.marshaller())
        }

    companion object {
      /**
       * The id argument refers to the query variable bookingTransactionId rather than a literal,
       * matching getById(id: $bookingTransactionId) in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forObject("getById", "getById", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
            "kind" to "Variable", 
            "variableName" to "bookingTransactionId"
            )
            ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper { Order(it) }

      operator fun invoke(reader: ResponseReader): Order = reader.run {
        // The !! turns a missing __typename into a NullPointerException, because the field is
        // declared non-null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // getById is optional, so a null getById in the reply gives Order(getById = null) without
        // failing the parse.
        val getById = readObject<GetById>(RESPONSE_FIELDS[1]) { reader ->
          GetById(reader)
        }

        Order(
          __typename = __typename,
          getById = getById
        )
      }
    }
  }

  data class GetById(
    val __typename: String = "Order",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Fragment fields are written into the same writer, so they sit beside __typename at
          // this level rather than as a nested object.
          fragments.marshaller().marshal(writer)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), 
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<GetById> = ResponseFieldMapper { GetById(it) }

      operator fun invoke(reader: ResponseReader): GetById = reader.run {
        // Reads __typename first, then passes the same reader to Fragments, which reads the
        // fragment's fields from this same object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)

        GetById(
          __typename = __typename,
          fragments = fragments
        )
      }
    }

    data class Fragments(
      val bookingInformationFragment: BookingInformationFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller =
          ResponseFieldMarshaller { writer -> writer.writeFragment(bookingInformationFragment.marshaller()) }

      companion object {
        /**
         * No type conditions are given here, so the fragment is read for every object at this
         * position.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a missing fragment a parse failure, so a parsed GetById always carries
          // its booking information.
          val fragment = readFragment<BookingInformationFragment>(RESPONSE_FIELDS[0]) { reader ->
            BookingInformationFragment(reader)
          }!!

          Fragments(
            bookingInformationFragment = fragment
          )
        }
      }
    }
  }
}
