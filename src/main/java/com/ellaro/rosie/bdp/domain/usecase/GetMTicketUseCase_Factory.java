/*
 * Makes GetMTicketUseCase objects from an MTicketRepository provider, in the same shape as the
 * DownloadMTicketUseCase factory. create stores the provider, get resolves it and constructs a new
 * use case, and newInstance builds one from a repository passed in.
 */
package com.ellaro.rosie.bdp.domain.usecase;

import com.ellaro.rosie.bdp.data.repository.MTicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMTicketUseCase_Factory implements Factory<GetMTicketUseCase> {
  private final Provider<MTicketRepository> mTicketRepositoryProvider;

  public GetMTicketUseCase_Factory(Provider<MTicketRepository> mTicketRepositoryProvider) {
    this.mTicketRepositoryProvider = mTicketRepositoryProvider;
  }

  @Override
  public GetMTicketUseCase get() {
    return newInstance(mTicketRepositoryProvider.get());
  }

  public static GetMTicketUseCase_Factory create(
      Provider<MTicketRepository> mTicketRepositoryProvider) {
    return new GetMTicketUseCase_Factory(mTicketRepositoryProvider);
  }

  public static GetMTicketUseCase newInstance(MTicketRepository mTicketRepository) {
    return new GetMTicketUseCase(mTicketRepository);
  }
}
