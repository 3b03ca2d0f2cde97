/*
 * Supplies an ABProxyAPI by handing a RetrofitBuilderProvider and an EnvironmentURLsService to
 * DataModule.provideABProxyApi and rejecting a null result. The factory holds the module plus one
 * provider per dependency. get() pulls both dependencies and delegates to the static
 * provideABProxyApi, which callers can also use directly when the dependencies are already
 * resolved.
 */
package com.ellaro.rosie.data.di;

import com.ellaro.rosie.data.flagr.ABProxyAPI;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideABProxyApiFactory implements Factory<ABProxyAPI> {
  private final DataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public DataModule_ProvideABProxyApiFactory(DataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public ABProxyAPI get() {
    // Both providers are queried on each call, the Retrofit builder first and the environment URLs
    // second, before the module method runs.
    return provideABProxyApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static DataModule_ProvideABProxyApiFactory create(DataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new DataModule_ProvideABProxyApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static ABProxyAPI provideABProxyApi(DataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so no caller ever receives a null API.
    return Preconditions.checkNotNullFromProvides(instance.provideABProxyApi(retrofitBuilderProvider, envURLsService));
  }
}
