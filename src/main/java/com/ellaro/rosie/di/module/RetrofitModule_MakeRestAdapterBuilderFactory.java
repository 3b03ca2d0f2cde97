/*
 * Dagger Factory for a Retrofit.Builder. It holds three Providers: one for the builder source, one
 * for a Boolean redirect flag and one for the environment URL service. Each get() resolves all
 * three and passes them to the RetrofitModule's makeRestAdapterBuilder, then null-checks the
 * builder it returns. The static makeRestAdapterBuilder takes a primitive boolean, so the flag is
 * unboxed before the module is reached.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_MakeRestAdapterBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  /**
   * Supplies the flag as a boxed Boolean; get() unboxes it, so a null from this Provider throws a
   * NullPointerException before the module is called.
   */
  private final Provider<Boolean> disableRedirectsProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_MakeRestAdapterBuilderFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<Boolean> disableRedirectsProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.disableRedirectsProvider = disableRedirectsProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // The three Providers are asked in argument order on every call: builder source, redirect
    // flag, then URL service.
    return makeRestAdapterBuilder(
        module,
        retrofitBuilderProvider.get(),
        disableRedirectsProvider.get(),
        envURLsServiceProvider.get());
  }

  public static RetrofitModule_MakeRestAdapterBuilderFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<Boolean> disableRedirectsProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_MakeRestAdapterBuilderFactory(
        module, retrofitBuilderProvider, disableRedirectsProvider, envURLsServiceProvider);
  }

  public static Retrofit.Builder makeRestAdapterBuilder(
      RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      boolean disableRedirects,
      EnvironmentURLsService envURLsService) {
    // A null builder from the module is turned into a NullPointerException here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(
        instance.makeRestAdapterBuilder(
            retrofitBuilderProvider, disableRedirects, envURLsService));
  }
}
