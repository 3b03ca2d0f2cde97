/*
 * Dagger members injector for BaseLibraryActivity. It fills the activity's three public fields,
 * the config, the logger and the event bus, from the providers given to its constructor. The
 * values are fetched at injection time, not when the injector is built.
 */
package com.ellaro.rosie.activity;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseLibraryActivity_MembersInjector
        implements MembersInjector<BaseLibraryActivity> {
    private Provider<DefaultEventBus> eventBusProvider;
    private Provider<LoggerService> loggerProvider;
    private Provider<TypedConfig> mTypedConfigProvider;

    public BaseLibraryActivity_MembersInjector(Provider<DefaultEventBus> eventBusProvider,
            Provider<LoggerService> loggerProvider, Provider<TypedConfig> mTypedConfigProvider) {
        this.eventBusProvider = eventBusProvider;
        this.loggerProvider = loggerProvider;
        this.mTypedConfigProvider = mTypedConfigProvider;
    }

    @Override
    public void injectMembers(BaseLibraryActivity instance) {
        // A null target is rejected with NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() afresh; whether instances are shared depends on the
        // provider's binding scope.
        instance.mTypedConfig = mTypedConfigProvider.get();
        instance.logger = loggerProvider.get();
        instance.eventBus = eventBusProvider.get();
    }
}
