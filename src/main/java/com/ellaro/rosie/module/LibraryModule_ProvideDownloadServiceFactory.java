/*
 * Dagger Factory for DownloadService. get() resolves a DownloadWebService, the kibana
 * LoggerService and an EnvironmentURLsService, in that order, then calls
 * LibraryModule.provideDownloadService, which wraps them with the Application. Every get() builds
 * a new DownloadService, and each provider is resolved again per call. The LoggerService imported
 * here comes from the logging.kibana package, a different type from the LoggerService produced by
 * LibraryModule_ProvideLoggerServiceFactory.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
    private LibraryModule module;

    private Provider<DownloadWebService> downloadWebServiceProvider;

    /**
     * Supplies the kibana logger type named in this file's imports, not
     * com.ellaro.rosie.service.LoggerService.
     */
    private Provider<LoggerService> loggerServiceProvider;

    private Provider<EnvironmentURLsService> envUrlsServiceProvider;

    public LibraryModule_ProvideDownloadServiceFactory(LibraryModule module, Provider<DownloadWebService> downloadWebServiceProvider,
            Provider<LoggerService> loggerServiceProvider, Provider<EnvironmentURLsService> envUrlsServiceProvider) {
        this.module = module;
        this.downloadWebServiceProvider = downloadWebServiceProvider;
        this.loggerServiceProvider = loggerServiceProvider;
        this.envUrlsServiceProvider = envUrlsServiceProvider;
    }

    @Override
    public DownloadService get() {
        return provideInstance(module, downloadWebServiceProvider, loggerServiceProvider, envUrlsServiceProvider);
    }

    public static DownloadService provideInstance(LibraryModule module, Provider<DownloadWebService> downloadWebServiceProvider,
            Provider<LoggerService> loggerServiceProvider, Provider<EnvironmentURLsService> envUrlsServiceProvider) {
        // The three dependencies are fetched in argument order before the module method runs.
        return proxyProvideDownloadService(module, downloadWebServiceProvider.get(), loggerServiceProvider.get(), envUrlsServiceProvider.get());
    }

    public static DownloadService proxyProvideDownloadService(LibraryModule instance, DownloadWebService webService,
            LoggerService loggerService, EnvironmentURLsService environmentURLsService) {
        // A null DownloadService from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDownloadService(webService, loggerService, environmentURLsService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
