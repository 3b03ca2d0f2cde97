/*
 * Dagger factory for TicketsService: every get() fetches a TicketsWebService and the Android
 * Resources from their providers and passes both to LibraryModule.provideTicketsService, whose
 * null result is rejected. The factory keeps only its module and two providers and stores no built
 * service.
 */
package com.ellaro.rosie.module;

import android.content.res.Resources;

import com.ellaro.rosie.tickets.service.TicketsService;
import com.ellaro.rosie.tickets.service.TicketsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideTicketsServiceFactory implements Factory<TicketsService> {
  private final LibraryModule module;
  private final Provider<TicketsWebService> ticketsWebServiceProvider;
  private final Provider<Resources> resourcesProvider;
  
  public LibraryModule_ProvideTicketsServiceFactory(LibraryModule module, Provider<TicketsWebService> ticketsWebServiceProvider, Provider<Resources> resourcesProvider) {  
    assert module != null;
    this.module = module;
    assert ticketsWebServiceProvider != null;
    this.ticketsWebServiceProvider = ticketsWebServiceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public TicketsService get() {  
    // Arguments evaluate left to right, so the web-service provider runs before the resources
    // provider; if the first throws, the second is never asked.
    return Preconditions.checkNotNull(module.provideTicketsService(ticketsWebServiceProvider.get(), resourcesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TicketsService> create(LibraryModule module, Provider<TicketsWebService> ticketsWebServiceProvider, Provider<Resources> resourcesProvider) {  
    return new LibraryModule_ProvideTicketsServiceFactory(module, ticketsWebServiceProvider, resourcesProvider);
  }
}
