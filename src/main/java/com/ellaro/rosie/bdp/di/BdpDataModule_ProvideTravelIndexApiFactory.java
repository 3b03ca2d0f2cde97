/*
 * Dagger factory that gets a TravelIndexApi by calling provideTravelIndexApi on a BdpDataModule
 * instance. The module itself is stored directly, while the Retrofit builder and the URL service
 * arrive through providers. get() resolves both providers and passes them, together with the
 * module, to the static provideTravelIndexApi, which rejects a null result.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.bdp.data.api.TravelIndexApi;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvideTravelIndexApiFactory implements Factory<TravelIndexApi> {
  /**
   * A module instance rather than a Provider, so every get() calls the same module object.
   */
  public final BdpDataModule module;

  public final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvideTravelIndexApiFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public TravelIndexApi get() {
    // Resolves the Retrofit builder and then the URL service, and delegates to the static method
    // with the stored module.
    return provideTravelIndexApi(
        module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvideTravelIndexApiFactory create(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvideTravelIndexApiFactory(
        module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static TravelIndexApi provideTravelIndexApi(BdpDataModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider, EnvironmentURLsService envURLsService) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to callers. A non-null API is returned unchanged.
    return Preconditions.checkNotNull(instance.provideTravelIndexApi(retrofitBuilderProvider, envURLsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
