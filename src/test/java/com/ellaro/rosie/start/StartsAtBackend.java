package com.ellaro.rosie.start;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.preference.PreferenceManager;

import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.data.util.EnvConfigCustom;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import backend.BackendServer;

/**
 * Starts the backend stand-in and stores its URLs as the developer options' custom environment before the app's
 * Application builds its graph, as the app is after a tester chose the environment and restarted it, on a phone on
 * Wi-Fi: the services the graph builds at start (those the React screens use too) then reach the stand-in. Every
 * test's app starts so (robolectric.properties); the stand-in of the test before is stopped.
 */
@Implements(OmioApplication.class)
public class StartsAtBackend extends ShadowApplication {

    public static BackendServer server;

    @RealObject
    private OmioApplication app;

    @Implementation
    public void onCreate() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = BackendServer.start();
        Map<String, String> urls = server.environmentUrls();
        new EnvironmentURLsService(new SharedPreferencesService(PreferenceManager.getDefaultSharedPreferences(app)))
                .setEnvironment(new EnvConfigCustom(urls.get("baseURL"), urls.get("companionV3URL"),
                        urls.get("suggesterApiURL"), urls.get("cancellationRulesURL"), urls.get("reservationURL"),
                        urls.get("userProfileURL"), urls.get("passengerServiceURL"), urls.get("bookingApiURL"),
                        urls.get("bookingNewFlowURL"), urls.get("bookingURL"), urls.get("graphqlURL"),
                        urls.get("destinationXURL"), urls.get("recentSearchesURL"), urls.get("rome2rioURL"),
                        urls.get("baseSurveyUrl"), urls.get("recommendationsURL"), urls.get("flagrURL"),
                        urls.get("voucherApiURL"), urls.get("bookingTransactionURL"), urls.get("positionIdURL")));
        // a Wi-Fi network with a type name, as on a phone (the host's default one has none)
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        reflector(Start.class, app).onCreate();
    }

    @ForType(OmioApplication.class)
    interface Start {
        @Direct
        void onCreate();
    }
}
