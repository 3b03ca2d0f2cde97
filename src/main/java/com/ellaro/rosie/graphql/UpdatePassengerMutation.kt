/*
 * Builds a GraphQL mutation that sends a passenger id and an UpdatePassengerInput, and reads back
 * the updated passenger with its discount cards. On the way out, the variables object marshals id
 * and input, and composeRequestBody pairs them with QUERY_DOCUMENT. On the way back,
 * SimpleOperationResponseParser hands the root reader to responseFieldMapper, which goes down
 * through Data, UpdatePassenger, Passenger and DiscountCard. Each of these reads its fields by
 * position in its own RESPONSE_FIELDS array. Each marshaller writes the same fields back in the
 * same order, so the array order, the reads and the writes must stay in step.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.ellaro.rosie.graphql.type.CustomType
import com.ellaro.rosie.graphql.type.UpdatePassengerInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class, two mutations are equal when their id and input are equal; the variables
 * property is declared in the body, so it takes no part in equality.
 */
data class UpdatePassengerMutation(
    val id: String,
    val input: UpdatePassengerInput
) : Mutation<UpdatePassengerMutation.Data, UpdatePassengerMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            // The id goes out as the custom ID scalar, so the ScalarTypeAdapters passed to
            // composeRequestBody decide how it is encoded.
            it.writeCustom("id", CustomType.ID, id)
            // The input object writes its own fields through the marshaller that
            // UpdatePassengerInput provides.
            it.writeObject("input", input.marshaller())
        }

        // Returns the raw Kotlin values, not their marshalled form.
        override fun valueMap(): Map<String, Any> = mapOf(
            "id" to id,
            "input" to input
        )
    }
    override fun variables(): Operation.Variables = variables
    /**
     * The parser calls this mapper with the root response reader; it delegates to Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data(it)
    }
    /**
     * Every parse overload ends here: the ByteString forms wrap the bytes in a Buffer, and the
     * forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Without arguments, the body carries the full query document and does not ask for persisted
     * queries.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    /**
     * The caller chooses whether to ask for persisted queries and whether to include the document
     * text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    /**
     * Data serves as both the data type and the wrapped type, so wrapping returns the value
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(val updatePassenger: UpdatePassenger) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], updatePassenger.marshaller())
        }

        companion object {
            /**
             * The arguments map ties the field's id and input arguments to the operation variables
             * of the same names, so the field is keyed by those arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "updatePassenger",
                    "updatePassenger",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "id"
                        ),
                        "input" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "input"
                        )
                    ),
                    false,
                    null
                )
            )

            /**
             * The !! throws a NullPointerException when updatePassenger is null; the field is
             * declared non-optional (false) as well.
             */
            operator fun invoke(reader: ResponseReader): Data =
                Data(
                    reader.readObject<UpdatePassenger>(RESPONSE_FIELDS[0]) {
                        UpdatePassenger.invoke(
                            it
                        )
                    }!!
                )

            /**
             * Returns a mapper that only delegates to invoke; the suppression silences the naming
             * rule for the capitalized function name.
             */
            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The default __typename only applies when the object is built in code; invoke always passes
     * the value read from the response.
     */
    data class UpdatePassenger(val __typename: String = "UpdatePassengerPayload", val passenger: Passenger) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // The index numbers here must match the order in RESPONSE_FIELDS below: 0 is
            // __typename and 1 is passenger.
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], passenger.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "passenger",
                    "passenger",
                    null,
                    false,
                    null
                )
            )

            /**
             * Both fields are required: a missing __typename or passenger fails with a
             * NullPointerException at the !!.
             */
            operator fun invoke(reader: ResponseReader): UpdatePassenger =
                UpdatePassenger(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<Passenger>(RESPONSE_FIELDS[1]) {
                        Passenger.invoke(
                            it
                        )
                    }!!
                )

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<UpdatePassenger> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * discountCards is nullable as a whole, but its elements are not.
     */
    data class Passenger(
        val __typename: String = "Passenger",
        val id: String,
        val discountCards: List<DiscountCard>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast is needed because writeCustom takes a CustomTypeField; index 1 is built
            // with forCustomType, so the cast holds while the order stays fixed.
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            // A null list is written as null; otherwise each card writes itself as one list item.
            it.writeList(RESPONSE_FIELDS[2], discountCards) { value, listItemWriter ->
                value?.forEach {
                    listItemWriter.writeObject(it.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    false,
                    CustomType.ID,
                    null
                ),
                ResponseField.forList(
                    "discountCards",
                    "discountCards",
                    null,
                    true,
                    null
                )
            )

            /**
             * Example: discountCards absent or null gives null, [] gives an empty list, and [card,
             * null] throws a NullPointerException in map { it!! }.
             */
            operator fun invoke(reader: ResponseReader): Passenger =
                Passenger(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    reader.readList<DiscountCard>(RESPONSE_FIELDS[2]) {
                        // Each list element is read as an object and built through
                        // DiscountCard.invoke.
                        it.readObject<DiscountCard>() { DiscountCard.invoke(it) }
                    }?.map { it!! }
                )

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<Passenger> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * code and provider are plain strings, both required.
     */
    data class DiscountCard(
        val __typename: String = "DiscountCard",
        val code: String,
        val provider: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], code)
            it.writeString(RESPONSE_FIELDS[2], provider)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "code",
                    "code",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "provider",
                    "provider",
                    null,
                    false,
                    null
                )
            )

            /**
             * The reads follow the RESPONSE_FIELDS order; any null string throws at its !!.
             */
            operator fun invoke(reader: ResponseReader): DiscountCard =
                DiscountCard(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!,
                    reader.readString(RESPONSE_FIELDS[2])!!
                )

            @Suppress("FunctionName")
            fun Mapper(): ResponseFieldMapper<DiscountCard> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId for this operation.
         */
        const val OPERATION_ID: String =
            "ae055e224a9ac91f0ff1520417e3034929f383cf51b841fd5d39a0e6a4b49459"
        /**
         * ${"$"} puts a literal dollar sign into the text, because a bare $ would start a Kotlin
         * string template; trimMargin strips each line up to its bar, and minify then compacts the
         * result.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        |mutation updatePassenger(${"$"}id: ID!, ${"$"}input: UpdatePassengerInput!) {
        |  updatePassenger(id: ${"$"}id, input: ${"$"}input) {
        |    __typename
        |    passenger {
        |      __typename
        |      id
        |      discountCards {
        |        __typename
        |        code
        |        provider
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )
        /**
         * This name matches the operation name written inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "updatePassenger"
        }
    }
}
