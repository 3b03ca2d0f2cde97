package com.ellaro.rosie.wsclient.model;

/**
 * A log entry for Kibana: the error message, the class that reports it and the API call it
 * concerns.
 */
public class KibanaLoggerModel {
    public String message;
    public String className;
    public String api;

    public KibanaLoggerModel(String message, String className, String api) {
        this.message = message;
        this.className = className;
        this.api = api;
    }
}
