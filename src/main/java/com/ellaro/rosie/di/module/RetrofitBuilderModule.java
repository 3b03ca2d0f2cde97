/*
 * Dagger module that builds the HTTP stack for Retrofit. Three interceptors are combined with a
 * cookie jar and a FirebaseHelper into one singleton RetrofitBuilderProvider.
 * EllaRoHeadersInterceptor depends on a singleton BotKillerTokenProvider, which in turn needs a
 * Context from elsewhere in the graph. The cookie jar module is passed in at construction rather
 * than resolved by Dagger.
 */
package com.ellaro.rosie.di.module;

import android.content.Context;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SetCookiesJarModule;
import com.ellaro.rosie.module.BotKillerTokenProvider;
import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

@Module
public class RetrofitBuilderModule {

    /**
     * Given by the constructor and passed unchanged into the RetrofitBuilderProvider. Dagger does
     * not inject it, so whoever creates the module decides which instance is used.
     */
    SetCookiesJarModule setCookiesJarModule;

    public RetrofitBuilderModule(SetCookiesJarModule setCookiesJarModule) {
        this.setCookiesJarModule = setCookiesJarModule;
    }

    @Provides
    @Singleton
    RetrofitBuilderProvider provideRetrofitBuilderProvider(
            EllaRoHeadersInterceptor ellaRoHeadersInterceptor,
            RetryRequestInterceptor retryRequestInterceptor,
            HttpLoggingInterceptor httpLoggingInterceptor,
            FirebaseHelper firebaseHelper) {

        return new RetrofitBuilderProvider(setCookiesJarModule, ellaRoHeadersInterceptor, retryRequestInterceptor, httpLoggingInterceptor, firebaseHelper);
    }

    /**
     * Unscoped, so each request builds a new interceptor. Those interceptors all share the
     * singleton BotKillerTokenProvider.
     */
    @Provides
    EllaRoHeadersInterceptor provideEllaRoHeadersInterceptor(BotKillerTokenProvider botKillerTokenProvider) {
        return new EllaRoHeadersInterceptor(botKillerTokenProvider);
    }

    @Provides
    HttpLoggingInterceptor provideHTTPLoggingInterceptor() {
        // Sends each OkHttp log line to Timber under the tag OkHttp at verbose level.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(s -> Timber.tag("OkHttp").v(s));
        // BODY level logs request and response lines, headers and full bodies. This is the most
        // detailed level OkHttp's logging interceptor offers.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }

    @Provides
    @Singleton
    RetryRequestInterceptor provideRetryRequestInterceptor() {
        // Singleton, so every RetrofitBuilderProvider built in this component uses the same retry
        // interceptor.
        return new RetryRequestInterceptor();
    }

    @Provides
    @Singleton
    BotKillerTokenProvider providesBotKillerTokenProvider(Context context) {
        // Singleton, so the token provider built from the Context is shared by every
        // EllaRoHeadersInterceptor.
        return new BotKillerTokenProvider(context);
    }

}
