package com.ellaro.rosie.search.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import backend.BackendServer;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.security.nativedata.HelloJni;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.PositionDto;
import com.ellaro.rosie.profile.service.UserProfilePassengersWebService;
import com.ellaro.rosie.react.search.PassengerConfigLocalSource;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.search.model.SearchFunnelModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The search form: places picked from the suggester, a date, the search button opens the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchEditorViewModelTest {
    private final BackendServer backend = StartsAtBackend.server;
    private SuggestorRepository suggester;
    private SearchEditorViewModel viewModel;
    private final List<SearchFunnelModel> launched = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SuggesterAPI api = new Retrofit.Builder()
                .baseUrl(backend.environmentUrls().get("suggesterApiURL"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SuggesterAPI.class);
        suggester = new SuggestorRepository(new SuggesterRemoteDataSource(api, new OmioLocale("en-GB")));
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        UserProfilePassengersWebService passengers = (UserProfilePassengersWebService) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {UserProfilePassengersWebService.class},
                (proxy, method, args) -> { throw new AssertionError("signed out: no profile passengers"); });
        BigBrother bigBrother = new BigBrother();
        bigBrother.initialize(RuntimeEnvironment.getApplication(), BigBrother.Environment.DEBUG, BigBrother.AppStore.NONE,
                "sub-session", java.util.Collections.emptyList());
        viewModel = new SearchEditorViewModel(new SettingsService(new SharedPreferencesService(prefs), new HelloJni(context)),
                new PassengerRepository(new PassengerConfigLocalSource(context)), suggester, bigBrother,
                passengers, null, prefs);
        viewModel.launchSrp().observeForever(launched::add);
        viewModel.onResumed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private PositionDto suggested(String typed) {
        return suggester.getPositionbyText(typed, null, false).blockingGet().get(0);
    }

    @Test
    public void pickedPlacesAndDateStartTheSearch() {
        viewModel.getFromPosition().setValue(suggested("Ber"));
        viewModel.saveDeparture();
        viewModel.getToPosition().setValue(suggested("Ham"));
        viewModel.saveDestination();

        viewModel.onSearchButtonClicked();

        assertEquals(1, launched.size());
        assertTrue(launched.get(0).getSearchTriggerModel().getDeparturePosition().getDisplayName().startsWith("Berlin"));
        assertTrue(launched.get(0).getSearchTriggerModel().getArrivalPosition().getDisplayName().startsWith("Hamburg"));
        assertFalse(launched.get(0).getSearchTriggerModel().isRoundTrip());
        assertEquals(1, launched.get(0).getSearchTriggerModel().getPassengers().size());
    }

    @Test
    public void theSameOriginAndDestinationStartNoSearch() {
        PositionDto berlin = suggested("Ber");
        viewModel.getFromPosition().setValue(berlin);
        viewModel.getToPosition().setValue(berlin);

        viewModel.onSearchButtonClicked();

        assertTrue(launched.isEmpty());
        assertNull(viewModel.getSearchFunnelModel());
    }
}
