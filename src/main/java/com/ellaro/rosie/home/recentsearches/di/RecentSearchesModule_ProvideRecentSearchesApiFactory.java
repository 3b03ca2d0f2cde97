/*
 * Builds RecentSearchesAPI objects for Dagger. get() takes a RetrofitBuilderProvider and an
 * EnvironmentURLsService from their providers on each call. It hands them, with the stored module,
 * to the static provideRecentSearchesApi, which calls the module's own provide method. The static
 * create and provide methods allow the same construction with or without a factory object.
 */
package com.ellaro.rosie.home.recentsearches.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.home.recentsearches.RecentSearchesAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecentSearchesModule_ProvideRecentSearchesApiFactory implements Factory<RecentSearchesAPI> {
  private final RecentSearchesModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RecentSearchesModule_ProvideRecentSearchesApiFactory(RecentSearchesModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public RecentSearchesAPI get() {
    // Both providers and the module are asked again on every call, and this factory keeps no API
    // instance of its own.
    return provideRecentSearchesApi(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RecentSearchesModule_ProvideRecentSearchesApiFactory create(
      RecentSearchesModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RecentSearchesModule_ProvideRecentSearchesApiFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static RecentSearchesAPI provideRecentSearchesApi(RecentSearchesModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null API fails here rather than at its first later use.
    return Preconditions.checkNotNullFromProvides(instance.provideRecentSearchesApi(retrofitBuilderProvider, envURLsService));
  }
}
