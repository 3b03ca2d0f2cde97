package com.ellaro.rosie.search.editor.suggester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import backend.BackendServer;
import com.ellaro.rosie.start.StartsAtBackend;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.model.PositionDto;
import java.security.InvalidParameterException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The suggester's lookups (typed name, position id) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SuggestorRepositoryTest {
    private final BackendServer backend = StartsAtBackend.server;
    private SuggestorRepository repository;

    @Before
    public void setUp() throws Exception {
        SuggesterAPI api = new Retrofit.Builder()
                .baseUrl(backend.environmentUrls().get("suggesterApiURL"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SuggesterAPI.class);
        repository = new SuggestorRepository(new SuggesterRemoteDataSource(api, new OmioLocale("en-GB")));
    }

    @Test
    public void typedNameGivesMatchingPositions() {
        List<PositionDto> positions = repository.getPositionbyText("Ber", null, false).blockingGet();
        assertFalse(positions.isEmpty());
        assertTrue(positions.get(0).getDisplayName(), positions.get(0).getDisplayName().startsWith("Berlin"));

        PositionDto byId = repository.getPositionById(positions.get(0).getPositionId()).blockingGet().get(0);
        assertEquals(positions.get(0).getPositionId(), byId.getPositionId());
    }

    @Test
    public void emptySearchFieldIsRefusedByTheServer() {
        try {
            repository.getPositionbyText("", null, false).blockingGet();
            fail("an empty term must fail");
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
    }

    @Test
    public void positionIdZeroFailsWithoutACall() {
        try {
            repository.getPositionById(0).blockingGet();
            fail("id 0 must fail");
        } catch (InvalidParameterException expected) {
            // the data source refuses ids <= 0 itself
        }
    }
}
