/*
 * Dagger factory for BookingService, which takes an AppDatabase, a SharedPreferences and a
 * Context. get asks each provider for a value on every call and hands the three to newInstance,
 * which calls the constructor. create only wraps the providers in a new factory.
 */
package com.ellaro.rosie.data.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingService_Factory implements Factory<BookingService> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  public BookingService_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookingService get() {
    // Values are fetched in constructor order: database, then preferences, then context. Each call
    // to get builds a new BookingService unless a scoping provider wraps this factory.
    return newInstance(appDatabaseProvider.get(), sharedPreferencesProvider.get(), contextProvider.get());
  }

  public static BookingService_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider) {
    return new BookingService_Factory(appDatabaseProvider, sharedPreferencesProvider, contextProvider);
  }

  public static BookingService newInstance(AppDatabase appDatabase,
      SharedPreferences sharedPreferences, Context context) {
    // The static newInstance lets callers that already hold the three objects build the service
    // without going through providers.
    return new BookingService(appDatabase, sharedPreferences, context);
  }
}
