/*
 * Dagger Factory for TicketRules. Each get() takes a FirebaseConfig from its Provider and hands it
 * to the module's ticketRules method, which builds new rules from that config. A null result is
 * rejected with a NullPointerException by checkNotNullFromProvides.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.tickets.TicketRules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_TicketRulesFactory implements Factory<TicketRules> {
  private final ActivityModule module;

  private final Provider<FirebaseConfig> firebaseConfigProvider;

  public ActivityModule_TicketRulesFactory(
      ActivityModule module, Provider<FirebaseConfig> firebaseConfigProvider) {
    this.module = module;
    this.firebaseConfigProvider = firebaseConfigProvider;
  }

  @Override
  public TicketRules get() {
    // The config is fetched here rather than in the constructor, so building the factory does not
    // require a FirebaseConfig to exist yet.
    return ticketRules(module, firebaseConfigProvider.get());
  }

  public static ActivityModule_TicketRulesFactory create(
      ActivityModule module, Provider<FirebaseConfig> firebaseConfigProvider) {
    return new ActivityModule_TicketRulesFactory(module, firebaseConfigProvider);
  }

  /**
   * Lets callers pass a config directly while keeping the same null check.
   */
  public static TicketRules ticketRules(
      ActivityModule instance, FirebaseConfig firebaseConfig) {
    return Preconditions.checkNotNullFromProvides(instance.ticketRules(firebaseConfig));
  }
}
