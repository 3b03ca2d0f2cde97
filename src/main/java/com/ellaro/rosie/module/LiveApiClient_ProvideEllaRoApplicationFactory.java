/*
 * Each get() returns the Application held by the LiveApiClient module, so with the LiveApiClient
 * shown every call yields the same object. A null Application given to the module surfaces here as
 * NullPointerException with the message.
 */
package com.ellaro.rosie.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the Application binding, delegating to LiveApiClient.provideEllaRoApplication.
 */
public final class LiveApiClient_ProvideEllaRoApplicationFactory implements Factory<Application> {
  private final LiveApiClient module;
  
  public LiveApiClient_ProvideEllaRoApplicationFactory(LiveApiClient module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {  
    return Preconditions.checkNotNull(module.provideEllaRoApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(LiveApiClient module) {  
    return new LiveApiClient_ProvideEllaRoApplicationFactory(module);
  }
}
