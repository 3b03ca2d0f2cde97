package com.ellaro.rosie.data;

import android.app.Application;
import android.content.Context;

import backend.BackendServer;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;
import com.ellaro.rosie.data.util.EnvConfigCustom;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.start.StartApp;

import java.util.Map;


/**
 * The app's network objects as the running app holds them: its graph (the real Application's base component),
 * pointed at the backend stand-in through the developer options' custom environment.
 */
public final class BackendClients {

    /** The native library that names the encrypted store's keys can't load here: fixed test names. */
    public static final BaseHelloJni TEST_KEYS = new BaseHelloJni() {
        @Override public String getUserKey() { return "test-user"; }
        @Override public String getFileName() { return "test-store"; }
        @Override public String getAuthKeyName() { return "test-auth"; }
        @Override public String getSalt() { return "test-salt"; }
        @Override public String getRandomKey() { return "test-key"; }
    };

    final BackendServer server;
    final Context context;
    final EllaRoComponent graph;
    final SharedPreferencesService preferences;
    final EnvironmentURLsService environment;
    final OmioRemoteConfig remoteConfig;
    public final ConfigService configService;
    public final OAuthTokenProvider tokenProvider;
    final RetrofitBuilderProvider retrofit;

    public BackendClients(Context context) throws Exception {
        this.context = context;
        server = BackendServer.start();
        StartApp.pointAppAtBackend((Application) context, server.environmentUrls());
        StartApp.connectWifi((Application) context);
        graph = ((HasDeprecatedInjector) context).getApplicationGraph();
        preferences = graph.prefService();
        environment = graph.envURLsService();
        remoteConfig = graph.omioRemoteConfig();
        configService = graph.configService();
        tokenProvider = graph.authTokenProvider();
        // The services' Retrofit builders start from the app's one client (headers, token refresh, cookies).
        retrofit = new RetrofitBuilderProvider(graph.okHttpClient(), new RetryRequestInterceptor(),
                new SmartRetryRequestInterceptor(), new CoroutinesSmartRetryRequestInterceptor());
    }

    /** Built as the profile module builds it: on the user profile URL, nulls serialised. */
    public OAuthService oAuthService() {
        return retrofit.createRestAdapterBuilderFromBaseURL(environment.getEnv().getUserProfileURL(),
                false, false, true, false, false, true, false).build().create(OAuthService.class);
    }

    <T> T service(String baseUrl, Class<T> type) {
        return retrofit.createRestAdapterBuilderFromBaseURL(baseUrl, false, false, false, false, false, true, false)
                .build().create(type);
    }

    public ApolloClient apollo() {
        return graph.apolloClient();
    }

    public void stop() {
        server.stop();
    }

    /** The custom environment a tester enters in the developer options, pointing at the stand-in's URLs. */
    public static EnvConfigCustom customEnvironment(Map<String, String> urls) {
        return new EnvConfigCustom(urls.get("baseURL"), urls.get("companionV3URL"),
                urls.get("suggesterApiURL"), urls.get("cancellationRulesURL"), urls.get("reservationURL"),
                urls.get("userProfileURL"), urls.get("passengerServiceURL"), urls.get("bookingApiURL"),
                urls.get("bookingNewFlowURL"), urls.get("bookingURL"), urls.get("graphqlURL"),
                urls.get("destinationXURL"), urls.get("recentSearchesURL"), urls.get("rome2rioURL"),
                urls.get("baseSurveyUrl"), urls.get("recommendationsURL"), urls.get("flagrURL"),
                urls.get("voucherApiURL"), urls.get("bookingTransactionURL"), urls.get("positionIdURL"));
    }
}
