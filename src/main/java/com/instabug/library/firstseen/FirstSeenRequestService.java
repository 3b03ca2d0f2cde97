/*
 * Builds a GET request to /first_seen that carries the app version as an app-version header, and
 * sends it through this service's own NetworkManager. It turns the raw response into a JSONObject
 * for the caller's callbacks. A 200 response reaches onSucceeded; any other code, a JSON parse
 * error or a network failure reaches onFailed as a Throwable.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstSeenRequestService {

    public static FirstSeenRequestService instance;
    public final NetworkManager networkManager = new NetworkManager();

    /**
     * Creates the instance lazily; unlike FirstSeenFetcher, this getter is not synchronized.
     */
    public static FirstSeenRequestService getInstance() {
        if (instance == null) {
            instance = new FirstSeenRequestService();
        }
        return instance;
    }

    /**
     * Request the first seen time for the current app version from server
     *
     * @param callbacks callbacks for  succeeded /failed request
     */
    public void requestFirstSeen(Context context, Request.Callbacks callbacks) {

        // Neither callback is called on this path, so a caller waiting on one is never notified.
        if (context == null || callbacks == null) {
            return;
        }

        InstabugSDKLogger.d(this, "fetch first_seen");

        Request.Builder requestBuilder = new Request.Builder()
                .endpoint("/first_seen")
                .method("GET");
        // The header has to be added to the builder before build, because the built request is
        // what gets sent.
        addAppVersionHeader(context, requestBuilder);

        Request request = requestBuilder
                .build();

        InstabugSDKLogger.addVerboseLog("FirstSeenRequestService", "Request: " + request);
        networkManager.doRequest("CORE", 1, request, new Request.Callbacks() {
                    @Override
                    public void onSucceeded(Object result) {
                        RequestResponse response = (RequestResponse) result;

                        // A null response also ends without calling either callback.
                        if (response == null) return;

                        InstabugSDKLogger.addVerboseLog("FirstSeenRequestService", "Response: " + response);
                        InstabugSDKLogger.v("FirstSeenRequestService", "getCurrentAppVersionFirstSeen Succeeded, Response code: "
                                + response.getResponseCode());
                        if (response.getResponseCode() == 200) {
                            try {
                                // A null body becomes an empty JSONObject, which FirstSeenFetcher
                                // then logs as having no first_seen key.
                                if (response.getResponseBody() != null) {
                                    callbacks.onSucceeded(new JSONObject((String) response.getResponseBody()));
                                } else {
                                    callbacks.onSucceeded(new JSONObject());
                                }
                            } catch (JSONException e) {
                                InstabugSDKLogger.e("FirstSeenRequestService",
                                        "getCurrentAppVersionFirstSeen got JSONException: " + e.getMessage(), e);
                                callbacks.onFailed(e);
                            }
                        } else {
                            // For example, a 404 reaches the caller as a Throwable whose message
                            // ends in "response code:404".
                            callbacks.onFailed(new Throwable("getCurrentAppVersionFirstSeen got error with response code:"
                                    + response.getResponseCode()));
                        }
                    }

                    @Override
                    public void onFailed(Object failure) {
                        // The failure object is cast to Throwable and passed on unchanged after it
                        // is logged.
                        Throwable error = (Throwable) failure;
                        InstabugSDKLogger.e("FirstSeenRequestService", "getCurrentAppVersionFirstSeen got error: " + error.getMessage(), error);
                        callbacks.onFailed(error);
                    }
                }
        );
    }

    /**
     * Takes the version from DeviceStateProvider, the same source FirstSeenFetcher compares and
     * stores, so the header matches the version saved on success.
     */
    public final void addAppVersionHeader(Context context, Request.Builder requestBuilder) {
        RequestParameter<String> header = new RequestParameter<>(
                "app-version",
                DeviceStateProvider.getAppVersion(context)
        );
        requestBuilder.addHeader(header);
    }
}
