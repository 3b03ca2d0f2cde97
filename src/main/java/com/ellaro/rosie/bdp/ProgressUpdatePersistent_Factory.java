/*
 * Supplies ProgressUpdatePersistent objects, each wrapping the AppDatabase taken from the stored
 * provider. get() asks the provider on every call and builds a new ProgressUpdatePersistent.
 * create() and newInstance() are the static entry points for building the factory or the object.
 */
package com.ellaro.rosie.bdp;

import com.ellaro.rosie.db.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgressUpdatePersistent_Factory implements Factory<ProgressUpdatePersistent> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public ProgressUpdatePersistent_Factory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ProgressUpdatePersistent get() {
    // The database object is shared across calls only if its provider returns the same instance
    // each time.
    return newInstance(appDatabaseProvider.get());
  }

  public static ProgressUpdatePersistent_Factory create(
      Provider<AppDatabase> appDatabaseProvider) {
    return new ProgressUpdatePersistent_Factory(appDatabaseProvider);
  }

  public static ProgressUpdatePersistent newInstance(AppDatabase appDatabase) {
    return new ProgressUpdatePersistent(appDatabase);
  }
}
