/*
 * Fills the webService field of an already built ConfigurationService from a ConfigWebService
 * provider, asking the provider again on every injectMembers call.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.wsclient.ws.ConfigWebService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfigurationService_MembersInjector implements MembersInjector<ConfigurationService> {
    private final Provider<ConfigWebService> webServiceProvider;

    public ConfigurationService_MembersInjector(Provider<ConfigWebService> webServiceProvider) {
        // Checked only when assertions are enabled.
        assert webServiceProvider != null;
        this.webServiceProvider = webServiceProvider;
    }

    public static MembersInjector<ConfigurationService> create(Provider<ConfigWebService> webServiceProvider) {
        return new ConfigurationService_MembersInjector(webServiceProvider);
    }

    @Override
    public void injectMembers(ConfigurationService instance) {
        // A null target is rejected up front with a NullPointerException rather than failing on
        // the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.webService = this.webServiceProvider.get();
    }
}
