/*
 * Supplies RecommendationsApi instances by calling RetrofitModule's recommendations provide method
 * with a RetrofitBuilderProvider and an EnvironmentURLsService. get() reads both providers and
 * hands the values to the static provideRecommendationsApi, which calls the module and throws if
 * it returns null. No state is kept beyond the three constructor arguments.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.recommendations.data.api.RecommendationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideRecommendationsApiFactory implements Factory<RecommendationsApi> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideRecommendationsApiFactory(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public RecommendationsApi get() {
    // The providers are read fresh on each call, so any change in what they return is seen by the
    // next RecommendationsApi built.
    return provideRecommendationsApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideRecommendationsApiFactory create(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideRecommendationsApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static RecommendationsApi provideRecommendationsApi(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideRecommendationsApi(retrofitBuilderProvider, envURLsService));
  }
}
