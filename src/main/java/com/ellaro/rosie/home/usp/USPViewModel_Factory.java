/*
 * Builds USPViewModel instances from a SettingsService provider. get asks the provider for a
 * service on every call and passes it to newInstance, which runs the constructor. newInstance can
 * also be called directly when a service is already at hand.
 */
package com.ellaro.rosie.home.usp;

import com.ellaro.rosie.data.util.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class USPViewModel_Factory implements Factory<USPViewModel> {
    private final Provider<SettingsService> settingsServiceProvider;

    public USPViewModel_Factory(Provider<SettingsService> settingsServiceProvider) {
        this.settingsServiceProvider = settingsServiceProvider;
    }

    public static USPViewModel_Factory create(Provider<SettingsService> settingsServiceProvider) {
        return new USPViewModel_Factory(settingsServiceProvider);
    }

    @Override
    public USPViewModel get() {
        return newInstance(settingsServiceProvider.get());
    }

    public static USPViewModel newInstance(SettingsService settingsService) {
        return new USPViewModel(settingsService);
    }
}
