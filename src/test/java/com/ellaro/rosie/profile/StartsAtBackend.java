package com.ellaro.rosie.profile;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.start.StartApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import backend.BackendServer;

/**
 * Starts the backend stand-in and stores its URLs as the developer options' custom environment before the app's
 * Application builds its graph, as the app is after a tester chose the environment and restarted it: the services
 * the graph builds at start (those the React screens use too) then reach the stand-in.
 */
@Implements(OmioApplication.class)
public class StartsAtBackend extends ShadowApplication {

    public static BackendServer server;

    @RealObject
    private OmioApplication app;

    @Implementation
    public void onCreate() {
        try {
            server = BackendServer.start();
            StartApp.pointAppAtBackend(app, server.environmentUrls());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        reflector(Start.class, app).onCreate();
    }

    @ForType(OmioApplication.class)
    interface Start {
        @Direct
        void onCreate();
    }
}
