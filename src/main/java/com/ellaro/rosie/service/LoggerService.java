/*
 * Sends a KibanaLoggerModel to the logging web service under a fixed path and returns the call as
 * a Completable.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.wsclient.model.KibanaLoggerModel;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;

import io.reactivex.Completable;

public class LoggerService implements LoggerServiceInterface {
    /**
     * Both operands are fixed strings, so the comparison is false and LOGGER_PATH is always
     * apps-dev.
     */
    public static final String LOGGER_PATH = "huawei".equals("release") ? "apps" : "apps-dev";
    public LoggerWebService webService;

    public LoggerService(LoggerWebService webService) {
        this.webService = webService;
    }

    public Completable sendLog(KibanaLoggerModel loggerEntityList) {
        // Passes application/json and LOGGER_PATH ahead of the model, and hands the service's
        // Completable back unchanged for the caller to subscribe.
        return webService.search("application/json", LOGGER_PATH, loggerEntityList);
    }
}
