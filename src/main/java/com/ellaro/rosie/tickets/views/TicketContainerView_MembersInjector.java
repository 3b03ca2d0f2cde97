/*
 * Sets the session, locale, activity helper and download service fields of a TicketContainerView
 * from four Dagger providers. The factory method or the constructor stores the providers once.
 * Each injectMembers call then asks every provider for a value and writes it straight into the
 * view's fields.
 */
package com.ellaro.rosie.tickets.views;

import com.ellaro.BaseSession;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.util.BaseActivityUtil;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class TicketContainerView_MembersInjector implements MembersInjector<TicketContainerView> {
  private final Provider<BaseSession> mSessionProvider;
  private final Provider<Locale> mLocaleProvider;
  private final Provider<BaseActivityUtil> activityUtilProvider;
  private final Provider<DownloadService> downloadServiceProvider;

  public TicketContainerView_MembersInjector(
      Provider<BaseSession> mSessionProvider,
      Provider<Locale> mLocaleProvider,
      Provider<BaseActivityUtil> activityUtilProvider,
      Provider<DownloadService> downloadServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later in injectMembers.
    assert mSessionProvider != null;
    this.mSessionProvider = mSessionProvider;
    assert mLocaleProvider != null;
    this.mLocaleProvider = mLocaleProvider;
    assert activityUtilProvider != null;
    this.activityUtilProvider = activityUtilProvider;
    assert downloadServiceProvider != null;
    this.downloadServiceProvider = downloadServiceProvider;
  }

  /**
   * Static factory through which Dagger gets an injector; it only forwards the four providers to
   * the constructor.
   */
  public static MembersInjector<TicketContainerView> create(
      Provider<BaseSession> mSessionProvider,
      Provider<Locale> mLocaleProvider,
      Provider<BaseActivityUtil> activityUtilProvider,
      Provider<DownloadService> downloadServiceProvider) {
    return new TicketContainerView_MembersInjector(
        mSessionProvider, mLocaleProvider, activityUtilProvider, downloadServiceProvider);
  }

  @Override
  public void injectMembers(TicketContainerView instance) {
    // Rejects a null view before any provider is asked, so no provider is touched for a null view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked at injection time, so whether two views share one instance depends on
    // the provider's scope.
    instance.mSession = mSessionProvider.get();
    instance.mLocale = mLocaleProvider.get();
    instance.activityUtil = activityUtilProvider.get();
    instance.downloadService = downloadServiceProvider.get();
  }
}
