/*
 * Lazily created singleton that wraps FeatureRequestsService calls for a feature's comment
 * timeline and for posting a comment, turning their Request.Callbacks results into
 * TimelineCallback calls. Both methods cast the success object to JSONObject and the failure
 * object to Throwable, then log failures and forward them to the caller. fetchTimeline parses the
 * response into FeatureComments tagged with the feature id, while addComment passes the raw JSON
 * on. An exception thrown while starting a request is only logged, and the callback then receives
 * nothing.
 */
package com.instabug.featuresrequest.network.timelinerepository;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.network.service.FeatureRequestsService;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class TimelineRepository {
    public static TimelineRepository instance;

    public static TimelineRepository getInstance() {
        if (instance == null)
            instance = new TimelineRepository();
        return instance;
    }

    public void fetchTimeline(final long featureId, final TimelineCallback callback) {
        try {
            FeatureRequestsService.getInstance().fetchTimeline(featureId, new Request.Callbacks() {
                @Override
                public void onSucceeded(Object object) {
                    // Expects the service to deliver a JSONObject; any other type throws
                    // ClassCastException at this cast.
                    handleResponse((JSONObject) object);
                }

                @Override
                public void onFailed(Object o) {
                    handleError((Throwable) o);
                }

                private void handleResponse(JSONObject response) {
                    // A null body becomes a JSONException, so the caller gets onError instead of
                    // no answer at all.
                    if (response == null) {
                        handleError(new JSONException("response json is null"));
                        return;
                    }

                    try {
                        FeatureComments featureComments = FeatureComments.fromJson(response);
                        // Tags the parsed comments with the id they were requested for, captured
                        // from the enclosing method's final parameter.
                        featureComments.setFeatureId(featureId);

                        callback.onSuccess(featureComments);
                    } catch (JSONException e) {
                        // Parse failures take the same logging and onError path as network
                        // failures.
                        handleError(e);
                    }
                }

                private void handleError(Throwable throwable) {
                    // Logs the throwable's message, or a fixed text when it has none, before
                    // notifying the caller.
                    InstabugSDKLogger.e(this,
                            throwable.getMessage() != null ? throwable.getMessage() :
                                    "something went wrong while getting feature timeline",
                            throwable);
                    callback.onError(throwable);
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while dispatching the request. These reach only the log,
            // so neither onSuccess nor onError is called.
            InstabugSDKLogger.e(
                    this,
                    e.getMessage() != null ? e.getMessage() : "something went wrong while getting feature timeline",
                    e
            );
        }
    }

    public void addComment(Comment comment, final TimelineCallback callback) {
        try {
            FeatureRequestsService.getInstance().addComment(comment, new Request.Callbacks() {
                @Override
                public void onSucceeded(Object object) {
                    handleResponse((JSONObject) object);
                }

                @Override
                public void onFailed(Object o) {
                    handleError((Throwable) o);
                }

                private void handleResponse(JSONObject response) {
                    // Unlike fetchTimeline, a null response is ignored here, and the callback gets
                    // nothing.
                    if (response != null) {
                        // The raw JSONObject is handed on unparsed.
                        callback.onSuccess(response);
                    }
                }

                private void handleError(Throwable throwable) {
                    InstabugSDKLogger.e(this,
                            throwable.getMessage() != null ? throwable.getMessage() :
                                    "something went wrong while trying to add new comment",
                            throwable);
                    callback.onError(throwable);
                }
            });
        } catch (Exception e) {
            // As in fetchTimeline, a failure to start the request reaches only the log.
            InstabugSDKLogger.e(
                    this,
                    e.getMessage() != null ? e.getMessage() : "something went wrong while trying to add new comment",
                    e);
        }
    }
}
