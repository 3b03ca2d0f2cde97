package com.ellaro.rosie.settings;

import static com.ellaro.rosie.start.AppOnBackend.findText;
import static com.ellaro.rosie.start.AppOnBackend.texts;
import static com.ellaro.rosie.start.AppOnBackend.layout;
import static com.ellaro.rosie.start.AppOnBackend.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;


import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.userratings.UserRatingDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Profile → settings: the legal pages, rating, licences and version. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private final AppOnBackend backend = new AppOnBackend();

    private String text(int id) {
        return backend.app.getString(id);
    }

    private ActivityController<SettingsActivity> openSettings(ActivityController<TopLevelActivity> top) {
        tapText(top.get(), text(R.string.hamburger_menu_settings));
        return backend.openStarted(top.get(), SettingsActivity.class);
    }

    @Test
    public void rowsOpenTheLegalPagesRatingLicencesAndShowTheVersion() {
        SettingsActivity settings = openSettings(backend.openProfileTab()).get();

        tapText(settings, text(R.string.settings_action_privacy_policy));
        Intent privacy = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(text(R.string.privacy_policy_url_rename), privacy.getStringExtra(WebViewActivity.PARAM_URL));
        backend.open(WebViewActivity.class, privacy);

        tapText(settings, text(R.string.settings_action_terms_of_service));
        Intent terms = shadowOf(settings).getNextStartedActivity();
        assertEquals(text(R.string.terms_conditions_url_rename), terms.getStringExtra(WebViewActivity.PARAM_URL));

        tapText(settings, text(R.string.settings_open_source_licenses));
        backend.openStarted(settings, OpenSourceActivity.class);

        tapText(settings, text(R.string.settings_action_rate_us));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserRatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(texts(layout(settings)).contains(text(R.string.version).replace("%1$s", "").trim()));
        // Signed out: no sign-out row.
        assertNull(findText(layout(settings), text(R.string.settings_action_sign_out)));
    }
}
