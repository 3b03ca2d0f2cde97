/*
 * Builds a Meta from a response reader by passing the reader to the Meta constructor, packaged as
 * a plain function value.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.ResponseReader
import com.ellaro.rosie.graphql.SearchRecommendationsQuery.Meta

internal object ClusterMetaReader : Function1<ResponseReader, Meta> {
  override fun invoke(reader: ResponseReader): Meta {
    return Meta(reader)
  }
}
