/*
 * Creates a FirebaseHelper through ActivityModule from the SharedPreferences given by its
 * provider. The chain runs from get to provideInstance, which fetches the preferences, then to the
 * proxy method, which invokes the module and stops with a NullPointerException on a null result.
 * create and the public constructor both wrap the same module and provider pair.
 */
package com.ellaro.rosie.di.module;

import android.content.SharedPreferences;

import com.ellaro.rosie.analytics.FirebaseHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideFirebaseHelperFactory implements Factory<FirebaseHelper>
{
    private final ActivityModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Neither argument is checked here, so a null module or provider only shows up when get is
     * first called.
     */
    public ActivityModule_ProvideFirebaseHelperFactory(ActivityModule module, Provider<SharedPreferences> sharedPreferencesProvider)
    {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public FirebaseHelper get()
    {
        return provideInstance(module, sharedPreferencesProvider);
    }

    public static FirebaseHelper provideInstance(ActivityModule module,
                                                 Provider<SharedPreferences> sharedPreferencesProvider)
    {
        return proxyProvideFirebaseHelper(module, sharedPreferencesProvider.get());
    }

    public static ActivityModule_ProvideFirebaseHelperFactory create(ActivityModule module,
                                                                     Provider<SharedPreferences> sharedPreferencesProvider)
    {
        return new ActivityModule_ProvideFirebaseHelperFactory(module, sharedPreferencesProvider);
    }

    public static FirebaseHelper proxyProvideFirebaseHelper(ActivityModule instance, SharedPreferences sharedPreferences)
    {
        return Preconditions.checkNotNull(instance.provideFirebaseHelper(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
