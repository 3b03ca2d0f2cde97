/*
 * Serializes a list of search-recommendation experiments into an Apollo list item writer, one
 * object per element.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseWriter
import kotlin.Unit

internal object ExperimentListWriter :
    Function2<List<SearchRecommendationsQuery.Experiment?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<SearchRecommendationsQuery.Experiment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      // A null list writes nothing; a null element still calls writeObject, with a null
      // marshaller.
      list?.forEach { it.let { listItemWriter.writeObject(it?.marshaller()) }}
  }
}
