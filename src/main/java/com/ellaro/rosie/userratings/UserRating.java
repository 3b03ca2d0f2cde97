package com.ellaro.rosie.userratings;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellaro.rosie.R;
import com.ellaro.rosie.service.EventsAware;
import com.google.common.base.Optional;

/**
 * When to ask for a rating: each counted launch of a rated screen adds one; from the configured
 * number of launches on the dialog is offered until the user rates or declines.
 */
public final class UserRating {

    static final String PREF_LAUNCH_COUNT = "user_rating_launch_count";

    private UserRating() {
    }

    /**
     * Counts a launch of the screen; the dialog comes back once enough launches were counted and
     * the user has neither rated nor declined yet.
     */
    public static Optional<UserRatingDialog> appLaunch(Context context, String uuid, String type,
                                                       EventsAware eventsAware, SharedPreferences preferences) {
        if (preferences.getBoolean(UserRatingDialog.PREF_RATING_DONE, false)) {
            return Optional.absent();
        }
        int launches = preferences.getInt(PREF_LAUNCH_COUNT, 0) + 1;
        preferences.edit().putInt(PREF_LAUNCH_COUNT, launches).apply();
        if (launches < context.getResources().getInteger(R.integer.user_rating_app_launches_initial_limit)) {
            return Optional.absent();
        }
        return Optional.of(new UserRatingDialog(context, type, preferences));
    }

    /** The dialog at once, without counting (the settings screen's "rate us"). */
    public static UserRatingDialog appLaunchNoCount(Context context, String uuid, String type,
                                                    SharedPreferences preferences) {
        return new UserRatingDialog(context, type, preferences);
    }
}
