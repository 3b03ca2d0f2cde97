package com.ellaro.rosie.search.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import backend.BackendServer;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.search.editor.suggester.SuggesterAPI;
import com.ellaro.rosie.search.editor.suggester.SuggesterRemoteDataSource;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import java.util.Calendar;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** A search link with position ids is resolved against the suggester of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchDeeplinkParserTest {
    private final BackendServer backend = StartsAtBackend.server;
    private SearchDeeplinkParser parser;

    @Before
    public void setUp() throws Exception {
        SuggesterAPI api = new Retrofit.Builder()
                .baseUrl(backend.environmentUrls().get("suggesterApiURL"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SuggesterAPI.class);
        parser = new SearchDeeplinkParser();
        parser.suggestorRepository = new SuggestorRepository(new SuggesterRemoteDataSource(api, new OmioLocale("en-GB")));
    }

    @Test
    public void resultsLinkWithIdsGivesATriggeredSearch() {
        Uri link = Uri.parse("ellaro://?s=sr&fr=1001&to=1002&dd=15062027");
        assertTrue(parser.isValidUri(link));
        SearchDeepLinkObject search = parser.handleSearchCase(SearchDeepLinkQuery.Companion.from(link)).blockingGet();
        assertEquals("Berlin", search.getFromCity().getDisplayName());
        assertEquals("Hamburg", search.getToCity().getDisplayName());
        assertTrue(search.isTriggerSearch());
        Calendar date = Calendar.getInstance();
        date.setTime(search.getDepartureDate());
        assertEquals(15, date.get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.JUNE, date.get(Calendar.MONTH));
    }

    @Test
    public void resultsLinkWithoutArrivalFails() {
        try {
            parser.handleSearchCase(SearchDeepLinkQuery.Companion.from(Uri.parse("ellaro://?s=sr&fr=1001"))).blockingGet();
            fail("a results link needs both ids");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("CityId"));
        }
    }

    @Test
    public void aPassengerWithOnlyAMinimumAgeGetsTheDefaultMaximum() {
        SearchDeepLinkQuery query = SearchDeepLinkQuery.Companion.from(Uri.parse("ellaro://?fr=1001&to=1002&ps%5B0%5D=30"));
        assertEquals(30, query.getQueryPassengers()[0].getMinAge());
        assertEquals(57, query.getQueryPassengers()[0].getMaxAge());
    }
}
