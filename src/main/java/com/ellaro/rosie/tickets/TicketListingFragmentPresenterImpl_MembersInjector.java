/*
 * Sets the six injected fields of a TicketListingFragmentPresenterImpl from their providers, one
 * provider per field. create() is a static shortcut for the constructor.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.Session;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.util.ObscuredSharedPreferences;
import com.typesafe.config.Config;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketListingFragmentPresenterImpl_MembersInjector
    implements MembersInjector<TicketListingFragmentPresenterImpl> {

  private final Provider<Session> mSessionProvider;

  private final Provider<TicketsService> ticketsServiceProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<Config> configProvider;

  private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

  public TicketListingFragmentPresenterImpl_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<TicketsService> ticketsServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<Locale> localeProvider,
      Provider<Config> configProvider,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    // Each assert runs only when assertions are enabled. When they are off, a null provider is
    // accepted here and fails with a NullPointerException on its first get() inside injectMembers.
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
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TicketListingFragmentPresenterImpl> create(
      Provider<Session> mSessionProvider,
      Provider<TicketsService> ticketsServiceProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<Locale> localeProvider,
      Provider<Config> configProvider,
      Provider<ObscuredSharedPreferences> sharedPreferencesProvider) {
    return new TicketListingFragmentPresenterImpl_MembersInjector(
        mSessionProvider,
        ticketsServiceProvider,
        downloadServiceProvider,
        localeProvider,
        configProvider,
        sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TicketListingFragmentPresenterImpl instance) {
    // Rejects a null target before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call queries each provider again, and whether that returns a shared or a new object
    // depends on the provider. The presenter builds its fetchers and reads the auth token from
    // these fields right after its inject call, so they must all be set by then.
    instance.mSession = mSessionProvider.get();
    instance.ticketsService = ticketsServiceProvider.get();
    instance.downloadService = downloadServiceProvider.get();
    instance.locale = localeProvider.get();
    instance.config = configProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }
}
