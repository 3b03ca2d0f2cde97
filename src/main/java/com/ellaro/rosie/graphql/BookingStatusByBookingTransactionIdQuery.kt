/*
 * Defines one GraphQL query that fetches the booking status of an order by its booking transaction
 * id, for use with the Apollo client runtime. The query object supplies the document, name,
 * operation id and variables; the three composeRequestBody overloads pass itself to
 * OperationRequestBodyComposer. All four parse overloads end in SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data, which reads Order, which reads GetById, which
 * reads Fragments. Each nested type's marshaller writes the same tree back, field by field, in the
 * order its invoke reads it.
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
import com.ellaro.rosie.graphql.fragment.BookingStatusUpdateFragment
import com.ellaro.rosie.graphql.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, two queries are equal, and hash alike, exactly when their
 * bookingTransactionId values match.
 */
data class BookingStatusByBookingTransactionIdQuery(
  val bookingTransactionId: String
) : Query<BookingStatusByBookingTransactionIdQuery.Data, BookingStatusByBookingTransactionIdQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * Composes with the caller's scalar adapters; the full document is sent and automatic persisted
   * queries are off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Same body as the adapter overload, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Data and the wrapped data type are the same class here, so the value passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the actual parsing.
   */
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default-adapter overloads only fill in ScalarTypeAdapters.DEFAULT and delegate.
   */
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Root of the response; order is declared optional in its ResponseField, so a null Order is
   * accepted rather than rejected.
   */
  data class Data(
    val order: Order?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], order?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("Order", "Order", null, true, null)
      )

      /**
       * The reader's object callback builds Order from the nested reader; an absent Order field
       * leaves order null.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val order = readObject<Order>(RESPONSE_FIELDS[0]) { reader ->
          Order(reader)
        }
        Data(
          order = order
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * __typename defaults to "OrderQuery" only for hand-built instances; invoke always passes the
   * value read from the response.
   */
  data class Order(
    val __typename: String = "OrderQuery",
    val getById: GetById?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], getById?.marshaller())
    }

    companion object {
      /**
       * The argument map marks getById's id as the runtime variable bookingTransactionId, matching
       * getById(id: $bookingTransactionId) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("getById", "getById", mapOf<String, Any>(
            "id" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "bookingTransactionId"
        )), true, null)
        )

      operator fun invoke(reader: ResponseReader): Order = reader.run {
        // __typename is a required field; if the reader yields null, the non-null assertion throws
        // and parsing fails.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val getById = readObject<GetById>(RESPONSE_FIELDS[1]) { reader ->
          GetById(reader)
        }
        Order(
          __typename = __typename,
          getById = getById
        )
      }

      fun Mapper(): ResponseFieldMapper<Order> = ResponseFieldMapper { Order(it) }
    }
  }

  data class GetById(
    val __typename: String = "Order",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer after __typename, so they land in the
      // getById object itself, not in a nested object.
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): GetById = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader, because a fragment spread's fields sit beside
        // __typename in the getById object.
        val fragments = Fragments(reader)
        GetById(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<GetById> = ResponseFieldMapper { GetById(it) }
    }

    data class Fragments(
      val bookingStatusUpdateFragment: BookingStatusUpdateFragment
    ) {
      /**
       * Delegates entirely to the fragment's own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(bookingStatusUpdateFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment result is asserted away, so a response the fragment cannot read makes
          // the whole GetById read throw.
          val bookingStatusUpdateFragment = readFragment<BookingStatusUpdateFragment>(RESPONSE_FIELDS[0]) { reader ->
            BookingStatusUpdateFragment(reader)
          }!!

          Fragments(
            bookingStatusUpdateFragment = bookingStatusUpdateFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "a01fa270e14a1b74c5d66785afba0ec58f8b67e8156dfaad36f2d49b7f013e18"

    /**
     * trimMargin strips each line up to its leading bar, then minify compacts the text; ${'$'}
     * yields a literal dollar sign, because a bare $ would start Kotlin string interpolation.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query BookingStatusByBookingTransactionId(${'$'}bookingTransactionId:ID!) {
          |  Order {
          |    __typename
          |    getById(id: ${'$'}bookingTransactionId) {
          |      __typename
          |      ... BookingStatusUpdateFragment
          |    }
          |  }
          |}
          |fragment BookingStatusUpdateFragment on Order {
          |  __typename
          |  id
          |  ticketsReservations {
          |    __typename
          |    id
          |    tickets {
          |      __typename
          |      id
          |      status
          |    }
          |    segments {
          |      __typename
          |      id
          |      direction
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BookingStatusByBookingTransactionId"
    }
  }

	/**
	 * Built once per query instance from the constructor value; variables() returns this same
	 * object on every call.
	 */
	private val variables: Operation.Variables = object : Operation.Variables() {
		override fun valueMap(): Map<String, Any> = mapOf(
		  "bookingTransactionId" to bookingTransactionId
		)

		// writeCustom with CustomType.ID serializes the id through whichever ID adapter the
		// request's scalar adapters provide.
		override fun marshaller(): InputFieldMarshaller {
			return InputFieldMarshaller {
						writer -> writer.writeCustom("bookingTransactionId", CustomType.ID, bookingTransactionId)
			}
		}
	}
}
