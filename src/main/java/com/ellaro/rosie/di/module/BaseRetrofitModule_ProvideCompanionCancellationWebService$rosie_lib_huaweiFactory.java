/*
 * Builds the CompanionCancellationWebService binding from BaseRetrofitModule and a
 * RetrofitBuilderProvider dependency. On each get() the factory first resolves the builder
 * provider from its Provider and then asks the module to create the service with it. The factory
 * keeps no instance of its own, so whether results are shared depends on how the component wraps
 * it. create is the static entry point used to wire the factory into a component.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.service.CompanionCancellationWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory implements Factory<CompanionCancellationWebService> {
  private final BaseRetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CompanionCancellationWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new BaseRetrofitModule_ProvideCompanionCancellationWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
  }

  public static CompanionCancellationWebService provideInstance(BaseRetrofitModule instance,
      Provider<RetrofitBuilderProvider> retrofitBuilderProviderProvider) {
    // The builder provider is resolved here on every call and then passed on. A failure inside
    // that provider's construction therefore surfaces from this get() and not when the factory is
    // created.
    return proxyProvideCompanionCancellationWebService$rosie_lib_huawei(instance, retrofitBuilderProviderProvider.get());
  }

  public static CompanionCancellationWebService proxyProvideCompanionCancellationWebService$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // Guards the non-@Nullable contract: a null service from the module raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideCompanionCancellationWebService$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
