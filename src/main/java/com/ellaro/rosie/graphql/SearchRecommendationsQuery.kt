/*
 * Describes one GraphQL query that fetches recommendation clusters and experiments for a search,
 * and converts between that query's JSON response and nested Kotlin data classes. The outer class
 * holds the two inputs and exposes them as operation variables. It also supplies the query text,
 * name and identifier to the client, and all four parse overloads funnel into one parser call that
 * walks the response with the mapper from responseFieldMapper. Reading descends from Data to
 * SearchRecommendations, then to Cluster and Experiment, then to Meta and Recommendation, then to
 * ExchangeRatePrice, Price and Position. Each companion invoke reads its own RESPONSE_FIELDS by
 * array index, and each marshaller writes the same fields back in the same order. The field names
 * in every RESPONSE_FIELDS array must stay in step with the selections in QUERY_DOCUMENT.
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
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query with two required inputs. As a data class, its equality, hashCode and copy cover only
 * searchId and maxClusters, so two instances with the same inputs compare equal, and copy(...)
 * gets a fresh variables object built from the new values. Data serves as both the raw and the
 * wrapped result type, which is why wrapData returns its argument unchanged.
 */
data class SearchRecommendationsQuery(
    val searchId: String,
    val maxClusters: Int
) : Query<SearchRecommendationsQuery.Data, SearchRecommendationsQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization, and from the data-class members because it sits outside
     * the primary constructor. The anonymous object reads searchId and maxClusters from the
     * enclosing instance, so its output always reflects this query's own properties.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Gives the variables as plain values keyed by name, separate from the marshaller below
        // that writes them into a request body.
        override fun valueMap(): Map<String, Any> {
            // A new map is built on each call, so a caller may change the result without affecting
            // later calls. The keys must match the $searchId and $maxClusters names declared in
            // QUERY_DOCUMENT; for searchId "abc" and maxClusters 5 the map is {searchId=abc,
            // maxClusters=5}.
            val result = mutableMapOf<String, Any>()
            result["searchId"] = searchId
            result["maxClusters"] = maxClusters
            return result
        }

        // Writes the same two values into the request's variables object in the same order as
        // valueMap. searchId is declared ID! in the document but is written as a plain string
        // here, and maxClusters is written as an integer.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("searchId", searchId)
            writer.writeInt("maxClusters", maxClusters)
        }
    }

    /**
     * Returns the one object created with this instance, so repeated calls do not rebuild it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for reading. The parser hands this mapper a reader positioned at the response's
     * data object, and Data(it) resolves to the companion invoke, which starts the descent through
     * the nested types.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the fixed identifier from the companion; every instance reports the same value
     * regardless of its inputs.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Every instance returns the same document text; the inputs travel separately through
     * variables().
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * All the parse overloads end here. The parser reads JSON from source, builds Data through
     * responseFieldMapper and applies scalarTypeAdapters to custom scalar values. It throws
     * IOException when the source cannot be read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in a fresh okio Buffer so they can be read as a BufferedSource and passed to
     * the overload above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Without adapters, ScalarTypeAdapters.DEFAULT is used; this overload and the ByteString one
     * below differ only in the form of their input.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The positional arguments here mean autoPersistQueries = false and withQueryDocument = true,
     * as in the named overload below, so this body always carries the full query document with
     * automatic persisted queries turned off.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the default scalar adapters together with the flag choices of the overload above.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags. Of the three overloads shown, only this one can produce a
     * body without the query document.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Root of the response. searchRecommendations is null when the server returns null for that
     * field, because the field is marked optional.
     */
    data class Data(
        val searchRecommendations: SearchRecommendations?
    ) : Operation.Data {
        // Writes the nested object through its own marshaller, or a null object when
        // searchRecommendations is null, so the tree is written top-down in the same shape it was
        // read.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                        RESPONSE_FIELDS[0],
                        searchRecommendations?.marshaller()
                )
            }
        }

        // Holds the field description and the reading logic, so a Data can be built from a reader
        // without an instance.
        companion object {
            /**
             * The arguments map holds no literal values. Each entry marks its argument as a
             * variable and names it, so the actual searchId and maxClusters are taken from the
             * operation's variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                    responseName =  "searchRecommendations",
                    fieldName =  "searchRecommendations",
                    arguments =  mapOf<String, Any>(
                            "searchId" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "searchId"
                            ),
                            "maxClusters" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "maxClusters"
                            )
                    ),
                    optional =  true,
                    conditions =  null
            ))

            /**
             * Reads the single root object. readObject runs the lambda only when the field holds
             * an object, so a null field gives a null searchRecommendations without calling
             * SearchRecommendations(objectReader).
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        searchRecommendations =
                        reader.readObject<SearchRecommendations>(RESPONSE_FIELDS[0]) { objectReader ->
                            SearchRecommendations(objectReader)
                        }
                )
            }

            /**
             * Returns a mapper that behaves like the query's responseFieldMapper, for callers that
             * read Data on its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { Data(it) }
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand; reading always takes
     * the value from the response.
     */
    data class SearchRecommendations(
        val __typename: String = "SearchRecommendationsResponse",
        val clusters: List<Cluster?>?,
        val experiments: List<Experiment?>?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order 0 to 2. A null list is written as null, and a
         * null item inside a non-null list is written as a null object, so a list such as
         * [cluster, null] keeps both positions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], clusters) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
                writer.writeList(RESPONSE_FIELDS[2], experiments) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * Both marshaller and invoke rely on these index positions, so inserting or reordering
             * an entry requires updating every RESPONSE_FIELDS[n] reference in this class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forList(
                            responseName =  "clusters",
                            fieldName =  "clusters",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forList(
                            responseName =  "experiments",
                            fieldName =  "experiments",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * __typename is required and read with !!, so a response without it fails with a
             * NullPointerException while this object is built. The two lists are optional. Each
             * element is read as an object, and a null element stays null in the resulting list.
             */
            operator fun invoke(reader: ResponseReader): SearchRecommendations {
                return SearchRecommendations(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        clusters =
                                reader.readList<Cluster>(RESPONSE_FIELDS[1]) { listItemReader ->
                                    listItemReader.readObject<Cluster> { objectReader ->
                                        Cluster(objectReader)
                                    }
                                },
                        experiments =
                                reader.readList<Experiment>(RESPONSE_FIELDS[2]) { listItemReader ->
                                    listItemReader.readObject<Experiment> { objectReader ->
                                        Experiment(objectReader)
                                    }
                                }
                )
            }

            /**
             * A standalone mapper for this type that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<SearchRecommendations> {
                return ResponseFieldMapper.invoke { SearchRecommendations(it) }
            }
        }
    }

    /**
     * A group of recommendations with optional descriptive meta; meta and recommendations may each
     * be null independently.
     */
    data class Cluster(
        val __typename: String = "Cluster",
        val meta: Meta?,
        val recommendations: List<Recommendation?>?
    ) {
        /**
         * Writes __typename, meta and recommendations in index order 0 to 2, and hands nested
         * values to their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                        RESPONSE_FIELDS[1],
                        meta?.marshaller()
                )
                writer.writeList(RESPONSE_FIELDS[2], recommendations) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * The entries must stay in the order that marshaller and invoke index them, and their
             * names must match the clusters selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forObject(
                            responseName =  "meta",
                            fieldName =  "meta",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forList(
                            responseName =  "recommendations",
                            fieldName =  "recommendations",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * Only __typename is forced non-null. meta is read as a single object, and
             * recommendations is read element by element, each through the matching nested invoke.
             */
            operator fun invoke(reader: ResponseReader): Cluster {
                return Cluster(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        meta =
                                reader.readObject<Meta>(RESPONSE_FIELDS[1]) { objectReader ->
                                    Meta(objectReader)
                                },
                        recommendations =
                                reader.readList<Recommendation>(RESPONSE_FIELDS[2]) { listItemReader ->
                                    listItemReader.readObject<Recommendation> { objectReader ->
                                        Recommendation(objectReader)
                                    }
                                }
                )
            }

            fun Mapper(): ResponseFieldMapper<Cluster> {
                return ResponseFieldMapper.invoke { Cluster(it) }
            }
        }
    }

    /**
     * A flat object of two optional strings under a required __typename, with no nested types to
     * read.
     */
    data class Experiment(
        val __typename: String = "Experiment",
        val bucket: String?,
        val label: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], bucket)
                writer.writeString(RESPONSE_FIELDS[2], label)
            }
        }

        companion object {
            /**
             * Three string entries; only __typename is non-optional, matching the nullable bucket
             * and label properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "bucket",
                            fieldName =  "bucket",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "label",
                            fieldName =  "label",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * bucket and label stay null when they are absent, while a missing __typename throws
             * from the !! assertion.
             */
            operator fun invoke(reader: ResponseReader): Experiment {
                return Experiment(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        bucket =
                                reader.readString(RESPONSE_FIELDS[1]),
                        label =
                                reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<Experiment> {
                return ResponseFieldMapper.invoke { Experiment(it) }
            }
        }
    }

    /**
     * Descriptive data for a cluster. Its default __typename differs from the class name and
     * applies only to instances built by hand.
     */
    data class Meta(
        val __typename: String = "ClusterInfo",
        val id: String?,
        val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "id",
                            fieldName =  "id",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "name",
                            fieldName =  "name",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * Reads the three strings by index; id and name may be null, but __typename may not.
             */
            operator fun invoke(reader: ResponseReader): Meta {
                return Meta(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        id =
                                reader.readString(RESPONSE_FIELDS[1]),
                        name =
                                reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<Meta> {
                return ResponseFieldMapper.invoke { Meta(it) }
            }
        }
    }

    /**
     * The widest type in the tree, with seven fields, of which only __typename is required.
     * durationInMinutes is a nullable Int, so an absent value stays null and is not turned into 0.
     */
    data class Recommendation(
        val __typename: String = "Destination",
        val appDeeplink: String?,
        val durationInMinutes: Int?,
        val exchangeRatePrices: List<ExchangeRatePrice?>?,
        val position: Position?,
        val price: Price?,
        val webDeeplink: String?
    ) {
        /**
         * Writes the seven fields in RESPONSE_FIELDS order 0 to 6. Objects and list items go
         * through their own marshallers, and null values are written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], appDeeplink)
                writer.writeInt(RESPONSE_FIELDS[2], durationInMinutes)
                writer.writeList(RESPONSE_FIELDS[3], exchangeRatePrices) { values, listItemWriter ->
                    values?.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
                writer.writeObject(
                        RESPONSE_FIELDS[4],
                        position?.marshaller()
                )
                writer.writeObject(
                        RESPONSE_FIELDS[5],
                        price?.marshaller()
                )
                writer.writeString(RESPONSE_FIELDS[6], webDeeplink)
            }
        }

        companion object {
            /**
             * Seven entries, at indices 0 to 6. forInt at index 2 makes the reader and writer
             * treat durationInMinutes as an integer, while the forList and forObject entries pass
             * control to the nested types.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "appDeeplink",
                            fieldName =  "appDeeplink",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forInt(
                            responseName =  "durationInMinutes",
                            fieldName =  "durationInMinutes",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forList(
                            responseName =  "exchangeRatePrices",
                            fieldName =  "exchangeRatePrices",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forObject(
                            responseName =  "position",
                            fieldName =  "position",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forObject(
                            responseName =  "price",
                            fieldName =  "price",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "webDeeplink",
                            fieldName =  "webDeeplink",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * Reads each field by index. exchangeRatePrices builds one ExchangeRatePrice per list
             * element, and position and price are each read as a single nested object; any of
             * these may come back null.
             */
            operator fun invoke(reader: ResponseReader): Recommendation {
                return Recommendation(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        appDeeplink =
                                reader.readString(RESPONSE_FIELDS[1]),
                        durationInMinutes =
                                reader.readInt(RESPONSE_FIELDS[2]),
                        exchangeRatePrices =
                                reader.readList<ExchangeRatePrice>(RESPONSE_FIELDS[3]) { listItemReader ->
                                    listItemReader.readObject<ExchangeRatePrice> { objectReader ->
                                        ExchangeRatePrice(objectReader)
                                    }
                                },
                        position =
                                reader.readObject<Position>(RESPONSE_FIELDS[4]) { objectReader ->
                                    Position(objectReader)
                                },
                        price =
                                reader.readObject<Price>(RESPONSE_FIELDS[5]) { objectReader ->
                                    Price(objectReader)
                                },
                        webDeeplink =
                                reader.readString(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<Recommendation> {
                return ResponseFieldMapper.invoke { Recommendation(it) }
            }
        }
    }

    /**
     * The same shape and __typename default as Price, but a separate type that is used for the
     * entries of exchangeRatePrices rather than for the single price field. All three fields are
     * required.
     */
    data class ExchangeRatePrice(
        val __typename: String = "Price",
        val currency: String,
        val lowestUnitValue: Int
    ) {
        /**
         * currency and lowestUnitValue are non-null properties, so this always writes actual
         * values for them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], currency)
                writer.writeInt(RESPONSE_FIELDS[2], lowestUnitValue)
            }
        }

        companion object {
            /**
             * Every entry is non-optional, matching the three non-null properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "currency",
                            fieldName =  "currency",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forInt(
                            responseName =  "lowestUnitValue",
                            fieldName =  "lowestUnitValue",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    )
            )

            /**
             * Every field is read with !!, so a null or missing currency or lowestUnitValue throws
             * a NullPointerException, and the exception propagates out of the whole parse rather
             * than leaving a partial list.
             */
            operator fun invoke(reader: ResponseReader): ExchangeRatePrice {
                return ExchangeRatePrice(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        currency =
                                reader.readString(RESPONSE_FIELDS[1])!!,
                        lowestUnitValue =
                                reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ExchangeRatePrice> {
                return ResponseFieldMapper.invoke { ExchangeRatePrice(it) }
            }
        }
    }

    /**
     * A single price for a recommendation, kept apart from ExchangeRatePrice even though both read
     * the same three fields.
     */
    data class Price(
        val __typename: String = "Price",
        val currency: String,
        val lowestUnitValue: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], currency)
                writer.writeInt(RESPONSE_FIELDS[2], lowestUnitValue)
            }
        }

        companion object {
            /**
             * Same three non-optional entries as ExchangeRatePrice, and both must match the price
             * selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "currency",
                            fieldName =  "currency",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forInt(
                            responseName =  "lowestUnitValue",
                            fieldName =  "lowestUnitValue",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    )
            )

            /**
             * Reads as strictly as ExchangeRatePrice: any missing field throws instead of
             * producing a partial Price.
             */
            operator fun invoke(reader: ResponseReader): Price {
                return Price(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        currency =
                                reader.readString(RESPONSE_FIELDS[1])!!,
                        lowestUnitValue =
                                reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Price> {
                return ResponseFieldMapper.invoke { Price(it) }
            }
        }
    }

    /**
     * Four fields; id, image and name are optional strings under a required __typename.
     */
    data class Position(
        val __typename: String = "Position",
        val id: String?,
        val image: String?,
        val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], image)
                writer.writeString(RESPONSE_FIELDS[3], name)
            }
        }

        companion object {
            /**
             * Four entries at indices 0 to 3, which marshaller and invoke both rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString(
                            responseName =  "__typename",
                            fieldName =  "__typename",
                            arguments =  null,
                            optional =  false,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "id",
                            fieldName =  "id",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "image",
                            fieldName =  "image",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    ),
                    ResponseField.forString(
                            responseName =  "name",
                            fieldName =  "name",
                            arguments =  null,
                            optional =  true,
                            conditions =  null
                    )
            )

            /**
             * Reads the four fields by index 0 to 3. A missing image or name simply leaves that
             * property null.
             */
            operator fun invoke(reader: ResponseReader): Position {
                return Position(
                        __typename =
                                reader.readString(RESPONSE_FIELDS[0])!!,
                        id =
                                reader.readString(RESPONSE_FIELDS[1]),
                        image =
                                reader.readString(RESPONSE_FIELDS[2]),
                        name =
                                reader.readString(RESPONSE_FIELDS[3])
                )
            }

            fun Mapper(): ResponseFieldMapper<Position> {
                return ResponseFieldMapper.invoke { Position(it) }
            }
        }
    }

    companion object {
        /**
         * Minified once, when the companion is initialized, and shared by all instances. Every
         * selection here needs a matching RESPONSE_FIELDS entry in the corresponding nested class,
         * and the variable names must match the keys written by variables(). A field added to one
         * side only is either requested but never read, or read but never requested.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query searchRecommendations(\$searchId: ID!, \$maxClusters: Int!) {\n" +
                "  searchRecommendations(searchId: \$searchId, maxClusters: \$maxClusters) {\n" +
                "    __typename\n" +
                "    clusters {\n" +
                "      __typename\n" +
                "      meta {\n" +
                "        __typename\n" +
                "        id\n" +
                "        name\n" +
                "      }\n" +
                "      recommendations {\n" +
                "        __typename\n" +
                "        appDeeplink\n" +
                "        durationInMinutes\n" +
                "        exchangeRatePrices {\n" +
                "          __typename\n" +
                "          currency\n" +
                "          lowestUnitValue\n" +
                "        }\n" +
                "        position {\n" +
                "          __typename\n" +
                "          id\n" +
                "          image\n" +
                "          name\n" +
                "        }\n" +
                "        price {\n" +
                "          __typename\n" +
                "          currency\n" +
                "          lowestUnitValue\n" +
                "        }\n" +
                "        webDeeplink\n" +
                "      }\n" +
                "    }\n" +
                "    experiments {\n" +
                "      __typename\n" +
                "      bucket\n" +
                "      label\n" +
                "    }\n" +
                "  }\n" +
                "}"
        )

        /**
         * The returned name matches the operation name that follows the query keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "searchRecommendations"
        }

        /**
         * A fixed identifier returned by operationId() for every instance; it does not depend on
         * the inputs.
         */
        const val OPERATION_ID: String =
                "7b794282aac09cac657d6a3fb38c878b69e47fb0cb276b9e462b330319733d94"
    }
}
