/*
 * Produces a FirebaseHelper from the SharedPreferences its provider yields, using
 * ActivityModule.provideFirebaseHelper. get() forwards the stored module and provider to
 * provideInstance, which resolves the preferences and calls proxyProvideFirebaseHelper; that last
 * step enforces a non-null result. The EventsAware and TicketRules factories take this same type
 * from their providers, so this factory can serve as their provider.
 */
package com.ellaro.rosie.module;

import android.content.SharedPreferences;

import com.ellaro.rosie.analytics.FirebaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideFirebaseHelperFactory implements Factory<FirebaseHelper> {
  private final ActivityModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ActivityModule_ProvideFirebaseHelperFactory(ActivityModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public FirebaseHelper get() {
    return provideInstance(module, sharedPreferencesProvider);
  }

  public static FirebaseHelper provideInstance(ActivityModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // SharedPreferences are fetched only here, when a helper is built, not when the factory is
    // constructed.
    return proxyProvideFirebaseHelper(module, sharedPreferencesProvider.get());
  }

  public static ActivityModule_ProvideFirebaseHelperFactory create(ActivityModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ActivityModule_ProvideFirebaseHelperFactory(module, sharedPreferencesProvider);
  }

  public static FirebaseHelper proxyProvideFirebaseHelper(ActivityModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideFirebaseHelper(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
