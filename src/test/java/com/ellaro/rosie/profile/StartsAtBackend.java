package com.ellaro.rosie.profile;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.provider.Settings;

import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.start.StartApp;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import backend.BackendServer;

/**
 * Starts the backend stand-in and stores its URLs as the developer options' custom environment before the app's
 * Application builds its graph, as the app is after a tester chose the environment and restarted it: the services
 * the graph builds at start (those the React screens use too) then reach the stand-in.
 * <p>
 * As on a phone, the device has an id (Settings.Secure.ANDROID_ID) and the platform's crypto provider (Android
 * ships BouncyCastle after Conscrypt): the app's encrypted store salts with that id and uses PBEWithMD5AndDES with
 * that 16-byte salt, which the JVM's own provider refuses, so without both nothing stored there could be read back.
 */
@Implements(OmioApplication.class)
public class StartsAtBackend extends ShadowApplication {

    public static BackendServer server;

    @RealObject
    private OmioApplication app;

    @Implementation
    public void onCreate() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "4f1c9a7e2b6d3058");
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        Security.insertProviderAt(new BouncyCastleProvider(), 2);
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
