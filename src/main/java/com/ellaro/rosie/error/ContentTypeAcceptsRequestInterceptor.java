package com.ellaro.rosie.error;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Asks for the position-list media type on each request, and if that attempt throws, retries the
 * request once without the extra header.
 */
public class ContentTypeAcceptsRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Response response = null;
        try {
            response = chain.proceed(chain.request().newBuilder()
                    .addHeader("Accept", "application/vnd.ellaro.position-list+json").build());
        } catch (Throwable e) {
            // If the retry also throws, the method returns null, which the caller receives as the
            // response.
            try {
                response = chain.proceed(chain.request());
            } catch (Throwable e1) {
                e1.printStackTrace();
            }
            Timber.e(e);
            return response;
        }
        return response;
    }
}
