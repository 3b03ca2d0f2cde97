package com.ellaro.rosie.module;

import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for DownloadService. Each get() creates a new service bound to the module's
 * Application.
 */
public final class LibraryModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
    private LibraryModule module;

    private Provider<DownloadWebService> downloadWebServiceProvider;

    @Override
    public DownloadService get() {
        return provideInstance(module, downloadWebServiceProvider);
    }

    public static DownloadService provideInstance(LibraryModule module, Provider<DownloadWebService> downloadWebServiceProvider) {
        // The web-service provider is resolved on every call.
        return proxyProvideDownloadService(module, downloadWebServiceProvider.get());
    }

    public static DownloadService proxyProvideDownloadService(LibraryModule instance, DownloadWebService webService) {
        // A null service from the module fails here with a NullPointerException.
        return Preconditions.checkNotNull(instance.provideDownloadService(webService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
