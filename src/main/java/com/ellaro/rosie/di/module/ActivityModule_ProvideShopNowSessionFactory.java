/*
 * Dagger Factory that binds the Session type. Each get() takes a PersistentData from its Provider,
 * passes it to the module's provideShopNowSession (which returns an EllaRoSession built on the
 * context's resources), and null-checks the result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShopNowSessionFactory implements Factory<Session> {
  private final ActivityModule module;

  private final Provider<PersistentData> persistentDataProvider;

  public ActivityModule_ProvideShopNowSessionFactory(
      ActivityModule module, Provider<PersistentData> persistentDataProvider) {
    this.module = module;
    this.persistentDataProvider = persistentDataProvider;
  }

  @Override
  public Session get() {
    // PersistentData is resolved on every call, so each Session built is paired with whatever the
    // Provider returns at that moment.
    return provideShopNowSession(module, persistentDataProvider.get());
  }

  public static ActivityModule_ProvideShopNowSessionFactory create(
      ActivityModule module, Provider<PersistentData> persistentDataProvider) {
    return new ActivityModule_ProvideShopNowSessionFactory(module, persistentDataProvider);
  }

  /**
   * Also callable with a ready PersistentData, bypassing the Provider but keeping the null check.
   */
  public static Session provideShopNowSession(
      ActivityModule instance, PersistentData persistentData) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideShopNowSession(persistentData));
  }
}
