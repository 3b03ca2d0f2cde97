package com.ellaro.rosie.profile.account;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import backend.BackendServer;

import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.EllaRoHeadersInterceptor;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceServiceImpl;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;
import com.ellaro.rosie.data.util.EnvConfigCustom;
import com.ellaro.rosie.data.BackendClients;
import com.ellaro.rosie.data.util.EnvironmentURLsService;
import com.ellaro.rosie.data.util.SharedPreferencesService;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.profile.service.UserProfileWebService;

import java.lang.reflect.Proxy;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The account services as the app builds them (UserProfileModule on the app's Retrofit builder),
 * pointed at the backend stand-in through the developer options' custom environment.
 */
final class BackendAccounts {

    final BackendServer backend;
    final EnvironmentURLsService environment;
    final OAuthService oAuthService;
    final UserProfileWebService userProfileService;
    final EncryptedSharedPreferenceService encryptedPreferences;
    final OAuthTokenProvider tokenProvider;

    BackendAccounts(Application app) throws Exception {
        backend = BackendServer.start();
        SharedPreferences defaults = PreferenceManager.getDefaultSharedPreferences(app);
        environment = new EnvironmentURLsService(new SharedPreferencesService(defaults));
        Map<String, String> urls = backend.environmentUrls();
        environment.setEnvironment(BackendClients.customEnvironment(urls));

        BaseHelloJni keys = new TestKeys();
        encryptedPreferences = new EncryptedSharedPreferenceServiceImpl(
                new ObscuredSharedPreferences(app, keys.getRandomKey(), keys.getFileName()), keys);
        tokenProvider = new OAuthTokenProvider(encryptedPreferences, app, config());

        // The app's client: its headers interceptor adds the signed-in user's bearer token.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new EllaRoHeadersInterceptor(tokenProvider, app, environment))
                .build();
        RetrofitBuilderProvider retrofit = new RetrofitBuilderProvider(client, new RetryRequestInterceptor(),
                new SmartRetryRequestInterceptor(), new CoroutinesSmartRetryRequestInterceptor());
        UserProfileModule module = new UserProfileModule();
        oAuthService = module.provideOAuthService$rosie(retrofit, environment);
        userProfileService = module.provideUserProfileWebService$rosie(retrofit, environment);
    }

    void stop() {
        backend.stop();
    }

    /** The remote config with every flag off (the token is refreshed natively, not by the shell). */
    static ConfigService config() {
        return (ConfigService) Proxy.newProxyInstance(ConfigService.class.getClassLoader(), new Class<?>[]{ConfigService.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE : null);
    }

    /** Storage names for the encrypted preferences (the app's come from its native library). */
    private static final class TestKeys implements BaseHelloJni {
        @Override public String getUserKey() { return "test_user"; }
        @Override public String getFileName() { return "test_secure_prefs"; }
        @Override public String getAuthKeyName() { return "test_auth"; }
        @Override public String getSalt() { return "test-salt"; }
        @Override public String getRandomKey() { return "test-random-key-0123456789abcdef"; }
    }
}
