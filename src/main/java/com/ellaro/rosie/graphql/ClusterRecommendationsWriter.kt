/*
 * Writes a list of recommendations item by item, leaving each element's output to the marshaller
 * that Recommendation supplies.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Recommendation

internal object ClusterRecommendationsWriter : Function2<List<Recommendation?>?, ListItemWriter, Unit> {
    override fun invoke(list: List<Recommendation?>?, listItemWriter: ListItemWriter) {
        // A null list writes nothing. A null element is not skipped: its null marshaller is passed
        // on to writeObject.
        if(list != null) {
            list.forEach {
                listItemWriter.writeObject(it?.marshaller())
            }
        }
    }
}
