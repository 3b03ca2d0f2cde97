/*
 * Builds FetchBookingFileUseCase from a DownloadService and a kotlinx CoroutineDispatcher, each
 * read from its provider. create only stores the two providers. get resolves them in that order
 * and passes them to newInstance, which calls the constructor and returns a new use case each
 * time.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.tickets.service.DownloadService;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FetchBookingFileUseCase_Factory implements Factory<FetchBookingFileUseCase> {
  private final Provider<DownloadService> downloadServiceProvider;

  /**
   * Supplies the dispatcher handed to the use case; this factory takes whatever
   * CoroutineDispatcher the graph binds here and does not pick one itself.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FetchBookingFileUseCase_Factory(Provider<DownloadService> downloadServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchBookingFileUseCase get() {
    return newInstance(downloadServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchBookingFileUseCase_Factory create(
      Provider<DownloadService> downloadServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchBookingFileUseCase_Factory(downloadServiceProvider, ioDispatcherProvider);
  }

  public static FetchBookingFileUseCase newInstance(DownloadService downloadService,
      CoroutineDispatcher ioDispatcher) {
    return new FetchBookingFileUseCase(downloadService, ioDispatcher);
  }
}
