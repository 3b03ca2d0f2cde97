/*
 * Produces NotificationWebService by combining BaseRetrofitModule with a RetrofitBuilderProvider
 * resolved when it is needed. get(), provideInstance and the proxy form a single chain that ends
 * in provideNotificationWebService$rosie. The factory holds no built service, so repeated get()
 * calls reach the module each time unless the component scopes the binding.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.notifications.service.NotificationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory implements Factory<NotificationWebService> {
  private final BaseRetrofitModule module;

  /**
   * Provider for the shared Retrofit builder provider. Keeping it as a Provider defers creating it
   * until the first get().
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public NotificationWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new BaseRetrofitModule_ProvideNotificationWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
  }

  public static NotificationWebService provideInstance(BaseRetrofitModule instance,
      Provider<RetrofitBuilderProvider> retrofitBuilderProviderProvider) {
    // The builder provider is resolved before the module runs. Because RetrofitBuilderModule
    // provides it as @Singleton, every notification service built here is configured by the same
    // builder provider instance.
    return proxyProvideNotificationWebService$rosie_lib_huawei(instance, retrofitBuilderProviderProvider.get());
  }

  public static NotificationWebService proxyProvideNotificationWebService$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // A null service from the module raises a NullPointerException with this message instead of
    // being handed to injection sites.
    return Preconditions.checkNotNull(
        instance.provideNotificationWebService$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
