/*
 * Provides a Session by passing PersistentData, obtained from its provider, to
 * AndroidModule.provideShopNowSession. Because get() both queries the provider and calls the
 * module each time, repeated injection triggers a fresh module call rather than reusing a
 * remembered Session.
 */
package com.ellaro.rosie.module;

import com.ellaro.Session;
import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_ProvideShopNowSessionFactory implements Factory<Session> {
  private final AndroidModule module;

  private final Provider<PersistentData> persistentDataProvider;

  public AndroidModule_ProvideShopNowSessionFactory(
      AndroidModule module, Provider<PersistentData> persistentDataProvider) {
    assert module != null;
    this.module = module;
    assert persistentDataProvider != null;
    this.persistentDataProvider = persistentDataProvider;
  }

  @Override
  public Session get() {
    // A null Session from the module is reported as a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideShopNowSession(persistentDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Session> create(
      AndroidModule module, Provider<PersistentData> persistentDataProvider) {
    return new AndroidModule_ProvideShopNowSessionFactory(module, persistentDataProvider);
  }
}
