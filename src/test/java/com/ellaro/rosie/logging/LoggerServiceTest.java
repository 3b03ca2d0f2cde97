package com.ellaro.rosie.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import backend.BackendServer;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.logging.kibana.KibanaAssignmentLoggerInterceptorImp;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.KibanaMyBookingsLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.logging.kibana.LoggerWebService;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.start.AppOnBackend;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReactApplicationContext;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;

/**
 * Kibana logging: the app's LoggerService posts its log entries to the logger. The app builds the logger's Retrofit on
 * a host fixed in its code (LoggingModule; no setting names it), so here the service is built from the app's own graph
 * objects (its Retrofit builders, FirebaseConfig) with the module's flags, on the backend stand-in's logger endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class LoggerServiceTest {
    private final AppOnBackend app = new AppOnBackend();
    private final LoggerService logger = loggerAt(BackendServer.URL_PREFIXES.get("logger"));
    private final OkHttpClient client = new OkHttpClient();

    /** The service as LoggingModule builds it, on the stand-in's path under its base URL. */
    private LoggerService loggerAt(String path) {
        return new LoggerService(app.retrofit.createRestAdapterBuilderFromBaseURL(
                app.server.baseUrl() + path, false, false, true, false, false, true, false)
                .build().create(LoggerWebService.class), ((OmioApplication) app.app).getFirebaseConfig());
    }

    private JSONArray entries(int atLeast) throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = 0; i < 100 && entries.length() < atLeast; i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            Request request = new Request.Builder().url(app.server.baseUrl() + "logger/_entries").build();
            try (Response response = client.newCall(request).execute()) {
                entries = new JSONArray(response.body().string());
            }
        }
        return entries;
    }

    @Test
    public void anEventTheJavaScriptSendsThatNoScreenTakesIsLoggedToKibana() throws Exception {
        JavaOnlyMap payload = new JavaOnlyMap();
        payload.putString("from", "search");
        new AppEventDispatcher(new ReactApplicationContext(app.app), logger)
                .dispatchEvent("GEAppEventNoSuchEvent", payload, null);

        JSONArray entries = entries(1);
        assertEquals(1, entries.length());
        assertEquals(LoggerService.LOGGER_PATH, entries.getJSONObject(0).getString("index"));
        JSONObject document = entries.getJSONObject(0).getJSONObject("document");
        assertEquals("No handler for event GEAppEventNoSuchEvent", document.getString("message"));
        assertTrue(document.toString(), document.toString().contains("GEAppEventDispatcher"));
        assertTrue(document.toString(), document.getString("payload").contains("search"));
    }

    @Test
    public void aModelWithoutAnEndpointIsDropped() throws Exception {
        logger.sendLog(new KibanaMyBookingsLoggerModel(KibanaErrorLoggerModel.MODULE.BOOKING));
        logger.sendLog(new KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.LOG, KibanaErrorLoggerModel.MODULE.BOOKING, "after"));

        JSONArray entries = entries(1);
        Thread.sleep(200);
        entries = entries(1);
        assertEquals(1, entries.length());
        assertTrue(entries.toString(), entries.toString().contains("after"));
    }

    @Test
    public void anAssignmentFetchIsLoggedToKibana() throws Exception {
        new KibanaAssignmentLoggerInterceptorImp(logger).logAssignmentSuccessToKibana("success", 120L);

        JSONArray entries = entries(1);
        assertEquals(1, entries.length());
        JSONObject document = entries.getJSONObject(0).getJSONObject("document");
        assertEquals("success", document.getString("message"));
        assertEquals("native-flagr-fetch", document.getString("module"));
        assertEquals(120, document.getLong("time"));
    }

    @Test
    public void aLogTheLoggerRefusesDoesNotReachTheAppsErrorHandler() throws Exception {
        List<Throwable> unhandled = new CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            LoggerService refusing = loggerAt("no-logger/");
            refusing.sendLog(new KibanaErrorLoggerModel(
                    KibanaErrorLoggerModel.ERROR_TYPE.LOG, KibanaErrorLoggerModel.MODULE.BOOKING, "refused"));
            for (int i = 0; i < 20; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            boolean refused = false;
            for (Throwable t : unhandled) {
                for (Throwable c = t; c != null; c = c.getCause()) {
                    refused |= c instanceof HttpException;
                }
            }
            assertFalse(unhandled.toString(), refused);
        } finally {
            RxJavaPlugins.reset();
        }
    }
}
