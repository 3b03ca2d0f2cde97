package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.di.DataModule;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.logging.kibana.LoggerWebService;
import com.ellaro.rosie.model.UserInstallStatus;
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
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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

    private static final BaseHelloJni KEYS = new BaseHelloJni() {
        @Override public String getUserKey() { return "test-user"; }
        @Override public String getFileName() { return "test-store"; }
        @Override public String getAuthKeyName() { return "test-auth"; }
        @Override public String getSalt() { return "test-salt"; }
        @Override public String getRandomKey() { return "test-key"; }
    };

    @SuppressWarnings("unchecked")
    private static <T> T unused(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> null);
    }

    private App app;
    private OmioReactHost host;

    @Before
    public void injectTheShell() {
        app = (App) RuntimeEnvironment.getApplication();
        DataModule data = new DataModule();
        SharedPreferences defaults = data.provideSharedPreferences(app);
        SharedPreferencesService preferences = new SharedPreferencesService(defaults);
        EnvironmentURLsService environment = new EnvironmentURLsService(preferences);
        FirebaseConfig firebaseConfig = new FirebaseConfig(app, unused(RemoteConfigTracker.class));
        OmioRemoteConfig remoteConfig = new OmioRemoteConfig();
        EncryptedSharedPreferenceService encrypted =
                data.provideSharedPreferenceService(data.provideObscureSharedPref(app, KEYS), KEYS);
        ConfigService config = data.provideConfigService(defaults, encrypted, firebaseConfig, remoteConfig,
                new UserInstallStatus(false), preferences, app);
        OAuthTokenProvider tokens = new OAuthTokenProvider(encrypted, app, config);
        BigBrother bigBrother = new BigBrother();
        LoggerService logger = new LoggerService(unused(LoggerWebService.class), firebaseConfig);

        ShellInitialPropsCreator props = new ShellInitialPropsCreator(Locale.UK, app);
        ShellInitialPropsCreator_MembersInjector.injectConfigService(props, config);
        ShellInitialPropsCreator_MembersInjector.injectOAuthTokenProvider(props, tokens);
        ShellInitialPropsCreator_MembersInjector.injectBigBrother(props, bigBrother);
        ShellInitialPropsCreator_MembersInjector.injectEnvURLService(props, environment);
        ShellInitialPropsCreator_MembersInjector.injectOmioCookiesJar(props,
                new OmioCookiesJar(app, environment, remoteConfig, preferences));
        ShellInitialPropsCreator_MembersInjector.injectSharedPreferencesService(props, encrypted);
        ShellInitialPropsCreator_MembersInjector.injectPrefService(props, preferences);

        // the app's package registers the event dispatcher the shell's JavaScript talks to
        ReactPackage dispatcher = new ReactPackage() {
            @Override
            public List<NativeModule> createNativeModules(ReactApplicationContext context) {
                return Collections.singletonList(new AppEventDispatcher(context, logger));
            }

            @Override
            public List<ViewManager> createViewManagers(ReactApplicationContext context) {
                return Collections.emptyList();
            }
        };
        host = new OmioReactHost(app, new BundleUriManager(PreferenceManager.getDefaultSharedPreferences(app)),
                Arrays.asList(new MainReactPackage(), dispatcher), firebaseConfig);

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
            ShellActivity_MembersInjector.injectExternalRouter(shell, unused(ShellExternalRouter.class));
            ShellActivity_MembersInjector.injectRnBookingInterceptor(shell, unused(RNBookingInterceptor.class));
            ShellActivity_MembersInjector.injectRnOpenTicketFallBackInterceptor(shell,
                    unused(RNOpenTicketFallBackInterceptor.class));
            ShellActivity_MembersInjector.injectRnSettingsScreenInterceptor(shell,
                    unused(RNSettingsScreenInterceptor.class));
            ShellActivity_MembersInjector.injectOAuthTokenProvider(shell, tokens);
            ShellActivity_MembersInjector.injectConfigService(shell, config);
            ShellActivity_MembersInjector.injectLogger(shell, logger);
            ShellActivity_MembersInjector.injectBigBrother(shell, bigBrother);
            ShellActivity_MembersInjector.injectPrefService(shell, preferences);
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
