package com.ellaro.rosie.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ellaro.rosie.activity.WebViewActivity;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.referrals.ReferralsWebViewService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Profile menu → refer a friend (web version): the referral page opens in the in-app browser for the app's locale. */
@RunWith(RobolectricTestRunner.class)
public class ReferFriendTest {

    @Test
    public void referralPageOpensInTheInAppBrowserWithTheAppLocale() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new ReferralsWebViewService(activity, new OmioLocale("de-DE")).startWebView();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.getString(R.string.user_account_referrals_title_rename),
                started.getStringExtra(WebViewActivity.PARAM_TITLE));
        assertEquals("https://" + activity.getString(R.string.web_host_prefix) + "/account/refer-a-friend?locale=de-DE",
                started.getStringExtra(WebViewActivity.PARAM_URL));
    }
}
