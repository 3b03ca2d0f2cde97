/*
 * Builds ReleaseMTicketUseCase objects for Dagger from an MTicketRepository and a
 * CoroutineDispatcher. The two providers are kept at construction and read only when get runs, so
 * every get call builds a new use case from what the providers return at that moment. The static
 * newInstance does the same construction from values the caller already holds.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.MTicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReleaseMTicketUseCase_Factory implements Factory<ReleaseMTicketUseCase> {
  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReleaseMTicketUseCase_Factory(
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReleaseMTicketUseCase get() {
    // The repository is fetched before the dispatcher, in the same order as the use case's
    // constructor arguments.
    return newInstance(mTicketRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ReleaseMTicketUseCase_Factory create(
      Provider<MTicketRepository> mTicketRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReleaseMTicketUseCase_Factory(mTicketRepositoryProvider, ioDispatcherProvider);
  }

  public static ReleaseMTicketUseCase newInstance(MTicketRepository mTicketRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ReleaseMTicketUseCase(mTicketRepository, ioDispatcher);
  }
}
