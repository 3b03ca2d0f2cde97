package com.ellaro.rosie.search.editor.suggester.destination;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DestinationXRemoteDataSource_Factory implements Factory<DestinationXRemoteDataSource> {
  private final Provider<DestinationXAPI> destinationXAPIProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public DestinationXRemoteDataSource_Factory(Provider<DestinationXAPI> destinationXAPIProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.destinationXAPIProvider = destinationXAPIProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public DestinationXRemoteDataSource get() {
    return newInstance(destinationXAPIProvider.get(), envURLsServiceProvider.get());
  }

  public static DestinationXRemoteDataSource_Factory create(Provider<DestinationXAPI> destinationXAPIProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new DestinationXRemoteDataSource_Factory(destinationXAPIProvider, envURLsServiceProvider);
  }

  public static DestinationXRemoteDataSource newInstance(DestinationXAPI destinationXAPI, EnvironmentURLsService envURLsService) {
    return new DestinationXRemoteDataSource(destinationXAPI, envURLsService);
  }
}
