/*
 * Asks the server for the first-seen timestamp of the current app version and stores it in
 * SettingsManager together with that version, so a later check with the same version skips the
 * request. fetch gets the application context and calls fetchFirstSeen. That method checks
 * shouldFetch, sets requestInProgress and passes a callback to FirstSeenRequestService. The
 * callback stores the result, or clears the flag when it gets an error or no usable body.
 */
package com.instabug.library.firstseen;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONObject;

public class FirstSeenFetcher {

    /**
     * Set before a request is sent and cleared on the error, null-body and missing-key paths.
     * While it is true, shouldFetch refuses to start another request.
     */
    public boolean requestInProgress = false;

    public static FirstSeenFetcher instance = null;

    /**
     * Creates the instance lazily; synchronized so that two threads cannot each build one.
     */
    public static synchronized FirstSeenFetcher getInstance() {
        if (instance == null) {
            instance = new FirstSeenFetcher();
        }
        return instance;
    }

    /**
     * A null application context skips the fetch without logging. Any exception is logged with a
     * fallback message when it has none, and is not rethrown.
     */
    public void fetch() {
        try {
            Context context = Instabug.getApplicationContext();

            if (context != null) {
                fetchFirstSeen(context);
            }
        } catch (Exception e) {
            InstabugSDKLogger.e("FirstSeenRequestFetcher",
                    e.getMessage() != null ? e.getMessage() : "json exception while fetching first_seen request.", e);
        }
    }

    /**
     * Example: with a stored version of 1.0 and a current version of 1.1, the stored version is
     * cleared and true is returned. Clearing it means that if the request then fails, the next
     * check sees null and tries again.
     */
    public boolean shouldFetch(Context context) {
        if (requestInProgress) {
            // To prevent sending multiple parallel first seen requests
            return false;
        } else if (SettingsManager.getInstance().getLastAppVersion() == null ||
                !DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion())) {
            // reaches here if last app version is null which means the app sends it for the first time,
            // or the last app version != current app version which means a new version
            // has been released and here we've to fetch first seen timestamp
            SettingsManager.getInstance().setLastAppVersion(null);
            return true;
        }
        return false;
    }

    /**
     * synchronized so that checking shouldFetch and setting the flag happen as one step against
     * other callers of this method.
     */
    public synchronized void fetchFirstSeen(Context context) {

        if (shouldFetch(context)) {
            requestInProgress = true;

            FirstSeenRequestService.getInstance().requestFirstSeen(context, new Request.Callbacks() {
                @Override
                public void onSucceeded(Object response) {
                    // FirstSeenRequestService only passes a JSONObject to onSucceeded, so this
                    // cast matches it.
                    handleResponse((JSONObject) response);
                }

                @Override
                public void onFailed(Object error) {
                    handleError((Throwable) error);
                }

                // A null throwable gets its own log line. Otherwise the message is logged, with a
                // fallback when getMessage is null.
                private void handleError(Throwable throwable) {
                    requestInProgress = false;
                    if (throwable == null) {
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen throwable is null");
                    } else {
                        String errorMsg = "first_seen error msg is null";
                        if (throwable.getMessage() != null) {
                            errorMsg = throwable.getMessage();
                        }
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", errorMsg, throwable);
                    }
                }


                private void handleResponse(JSONObject responseBody) {
                    if (responseBody != null) {
                        if (responseBody.has("first_seen")) {
                            try {
                                // getLong throws when the value cannot be read as a number. The
                                // catch below logs the whole body, and requestInProgress is not
                                // cleared on that path.
                                long first_seen = responseBody.getLong("first_seen");
                                // A value of -1 stores nothing, not even the app version. The flag
                                // is not cleared here either, so while this singleton lives,
                                // shouldFetch keeps returning false.
                                if (first_seen != -1) {
                                    SettingsManager.getInstance().setFirstSeen(first_seen);
                                    // Saving the current version is what makes later shouldFetch
                                    // calls with the same version return false.
                                    SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                }
                            } catch (Exception e) {
                                InstabugSDKLogger.e("FirstSeenRequestFetcher", "Something went wrong while parsing first_seen response" + "body: " + responseBody.toString());
                            }

                        } else {
                            requestInProgress = false;
                            InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen response doesn't has a key first_seen" + "body: " + responseBody.toString());
                        }
                    } else {
                        requestInProgress = false;
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen response is null");
                    }
                }
            });
        }
    }
}
