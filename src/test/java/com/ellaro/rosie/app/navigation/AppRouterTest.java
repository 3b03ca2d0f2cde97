package com.ellaro.rosie.app.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import com.ellaro.rosie.app.navigation.exception.MissingRouteException;
import com.ellaro.rosie.data.util.DataUtil;
import kotlin.jvm.JvmClassMappingKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app router as the Application builds it: routes, sub-routes, and the activity on top. */
@RunWith(RobolectricTestRunner.class)
public class AppRouterTest {
    public static class HomeActivity extends Activity { }
    public static class SettingsActivity extends Activity { }

    private AppRouter router;
    private ShadowActivity top;

    @Before
    public void setUp() {
        TopActivityProvider provider = new TopActivityProvider();
        provider.register(RuntimeEnvironment.getApplication());
        AppRouterBuilder builder = new AppRouterBuilder();
        builder.topActivityProvider(provider);
        builder.register("home", JvmClassMappingKt.getKotlinClass(HomeActivity.class));
        builder.register("settings", JvmClassMappingKt.getKotlinClass(SettingsActivity.class));
        builder.subRoute("home", "my-bookings");
        router = builder.build();
        top = shadowOf(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void resetBuildType() {
        DataUtil.INSTANCE.initializeBuildType("release");
    }

    @Test
    public void pathBuildsTheActivityStackWithSubRouteAndQueryArguments() {
        router.route("home/settings?tab=profile");
        // the most recent start comes first: the stack's top, then its root
        Intent settings = top.getNextStartedActivity();
        Intent home = top.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("profile", settings.getStringExtra("tab"));

        router.route("home/my-bookings");
        Intent bookings = top.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), bookings.getComponent().getClassName());
        assertEquals("my-bookings", bookings.getStringExtra("routeTo"));
    }

    @Test
    public void externalMyBookingsLinkOpensTheBookingsTab() throws Exception {
        assertTrue(router.handleExternalDeepLink(Uri.parse("ellaro://?s=mb")));
        Intent intent = top.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("my-bookings", intent.getStringExtra("routeTo"));

        assertFalse(router.handleExternalDeepLink(Uri.parse("https://example.com/?s=mb")));
        assertNull(top.getNextStartedActivity());
    }

    @Test
    public void unknownRouteIsSkippedInProductionAndFailsOtherwise() {
        router.route("home/unknown");
        Intent intent = top.getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(intent.getStringExtra("routeTo"));

        DataUtil.INSTANCE.initializeBuildType("debug");
        try {
            router.route("home/unknown");
            fail("a missing route must fail outside production");
        } catch (Exception e) {
            assertTrue(e instanceof MissingRouteException);
        }
    }
}
