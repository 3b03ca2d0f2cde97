/*
 * Supplies a DestinationXAPI by calling SuggesterModule.provideDestinationXWebService with a
 * RetrofitBuilderProvider and an EnvironmentURLsService. The module instance is held directly,
 * while the two dependencies are taken from their providers on every get(), so this class keeps no
 * result of its own. A null returned by the module method is rejected by
 * Preconditions.checkNotNullFromProvides and never reaches the consumer.
 */
package com.ellaro.rosie.search.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.search.editor.suggester.destination.DestinationXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggesterModule_ProvideDestinationXWebServiceFactory implements Factory<DestinationXAPI> {
  private final SuggesterModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public SuggesterModule_ProvideDestinationXWebServiceFactory(SuggesterModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public DestinationXAPI get() {
    // Both providers are resolved on every call before the module is invoked. Whether the same
    // builder and URL service are reused therefore depends on those providers, not on this class.
    return provideDestinationXWebService(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static SuggesterModule_ProvideDestinationXWebServiceFactory create(
      SuggesterModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    // create() only stores the module and providers; nothing is resolved until get() runs.
    return new SuggesterModule_ProvideDestinationXWebServiceFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static DestinationXAPI provideDestinationXWebService(SuggesterModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideDestinationXWebService(retrofitBuilderProvider, envURLsService));
  }
}
