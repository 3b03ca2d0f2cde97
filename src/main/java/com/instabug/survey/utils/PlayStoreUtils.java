/*
 * Wraps Google Play for the survey module: it runs the two-step in-app review through the Play
 * Core ReviewManager, checks the public store page to learn whether the app is published, and
 * opens the app's store listing. launchInAppReview needs a ReviewInfo, which is the result of the
 * task passed to the requestInAppReview callback, so the request step comes first. The live check
 * stores its answer in SurveyLiveState and makes no network call once that state is set. The
 * review methods report through the caller's callbacks, while the live check and the store launch
 * only log.
 */
package com.instabug.survey.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.Task;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.ReviewCallback;
import com.instabug.survey.ReviewFlowCallback;
import com.instabug.survey.settings.SurveyLiveState;

import java.io.FileNotFoundException;

public abstract class PlayStoreUtils {

    /**
     * Shows the Play review sheet for a ReviewInfo obtained earlier through requestInAppReview's
     * task. If creating the manager or starting the flow throws, the exception is only logged and
     * neither callback runs.
     */
    public static void launchInAppReview(final Activity activity, final ReviewInfo reviewInfo, final ReviewCallback reviewCallback) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            // Play Core calls onComplete whether the task succeeded or failed, so a failed launch
            // reaches both onDone and onFailed.
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                    reviewCallback.onDone();
                }
            });
            flow.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    reviewCallback.onFailed(e);
                }
            });
        } catch (Exception e) {
            // getMessage can be null, so a fixed text is logged in that case.
            InstabugSDKLogger.e("PlayStoreUtils", e.getMessage() != null ? e.getMessage() : "GooglePlay in-app review request failed", e);
        }
    }

    /**
     * Asks Play for a ReviewInfo and hands the whole task to the callback, leaving the caller to
     * check whether it succeeded and to read the ReviewInfo that launchInAppReview takes.
     */
    public static void requestInAppReview(final Activity activity, final ReviewFlowCallback reviewCallback) {
        try {
            ReviewManager manager = ReviewManagerFactory.create(activity);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
                @Override
                public void onComplete(@NonNull Task<ReviewInfo> task) {
                    // As in launchInAppReview, this also runs for a failed task, so on failure the
                    // callback gets both onComplete and onFailed.
                    reviewCallback.onComplete(task);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    reviewCallback.onFailed(e);
                }
            });
        } catch (Exception e) {
            InstabugSDKLogger.e("PlayStoreUtils", e.getMessage() != null ? e.getMessage() : "GooglePlay in-app review request failed", e);

        }
    }

    /**
     * Check if this app is runs on store Play, ie. has released in PlayStore
     * Internet Connection required.
     *
     * @param context {@link Context}
     */
    public static void checkIfAppIsLive(Context context) {
        // Null means no check has finished yet, and a stored true or false ends the method without
        // a request. The state is written only in the callbacks below, so calls made before the
        // first response arrives each send their own request.
        if (SurveyLiveState.isAppLive() != null) {
            // The app live state is already determined. Skip the check.
            return;
        }

        // build our url
        final String playStoreUrl = "https://play.google.com/store/apps/details?id=" + InstabugDeviceProperties.getPackageName(context);

        // The request is asynchronous, so this method returns before the live state is known.
        // Default parameters are disabled so the GET goes to the bare store URL.
        new NetworkManager().doRequest("SURVEYS", 1, new Request.Builder()
                        .method("GET")
                        .url(playStoreUrl)
                        .disableDefaultParameters(true)
                        .build()
                , new Request.Callbacks<RequestResponse, Throwable>() {
                    @Override
                    public void onSucceeded(RequestResponse s) {
                        InstabugSDKLogger.v(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp succeeded, Response code: " + s.getResponseCode());
                        SurveyLiveState.markLiveStateChecked();
                        // Only a 200 status counts as live; any other status code that reaches
                        // this callback stores false.
                        SurveyLiveState.setAppLive(s.getResponseCode() == 200);
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        // A FileNotFoundException is logged as a warning and other errors as
                        // errors. In both cases the app is marked not live and the check is marked
                        // done, so later calls skip it.
                        if (t instanceof FileNotFoundException) {
                            InstabugSDKLogger.w(PlayStoreUtils.class.getSimpleName(), "Can't find this app on playstore");
                        } else {
                            InstabugSDKLogger.e(PlayStoreUtils.class.getSimpleName(), "checkingIsLiveApp got error: " + t.getMessage(), t);
                        }
                        SurveyLiveState.setAppLive(false);
                        SurveyLiveState.markLiveStateChecked();
                    }
                });
    }

    public static void openPlayStore(Context context) {
        final String appPackageName = InstabugDeviceProperties.getPackageName(context);
        // The market scheme targets the Play Store app directly. The NEW_TASK flag below lets
        // startActivity work from a Context that is not an Activity.
        final Uri uri = Uri.parse("market://details?id=" + appPackageName);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // NO_HISTORY keeps the store out of this app's back stack once the user leaves it, and
        // NEW_DOCUMENT with MULTIPLE_TASK open it as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignore) {
            // couldn't catch market nor browser apps to handle that uri, lets try parsing store link to intent
            try {
                // When nothing handles the market URI, the same listing is opened over https,
                // which a browser can handle; only NEW_TASK is set here. Only
                // ActivityNotFoundException leads to this fallback, and other exceptions from the
                // first start are not caught.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + InstabugDeviceProperties.getPackageName(context))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (Exception e) {
                InstabugSDKLogger.e(PlayStoreUtils.class, e.getMessage());
            }
        }
    }
}
