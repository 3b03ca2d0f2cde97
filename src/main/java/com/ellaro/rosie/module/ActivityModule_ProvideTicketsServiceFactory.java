/*
 * Builds a TicketsService by passing the TicketsWebService from the stored provider into
 * ActivityModule.provideTicketsService. Each get() repeats both the provider lookup and the module
 * call, so whether callers share one instance depends on those two pieces rather than on this
 * class.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.tickets.service.TicketsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideTicketsServiceFactory
    implements Factory<TicketsService> {
  private final ActivityModule module;

  private final Provider<TicketsWebService> ticketsWebServiceProvider;

  public ActivityModule_ProvideTicketsServiceFactory(
      ActivityModule module, Provider<TicketsWebService> ticketsWebServiceProvider) {
    assert module != null;
    this.module = module;
    assert ticketsWebServiceProvider != null;
    this.ticketsWebServiceProvider = ticketsWebServiceProvider;
  }

  @Override
  public TicketsService get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideTicketsService(ticketsWebServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsService> create(
      ActivityModule module, Provider<TicketsWebService> ticketsWebServiceProvider) {
    return new ActivityModule_ProvideTicketsServiceFactory(
        module, ticketsWebServiceProvider);
  }
}
