/*
 * Creates MTicketViewModel objects for Dagger from a download use case provider and a dispatcher
 * provider. Neither needs the booking key. Both are resolved on each get and handed to
 * newInstance.
 */
package com.ellaro.rosie.bdp.ui.viewmodel.mticket;

import com.ellaro.rosie.bdp.domain.usecase.DownloadMTicketUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MTicketViewModel_Factory implements Factory<MTicketViewModel> {
  private final Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MTicketViewModel_Factory(
      Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.downloadMTicketUseCaseProvider = downloadMTicketUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MTicketViewModel get() {
    // The download use case is resolved before the dispatcher, and each call constructs a new view
    // model rather than reusing an earlier one.
    return newInstance(downloadMTicketUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static MTicketViewModel_Factory create(
      Provider<DownloadMTicketUseCase> downloadMTicketUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new MTicketViewModel_Factory(downloadMTicketUseCaseProvider, ioDispatcherProvider);
  }

  public static MTicketViewModel newInstance(DownloadMTicketUseCase downloadMTicketUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new MTicketViewModel(downloadMTicketUseCase, ioDispatcher);
  }
}
