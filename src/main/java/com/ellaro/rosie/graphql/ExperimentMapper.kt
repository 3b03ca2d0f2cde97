/*
 * Adapts ResponseFieldMapper to SearchRecommendationsQuery.Experiment. map parses nothing itself
 * and forwards the reader to the Experiment constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ExperimentMapper : ResponseFieldMapper<SearchRecommendationsQuery.Experiment> {
  override fun map(responseReader: ResponseReader): SearchRecommendationsQuery.Experiment = SearchRecommendationsQuery.Experiment(responseReader)
}
