package com.ellaro.rosie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.data.networking.WebViewCookieHelper;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.fragment.WebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The in-app browser as the profile's customer-service row opens it: the title in the toolbar, the page
 * loaded in the web view fragment, and back closing the screen when the page has no history.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    @Test
    public void customerServicePageOpensInTheInAppBrowser() {
        String title = app.getString(R.string.settings_action_customer_service);
        String url = app.getString(R.string.customer_service_url_rename);
        FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IntentHelper.openInAppBrowser(profile, title, url, true);
        Intent opened = shadowOf(profile).getNextStartedActivity();

        try (ActivityController<WebViewActivity> controller =
                     Robolectric.buildActivity(WebViewActivity.class, opened).setup()) {
            WebViewActivity activity = controller.get();
            ShadowLooper.idleMainLooper();

            assertEquals(title, ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(String.valueOf(shown), shown instanceof WebViewFragment);
            WebView page = activity.findViewById(R.id.faq_section_fragment_webview);
            assertEquals(url, shadowOf(page).getLastLoadedUrl());
            assertTrue(page.getSettings().getUserAgentString(), page.getSettings().getUserAgentString().contains("EllaRoAndroid"));

            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void clientCookiesAreSetOnlyForTheAppsOwnHosts() {
        EllaRoComponent graph = ((OmioApplication) app).getApplicationGraph();
        WebViewCookieHelper helper = new WebViewCookieHelper(graph.omioRemoteConfig(), graph.prefService());
        CookieManager cookies = CookieManager.getInstance();
        cookies.removeAllCookies(null);

        helper.setOmioCookies("https://www.omio.other-site.example/login");
        assertFalse(cookies.hasCookies());

        helper.setOmioCookies("https://www.omio.com/login");
        assertTrue(cookies.hasCookies());
    }
}
