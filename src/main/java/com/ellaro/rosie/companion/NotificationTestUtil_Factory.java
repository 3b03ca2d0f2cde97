/*
 * Builds NotificationTestUtil objects in two stages. newInstance runs the constructor with a
 * Context, an EnvironmentURLsService and a Locale, and get then assigns the TicketsRepository
 * through NotificationTestUtil_MembersInjector before returning the object. Each get resolves all
 * four providers and returns a new instance.
 */
package com.ellaro.rosie.companion;

import android.content.Context;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import java.util.Locale;

import javax.inject.Provider;

public final class NotificationTestUtil_Factory implements Factory<NotificationTestUtil> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentURLsService> environmentURLsServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  public NotificationTestUtil_Factory(Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<Locale> localeProvider, Provider<TicketsRepository> ticketsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.environmentURLsServiceProvider = environmentURLsServiceProvider;
    this.localeProvider = localeProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
  }

  @Override
  public NotificationTestUtil get() {
    NotificationTestUtil instance = newInstance(contextProvider.get(), environmentURLsServiceProvider.get(), localeProvider.get());
    // Runs after construction, so the constructor cannot rely on this path having assigned
    // ticketsRepository yet. Without this line, the field would stay unset on every object that
    // get returns.
    NotificationTestUtil_MembersInjector.injectTicketsRepository(instance, ticketsRepositoryProvider.get());
    return instance;
  }

  public static NotificationTestUtil_Factory create(Provider<Context> contextProvider,
      Provider<EnvironmentURLsService> environmentURLsServiceProvider,
      Provider<Locale> localeProvider, Provider<TicketsRepository> ticketsRepositoryProvider) {
    return new NotificationTestUtil_Factory(contextProvider, environmentURLsServiceProvider, localeProvider, ticketsRepositoryProvider);
  }

  /**
   * Returns an object whose ticketsRepository has not been assigned here. A caller that uses this
   * method directly must call injectTicketsRepository itself.
   */
  public static NotificationTestUtil newInstance(Context context,
      EnvironmentURLsService environmentURLsService, Locale locale) {
    return new NotificationTestUtil(context, environmentURLsService, locale);
  }
}
