/*
 * Produces DownloadTicketViewModel instances. get() reads the download service provider and hands
 * its value to newInstance, which constructs the view model. create() builds the factory, and
 * newInstance lets callers pass a download service they already hold.
 */
package com.ellaro.rosie.companion.downloadticket;

import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadTicketViewModel_Factory implements Factory<DownloadTicketViewModel> {
  private final Provider<DownloadService> downloadServiceProvider;

  public DownloadTicketViewModel_Factory(Provider<DownloadService> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public DownloadTicketViewModel get() {
    return newInstance(downloadServiceProvider.get());
  }

  public static DownloadTicketViewModel_Factory create(
      Provider<DownloadService> downloadServiceProvider) {
    return new DownloadTicketViewModel_Factory(downloadServiceProvider);
  }

  public static DownloadTicketViewModel newInstance(DownloadService downloadService) {
    return new DownloadTicketViewModel(downloadService);
  }
}
