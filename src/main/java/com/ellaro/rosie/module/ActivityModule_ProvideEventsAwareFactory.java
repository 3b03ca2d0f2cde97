/*
 * Builds an EventsAware by calling ActivityModule.provideEventsAware with a FirebaseHelper drawn
 * from its provider. Control runs from get() to provideInstance to proxyProvideEventsAware. The
 * static pair lets callers supply a module together with either a provider or a ready
 * FirebaseHelper. A null from the module becomes a NullPointerException carrying the message
 * shown.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideEventsAwareFactory implements Factory<EventsAware> {
  private final ActivityModule module;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public ActivityModule_ProvideEventsAwareFactory(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.module = module;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public EventsAware get() {
    return provideInstance(module, firebaseHelperProvider);
  }

  public static EventsAware provideInstance(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return proxyProvideEventsAware(module, firebaseHelperProvider.get());
  }

  public static ActivityModule_ProvideEventsAwareFactory create(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new ActivityModule_ProvideEventsAwareFactory(module, firebaseHelperProvider);
  }

  public static EventsAware proxyProvideEventsAware(ActivityModule instance,
      FirebaseHelper firebaseHelper) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message if the
    // module returns null, so callers of get() can rely on a non-null value.
    return Preconditions.checkNotNull(instance.provideEventsAware(firebaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
