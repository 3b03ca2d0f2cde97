package com.ellaro.rosie.service;

import android.app.Application;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.wsclient.ws.ConfigWebService;

import javax.inject.Inject;

public class ConfigurationService {

    @Inject
    ConfigWebService webService;

    /**
     * The application must be a EllaRoApplication, or the cast throws; webService is filled before
     * the constructor returns.
     */
    public ConfigurationService(Application application) {

        ((EllaRoApplication) application).getApplicationGraph().inject(this);
    }

}
