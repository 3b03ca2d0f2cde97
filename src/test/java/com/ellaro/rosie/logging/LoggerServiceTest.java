package com.ellaro.rosie.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.KibanaMyBookingsLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.logging.kibana.LoggerWebService;
import java.lang.reflect.Proxy;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** Kibana logging: LoggerService posts the app's log entries to the logger (here the backend stand-in's). */
@RunWith(RobolectricTestRunner.class)
public class LoggerServiceTest {
    private final BackendServer backend = StartsAtBackend.server;
    private LoggerService logger;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void start() throws Exception {
        LoggerWebService webService = new Retrofit.Builder()
                .baseUrl(backend.baseUrl() + BackendServer.URL_PREFIXES.get("logger"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LoggerWebService.class);
        RemoteConfigTracker tracker = (RemoteConfigTracker) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {RemoteConfigTracker.class}, (proxy, method, args) -> null);
        logger = new LoggerService(webService, new FirebaseConfig(RuntimeEnvironment.getApplication(), tracker));
    }

    private JSONArray entries(int atLeast) throws Exception {
        JSONArray entries = new JSONArray();
        for (int i = 0; i < 100 && entries.length() < atLeast; i++) {
            Thread.sleep(i == 0 ? 0 : 50);
            Request request = new Request.Builder().url(backend.baseUrl() + "logger/_entries").build();
            try (Response response = client.newCall(request).execute()) {
                entries = new JSONArray(response.body().string());
            }
        }
        return entries;
    }

    @Test
    public void anErrorEntryReachesTheLoggerIndex() throws Exception {
        KibanaErrorLoggerModel model = new KibanaErrorLoggerModel(
                KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.BOOKING, "booking-api/v3");
        model.setMessage("timeout");

        logger.sendLog(model);

        JSONArray entries = entries(1);
        assertEquals(1, entries.length());
        assertEquals(LoggerService.LOGGER_PATH, entries.getJSONObject(0).getString("index"));
        String document = entries.getJSONObject(0).getJSONObject("document").toString();
        assertTrue(document, document.contains("\"message\":\"timeout\""));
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
}
