/*
 * Supplies a LastMinuteLocalSource built around an AppDatabase. get() resolves the database
 * Provider on each call and passes the result to newInstance, which calls the constructor, so
 * every get() yields a new local source.
 */
package com.ellaro.rosie.home.lastminute;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastMinuteLocalSource_Factory implements Factory<LastMinuteLocalSource> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public LastMinuteLocalSource_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LastMinuteLocalSource get() {
    return newInstance(appDatabaseProvider.get());
  }

  public static LastMinuteLocalSource_Factory create(Provider<AppDatabase> appDatabaseProvider) {
    return new LastMinuteLocalSource_Factory(appDatabaseProvider);
  }

  /**
   * Lets a caller that already holds an AppDatabase build the source without any Provider.
   */
  public static LastMinuteLocalSource newInstance(AppDatabase appDatabase) {
    return new LastMinuteLocalSource(appDatabase);
  }
}
