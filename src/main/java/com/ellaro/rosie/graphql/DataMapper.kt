/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Data by handing the response reader to
 * the Data constructor, which builds the query's result.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<SearchRecommendationsQuery.Data> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Data = SearchRecommendationsQuery.Data(responseReader)
}
