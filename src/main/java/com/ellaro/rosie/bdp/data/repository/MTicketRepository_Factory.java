/*
 * Supplies MTicketRepository objects built from a remote and a local MTickets data source plus the
 * TicketsLocalDataSource that BookingRepository_Factory also takes. get resolves the three
 * providers in field order and passes them to newInstance, which calls the constructor directly.
 * Each call produces a new repository.
 */
package com.ellaro.rosie.bdp.data.repository;

import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalDataSource;
import com.ellaro.rosie.bdp.data.datasource.MTicketsRemoteDataSource;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MTicketRepository_Factory implements Factory<MTicketRepository> {
  private final Provider<MTicketsRemoteDataSource> remoteDataSourceProvider;

  private final Provider<MTicketsLocalDataSource> localDataSourceProvider;

  /**
   * This is a second local source of a different type; the constructor needs both and takes this
   * one last.
   */
  private final Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider;

  public MTicketRepository_Factory(
      Provider<MTicketsRemoteDataSource> remoteDataSourceProvider,
      Provider<MTicketsLocalDataSource> localDataSourceProvider,
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.ticketsLocalDataSourceProvider = ticketsLocalDataSourceProvider;
  }

  @Override
  public MTicketRepository get() {
    // The three types differ, so an argument cannot land in the wrong slot without a compile
    // error.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get(), ticketsLocalDataSourceProvider.get());
  }

  public static MTicketRepository_Factory create(
      Provider<MTicketsRemoteDataSource> remoteDataSourceProvider,
      Provider<MTicketsLocalDataSource> localDataSourceProvider,
      Provider<TicketsLocalDataSource> ticketsLocalDataSourceProvider) {
    return new MTicketRepository_Factory(remoteDataSourceProvider, localDataSourceProvider, ticketsLocalDataSourceProvider);
  }

  public static MTicketRepository newInstance(MTicketsRemoteDataSource remoteDataSource,
      MTicketsLocalDataSource localDataSource, TicketsLocalDataSource ticketsLocalDataSource) {
    return new MTicketRepository(remoteDataSource, localDataSource, ticketsLocalDataSource);
  }
}
