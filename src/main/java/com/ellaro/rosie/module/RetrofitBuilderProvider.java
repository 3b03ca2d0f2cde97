/*
 * Builds Retrofit builders whose OkHttp client has TLS settings, timeouts, custom headers, cookies
 * and optional logging and retry interceptors, together with a Gson converter. The constructor
 * receives the shared cookie jar and interceptors. Each call to
 * createRestAdapterBuilderFromBaseURL builds a fresh OkHttpClient that reuses them. The returned
 * builder already has its client, base URL, RxJava2 call adapter and converter set.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;
import com.ellaro.rosie.util.filter.AppUtil;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.model.dto.v5.UserProfileDtoSerializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RetrofitBuilderProvider {

    private CookieJar setCookiesJarModule;
    private RetryRequestInterceptor retryRequestInterceptor;
    private EllaRoHeadersInterceptor ellaRoHeadersInterceptor;
    private HttpLoggingInterceptor httpLoggingInterceptor;
    private FirebaseHelper firebaseHelper;

    public RetrofitBuilderProvider(CookieJar setCookiesJarModule,
                                   EllaRoHeadersInterceptor ellaRoHeadersInterceptor,
                                   RetryRequestInterceptor retryRequestInterceptor,
                                   HttpLoggingInterceptor httpLoggingInterceptor,
                                   FirebaseHelper firebase) {
        this.firebaseHelper = firebase;
        this.setCookiesJarModule = setCookiesJarModule;
        this.ellaRoHeadersInterceptor = ellaRoHeadersInterceptor;
        this.retryRequestInterceptor = retryRequestInterceptor;
        this.httpLoggingInterceptor = httpLoggingInterceptor;
    }

    /**
     * build the retrofit adaptor builder
     */
    public Retrofit.Builder createRestAdapterBuilderFromBaseURL(final String baseUrl, boolean addRetryRequestInterceptor, boolean removeRedirects, boolean nullSerializer) {

        ConnectionSpec noSSLv3Spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        if (removeRedirects) {
            builder.followRedirects(false);
            builder.followSslRedirects(false);
        }

        // The scheme is checked by prefix, so http URLs keep OkHttp's default connection specs and
        // socket factory.
        if (baseUrl.startsWith("https")) {
            builder.connectionSpecs(Collections.singletonList(noSSLv3Spec));
            try {
                TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                // OkHttp's sslSocketFactory needs exactly one X509TrustManager; any other result
                // raises an exception, which the catch below only logs.
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:"
                            + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustManager}, null);

                // The trust manager is passed along with the factory because OkHttp takes both
                // together.
                builder.sslSocketFactory(new NoSSLv3SocketFactory(sslContext.getSocketFactory()), trustManager);


            } catch (Exception e) {
                // A failure here is only logged, so the client is still built with the MODERN_TLS
                // spec but with the default socket factory.
                Timber.e(e);
            }
        }


        // Both connect and read give up after 20 seconds.
        builder.readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS);

        builder.retryOnConnectionFailure(true);

        // Application interceptors run in the order they are added, so in dev mode the logging
        // interceptor sees each request before the headers and retry interceptors handle it.
        if (AppUtil.isDevModeOn(firebaseHelper))
            builder.addInterceptor(httpLoggingInterceptor);

        // Global request modification

        builder.addInterceptor(ellaRoHeadersInterceptor);

        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // Cookies are stored and sent only through the injected jar.
        builder.cookieJar(setCookiesJarModule);

        // Added last, so the retry interceptor runs after the headers interceptor has already
        // changed the request.
        if (addRetryRequestInterceptor) {
            builder.addInterceptor(retryRequestInterceptor);
        }

        OkHttpClient okHttpClient = builder
                .build();

        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(getDefaultGsonConverter(nullSerializer));
    }


    /**
     * The default gson converter factory used to parse Json results from Rest calls
     */
    private GsonConverterFactory getDefaultGsonConverter(boolean nullSerializer) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // With serializeNulls, null fields are written as JSON null instead of being left out of
        // request bodies.
        if (nullSerializer)
            gsonBuilder.serializeNulls();
        // UserProfileDto always uses its custom serializer, whatever the value of nullSerializer.
        gsonBuilder.registerTypeAdapter(UserProfileDto.class, new UserProfileDtoSerializer());
        Gson gson = gsonBuilder.create();
        return GsonConverterFactory.create(gson);
    }

}
