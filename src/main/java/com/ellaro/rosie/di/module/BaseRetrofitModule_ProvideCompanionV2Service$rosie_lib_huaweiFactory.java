/*
 * Supplies the CompanionWebService binding by calling
 * BaseRetrofitModule.provideCompanionV2Service$rosie with a freshly resolved
 * RetrofitBuilderProvider. Unlike the sibling factories it has no static create method, so callers
 * use the constructor directly. It stores nothing beyond its two inputs, so each get() reaches the
 * module method again.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.companion.v2.service.CompanionWebService;
import com.ellaro.rosie.module.RetrofitBuilderProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideCompanionV2Service$rosie_lib_huaweiFactory implements Factory<CompanionWebService> {
  private BaseRetrofitModule module;

  private Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideCompanionV2Service$rosie_lib_huaweiFactory(BaseRetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public CompanionWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static CompanionWebService provideInstance(BaseRetrofitModule instance,
      Provider<RetrofitBuilderProvider> retrofitBuilderProviderProvider) {
    // Resolution order is the builder provider first and then the module call. With a singleton
    // RetrofitBuilderProvider, every service built here uses the same underlying builder
    // configuration.
    return proxyProvideCompanionV2Service$rosie_lib_huawei(instance, retrofitBuilderProviderProvider.get());
  }

  public static CompanionWebService proxyProvideCompanionV2Service$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideCompanionV2Service$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
