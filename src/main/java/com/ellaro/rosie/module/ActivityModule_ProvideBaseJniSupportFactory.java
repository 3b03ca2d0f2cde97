/*
 * Dagger factory for the BaseHelloJni binding: each get() pulls a HelloJni from its provider,
 * hands it to ActivityModule.provideBaseJniSupport and rejects a null result.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.HelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBaseJniSupportFactory implements Factory<BaseHelloJni> {
  private final ActivityModule module;
  private final Provider<HelloJni> helloJniProvider;
  
  /**
   * The asserts run only when the JVM has assertions enabled; otherwise null arguments are stored
   * unchecked.
   */
  public ActivityModule_ProvideBaseJniSupportFactory(ActivityModule module, Provider<HelloJni> helloJniProvider) {  
    assert module != null;
    this.module = module;
    assert helloJniProvider != null;
    this.helloJniProvider = helloJniProvider;
  }

  @Override
  public BaseHelloJni get() {  
    // The provider is asked again on every call, and no result is cached here.
    return Preconditions.checkNotNull(module.provideBaseJniSupport(helloJniProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseHelloJni> create(ActivityModule module, Provider<HelloJni> helloJniProvider) {  
    return new ActivityModule_ProvideBaseJniSupportFactory(module, helloJniProvider);
  }
}
