package com.ellaro.rosie.feedback;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Surveys: opening the app from a post-travel survey notification, or a React screen asking, shows the survey. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {

    private final AppOnBackend backend = new AppOnBackend();

    private static boolean tracked(String survey) {
        return ShadowLog.getLogsForTag("BigBrother").stream().anyMatch(log -> log.msg.contains(survey));
    }

    @Test
    public void surveyNotificationAndReactScreenShowTheirSurveys() throws Exception {
        // The intent of a post-travel survey notification for a booking segment.
        Intent fromNotification = new Intent(backend.app, TopLevelActivity.class)
                .putExtra("intent_extra_survey", "post_travel_rail")
                .putExtra("intent_extra_booking_id", "BT-1")
                .putExtra("intent_extra_segment_id", "SEG-1")
                .putExtra("EXTRA_BOOKING_COMPOSITE_KEY", "BT-1_1")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        backend.open(TopLevelActivity.class, fromNotification);
        assertTrue(tracked("post_travel_rail"));

        // The bookings screen in React asks for its survey through the survey module.
        backend.open(ShellActivity.class, new Intent(Intent.ACTION_VIEW,
                ShellLauncher.INSTANCE.getUri(backend.app, ShellRoutes.MY_TRIPS.getValue()))
                .putExtra("route", ShellRoutes.MY_TRIPS.getValue()).setPackage(backend.app.getPackageName()));
        backend.jsStart("RNQualarooKit", "presentSurvey", "[\"booking_feedback\",\"BT-1\",null]");
        assertTrue(tracked("booking_feedback"));
    }

    @Test
    public void aPlainAppStartShowsNoSurvey() {
        backend.open(TopLevelActivity.class, new Intent(backend.app, TopLevelActivity.class)
                .putExtra("intent_extra_survey", "post_travel_rail"));
        assertFalse(tracked("post_travel_rail"));
    }
}
