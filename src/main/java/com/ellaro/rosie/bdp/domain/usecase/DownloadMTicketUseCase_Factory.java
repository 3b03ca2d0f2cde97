/*
 * Builds a DownloadMTicketUseCase around an MTicketRepository taken from its provider. get
 * constructs a new use case on every call. newInstance lets a caller that already holds the
 * repository construct one without the provider.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.MTicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadMTicketUseCase_Factory implements Factory<DownloadMTicketUseCase> {
  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  public DownloadMTicketUseCase_Factory(Provider<MTicketRepository> mTicketRepositoryProvider) {
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
  }

  @Override
  public DownloadMTicketUseCase get() {
    // The repository is looked up on every call; whether the same repository comes back depends on
    // how its provider is scoped.
    return newInstance(mTicketRepositoryProvider.get());
  }

  public static DownloadMTicketUseCase_Factory create(
      Provider<MTicketRepository> mTicketRepositoryProvider) {
    return new DownloadMTicketUseCase_Factory(mTicketRepositoryProvider);
  }

  public static DownloadMTicketUseCase newInstance(MTicketRepository mTicketRepository) {
    return new DownloadMTicketUseCase(mTicketRepository);
  }
}
