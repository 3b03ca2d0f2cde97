/*
 * Builds a Position from an object reader by passing the reader to the Position constructor.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Position

internal object RecommendationPositionReader : Function1<ResponseReader, Position> {
  override fun invoke(reader: ResponseReader): Position {
    return Position(reader)
  }
}
