/*
 * Produces a new CompanionLocalRoomSource per get() call, wrapping the AppDatabase the injected
 * provider returns at that moment.
 */
package com.ellaro.rosie.bdp.data.datasource;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanionLocalRoomSource_Factory implements Factory<CompanionLocalRoomSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public CompanionLocalRoomSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public CompanionLocalRoomSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static CompanionLocalRoomSource_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new CompanionLocalRoomSource_Factory(appDatabaseProvider);
  }

  /**
   * Lets callers that already hold an AppDatabase construct the source directly, with no provider
   * lookup.
   */
  public static CompanionLocalRoomSource newInstance(AppDatabase appDatabase) {
    return new CompanionLocalRoomSource(appDatabase);
  }
}
