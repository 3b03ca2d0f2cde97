/*
 * Builds one Experiment from an object reader. SearchRecommendationsExperimentsReader calls it for
 * each element of an experiment list.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Experiment

internal object SearchRecommendationsExperimentReader : Function1<ResponseReader, Experiment> {
  override fun invoke(reader: ResponseReader): Experiment {
    return Experiment(reader)
  }
}
