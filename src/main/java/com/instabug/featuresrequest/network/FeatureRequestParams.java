/*
 * Copies a feature request comment's fields onto a network request builder and returns that same
 * builder for chaining.
 */
package com.instabug.featuresrequest.network;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;

public abstract class FeatureRequestParams {

    public static Request.Builder addCommentParameters(Request.Builder requestBuilder, Comment comment) {
        requestBuilder.addParameter(new RequestParameter("body", comment.getBody()));
        requestBuilder.addParameter(new RequestParameter("created_at", comment.getCreatedAt()));
        // The name is sent only when it is non-null and not blank after trimming, so "  " is
        // skipped. Body, created_at and email are added without such a check.
        if (comment.getName() != null && !comment.getName().trim().isEmpty())
            requestBuilder.addParameter(new RequestParameter("name", comment.getName()));
        requestBuilder.addParameter(new RequestParameter("email", comment.getEmail()));
        // The push token comes from InstabugCore at call time, not from the comment.
        requestBuilder.addParameter(new RequestParameter("push_token", InstabugCore.getPushNotificationToken()));
        return requestBuilder;
    }
}
