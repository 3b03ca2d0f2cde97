/*
 * Supplies LoggerWebService through BaseRetrofitModule, using a RetrofitBuilderProvider obtained
 * at call time. The service it produces is the kind of dependency that
 * LibraryModule_ProvideLoggerServiceFactory takes to build LoggerService. get() delegates through
 * provideInstance and the proxy, and nothing is stored between calls. create gives components a
 * static way to build the factory.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory implements Factory<LoggerWebService> {
  private final BaseRetrofitModule module;

  /**
   * A Provider and not the builder provider itself, so the dependency is not resolved until a
   * LoggerWebService is actually requested.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public LoggerWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static LoggerWebService provideInstance(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    // Unwraps the Provider on every invocation. The module method then receives a concrete
    // RetrofitBuilderProvider and returns the web service built with it.
    return proxyProvideLoggerWebService$rosie_lib_huawei(module, retrofitBuilderProvider.get());
  }

  public static BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory create(BaseRetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory(module, retrofitBuilderProvider);
  }

  public static LoggerWebService proxyProvideLoggerWebService$rosie_lib_huawei(
      BaseRetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    // Enforces the non-null contract of the module method and throws NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(
        instance.provideLoggerWebService$rosie(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
