/*
 * Dagger Factory for com.ellaro.rosie.service.LoggerService. Each get() resolves a
 * LoggerWebService and passes it to LibraryModule.provideLoggerService, which wraps it in a new
 * LoggerService.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLoggerServiceFactory implements Factory<LoggerService> {
    private LibraryModule module;

    /**
     * Resolved once per get(), so each new LoggerService receives whatever the LoggerWebService
     * binding yields at that time.
     */
    private Provider<LoggerWebService> webServiceProvider;

    public LibraryModule_ProvideLoggerServiceFactory(LibraryModule module, Provider<LoggerWebService> webServiceProvider) {
        this.module = module;
        this.webServiceProvider = webServiceProvider;
    }

    /**
     * Static equivalent of the constructor, storing the module and provider.
     */
    public static LibraryModule_ProvideLoggerServiceFactory create(LibraryModule module, Provider<LoggerWebService> webServiceProvider) {
        return new LibraryModule_ProvideLoggerServiceFactory(module, webServiceProvider);
    }

    @Override
    public LoggerService get() {
        return provideInstance(module, webServiceProvider);
    }

    public static LoggerService provideInstance(LibraryModule module, Provider<LoggerWebService> webServiceProvider) {
        return proxyProvideLoggerService(module, webServiceProvider.get());
    }

    public static LoggerService proxyProvideLoggerService(LibraryModule instance, LoggerWebService webService) {
        // Throws a NullPointerException with the given message if the module method returns null.
        return Preconditions.checkNotNull(instance.provideLoggerService(webService), "Cannot return null from a non-@Nullable @Provides method");
    }

}
