package com.ellaro.rosie.settings;

import static com.ellaro.rosie.start.AppOnBackend.EMAIL;
import static com.ellaro.rosie.start.AppOnBackend.PASSWORD;
import static com.ellaro.rosie.start.AppOnBackend.idle;
import static com.ellaro.rosie.start.AppOnBackend.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.accounts.AccountManager;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.profile.ProfileConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Signed in, profile → settings → sign out: confirmed, the account and its tokens are gone. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    private final AppOnBackend backend = new AppOnBackend();

    @Test
    public void signOutFromSettingsRemovesTheAccount() throws Exception {
        ActivityController<TopLevelActivity> top = backend.openProfileTab();
        backend.signInFromProfile(top, EMAIL, PASSWORD);
        AccountManager accounts = AccountManager.get(backend.app);
        String type = ProfileConstants.INSTANCE.getAUTHTOKEN_TYPE();
        assertEquals(1, accounts.getAccountsByType(type).length);

        tapText(top.get(), backend.app.getString(R.string.hamburger_menu_settings));
        SettingsActivity settings = backend.openStarted(top.get(), SettingsActivity.class).get();
        tapText(settings, backend.app.getString(R.string.settings_action_sign_out));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals(0, accounts.getAccountsByType(type).length);
        assertTrue(settings.isFinishing());
    }
}
