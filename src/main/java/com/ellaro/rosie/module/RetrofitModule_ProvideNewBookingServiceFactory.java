/*
 * Produces BookingAPIWebService for Dagger by calling RetrofitModule.provideNewBookingService,
 * even though the service type and the method name differ. get() resolves the
 * RetrofitBuilderProvider through provideInstance, then the proxy method calls the module. Each
 * request reaches the module again, because this class keeps no instance of its own.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideNewBookingServiceFactory implements Factory<BookingAPIWebService> {
  private final RetrofitModule module;

  /**
   * Asked for a builder provider on every get(), never at construction.
   */
  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  public RetrofitModule_ProvideNewBookingServiceFactory(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public BookingAPIWebService get() {
    return provideInstance(module, retrofitBuilderProvider);
  }

  public static RetrofitModule_ProvideNewBookingServiceFactory create(
      RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return new RetrofitModule_ProvideNewBookingServiceFactory(module, retrofitBuilderProvider);
  }

  public static BookingAPIWebService provideInstance(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider) {
    return proxyProvideNewBookingService(module, retrofitBuilderProvider.get());
  }

  public static BookingAPIWebService proxyProvideNewBookingService(RetrofitModule instance,
      RetrofitBuilderProvider retrofitBuilderProvider) {
    // A null from the module is turned into a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.provideNewBookingService(retrofitBuilderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
