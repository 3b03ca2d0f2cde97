/*
 * Supplies ActivityUtil to the Dagger graph by calling ActivityModule.provideActivityUtil. Each
 * get() first asks the TicketRules provider for a value and passes it in, so a new ActivityUtil is
 * built on every call. The module's result is checked, and a null throws NullPointerException with
 * the message shown.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.util.ActivityUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityUtilFactory implements Factory<ActivityUtil> {
  private final ActivityModule module;

  private final Provider<TicketRules> ticketRulesProvider;

  public ActivityModule_ProvideActivityUtilFactory(
      ActivityModule module, Provider<TicketRules> ticketRulesProvider) {
    this.module = module;
    this.ticketRulesProvider = ticketRulesProvider;
  }

  @Override
  public ActivityUtil get() {
    return provideInstance(module, ticketRulesProvider);
  }

  public static ActivityUtil provideInstance(
      ActivityModule module, Provider<TicketRules> ticketRulesProvider) {
    // TicketRules is resolved here on each call, not when the factory is created.
    return proxyProvideActivityUtil(module, ticketRulesProvider.get());
  }

  public static ActivityModule_ProvideActivityUtilFactory create(
      ActivityModule module, Provider<TicketRules> ticketRulesProvider) {
    return new ActivityModule_ProvideActivityUtilFactory(module, ticketRulesProvider);
  }

  public static ActivityUtil proxyProvideActivityUtil(
      ActivityModule instance, TicketRules ticketRules) {
    return Preconditions.checkNotNull(
        instance.provideActivityUtil(ticketRules),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
