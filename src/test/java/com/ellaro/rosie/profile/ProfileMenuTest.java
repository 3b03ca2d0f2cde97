package com.ellaro.rosie.profile;

import static com.ellaro.rosie.start.AppOnBackend.EMAIL;
import static com.ellaro.rosie.start.AppOnBackend.PASSWORD;
import static com.ellaro.rosie.start.AppOnBackend.findText;
import static com.ellaro.rosie.start.AppOnBackend.layout;
import static com.ellaro.rosie.start.AppOnBackend.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.preference.PreferenceManager;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.data.util.CurrencyPreferences;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.settings.SettingsActivity;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The profile tab's menu: its rows follow the sign-in state, and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMenuTest {

    private final AppOnBackend backend = new AppOnBackend();

    private String text(int id) {
        return backend.app.getString(id);
    }

    @Test
    public void signedOutMenuOpensSettings() {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        View screen = layout(top.get());

        assertNotNull(findText(screen, text(R.string.hamburger_menu_currency)));
        String currency = new CurrencyPreferences(new SharedPreferencesService(
                PreferenceManager.getDefaultSharedPreferences(backend.app))).getPreferredCurrency();
        assertNotNull(findText(screen, currency));
        assertNotNull(findText(screen, text(R.string.user_account_referrals_title_rename)));
        assertNull(findText(screen, text(R.string.hamburger_menu_passenger_details)));
        assertNull(findText(screen, text(R.string.hamburger_menu_payment_methods)));

        tapText(top.get(), text(R.string.hamburger_menu_settings));
        ActivityController<SettingsActivity> settings = backend.openStarted(top.get(), SettingsActivity.class);
        assertNotNull(findText(layout(settings.get()), text(R.string.settings_action_privacy_policy)));
    }

    @Test
    public void referAFriendOpensTheReferralPage() {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();

        tapText(top.get(), text(R.string.user_account_referrals_title_rename));

        Intent started = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(text(R.string.user_account_referrals_title_rename), started.getStringExtra(WebViewActivity.PARAM_TITLE));
        String url = started.getStringExtra(WebViewActivity.PARAM_URL);
        assertEquals(url, "https://" + text(R.string.web_host_prefix) + "/account/refer-a-friend?locale="
                + url.substring(url.indexOf("locale=") + 7));
        backend.open(WebViewActivity.class, started);
    }

    @Test
    public void passengerDetailsOpenTheirScreenOnceSignedIn() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        backend.signInFromProfile(top, EMAIL, PASSWORD);

        tapText(top.get(), text(R.string.hamburger_menu_passenger_details));

        Intent started = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), backend.resolve(started));
        assertEquals("passenger-details", started.getStringExtra("route"));
        ActivityController<ShellActivity> shell = backend.open(ShellActivity.class, started);
        assertTrue(AppOnBackend.texts(layout(shell.get())).contains("passenger-details"));
    }

    @Test
    public void savedPaymentMethodsOpenTheirScreenOnceSignedIn() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        backend.signInFromProfile(top, EMAIL, PASSWORD);

        tapText(top.get(), text(R.string.hamburger_menu_payment_methods));

        Intent started = shadowOf(top.get()).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), backend.resolve(started));
        assertEquals("payment-methods", started.getStringExtra("route"));
        backend.open(ShellActivity.class, started);
    }
}
