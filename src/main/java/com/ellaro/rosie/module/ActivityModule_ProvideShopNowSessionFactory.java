/*
 * Produces a Session from the PersistentData its provider returns, through
 * ActivityModule.provideShopNowSession. get() passes the module and provider to provideInstance,
 * which resolves the data and calls proxyProvideShopNowSession; that method invokes the module and
 * throws if it returns null. The LibrarySession and SearchHistoryService factories draw a Session
 * of this same type from their providers.
 */
package com.ellaro.rosie.module;

import com.ellaro.Session;
import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideShopNowSessionFactory implements Factory<Session> {
  private final ActivityModule module;

  private final Provider<PersistentData> persistentDataProvider;

  public ActivityModule_ProvideShopNowSessionFactory(ActivityModule module,
      Provider<PersistentData> persistentDataProvider) {
    this.module = module;
    this.persistentDataProvider = persistentDataProvider;
  }

  @Override
  public Session get() {
    return provideInstance(module, persistentDataProvider);
  }

  public static Session provideInstance(ActivityModule module,
      Provider<PersistentData> persistentDataProvider) {
    // PersistentData is fetched on each call, just before the module builds the Session.
    return proxyProvideShopNowSession(module, persistentDataProvider.get());
  }

  public static ActivityModule_ProvideShopNowSessionFactory create(ActivityModule module,
      Provider<PersistentData> persistentDataProvider) {
    return new ActivityModule_ProvideShopNowSessionFactory(module, persistentDataProvider);
  }

  public static Session proxyProvideShopNowSession(ActivityModule instance,
      PersistentData persistentData) {
    return Preconditions.checkNotNull(instance.provideShopNowSession(persistentData), "Cannot return null from a non-@Nullable @Provides method");
  }
}
