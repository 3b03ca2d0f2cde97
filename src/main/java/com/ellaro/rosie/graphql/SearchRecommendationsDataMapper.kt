/*
 * Builds the query's Data result from an Apollo response reader by handing the reader to the Data
 * constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SearchRecommendationsDataMapper : ResponseFieldMapper<SearchRecommendationsQuery.Data> {
    override fun map(responseReader: ResponseReader) = SearchRecommendationsQuery.Data(responseReader)
}
