/*
 * Supplies SuggestorLocalDataSource by constructor injection alone: get passes the stored
 * PersistentData provider to provideInstance, which asks it for a value and wraps that value in a
 * new data source on every call.
 */
package com.ellaro.rosie.suggestor;

import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuggestorLocalDataSource_Factory implements Factory<SuggestorLocalDataSource> {
  private Provider<PersistentData> persistentDataProvider;

  public SuggestorLocalDataSource_Factory(Provider<PersistentData> persistentDataProvider) {
    this.persistentDataProvider = persistentDataProvider;
  }

  @Override
  public SuggestorLocalDataSource get() {
    return provideInstance(persistentDataProvider);
  }

  public static SuggestorLocalDataSource provideInstance(
      Provider<PersistentData> persistentDataProvider) {
    return new SuggestorLocalDataSource(persistentDataProvider.get());
  }
}
