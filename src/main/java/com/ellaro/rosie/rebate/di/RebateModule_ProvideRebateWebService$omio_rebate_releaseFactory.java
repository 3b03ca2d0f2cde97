/*
 * Produces the RebateWebService by handing a RetrofitBuilderProvider and an EnvironmentURLsService
 * to a RebateModule instance. The static create() captures the module and both providers. get()
 * resolves the providers and passes their values to the static provide method, which calls the
 * module and rejects a null result.
 */
package com.ellaro.rosie.rebate.di;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.rebate.service.RebateWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory implements Factory<RebateWebService> {
  /**
   * The module object is kept because the method that builds the service is an instance method on
   * it, not a static one.
   */
  private final RebateModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory(RebateModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public RebateWebService get() {
    // Both providers are read on every call, and the module method runs again each time.
    return provideRebateWebService$omio_rebate_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory create(
      RebateModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RebateModule_ProvideRebateWebService$omio_rebate_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static RebateWebService provideRebateWebService$omio_rebate_release(RebateModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsServiceProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never hands back a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideRebateWebService$rosie(retrofitBuilderProvider, envURLsServiceProvider));
  }
}
