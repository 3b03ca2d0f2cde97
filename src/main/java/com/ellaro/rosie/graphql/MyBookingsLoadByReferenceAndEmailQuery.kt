/*
 * Sends a GraphQL query that looks up one order by booking reference and email, and turns the JSON
 * reply into nested Kotlin data classes. The query class holds the two variables and hands the
 * query text and those variables to Apollo's request body composer. Each parse overload ends in
 * SimpleOperationResponseParser, which builds the result through responseFieldMapper. Reading then
 * goes from Data to Order to GetByReferenceAndEmail to Fragments, with each companion invoke
 * reading its own RESPONSE_FIELDS by index. Each marshaller writes those fields back in the same
 * order, and the booking details come from BookingInformationFragment.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values are non-null Strings, so the two String! variables in the query document
 * always get a value; as a data class, two queries with equal reference and email are equal.
 */
data class MyBookingsLoadByReferenceAndEmailQuery(val bookingReference: String, val email: String) :
    Query<MyBookingsLoadByReferenceAndEmailQuery.Data, MyBookingsLoadByReferenceAndEmailQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys match the variable names declared in QUERY_DOCUMENT, so renaming one here without
    // changing the document would leave that variable without a value.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("bookingReference", bookingReference)
        writer.writeString("email", email)
      }
    }

    // Holds the same two entries as the marshaller, in a plain map; mutableMapOf keeps insertion
    // order, so bookingReference comes before email.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["bookingReference"] = bookingReference
      result["email"] = email
      return result
    }
  }

  /**
   * The parser passes its reader in here, and Data's companion invoke starts the descent through
   * the nested types.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * Every instance returns this one fixed constant, whatever its variables are.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the raw and the wrapped type, so passing it through unchanged is enough.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name() = OPERATION_NAME

  /**
   * The ByteString and default-adapter overloads below all delegate down to this one, so this is
   * the only place the parser is called.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parse GraphQL response ByteString into Response
   */
  @Throws(IOException::class)
  override fun parse(source: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(source),
      scalarTypeAdapters)

  /**
   * Parse GraphQL response JSON into Response
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parse GraphQL response ByteString into Response
   */
  @Throws(IOException::class)
  override fun parse(source: ByteString) = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries off and withQueryDocument on, the body carries the full text of
   * QUERY_DOCUMENT and does not rely on the id alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Compose a request body for this [Operation] with default [ScalarTypeAdapters]
   *
   * @return formed request body with this [Operation] in [ByteString] format.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Compose a request body for this [Operation]
   *
   * @param scalarTypeAdapters custom scalar adapters to use for variables marshaling
   * @return formed request body with this [Operation] in [ByteString] format.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the reply, with one nullable field, so a reply with a null Order gives Data(order =
   * null) and does not fail.
   */
  data class Data(
    val order: Order?
  ) : Operation.Data {
    // Writes with the same ResponseField that reading uses; a null order passes a null marshaller
    // to writeObject.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.order?.marshaller())
    }

    companion object {
      /**
       * The only entry, and the true argument marks it optional, matching the nullable order
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Order", "Order", null, true, null)
      )

      /**
       * Order(reader) inside the lambda reads Order's own fields from the reader that readObject
       * hands it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          order  = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
            Order(reader)
          }
      )

      /**
       * Gives the same reading path as invoke, for callers that need a ResponseFieldMapper value.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The "OrderQuery" default applies only when an instance is built by hand; invoke always takes
   * __typename from the reply.
   */
  data class Order(
    val __typename: String = "OrderQuery",
    val getByReferenceAndEmail: GetByReferenceAndEmail?
  ) {
    /**
     * Writes are indexed in the same order as RESPONSE_FIELDS, the same order that invoke reads
     * them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // A null getByReferenceAndEmail writes a null object and does not skip the field.
      writer.writeObject(RESPONSE_FIELDS[1], this.getByReferenceAndEmail?.marshaller())
    }

    companion object {
      /**
       * The argument map ties reference and email to the variables bookingReference and email,
       * mirroring getByReferenceAndEmail(reference: $bookingReference, email: $email) in the
       * document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getByReferenceAndEmail", "getByReferenceAndEmail", mapOf<String, Any>("reference" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "bookingReference"
          ), "email" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "email"
          )), true, null)
      )

      /**
       * __typename is not optional, so the !! throws NullPointerException when the reply lacks it;
       * getByReferenceAndEmail may still be null.
       */
      operator fun invoke(reader: ResponseReader): Order = Order(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          getByReferenceAndEmail  = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
            GetByReferenceAndEmail(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper { responseReader ->
        Order(responseReader)
      }
    }
  }

  /**
   * One matched order: its type name plus the holder for the fragment that carries the booking
   * fields.
   */
  data class GetByReferenceAndEmail(
    val __typename: String = "Order",
    val fragments: Fragments
  ) {
    /**
     * The fragment's fields go into the same writer, flat beside __typename, just as the fragment
     * spread places them on the same object in the query.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      this.fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from this same reader and not a nested one, because the spread's fields
       * sit on the same response object.
       */
      operator fun invoke(reader: ResponseReader): GetByReferenceAndEmail = GetByReferenceAndEmail(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments  = Fragments(reader)
      )

      /**
       * Gives the same reading path as invoke, wrapped as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<GetByReferenceAndEmail> = ResponseFieldMapper { responseReader ->
        GetByReferenceAndEmail(responseReader)
      }
    }

    /**
     * Holds the single fragment spread on Order; the property is non-null, so a built instance
     * always carries booking information.
     */
    data class Fragments(
      val bookingInformationFragment: BookingInformationFragment
    ) {
      /**
       * writeFragment adds the fragment's fields to the current object and does not add a new key
       * for them.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bookingInformationFragment.marshaller())
      }

      companion object {
        /**
         * This single entry is used only to locate the fragment; it is keyed on __typename and has
         * no type conditions.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * If readFragment returns null, the !! throws NullPointerException, so parsing fails and
         * no GetByReferenceAndEmail is built without booking information.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            bookingInformationFragment  = reader.readFragment<BookingInformationFragment>(RESPONSE_FIELDS[0]) { reader ->
              BookingInformationFragment(reader)
            }!!
        )

        /**
         * Gives the same reading path as invoke, for code that needs a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "79e040a4b304f42a8ee6883a7469d4d65da4a083a1cbb0580bb4b0ab9971b4be"

    /**
     * Built once when the companion initializes: trimMargin strips everything up to each |, then
     * minify compacts the text. The ${'$'} escapes give literal dollar signs for the GraphQL
     * variables, and the fragment definition travels in the same document so the spread can
     * resolve.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query MyBookingsLoadByReferenceAndEmail(${'$'}bookingReference:String!, ${'$'}email:String!) {
        |  Order {
        |    __typename
        |    getByReferenceAndEmail(reference: ${'$'}bookingReference, email: ${'$'}email) {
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
        """.trimMargin()
        )

    /**
     * Matches the operation name after "query" in QUERY_DOCUMENT; name() returns it for every
     * instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyBookingsLoadByReferenceAndEmail"
    }
  }
}
