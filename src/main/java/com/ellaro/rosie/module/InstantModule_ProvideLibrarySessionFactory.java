/*
 * Builds the BaseSession binding from PersistentData with a fresh provider lookup and a fresh
 * session on every get(). The factory holds no state beyond its module and provider, so any
 * sharing of sessions has to be arranged by whatever wraps it.
 */
package com.ellaro.rosie.module;

import com.ellaro.BaseSession;
import com.ellaro.rosie.service.PersistentData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for BaseSession. Each get() wraps PersistentData from its provider in a new
 * EllaRoLibrarySession via InstantModule.
 */
public final class InstantModule_ProvideLibrarySessionFactory implements Factory<BaseSession> {
  private final InstantModule module;
  private final Provider<PersistentData> persistentDataProvider;
  
  public InstantModule_ProvideLibrarySessionFactory(InstantModule module, Provider<PersistentData> persistentDataProvider) {  
    assert module != null;
    this.module = module;
    assert persistentDataProvider != null;
    this.persistentDataProvider = persistentDataProvider;
  }

  @Override
  public BaseSession get() {  
    // The PersistentData is fetched before provideLibrarySession runs, and a null return is
    // rejected with NullPointerException carrying the message.
    return Preconditions.checkNotNull(module.provideLibrarySession(persistentDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseSession> create(InstantModule module, Provider<PersistentData> persistentDataProvider) {  
    return new InstantModule_ProvideLibrarySessionFactory(module, persistentDataProvider);
  }
}
