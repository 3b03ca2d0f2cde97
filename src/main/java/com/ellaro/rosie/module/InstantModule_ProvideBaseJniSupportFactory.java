/*
 * Dagger factory for BaseHelloJni that returns InstantModule.provideBaseJniSupport's result as is,
 * with no null check, so the null that method returns reaches whoever injects BaseHelloJni.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.BaseHelloJni;

import dagger.internal.Factory;

public final class InstantModule_ProvideBaseJniSupportFactory implements Factory<BaseHelloJni> {
  private final InstantModule module;
  
  public InstantModule_ProvideBaseJniSupportFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseHelloJni get() {  
    return module.provideBaseJniSupport();
  }

  public static Factory<BaseHelloJni> create(InstantModule module) {  
    return new InstantModule_ProvideBaseJniSupportFactory(module);
  }
}
