/*
 * Supplies the NotificationWebService by calling BdpDataModule's provider method with a Retrofit
 * builder provider and an environment URL service. The static helper keeps the $rosie_lib_release
 * suffix in its own name but calls the module method named provideNotificationWebService$rosie, so
 * renaming either side means updating this call. get resolves both dependencies on every call, and
 * a null result throws.
 */
package com.ellaro.rosie.bdp.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.notifications.service.NotificationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory implements Factory<NotificationWebService> {
  private final BdpDataModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory(BdpDataModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public NotificationWebService get() {
    // get calls the static helper rather than the module directly, so the null check applies on
    // every call.
    return provideNotificationWebService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory create(
      BdpDataModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new BdpDataModule_ProvideNotificationWebService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static NotificationWebService provideNotificationWebService$rosie_lib_release(
      BdpDataModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // The module method called here is provideNotificationWebService$rosie, which lacks the suffix
    // the helper's own name carries.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationWebService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
