/*
 * Creates the HTTP pieces that RetrofitBuilderProvider is built from: a headers interceptor around
 * a BotKillerTokenProvider made from a Context, a retry interceptor, a content-type interceptor
 * and a logging interceptor. provideRetrofitBuilderProvider combines the cookie jar module, held
 * since construction, with the headers, retry and logging interceptors and the FirebaseHelper it
 * receives. The token provider therefore has to exist before the headers interceptor, and that
 * interceptor before the builder provider.
 */
package com.ellaro.rosie.module;

import android.content.Context;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.analytics.SetCookiesJarModule;
import com.ellaro.rosie.error.ContentTypeAcceptsRequestInterceptor;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public class RetrofitBuilderModule {
    SetCookiesJarModule setCookiesJarModule;
    public RetrofitBuilderModule(SetCookiesJarModule setCookiesJarModule) {
        this.setCookiesJarModule = setCookiesJarModule;
    }

    RetrofitBuilderProvider provideRetrofitBuilderProvider(EllaRoHeadersInterceptor headersInterceptor
            , RetryRequestInterceptor retryRequestInterceptor, ContentTypeAcceptsRequestInterceptor contentTypeAcceptsRequestInterceptor, HttpLoggingInterceptor loggingInterceptor, FirebaseHelper firebaseHelper)
    {
        return new RetrofitBuilderProvider(setCookiesJarModule, headersInterceptor, retryRequestInterceptor
                , loggingInterceptor, firebaseHelper);
    }

    EllaRoHeadersInterceptor provideEllaRoHeadersInterceptor(BotKillerTokenProvider botKillerTokenProvider)
    {
        return new EllaRoHeadersInterceptor(botKillerTokenProvider);
    }

    HttpLoggingInterceptor provideHTTPLoggingInterceptor()
    {
        // Each log line is sent to Timber at verbose level under the tag "OkHttp".
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(s -> {
            Timber.tag("OkHttp").v(s);
        });
        // At BODY level OkHttp logs request and response lines, their headers and their full
        // bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    ContentTypeAcceptsRequestInterceptor provideContentTypeAcceptsRequestInterceptor()
    {
        return new ContentTypeAcceptsRequestInterceptor();
    }


    RetryRequestInterceptor provideRetryRequestInterceptor()
    {
        return new RetryRequestInterceptor();
    }

    BotKillerTokenProvider providesBotKillerTokenProvider(Context context)
    {
        return new BotKillerTokenProvider(context);
    }

}
