package com.ellaro.rosie.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.userratings.UserRatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings → rate the app: rating opens the store page; "maybe later" only closes the dialog. */
@RunWith(RobolectricTestRunner.class)
public class RateAppDialogTest {

    private Activity activity;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        preferences = PreferenceManager.getDefaultSharedPreferences(activity);

    }

    @Test
    public void rateOpensTheStorePageOfTheApp() {
        UserRatingDialog dialog = new UserRatingDialog(activity, "settings", preferences);
        dialog.show();

        click(R.id.rateus_dialog_positive_button, dialog);

        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertTrue(preferences.getBoolean("user_rating_done", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void closeStartsNothingAndAsksAgainLater() {
        UserRatingDialog dialog = new UserRatingDialog(activity, "settings", preferences);
        dialog.show();

        click(R.id.rateus_dialog_close, dialog);

        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertFalse(preferences.getBoolean("user_rating_done", false));
        assertFalse(dialog.isShowing());
    }

    /** The dialog's buttons take one click per main-loop turn: the loop runs after the click. */
    private static void click(int id, UserRatingDialog dialog) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
