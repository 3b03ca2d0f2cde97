/*
 * Builds LoggerService from LibraryModule and a LoggerWebService dependency. On get() the web
 * service Provider is resolved first and its value is handed to provideLoggerService.
 * BaseRetrofitModule_ProvideLoggerWebService$rosie_lib_huaweiFactory provides a LoggerWebService
 * of this kind. No result is stored, so each get() reaches the module again.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideLoggerServiceFactory implements Factory<LoggerService> {
  private final LibraryModule module;

  /**
   * Held as a Provider so that the web service, and through it the Retrofit setup, is created only
   * when a LoggerService is requested.
   */
  private final Provider<LoggerWebService> webServiceProvider;

  public LibraryModule_ProvideLoggerServiceFactory(LibraryModule module,
      Provider<LoggerWebService> webServiceProvider) {
    this.module = module;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public LoggerService get() {
    return provideInstance(module, webServiceProvider);
  }

  public static LoggerService provideInstance(LibraryModule module,
      Provider<LoggerWebService> webServiceProvider) {
    // The web service is resolved on every call. If its own factory is unscoped, each
    // LoggerService built here receives a new LoggerWebService.
    return proxyProvideLoggerService(module, webServiceProvider.get());
  }

  public static LibraryModule_ProvideLoggerServiceFactory create(LibraryModule module,
      Provider<LoggerWebService> webServiceProvider) {
    return new LibraryModule_ProvideLoggerServiceFactory(module, webServiceProvider);
  }

  public static LoggerService proxyProvideLoggerService(LibraryModule instance,
      LoggerWebService webService) {
    // Guards the non-@Nullable contract and throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(
        instance.provideLoggerService(webService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
