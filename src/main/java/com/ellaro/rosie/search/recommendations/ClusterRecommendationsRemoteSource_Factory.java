package com.ellaro.rosie.search.recommendations;

import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClusterRecommendationsRemoteSource_Factory implements Factory<ClusterRecommendationsRemoteSource> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ClusterRecommendationsRemoteSource_Factory(Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public ClusterRecommendationsRemoteSource get() {
    return newInstance(apolloClientProvider.get());
  }

  public static ClusterRecommendationsRemoteSource_Factory create(Provider<ApolloClient> apolloClientProvider) {
    return new ClusterRecommendationsRemoteSource_Factory(apolloClientProvider);
  }

  public static ClusterRecommendationsRemoteSource newInstance(ApolloClient apolloClient) {
    return new ClusterRecommendationsRemoteSource(apolloClient);
  }
}
