/*
 * Assigns the ticketsRepository field of an existing NotificationTestUtil.
 * NotificationTestUtil_Factory calls the static injectTicketsRepository right after construction,
 * while injectMembers does the same for an instance built elsewhere, taking the value from its own
 * provider.
 */
package com.ellaro.rosie.companion;

import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationTestUtil_MembersInjector implements MembersInjector<NotificationTestUtil> {
  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public NotificationTestUtil_MembersInjector(
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  public static MembersInjector<NotificationTestUtil> create(
      Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new NotificationTestUtil_MembersInjector(ticketsRepositoryProvider);
  }

  @Override
  public void injectMembers(NotificationTestUtil instance) {
    injectTicketsRepository(instance, ticketsRepositoryProvider.get());
  }

  public static void injectTicketsRepository(NotificationTestUtil instance,
      TicketsRepository ticketsRepository) {
    // Writes the field directly, so a null instance throws NullPointerException, and a second call
    // replaces the earlier repository.
    instance.ticketsRepository = ticketsRepository;
  }
}
