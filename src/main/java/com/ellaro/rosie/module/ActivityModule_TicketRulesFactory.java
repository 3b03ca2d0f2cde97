/*
 * Creates TicketRules by giving the FirebaseHelper from its provider to
 * ActivityModule.ticketRules. get() passes the module and provider to provideInstance, which
 * resolves the helper and calls proxyTicketRules. That method invokes the module and throws a
 * NullPointerException if the module returns null.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.tickets.TicketRules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_TicketRulesFactory implements Factory<TicketRules> {
  private final ActivityModule module;

  private final Provider<FirebaseHelper> firebaseHelperProvider;

  public ActivityModule_TicketRulesFactory(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    this.module = module;
    this.firebaseHelperProvider = firebaseHelperProvider;
  }

  @Override
  public TicketRules get() {
    return provideInstance(module, firebaseHelperProvider);
  }

  public static TicketRules provideInstance(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    // A FirebaseHelper factory can serve as this provider, and that factory reads
    // SharedPreferences each time it is asked.
    return proxyTicketRules(module, firebaseHelperProvider.get());
  }

  public static ActivityModule_TicketRulesFactory create(ActivityModule module,
      Provider<FirebaseHelper> firebaseHelperProvider) {
    return new ActivityModule_TicketRulesFactory(module, firebaseHelperProvider);
  }

  public static TicketRules proxyTicketRules(ActivityModule instance, FirebaseHelper firebaseHelper) {
    return Preconditions.checkNotNull(instance.ticketRules(firebaseHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
