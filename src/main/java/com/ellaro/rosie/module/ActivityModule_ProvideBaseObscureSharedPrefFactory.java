/*
 * Supplies BaseObscuredSharedPreferences by passing the ObscuredSharedPreferences from its
 * provider to ActivityModule.provideBaseObscureSharedPref, which returns that object as is. The
 * provider is queried on every get(), so whether callers share one instance depends on how
 * ObscuredSharedPreferences is bound. A null from the module method becomes a
 * NullPointerException.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBaseObscureSharedPrefFactory
    implements Factory<BaseObscuredSharedPreferences> {
  private final ActivityModule module;

  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  public ActivityModule_ProvideBaseObscureSharedPrefFactory(
      ActivityModule module, Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BaseObscuredSharedPreferences get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static BaseObscuredSharedPreferences provideInstance(
      ActivityModule module, Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    // The provider's value is fetched before the module call, so any failure while building
    // ObscuredSharedPreferences surfaces here.
    return proxyProvideBaseObscureSharedPref(module, sharedPreferencesProvider.get());
  }

  public static ActivityModule_ProvideBaseObscureSharedPrefFactory create(
      ActivityModule module, Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    return new ActivityModule_ProvideBaseObscureSharedPrefFactory(module, sharedPreferencesProvider);
  }

  public static BaseObscuredSharedPreferences proxyProvideBaseObscureSharedPref(
      ActivityModule instance, ObscuredSharedPreferences obscuredSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.provideBaseObscureSharedPref(obscuredSharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
