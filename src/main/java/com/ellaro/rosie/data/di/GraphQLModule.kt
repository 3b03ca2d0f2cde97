/*
 * Builds the GraphQL client against the environment's GraphQL URL. It reuses the supplied
 * OkHttpClient, so that client's configuration also applies to GraphQL calls.
 */
package com.ellaro.rosie.data.di

import com.apollographql.apollo.ApolloClient
import com.ellaro.rosie.data.util.EnvironmentURLsService

import okhttp3.OkHttpClient

class GraphQLModule {

    fun provideApolloClient(okHttpClient: OkHttpClient, envURLsService: EnvironmentURLsService): ApolloClient {
        return ApolloClient.builder()
            .serverUrl(envURLsService.env.graphqlURL)
            .okHttpClient(okHttpClient)
            .build()
    }

}
