package com.ellaro.rosie.util;

import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.model.UserProfileDto;
import com.ellaro.rosie.tracking.SPConstants;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

/**
 * Supplies the signed-in user's analytics context, read from the stored user profile at each call,
 * so it follows sign-in and sign-out.
 */
public class AnalyticsUtil extends BaseAnalyticsUtil {

    private final EncryptedSharedPreferenceService encryptedSharedPreferenceService;

    public AnalyticsUtil(EncryptedSharedPreferenceService encryptedSharedPreferenceService) {
        this.encryptedSharedPreferenceService = encryptedSharedPreferenceService;
    }

    /**
     * The user context for tracking events; null when no user is signed in.
     */
    @Override
    public SelfDescribingJson getUserContext() {
        return SPConstants.getUserProfileContext(getUserUUIDContext());
    }

    /**
     * The same context in the tracker form that the tracking models hold; null for null.
     */
    public static com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson toTrackerContext(
            SelfDescribingJson context) {
        return context == null ? null : new com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson(
                context.getSchema(), context.getMap().get("data"));
    }

    /**
     * The signed-in user's id, or null when no user is signed in.
     */
    public String getUserUUIDContext() {
        UserProfileDto userProfile = encryptedSharedPreferenceService.getUserProfile();
        return userProfile == null ? null : userProfile.getUserId();
    }
}
