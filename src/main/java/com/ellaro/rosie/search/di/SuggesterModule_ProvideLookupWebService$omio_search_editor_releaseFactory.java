/*
 * Supplies a SuggesterAPI by calling the module's provideLookupWebService$rosie with a
 * RetrofitBuilderProvider and an EnvironmentURLsService, both taken from their providers on each
 * get(). The static method lets a caller that already holds both dependencies skip the providers.
 * Nothing is cached here. A null result fails in Preconditions.checkNotNullFromProvides instead of
 * being handed on.
 */
package com.ellaro.rosie.search.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory implements Factory<SuggesterAPI> {
  private final SuggesterModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory(
      SuggesterModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public SuggesterAPI get() {
    return provideLookupWebService$omio_search_editor_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory create(
      SuggesterModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new SuggesterModule_ProvideLookupWebService$omio_search_editor_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static SuggesterAPI provideLookupWebService$omio_search_editor_release(
      SuggesterModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // The module method called here is provideLookupWebService$rosie, whose name differs from the
    // suffix this class and its static method carry. A rename of the module method must be matched
    // on this line rather than inferred from this class's name.
    return Preconditions.checkNotNullFromProvides(instance.provideLookupWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
