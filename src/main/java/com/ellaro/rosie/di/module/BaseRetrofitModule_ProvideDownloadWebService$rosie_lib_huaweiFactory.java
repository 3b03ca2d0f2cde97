/*
 * Provides DownloadWebService for the object graph. It resolves RetrofitBuilderProvider through
 * its Provider and passes it to BaseRetrofitModule.provideDownloadWebService$rosie. Control runs
 * from get() to provideInstance, then to the proxy, and then to the module, with a null check at
 * the end. The factory caches no service itself.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory implements Factory<DownloadWebService> {
  private final BaseRetrofitModule module;

  /**
   * Resolved lazily on each get() instead of at construction time, so building the factory does
   * not force creation of the Retrofit builder provider.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DownloadWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new BaseRetrofitModule_ProvideDownloadWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
  }

  public static DownloadWebService provideInstance(BaseRetrofitModule instance,
      Provider<RetrofitBuilderProvider> retrofitBuilderProviderProvider) {
    // Each call resolves the builder provider again. Because RetrofitBuilderModule marks it
    // @Singleton, the same builder provider is reused across calls.
    return proxyProvideDownloadWebService$rosie_lib_huawei(instance, retrofitBuilderProviderProvider.get());
  }

  public static DownloadWebService proxyProvideDownloadWebService$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // A null from provideDownloadWebService$rosie is turned into a NullPointerException here,
    // because the binding promises a non-null value.
    return Preconditions.checkNotNull(
        instance.provideDownloadWebService$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
