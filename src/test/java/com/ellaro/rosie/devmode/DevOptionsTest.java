package com.ellaro.rosie.devmode;

import static com.ellaro.rosie.start.AppOnBackend.findText;
import static com.ellaro.rosie.start.AppOnBackend.layout;
import static com.ellaro.rosie.start.AppOnBackend.tapText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.NavigatorCoordinator;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Developer options: the environment in use (the stand-in's custom URLs), a feature toggle, and clearing data. */
@RunWith(RobolectricTestRunner.class)
public class DevOptionsTest {

    private final AppOnBackend backend = new AppOnBackend();

    private DevModeActivity open() {
        return backend.open(DevModeActivity.class, NavigatorCoordinator.INSTANCE.getNavigationIntent(
                backend.app, Navigator.Screen.DEV_OPTIONS_SCREEN, null)).get();
    }

    private Fragment shown(DevModeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void sectionsShowTheCustomUrlsToggleAndClearTheData() {
        DevModeActivity devMode = open();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(backend.app);

        tapText(devMode, backend.app.getString(R.string.dev_mode_env_urls));
        assertTrue(shown(devMode) instanceof DevModeEnvUrlsFragment);
        assertNotNull(findText(layout(devMode), backend.server.environmentUrls().get("baseURL")));

        devMode.getOnBackPressedDispatcher().onBackPressed();
        AppOnBackend.idle();
        tapText(devMode, backend.app.getString(R.string.dev_mode_feature_toggles));
        assertTrue(shown(devMode) instanceof DevModeFeatureToggleFragment);
        boolean before = preferences.getBoolean("enable_rn_referrals", false);
        tapText(devMode, "enable_rn_referrals");
        assertTrue(before != preferences.getBoolean("enable_rn_referrals", false));

        devMode.getOnBackPressedDispatcher().onBackPressed();
        AppOnBackend.idle();
        tapText(devMode, backend.app.getString(R.string.dev_mode_clear_data));
        assertTrue(devMode.isFinishing());
        assertFalse(preferences.contains("enable_rn_referrals"));
    }
}
