/*
 * Supplies objects built from the Application: the Resources, the location and geofencing clients,
 * the download service and the persistent data store. Most methods build or fetch a new object per
 * call, and their arguments come from the factory classes in this package, which call these
 * methods and null-check the results. providePersistentData takes Resources as an argument,
 * matching the type that provideResources returns.
 */
package com.ellaro.rosie.di.module;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.service.DefaultPersistentData;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.tickets.service.DownloadService;
import com.ellaro.rosie.tickets.service.DownloadWebService;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.belsavik.visval.app.EvolviVisualValidationImplementation;

public class LibraryModule {

    /**
     * Protected so subclasses can build further objects on the same Application.
     */
    protected final Application mApplication;

    public LibraryModule(Application application) {
        mApplication = application;
    }

    /**
     * Takes no input from the Application; each call creates a new instance.
     */
    public EvolviVisualValidationImplementation provideEvolviVisualValidationImplementation() {
        return new EvolviVisualValidationImplementation();
    }

    public DownloadService provideDownloadService(DownloadWebService downloadWebService,
                                                  LoggerService loggerService,
                                                  EnvironmentURLsService environmentURLsService) {
        // The Application is inserted as the second constructor argument, between the web service
        // and the logger, so its position differs from this method's parameter list.
        return new DownloadService(downloadWebService, mApplication, loggerService, environmentURLsService);
    }

    public PersistentData providePersistentData(Resources resources, SharedPreferences sharedPreferences) {
        return new DefaultPersistentData(resources, sharedPreferences);
    }

    /**
     * Each call asks the Application afresh rather than keeping a copy in the module.
     */
    public Resources provideResources() {
        return mApplication.getResources();
    }

    /**
     * Built through the Play services LocationServices helper using the Application, so the client
     * is not tied to any one activity.
     */
    public FusedLocationProviderClient provideFusedLocationProviderClient() {
        return LocationServices.getFusedLocationProviderClient(mApplication);
    }

    /**
     * Uses the same LocationServices helper and Application as the location client above.
     */
    public GeofencingClient provideGeofencingClient() {
        return LocationServices.getGeofencingClient(mApplication);
    }

}
