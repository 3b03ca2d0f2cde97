/*
 * Dagger members injector that fills the six @Inject fields of TicketsActivityPresenterImpl from
 * providers. create builds it from the providers, and injectMembers assigns each field from its
 * provider's get(). The target fields must not be private because they are assigned directly.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.BaseSession;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.TicketsService;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketsActivityPresenterImpl_MembersInjector
        implements MembersInjector<TicketsActivityPresenterImpl> {
  private final Provider<BaseSession> mSessionProvider;
  private final Provider<TicketsService> ticketsServiceProvider;
  private final Provider<DownloadService> downloadServiceProvider;
  private final Provider<Locale> localeProvider;
  private final Provider<Config> configProvider;
  private final Provider<EventsAware> mEventsAwareProvider;

  public TicketsActivityPresenterImpl_MembersInjector(
      Provider<BaseSession> mSessionProvider,
      Provider<TicketsService> ticketsServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<Locale> localeProvider,
      Provider<Config> configProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    // These asserts are checked only when the JVM has assertions enabled. Otherwise a null
    // provider fails later, in injectMembers.
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert ticketsServiceProvider != null;
    this.ticketsServiceProvider = ticketsServiceProvider;
    assert downloadServiceProvider != null;
    this.downloadServiceProvider = downloadServiceProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert mEventsAwareProvider != null;
    this.mEventsAwareProvider = mEventsAwareProvider;
  }

  /**
   * Static factory that does the same as the constructor, so the component can obtain the injector
   * as a MembersInjector.
   */
  public static MembersInjector<TicketsActivityPresenterImpl> create(
      Provider<BaseSession> mSessionProvider,
      Provider<TicketsService> ticketsServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<Locale> localeProvider,
      Provider<Config> configProvider,
      Provider<EventsAware> mEventsAwareProvider) {
    return new TicketsActivityPresenterImpl_MembersInjector(
        mSessionProvider,
        ticketsServiceProvider,
        downloadServiceProvider,
        localeProvider,
        configProvider,
        mEventsAwareProvider);
  }

  @Override
  public void injectMembers(TicketsActivityPresenterImpl instance) {
    // Injecting into a null instance fails at once with an explicit message instead of failing on
    // the first field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per field per injection, so a new value or the same scoped one is used
    // depending on each provider's binding.
    instance.mSession = mSessionProvider.get();
    instance.ticketsService = ticketsServiceProvider.get();
    instance.downloadService = downloadServiceProvider.get();
    instance.locale = localeProvider.get();
    instance.config = configProvider.get();
    instance.mEventsAware = mEventsAwareProvider.get();
  }
}
