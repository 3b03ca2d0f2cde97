package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.logging.kibana.LoggerWebService;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.react.modules.RNSettingsScreenInterceptor;
import com.ellaro.rosie.react.modules.booking.RNBookingInterceptor;
import com.ellaro.rosie.react.modules.booking.RNOpenTicketFallBackInterceptor;
import com.ellaro.rosie.react.navigation.ShellExternalRouter;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellActivity_MembersInjector;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator;
import com.ellaro.rosie.react.shell.ShellInitialPropsCreator_MembersInjector;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;
import com.ellaro.rosie.react.shell.nativehandlers.ShellNativeHandlersMap;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AppInboxScreenNativeHandler_Factory;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AuthScreenNativeHandler_Factory;
import com.ellaro.rosie.react.shell.nativehandlers.impl.BdpNativeHandler_Factory;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler_Factory;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.shell.MainReactPackage;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import java.util.Collections;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** A shell route opens its React screen with the props the native side built; the screen's handler takes its events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShellActivityTest.App.class)
public class ShellActivityTest {

    /** Hands the shell activity its members the way its generated injector does. */
    public static class App extends Application implements HasAndroidInjector {
        AndroidInjector<Object> injector;

        @Override
        public AndroidInjector<Object> androidInjector() {
            return injector;
        }
    }

    private App app;
    private OmioReactHost host;

    @Before
    public void injectTheShell() {
        app = (App) RuntimeEnvironment.getApplication();
        AppParts parts = new AppParts(app);
        OAuthTokenProvider tokens = parts.tokens;
        BigBrother bigBrother = new BigBrother();
        LoggerService logger = new LoggerService(AppParts.unused(LoggerWebService.class), parts.firebaseConfig);

        ShellInitialPropsCreator props = new ShellInitialPropsCreator(Locale.UK, app);
        ShellInitialPropsCreator_MembersInjector.injectConfigService(props, parts.config);
        ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(props, tokens);
        ShellInitialPropsCreator_MembersInjector.injectBigBrother(props, bigBrother);
        ShellInitialPropsCreator_MembersInjector.injectEnvURLService(props, parts.environment);
        ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(props,
                new OmioCookiesJar(app, parts.environment, parts.remoteConfig, parts.preferences));
        ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(props, parts.encrypted);
        ShellInitialPropsCreator_MembersInjector.injectPrefService(props, parts.preferences);

        // the app's package registers the event dispatcher the shell's JavaScript talks to
        host = parts.host(new MainReactPackage(), AppParts.moduleOf(context -> new AppEventDispatcher(context, logger)));

        app.injector = instance -> {
            ShellActivity shell = (ShellActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(shell,
                    DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()));
            BaseActivity_MembersInjector.injectInjectableEmptyClass(shell, new BaseActivity.InjectableEmptyClass());
            BaseReactHolderActivity_MembersInjector.injectReactNativeHost(shell, host);
            BaseReactHolderActivity_MembersInjector.inject_oAuthTokenProvider(shell, tokens);
            ShellActivity_MembersInjector.injectNativeHandlerMap(shell, new ShellNativeHandlersMap(
                    PassengerConfigNativeHandler_Factory.newInstance(), AuthScreenNativeHandler_Factory.newInstance(),
                    BdpNativeHandler_Factory.newInstance(), AppInboxScreenNativeHandler_Factory.newInstance()));
            ShellActivity_MembersInjector.injectInitialPropsCreator(shell, props);
            ShellActivity_MembersInjector.injectExternalRouter(shell, AppParts.unused(ShellExternalRouter.class));
            ShellActivity_MembersInjector.injectRnBookingInterceptor(shell, AppParts.unused(RNBookingInterceptor.class));
            ShellActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(shell,
                    AppParts.unused(RNOpenTicketFallBackInterceptor.class));
            ShellActivity_MembersInjector.injectRnSettingsScreenInterceptor(shell,
                    AppParts.unused(RNSettingsScreenInterceptor.class));
            ShellActivity_MembersInjector.injectOAuthTokenProvider(shell, tokens);
            ShellActivity_MembersInjector.injectConfigService(shell, parts.config);
            ShellActivity_MembersInjector.injectLogger(shell, logger);
            ShellActivity_MembersInjector.injectBigBrother(shell, bigBrother);
            ShellActivity_MembersInjector.injectPrefService(shell, parts.preferences);
        };
    }

    /** The intent ShellLauncher sends for the route, checked to resolve to the shell through the manifest. */
    private Intent launched(ShellRoutes route, Bundle extras) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShellLauncher.INSTANCE.launchModule(caller, route, extras, 7);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ResolveInfo handler = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + intent.getData(), handler);
        assertEquals(ShellActivity.class.getName(), handler.activityInfo.name);
        return intent;
    }

    @Test
    public void theAuthRouteOpensTheShellScreenWithItsProps() {
        Bundle extras = new Bundle();
        extras.putString("source", "profile");
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class,
                launched(ShellRoutes.AUTH_SCREEN, extras)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = shell.getReactRootView().findViewWithTag(JsRuntimeStandIn.TAG);
        assertNotNull(shown);
        String text = shown.getText().toString();
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/auth-screen\""));
        assertTrue(text, text.contains("\"route\":\"auth-screen\""));
        assertTrue(text, text.contains("\"reactNavigationRoute\":\"auth-screen\""));
        assertTrue(text, text.contains("\"routeNativeProps\":{\"/auth-screen\":{\"source\":\"profile\"}}"));
        assertTrue(text, text.contains("\"locale\":\"en-GB\""));
        assertTrue(shown.isShown());
    }

    @Test
    public void theAuthScreensCloseEventFromJavaScriptClosesItWithItsResult() throws Exception {
        ActivityController<ShellActivity> controller = Robolectric.buildActivity(ShellActivity.class,
                launched(ShellRoutes.AUTH_SCREEN, new Bundle())).setup();
        ShellActivity shell = controller.get();

        JsRuntimeStandIn.call(host.getReactInstanceManager().getCurrentReactContext(), AppEventDispatcher.NAME,
                "dispatchEvent", "[\"GEAppEventAuthViewClose\", {}, null]");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shell.isFinishing());
        assertEquals(1, shadowOf(shell).getResultCode());
    }
}
