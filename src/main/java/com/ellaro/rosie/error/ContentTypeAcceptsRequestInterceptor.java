/*
 * OkHttp interceptor that adds a vendor-specific Accept header for position-list JSON to each
 * request. If that call throws, it retries once with the request unchanged.
 */
package com.ellaro.rosie.error;

import okhttp3.Interceptor;
import okhttp3.Response;

import timber.log.Timber;

public class ContentTypeAcceptsRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        Response response = null;
        try {
            response = chain.proceed(chain.request().newBuilder()
                    .addHeader("Accept", "application/vnd.ellaro.position-list+json").build());
        } catch (Throwable e) {
            // If the retry also throws, that exception is passed on to the caller.
            try {
                response = chain.proceed(chain.request());
            } catch (Throwable e1) {
                e1.printStackTrace();
                ContentTypeAcceptsRequestInterceptor.<RuntimeException>throwUnchecked(e1);
            }
            // The first failure is logged only after the retry has succeeded, and the retry's
            // response is returned in its place.
            Timber.e(e);
            return response;
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
