/*
 * Supplies BookingWebService for injection by calling RetrofitModule.provideBookingService with a
 * RetrofitBuilderProvider resolved from its provider. get() goes through provideInstance, which
 * resolves the builder provider on each call, to proxyProvideBookingService. That method throws
 * NullPointerException if the module returns null. The module builds a new Retrofit and service
 * per call and this factory caches nothing, so every get() returns a separate BookingWebService
 * unless the component scopes this binding.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.BookingWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideBookingServiceFactory
    implements Factory<BookingWebService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideBookingServiceFactory(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public BookingWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static BookingWebService provideInstance(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideBookingService(module, retrofitBuilderProvider.get());
  }

  public static RetrofitModule_ProvideBookingServiceFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideBookingServiceFactory(module, retrofitBuilderProvider);
  }

  public static BookingWebService proxyProvideBookingService(
      RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider) {
    return Preconditions.checkNotNull(
        instance.provideBookingService(retrofitBuilderProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
