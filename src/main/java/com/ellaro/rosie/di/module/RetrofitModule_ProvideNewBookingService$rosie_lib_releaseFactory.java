/*
 * Exposes RetrofitModule's new-booking provide method as a Factory of BookingAPIWebService. get()
 * resolves the RetrofitBuilderProvider and EnvironmentURLsService providers and passes their
 * values, with the module, to the static helper. The helper runs the module method and rejects
 * null. The factory caches nothing, so whether callers share one BookingAPIWebService is not
 * decided in this class.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.util.EnvironmentURLsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory implements Factory<BookingAPIWebService> {
  private final RetrofitModule module;

  private final Provider<RetrofitBuilderProvider> retrofitBuilderProvider;

  private final Provider<EnvironmentURLsService> envURLsServiceProvider;

  public RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory(RetrofitModule module,
      Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.envURLsServiceProvider = envURLsServiceProvider;
  }

  @Override
  public BookingAPIWebService get() {
    return provideNewBookingService$rosie_lib_release(module, retrofitBuilderProvider.get(), envURLsServiceProvider.get());
  }

  /**
   * Equivalent to the constructor, with all three arguments stored as given and none of them
   * resolved or checked.
   */
  public static RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory create(
      RetrofitModule module, Provider<RetrofitBuilderProvider> retrofitBuilderProvider,
      Provider<EnvironmentURLsService> envURLsServiceProvider) {
    return new RetrofitModule_ProvideNewBookingService$rosie_lib_releaseFactory(module, retrofitBuilderProvider, envURLsServiceProvider);
  }

  public static BookingAPIWebService provideNewBookingService$rosie_lib_release(
      RetrofitModule instance, RetrofitBuilderProvider retrofitBuilderProvider,
      EnvironmentURLsService envURLsService) {
    // Returns the module's result unchanged if it is non-null and otherwise throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNewBookingService$rosie(retrofitBuilderProvider, envURLsService));
  }
}
