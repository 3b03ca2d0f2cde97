package com.ellaro.rosie.data;

import android.content.Context;
import android.content.SharedPreferences;

import backend.BackendServer;

import com.apollographql.apollo.ApolloClient;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.data.di.DataModule;
import com.ellaro.rosie.data.di.GraphQLModule;
import com.ellaro.rosie.data.flagr.OmioRemoteConfig;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.EllaRoHeadersInterceptor;
import com.ellaro.rosie.data.networking.OmioCookiesJar;
import com.ellaro.rosie.data.networking.RetrofitBuilderModule;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;
import com.ellaro.rosie.data.util.EnvConfigCustom;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.model.UserInstallStatus;

import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app's network objects, wired as the base component wires them, with the developer-options
 * custom environment pointed at the backend stand-in.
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
    final SharedPreferencesService preferences;
    final EnvironmentURLsService environment;
    final OmioRemoteConfig remoteConfig = new OmioRemoteConfig();
    final FirebaseConfig firebaseConfig;
    final EncryptedSharedPreferenceService encryptedPreferences;
    public final ConfigService configService;
    public final OAuthTokenProvider tokenProvider;
    final OkHttpClient okHttpClient;
    final RetrofitBuilderProvider retrofit;

    public BackendClients(Context context) throws Exception {
        this.context = context;
        server = BackendServer.start();
        DataModule dataModule = new DataModule();
        SharedPreferences defaults = dataModule.provideSharedPreferences(context);
        preferences = new SharedPreferencesService(defaults);
        environment = new EnvironmentURLsService(preferences);
        Map<String, String> urls = server.environmentUrls();
        // What the developer options store when a tester picks CUSTOM and enters the URLs.
        environment.setEnvironment(customEnvironment(urls));
        firebaseConfig = new FirebaseConfig(context, new RemoteConfigTracker() {
            @Override public void logActivationEvent(String eventName) { }
            @Override public void addExperiment(String experimentName, String remoteKeyValue) { }
            @Override public void setUserProperty(String propName, Object value) { }
        });
        ObscuredSharedPreferences obscured = dataModule.provideObscureSharedPref(context, TEST_KEYS);
        encryptedPreferences = dataModule.provideSharedPreferenceService(obscured, TEST_KEYS);
        configService = dataModule.provideConfigService(defaults, encryptedPreferences, firebaseConfig, remoteConfig,
                new UserInstallStatus(false), preferences, context);
        tokenProvider = new OAuthTokenProvider(encryptedPreferences, context, configService);
        RetrofitBuilderModule retrofitModule = new RetrofitBuilderModule();
        okHttpClient = retrofitModule.provideOkHttpClient(firebaseConfig,
                new EllaRoHeadersInterceptor(tokenProvider, context, environment),
                retrofitModule.provideHTTPLoggingInterceptor(),
                new OmioCookiesJar(context, environment, remoteConfig, preferences));
        retrofit = new RetrofitBuilderProvider(okHttpClient, new RetryRequestInterceptor(),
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
        return new GraphQLModule().provideApolloClient(okHttpClient, environment);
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
