/*
 * Receives a timeline request's outcome: a success payload typed as Object, or the error that
 * ended it.
 */
package com.instabug.featuresrequest.network.timelinerepository;

public interface TimelineCallback {
    void onSuccess(Object response);

    void onError(Throwable throwable);
}
