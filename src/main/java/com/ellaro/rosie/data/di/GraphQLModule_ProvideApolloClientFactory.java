/*
 * Builds the Apollo GraphQL client by passing an OkHttpClient and an EnvironmentURLsService to
 * GraphQLModule.provideApolloClient. Unlike the other factories here, it holds a GraphQLModule
 * rather than a DataModule. get() resolves the HTTP client first and the environment URLs second,
 * then delegates to the static provideApolloClient.
 */
package com.ellaro.rosie.data.di;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GraphQLModule_ProvideApolloClientFactory implements Factory<ApolloClient> {
  private final GraphQLModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This is the same service type the A/B proxy API factory takes, so the environment URLs feed
   * both that API and this client.
   */
  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public GraphQLModule_ProvideApolloClientFactory(GraphQLModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public ApolloClient get() {
    // Each call resolves a fresh pair of dependencies and asks the module for a client, so this
    // factory itself never reuses an ApolloClient.
    return provideApolloClient(module, okHttpClientProvider.get(), envURLsServiceProvider.get());
  }

  public static GraphQLModule_ProvideApolloClientFactory create(GraphQLModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new GraphQLModule_ProvideApolloClientFactory(module, okHttpClientProvider, envURLsServiceProvider);
  }

  public static ApolloClient provideApolloClient(GraphQLModule instance,
      OkHttpClient okHttpClient,
      EnvironmentURLsService envURLsService) {
    // A null client from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApolloClient(okHttpClient, envURLsService));
  }
}
