package com.ellaro.rosie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.data.di.DataModule;
import com.ellaro.rosie.data.flagr.ABProxyAPI;
import com.ellaro.rosie.data.flagr.Assignment;
import com.ellaro.rosie.data.flagr.AssignmentsErrorType;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.flagr.OmioRemoteConfigService;
import com.ellaro.rosie.shared.util.KibanaAssignmentLoggerInterceptor;
import com.ellaro.rosie.shared.util.KibanaErrorLoggingInterceptor;
import com.ellaro.rosie.start.AppOnBackend;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A/B assignments: fetched from the backend the custom environment names, and the flags they turn on. */
@RunWith(RobolectricTestRunner.class)
public class AssignmentsTest {
    private final AppOnBackend clients = new AppOnBackend();

    @Test
    public void assignmentsFromTheBackendTurnTheirFeaturesOn() throws Exception {
        assertFalse(clients.graph.configService().isHomeJourneySheetEnabled());

        List<Assignment> assignments = fetch(clients.graph.omioRemoteConfig());

        // The stand-in puts every user into the single "on" bucket of CMPN-5664.
        assertTrue(labels(assignments).contains("CMPN-5664-bdp-live-map"));
        assertNull(clients.graph.omioRemoteConfig().getAssignmentsResponse().getError());
        assertTrue(clients.graph.configService().isHomeJourneySheetEnabled());
    }

    @Test
    public void aFailedFetchUsesTheAssignmentsCachedToday() throws Exception {
        List<Assignment> first = fetch(clients.graph.omioRemoteConfig());
        clients.server.stop();

        OmioRemoteConfig nextLaunch = new OmioRemoteConfig();
        List<Assignment> again = fetch(nextLaunch);

        assertEquals(labels(first), labels(again));
        assertEquals(AssignmentsErrorType.CACHE, nextLaunch.getAssignmentsResponse().getError().getType());
    }

    @Test
    public void aFailedFetchWithoutCacheLeavesEveryExperimentOff() throws Exception {
        clients.server.stop();

        List<Assignment> assignments = fetch(clients.graph.omioRemoteConfig());

        assertTrue(assignments.isEmpty());
        assertEquals(AssignmentsErrorType.TIMEOUT, clients.graph.omioRemoteConfig().getAssignmentsResponse().getError().getType());
        assertFalse(clients.graph.configService().isHomeJourneySheetEnabled());
    }

    private List<Assignment> fetch(OmioRemoteConfig into) throws Exception {
        DataModule dataModule = new DataModule();
        ABProxyAPI api = dataModule.provideABProxyApi(clients.retrofit, clients.graph.envURLsService());
        OmioRemoteConfigService service = new OmioRemoteConfigService(api, into, clients.graph.prefService(),
                dataModule.provideApiLocale(Locale.UK, clients.graph.configService()), NO_ERROR_LOG, NO_ASSIGNMENT_LOG);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> service.fetchAssignments(continuation));
    }

    private static List<String> labels(List<Assignment> assignments) {
        List<String> labels = new ArrayList<>();
        for (Assignment assignment : assignments) {
            labels.add(assignment.getLabel());
        }
        return labels;
    }

    private static final KibanaErrorLoggingInterceptor NO_ERROR_LOG = new KibanaErrorLoggingInterceptor() {
        @Override public void logAssignmentsErrorToKibana(Exception exception, String errorType) { }
        @Override public void logFlagrToKibana(String message) { }
    };

    private static final KibanaAssignmentLoggerInterceptor NO_ASSIGNMENT_LOG = new KibanaAssignmentLoggerInterceptor() {
        @Override public void logAssignmentSuccessToKibana(String message, long time) { }
        @Override public void logAssignmentTimeOutToKibana(String message, String cache, long cacheAge) { }
    };
}
