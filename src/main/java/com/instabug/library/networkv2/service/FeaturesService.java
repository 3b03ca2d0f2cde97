/*
 * Fetches the app's enabled-features list with a GET to /features and keeps a small features cache
 * in the settings. The cached hash is sent as an If-Match header so the server can answer 304 when
 * nothing changed. fetchFeaturesDebounced routes calls through a two-second debouncer into
 * requestFeatures, which builds the request, sends it through the network manager and passes any
 * response to parseFeatures. parseFeatures writes the cache on 200 and posts a "features fetched"
 * core event on 304. Callers get the raw body string through onSucceeded only when it is non-null,
 * and errors go to onFailed.
 */
package com.instabug.library.networkv2.service;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventPublisher;
import com.instabug.library.model.FeaturesCache;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesService {

    private static final String TAG = "FeaturesService";

    /**
     * One network manager per service instance, used for every features request.
     */
    public final NetworkManager networkManager = new NetworkManager();

    /**
     * The window is TimeUnit.SECONDS.toMillis(2) = 2000 ms.
     */
    public final TaskDebouncer debouncer =
            new TaskDebouncer(TimeUnit.SECONDS.toMillis(2L));

    public static volatile FeaturesService instance;

    /**
     * Synchronized, so concurrent first calls still create a single shared instance.
     */
    public static synchronized FeaturesService getInstance() {
        if (instance == null) {
            instance = new FeaturesService();
        }
        return instance;
    }

    /**
     * If-Match is added only when a cache exists and its hash is non-null, so the first fetch goes
     * out without it. A JSONException thrown here reaches requestFeatures, which passes it to
     * onFailed.
     */
    public Request buildFeaturesRequest() throws JSONException {
        Request.Builder builder = new Request.Builder()
                .endpoint("/features")
                .method("GET");

        FeaturesCache cachedFeatures = SettingsManager.getInstance().getFeaturesCache();
        if (cachedFeatures != null && cachedFeatures.getHash() != null) {
            builder.addHeader(new RequestParameter("If-Match", cachedFeatures.getHash()));
        }

        return builder.build();
    }

    /**
     * Fetch enabled features for this application,
     * request will be debounced for two seconds
     *
     * @param callbacks callbacks to handle response or error
     */
    public void fetchFeaturesDebounced(final Request.Callbacks callbacks) {
        debouncer.debounce(new Runnable() {
            @Override
            public void run() {
                requestFeatures(callbacks);
            }
        });
    }

    /**
     * With null callbacks no request is sent at all, because nobody could receive the result.
     */
    public final void requestFeatures(final Request.Callbacks callbacks) {
        if (callbacks == null) {
            return;
        }

        try {
            InstabugSDKLogger.d(TAG, "Getting enabled features for this application");

            // build request
            Request request = buildFeaturesRequest();

            networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
                @Override
                public void onSucceeded(RequestResponse response) {
                    // A null response ends here without calling either callback.
                    if (response == null) {
                        return;
                    }

                    // parseFeatures returns null for 304, for any code other than 200, and for a
                    // 200 with a null body, so those cases reach neither callback.
                    if (parseFeatures(response) == null) {
                        return;
                    }

                    InstabugSDKLogger.addVerboseLog(TAG, "getAppFeatures request completed");
                    // report success with parsed JSON string
                    callbacks.onSucceeded(parseFeatures(response));
                }

                @Override
                public void onFailed(Throwable error) {
                    // Network errors are logged and reported to the core error reporter, then
                    // forwarded unchanged to the caller.
                    InstabugSDKLogger.e(TAG, "getAppFeatures request got error: " + error.getMessage());
                    InstabugCore.reportError(error, "Failed to cache features settings due to: " + error.getMessage());
                    callbacks.onFailed(error);
                }
            });
        } catch (JSONException e) {
            // A failure to build the request reaches the caller through the same onFailed path as
            // a network error.
            callbacks.onFailed(e);
        }

    }

    /**
     * Returns the body only for 200, otherwise null. On 200 a body of {"ttl":3600} stores ttl
     * 3600, a body without "ttl" stores 0, and a null body skips parsing and stores 0.
     */
    public final String parseFeatures(final RequestResponse response) {
        String resBody = null;
        int resCode = response.getResponseCode();
        long ttl = 0L;

        InstabugSDKLogger.d(TAG, "getAppFeatures: " + response.toString());

        switch (resCode) {
            case HttpURLConnection.HTTP_OK:
                resBody = (String) response.getResponseBody();
                try {
                    ttl = resBody != null ? new JSONObject(resBody).optLong("ttl", 0) : ttl;
                    // The response's If-Match header is cast to String and stored in the features
                    // cache together with the ttl.
                    String ifMatch = (String) response.getHeaders().get("If-Match");
                    FeaturesCache featuresAttrs = new FeaturesCache(ttl, "10.12.1", ifMatch);
                    SettingsManager.getInstance().setFeaturesCache(featuresAttrs);
                } catch (JSONException e) {
                    InstabugSDKLogger.w(TAG, "Failed to cache features settings due to: " + e.getMessage());
                }
                break;
            // On 304 the stored cache is left as it is, and subscribers are told the fetch
            // finished while null is returned.
            case HttpURLConnection.HTTP_NOT_MODIFIED:
                InstabugSDKLogger.d(TAG, "Features list did not get modified. Moving on...");
                SDKCoreEventPublisher.post(new SDKCoreEvent("features", "fetched"));
                break;
            // Any other status is logged, and the null return stops requestFeatures from calling
            // back.
            default:
                InstabugSDKLogger.d(TAG, "Caught unhandled case with code (" + resCode + ")");
                break;
        }

        return resBody;
    }


}
