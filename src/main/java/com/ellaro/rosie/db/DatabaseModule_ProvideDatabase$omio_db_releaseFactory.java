/*
 * Supplies the AppDatabase for dependency injection: each get call pulls a Context from its
 * provider and asks the module for a database, rejecting a null result. The factory itself caches
 * nothing between calls.
 */
package com.ellaro.rosie.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideDatabase$omio_db_releaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabase$omio_db_releaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase$omio_db_release(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabase$omio_db_releaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabase$omio_db_releaseFactory(module, contextProvider);
  }

  public static AppDatabase provideDatabase$omio_db_release(DatabaseModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so injection sites never receive
    // a null database.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
