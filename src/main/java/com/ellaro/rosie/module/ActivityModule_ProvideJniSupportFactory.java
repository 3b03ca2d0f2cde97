/*
 * Returns the BaseHelloJni that ActivityModule.provideJniSupport creates, with no other
 * dependency; get(), provideInstance and proxyProvideJniSupport form a straight chain that ends in
 * a null check. The ObscuredSharedPreferences and SharedPreferenceService factories take a
 * BaseHelloJni from their providers.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.BaseHelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideJniSupportFactory implements Factory<BaseHelloJni> {
  private final ActivityModule module;

  public ActivityModule_ProvideJniSupportFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public BaseHelloJni get() {
    return provideInstance(module);
  }

  public static BaseHelloJni provideInstance(ActivityModule module) {
    return proxyProvideJniSupport(module);
  }

  public static ActivityModule_ProvideJniSupportFactory create(ActivityModule module) {
    return new ActivityModule_ProvideJniSupportFactory(module);
  }

  public static BaseHelloJni proxyProvideJniSupport(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideJniSupport(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
