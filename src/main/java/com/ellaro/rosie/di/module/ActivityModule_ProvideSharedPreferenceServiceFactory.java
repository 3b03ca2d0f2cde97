/*
 * Builds an EncryptedSharedPreferenceService through ActivityModule from two inputs, an
 * ObscuredSharedPreferences and a BaseHelloJni object, each from its own provider. get calls
 * provideInstance, which resolves the preferences first and the JNI helper second. It passes both
 * to the proxy method, which calls the module and throws a NullPointerException with a fixed
 * message if the module returns null. The ObscuredSharedPreferences used here comes from the util
 * package, a different class from the data.security one taken by the other obscured-preference
 * factories.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.util.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideSharedPreferenceServiceFactory implements Factory<EncryptedSharedPreferenceService>
{
    private final ActivityModule module;
    /**
     * Both are held as providers, so nothing is fetched at construction and each get resolves its
     * values anew.
     */
    private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;
    private final Provider<BaseHelloJni> helloJniProvider;

    public ActivityModule_ProvideSharedPreferenceServiceFactory(ActivityModule module,
                                                                Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
                                                                Provider<BaseHelloJni> helloJniProvider)
    {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.helloJniProvider = helloJniProvider;
    }

    @Override
    public EncryptedSharedPreferenceService get()
    {
        return provideInstance(module, sharedPreferencesProvider, helloJniProvider);
    }

    public static EncryptedSharedPreferenceService provideInstance(ActivityModule module,
                                                                   Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
                                                                   Provider<BaseHelloJni> helloJniProvider)
    {
        // Java evaluates arguments left to right, so the preferences are fetched before the JNI
        // helper. If the first provider throws, the second is never asked.
        return proxyProvideSharedPreferenceService(module, sharedPreferencesProvider.get(), helloJniProvider.get());
    }

    public static ActivityModule_ProvideSharedPreferenceServiceFactory create(ActivityModule module,
                                                                              Provider<ObscuredSharedPreferences> sharedPreferencesProvider,
                                                                              Provider<BaseHelloJni> helloJniProvider)
    {
        return new ActivityModule_ProvideSharedPreferenceServiceFactory(module, sharedPreferencesProvider, helloJniProvider);
    }

    public static EncryptedSharedPreferenceService proxyProvideSharedPreferenceService(ActivityModule instance,
                                                                                       ObscuredSharedPreferences obscuredSharedPreferences,
                                                                                       BaseHelloJni helloJni)
    {
        return Preconditions.checkNotNull(instance.provideSharedPreferenceService(obscuredSharedPreferences, helloJni),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
