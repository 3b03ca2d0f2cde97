package com.ellaro.rosie.search.editor.suggester.destination;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DestinationXRepository_Factory implements Factory<DestinationXRepository> {
  private final Provider<DestinationXRemoteDataSource> remoteDataSourceProvider;

  public DestinationXRepository_Factory(Provider<DestinationXRemoteDataSource> remoteDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public DestinationXRepository get() {
    return newInstance(remoteDataSourceProvider.get());
  }

  public static DestinationXRepository_Factory create(Provider<DestinationXRemoteDataSource> remoteDataSourceProvider) {
    return new DestinationXRepository_Factory(remoteDataSourceProvider);
  }

  public static DestinationXRepository newInstance(DestinationXRemoteDataSource remoteDataSource) {
    return new DestinationXRepository(remoteDataSource);
  }
}
