/*
 * Supplies BookingTransactionLocalSource objects, each built around a SharedPreferences instance
 * obtained from the injected provider.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingTransactionLocalSource_Factory implements Factory<BookingTransactionLocalSource> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BookingTransactionLocalSource_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BookingTransactionLocalSource get() {
    // Each call asks the provider for SharedPreferences again and constructs a new source. Two
    // calls therefore give two distinct source objects, even if both wrap the same preferences.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static BookingTransactionLocalSource_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BookingTransactionLocalSource_Factory(sharedPreferencesProvider);
  }

  /**
   * Skips the provider, for callers that already hold the SharedPreferences to wrap.
   */
  public static BookingTransactionLocalSource newInstance(SharedPreferences sharedPreferences) {
    return new BookingTransactionLocalSource(sharedPreferences);
  }
}
