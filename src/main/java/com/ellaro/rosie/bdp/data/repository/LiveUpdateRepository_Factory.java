/*
 * Supplies LiveUpdateRepository objects from four providers: a remote and a local companion data
 * source, a configuration service and a BigBrother instance. Construction only stores the
 * providers. get resolves all four in field order and forwards them to newInstance, which is a
 * plain constructor call. Nothing is cached, so every get yields a new repository.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.CompanionLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.CompanionRemoteDataSource;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveUpdateRepository_Factory implements Factory<LiveUpdateRepository> {
  private final Provider<CompanionRemoteDataSource> companionRemoteDataSourceProvider;

  private final Provider<CompanionLocalDataSource> companionLocalDataSourceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public LiveUpdateRepository_Factory(
      Provider<CompanionRemoteDataSource> companionRemoteDataSourceProvider,
      Provider<CompanionLocalDataSource> companionLocalDataSourceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider) {
    this.companionRemoteDataSourceProvider = companionRemoteDataSourceProvider;
    this.companionLocalDataSourceProvider = companionLocalDataSourceProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public LiveUpdateRepository get() {
    // Remote is resolved before local to match the constructor's parameter order;
    // NotificationRepository_Factory uses the opposite order, local then remote.
    return newInstance(companionRemoteDataSourceProvider.get(), companionLocalDataSourceProvider.get(), configServiceProvider.get(), bigBrotherProvider.get());
  }

  public static LiveUpdateRepository_Factory create(
      Provider<CompanionRemoteDataSource> companionRemoteDataSourceProvider,
      Provider<CompanionLocalDataSource> companionLocalDataSourceProvider,
      Provider<ConfigService> configServiceProvider, Provider<BigBrother> bigBrotherProvider) {
    return new LiveUpdateRepository_Factory(companionRemoteDataSourceProvider, companionLocalDataSourceProvider, configServiceProvider, bigBrotherProvider);
  }

  /**
   * Static, so callers with dependencies already in hand can skip the providers; the arguments go
   * in the order remote, local, config, BigBrother.
   */
  public static LiveUpdateRepository newInstance(
      CompanionRemoteDataSource companionRemoteDataSource,
      CompanionLocalDataSource companionLocalDataSource, ConfigService configService,
      BigBrother bigBrother) {
    return new LiveUpdateRepository(companionRemoteDataSource, companionLocalDataSource, configService, bigBrother);
  }
}
