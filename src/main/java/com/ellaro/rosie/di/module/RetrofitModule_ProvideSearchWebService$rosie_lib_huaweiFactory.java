/*
 * Produces a SearchWebService by combining a RetrofitBuilderProvider and an EnvironmentURLsService
 * through RetrofitModule.provideSearchWebService$rosie. Control runs from get through the two
 * providers into the static method, which calls the module and checks its result for null. create
 * and the constructor only store the module and providers. No result is stored, so every get call
 * re-reads the providers and re-runs the module method.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.srp.api.SearchWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory
    implements Factory<SearchWebService> {
  /**
   * The module is held by reference and called on every get; the factory adds no state of its own.
   */
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public SearchWebService get() {
    // The builder provider is read first and the URLs provider second, matching the module
    // method's parameter order.
    return provideSearchWebService$rosie_lib_huawei(
        module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  public static RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideSearchWebService$rosie_lib_huaweiFactory(
        module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static SearchWebService provideSearchWebService$rosie_lib_huawei(
      RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of handing null on.
    return Preconditions.checkNotNull(
        instance.provideSearchWebService$rosie(retrofitBuilderProvider, envURLsService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
