/*
 * Maps the GraphQL ID scalar to Kotlin String for Apollo.
 */
package com.ellaro.rosie.graphql.type

import com.apollographql.apollo.api.ScalarType

enum class CustomType : ScalarType {
    ID {
        override fun typeName() = "ID"

        override fun className() = "kotlin.String"
    },
}
