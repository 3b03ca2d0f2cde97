/*
 * Supplies TicketsApi by passing a freshly resolved RetrofitBuilderProvider to
 * BaseRetrofitModule.provideTicketsApiService$rosie. There is no static create method, so the
 * factory is made with its constructor. Each get() goes through provideInstance and the proxy, and
 * no result is kept between calls.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.tickets.data.api.TicketsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideTicketsApiService$rosie_lib_huaweiFactory implements Factory<TicketsApi> {
  private BaseRetrofitModule module;

  private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideTicketsApiService$rosie_lib_huaweiFactory(
      BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public TicketsApi get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static TicketsApi provideInstance(BaseRetrofitModule instance,
      Provider<RetrofitBuilderProvider> retrofitBuilderProviderProvider) {
    // The Provider is unwrapped at call time, so the builder provider is obtained only when a
    // TicketsApi is requested.
    return proxyProvideTicketsApiService$rosie_lib_huawei(instance, retrofitBuilderProviderProvider.get());
  }

  public static TicketsApi proxyProvideTicketsApiService$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // Fails with NullPointerException and this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTicketsApiService$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
