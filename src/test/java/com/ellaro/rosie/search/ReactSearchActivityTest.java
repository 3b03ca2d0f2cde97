package com.ellaro.rosie.search;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.PositionDto;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.model.search.PassengersDto;
import com.ellaro.rosie.react.BundleUriManager;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.base.BaseReactHolderActivity_MembersInjector;
import com.ellaro.rosie.search.model.SearchFunnelModel;
import com.ellaro.rosie.search.model.SearchTriggerModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.shell.MainReactPackage;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The search results host: it hands the search to the React "srp" screen as its initial props. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ReactSearchActivityTest.App.class)
public class ReactSearchActivityTest {

    /** Injects the host's fields the way its generated members injector does. */
    public static class App extends Application implements HasAndroidInjector {
        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> inject((ReactSearchActivity) instance);
        }
    }

    static void inject(ReactSearchActivity activity) {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        SharedPreferencesService prefService = new SharedPreferencesService(prefs);
        RemoteConfigTracker tracker = (RemoteConfigTracker) Proxy.newProxyInstance(App.class.getClassLoader(),
                new Class<?>[] {RemoteConfigTracker.class}, (proxy, method, args) -> null);
        OmioReactHost host = new OmioReactHost((Application) app, new BundleUriManager(prefs),
                Collections.singletonList(new MainReactPackage()), new FirebaseConfig(app, tracker));
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity,
                DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap()));
        BaseActivity_MembersInjector.injectInjectableEmptyClass(activity, new BaseActivity.InjectableEmptyClass());
        BaseReactHolderActivity_MembersInjector.injectReactNativeHost(activity, host);
        ReactSearchActivity_MembersInjector.injectLocale(activity, Locale.UK);
        ReactSearchActivity_MembersInjector.injectApiLocale(activity, new OmioLocale("en-GB"));
        ReactSearchActivity_MembersInjector.injectCurrency(activity, Currency.EUR);
        ReactSearchActivity_MembersInjector.injectSharedPreferences(activity, prefs);
        ReactSearchActivity_MembersInjector.injectOmioCookiesJar(activity, new OmioCookiesJar(app,
                new EnvironmentURLsService(prefService), new OmioRemoteConfig(), prefService));
        ReactSearchActivity_MembersInjector.injectBigBrother(activity, new BigBrother());
    }

    private static SearchFunnelModel leedsToYork() {
        PassengersDto passengers = new PassengersDto();
        passengers.setPassengers(2, 0, 0, new RebateCard[0]);
        return new SearchFunnelModel(new SearchTriggerModel(passengers, new PositionDto(101L, "Leeds"),
                new PositionDto(202L, "York"), "2026-12-21T08:00:00"), null, null, null, null);
    }

    @Test
    public void theSearchIsHandedToTheResultsScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReactSearchActivity.class)
                .putExtra("searchfunnelkey", leedsToYork());
        Activity activity = Robolectric.buildActivity(ReactSearchActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = activity.getWindow().getDecorView().findViewWithTag(JsRuntimeStandIn.TAG);
        assertNotNull(shown);
        String text = shown.getText().toString();
        assertTrue(text, text.startsWith("srp\n{"));
        assertTrue(text, text.contains("101") && text.contains("202"));
        assertTrue(text, text.contains("2026-12-21"));
        assertTrue(text, text.contains("EUR"));
    }

    @Test
    public void withoutASearchTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReactSearchActivity.class);
        Activity activity = Robolectric.buildActivity(ReactSearchActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
    }
}
