/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Meta by forwarding the response reader
 * directly to the Meta constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MetaMapper : ResponseFieldMapper<SearchRecommendationsQuery.Meta> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Meta = SearchRecommendationsQuery.Meta(responseReader)
}
