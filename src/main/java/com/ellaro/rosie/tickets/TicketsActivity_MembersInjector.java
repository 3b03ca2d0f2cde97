/*
 * Assigns the factory to the activity's @Inject field; it must be set before onCreate passes it to
 * ViewModelProviders.of.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;

public final class TicketsActivity_MembersInjector {
  public static void injectTicketsViewModelFactory(TicketsActivity instance,
      TicketsViewModelFactory ticketsViewModelFactory) {
    instance.ticketsViewModelFactory = ticketsViewModelFactory;
  }
}
