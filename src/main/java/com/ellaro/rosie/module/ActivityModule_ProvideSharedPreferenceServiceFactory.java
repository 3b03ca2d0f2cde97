/*
 * Builds a SharedPreferenceService from ObscuredSharedPreferences and a BaseHelloJni, each from
 * its own provider, using ActivityModule.provideSharedPreferenceService. get() forwards to
 * provideInstance, which resolves both values and calls proxyProvideSharedPreferenceService to
 * invoke the module and enforce a non-null result. The ObscuredSharedPreferences factory itself
 * needs a BaseHelloJni. When both providers come from the factories in this package, a
 * BaseHelloJni may therefore be requested twice for one service: once inside the preferences
 * factory and once here.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideSharedPreferenceServiceFactory implements Factory<SharedPreferenceService> {
  private final ActivityModule module;

  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  private final Provider<BaseHelloJni> helloJniProvider;

  public ActivityModule_ProvideSharedPreferenceServiceFactory(ActivityModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> helloJniProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.helloJniProvider = helloJniProvider;
  }

  @Override
  public SharedPreferenceService get() {
    return provideInstance(module, sharedPreferencesProvider, helloJniProvider);
  }

  public static SharedPreferenceService provideInstance(ActivityModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> helloJniProvider) {
    // The preferences are resolved before the BaseHelloJni because Java evaluates arguments left
    // to right.
    return proxyProvideSharedPreferenceService(module, sharedPreferencesProvider.get(), helloJniProvider.get());
  }

  public static ActivityModule_ProvideSharedPreferenceServiceFactory create(ActivityModule module,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
      Provider<BaseHelloJni> helloJniProvider) {
    return new ActivityModule_ProvideSharedPreferenceServiceFactory(module, sharedPreferencesProvider, helloJniProvider);
  }

  public static SharedPreferenceService proxyProvideSharedPreferenceService(ActivityModule instance,
      ObscuredSharedPreferences sharedPreferences, BaseHelloJni helloJni) {
    return Preconditions.checkNotNull(instance.provideSharedPreferenceService(sharedPreferences, helloJni), "Cannot return null from a non-@Nullable @Provides method");
  }
}
