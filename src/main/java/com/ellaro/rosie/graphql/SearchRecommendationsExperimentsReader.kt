/*
 * Reads one element of an experiment list: it asks the list-item reader for an object and converts
 * that object with SearchRecommendationsExperimentReader.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Experiment

internal object SearchRecommendationsExperimentsReader : Function1<ResponseReader.ListItemReader, Experiment> {
    override fun invoke(reader: ResponseReader.ListItemReader): Experiment {
        return reader.readObject<Experiment>(SearchRecommendationsExperimentReader)
    }
}
