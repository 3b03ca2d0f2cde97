/*
 * Supplies the RetrofitBuilderProvider binding by delegating to
 * RetrofitBuilderModule.provideRetrofitBuilderProvider. Four Provider fields hold that method's
 * inputs. Each get() resolves all four and passes them, with the module, to the static proxy
 * method, which rejects a null result. The static create and provideInstance methods let callers
 * build the factory, or get an instance, without keeping a factory object.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.module.RetrofitBuilderProvider;
import com.ellaro.rosie.module.interceptors.EllaRoHeadersInterceptor;
import com.ellaro.rosie.module.interceptors.RetryRequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory implements Factory<RetrofitBuilderProvider> {
    /**
     * Module whose provide method builds the result; the same instance serves every get() call on
     * this factory.
     */
    private final RetrofitBuilderModule module;

    private final Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider;

    private final Provider<RetryRequestInterceptor> retryRequestInterceptorProvider;

    private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

    private final Provider<FirebaseHelper> firebaseHelperProvider;

    public RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory(RetrofitBuilderModule module,
                                                                       Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider, Provider<RetryRequestInterceptor> retryRequestInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        this.module = module;
        this.ellaRoHeadersInterceptorProvider = ellaRoHeadersInterceptorProvider;
        this.retryRequestInterceptorProvider = retryRequestInterceptorProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.firebaseHelperProvider = firebaseHelperProvider;
    }

    @Override
    public RetrofitBuilderProvider get() {
        // Nothing is cached here: every call goes through provideInstance and invokes the module
        // method again, so whether a new object comes back depends on that method.
        return provideInstance(module, ellaRoHeadersInterceptorProvider, retryRequestInterceptorProvider, httpLoggingInterceptorProvider, firebaseHelperProvider);
    }

    public static RetrofitBuilderProvider provideInstance(RetrofitBuilderModule module,
                                                          Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider, Provider<RetryRequestInterceptor> retryRequestInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        // All four Providers are resolved in this order before the module method runs, so a
        // failure in any of them ends the call before the module is touched.
        return proxyProvideRetrofitBuilderProvider(module, ellaRoHeadersInterceptorProvider.get(), retryRequestInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), firebaseHelperProvider.get());
    }

    public static RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory create(RetrofitBuilderModule module,
                                                                                     Provider<EllaRoHeadersInterceptor> ellaRoHeadersInterceptorProvider, Provider<RetryRequestInterceptor> retryRequestInterceptorProvider, Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider, Provider<FirebaseHelper> firebaseHelperProvider) {
        return new RetrofitBuilderModule_ProvideRetrofitBuilderProviderFactory(module, ellaRoHeadersInterceptorProvider, retryRequestInterceptorProvider, httpLoggingInterceptorProvider, firebaseHelperProvider);
    }

    public static RetrofitBuilderProvider proxyProvideRetrofitBuilderProvider(RetrofitBuilderModule instance,
                                                                              EllaRoHeadersInterceptor ellaRoHeadersInterceptor, RetryRequestInterceptor retryRequestInterceptor, HttpLoggingInterceptor loggingInterceptor, FirebaseHelper firebaseHelper) {
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // returns null, so callers never receive null from this factory.
        return Preconditions.checkNotNull(instance.provideRetrofitBuilderProvider(ellaRoHeadersInterceptor, retryRequestInterceptor, loggingInterceptor, firebaseHelper), "Cannot return null from a non-@Nullable @Provides method");
    }
}
