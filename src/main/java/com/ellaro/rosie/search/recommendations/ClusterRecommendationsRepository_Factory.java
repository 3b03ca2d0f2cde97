package com.ellaro.rosie.search.recommendations;

import com.ellaro.rosie.data.config.RemoteConfigTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClusterRecommendationsRepository_Factory implements Factory<ClusterRecommendationsRepository> {
  private final Provider<ClusterRecommendationsRemoteSource> remoteSourceProvider;

  private final Provider<RemoteConfigTracker> remoteConfigTrackerProvider;

  public ClusterRecommendationsRepository_Factory(Provider<ClusterRecommendationsRemoteSource> remoteSourceProvider, Provider<RemoteConfigTracker> remoteConfigTrackerProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.remoteConfigTrackerProvider = remoteConfigTrackerProvider;
  }

  @Override
  public ClusterRecommendationsRepository get() {
    return newInstance(remoteSourceProvider.get(), remoteConfigTrackerProvider.get());
  }

  public static ClusterRecommendationsRepository_Factory create(Provider<ClusterRecommendationsRemoteSource> remoteSourceProvider, Provider<RemoteConfigTracker> remoteConfigTrackerProvider) {
    return new ClusterRecommendationsRepository_Factory(remoteSourceProvider, remoteConfigTrackerProvider);
  }

  public static ClusterRecommendationsRepository newInstance(ClusterRecommendationsRemoteSource remoteSource, RemoteConfigTracker remoteConfigTracker) {
    return new ClusterRecommendationsRepository(remoteSource, remoteConfigTracker);
  }
}
