/*
 * Writes the two variables of a SearchRecommendationsQuery into an Apollo input field writer,
 * reading their values from the query.
 */
package com.ellaro.rosie.graphql

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ellaro.rosie.graphql.type.CustomType

class SearchRecommendationsVariablesMarshaller(private val query: SearchRecommendationsQuery) :
    InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // searchId is written through the custom ID scalar type rather than as a plain string.
        writer.writeCustom("searchId", CustomType.ID, query.searchId)
        writer.writeInt("maxClusters", query.maxClusters)
    }
}
