/*
 * Produces a BaseObscuredSharedPreferences by handing an ObscuredSharedPreferences from its
 * provider to ActivityModule's provider method. The call path runs from get to provideInstance,
 * which resolves the provider once per call, then to the proxy method, which invokes the module
 * and rejects a null result.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideBaseObscureSharedPrefFactory implements Factory<BaseObscuredSharedPreferences>
{
    private final ActivityModule module;
    private final Provider<ObscuredSharedPreferences> sharedPreferencesProvider;

    public ActivityModule_ProvideBaseObscureSharedPrefFactory(ActivityModule module, Provider<ObscuredSharedPreferences> sharedPreferencesProvider)
    {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public BaseObscuredSharedPreferences get()
    {
        return provideInstance(module, sharedPreferencesProvider);
    }

    /**
     * The provider is resolved here rather than in the constructor, so the obscured preferences
     * are not created until a value is requested, and every get repeats the lookup.
     */
    public static BaseObscuredSharedPreferences provideInstance(ActivityModule module, Provider<ObscuredSharedPreferences> sharedPreferencesProvider)
    {
        return proxyProvideBaseObscureSharedPref(module, sharedPreferencesProvider.get());
    }

    public static ActivityModule_ProvideBaseObscureSharedPrefFactory create(ActivityModule module,
                                                                            Provider<ObscuredSharedPreferences> sharedPreferencesProvider)
    {
        return new ActivityModule_ProvideBaseObscureSharedPrefFactory(module, sharedPreferencesProvider);
    }

    public static BaseObscuredSharedPreferences proxyProvideBaseObscureSharedPref(ActivityModule instance,
                                                                                  ObscuredSharedPreferences obscuredSharedPreferences)
    {
        // A null from the module raises a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(instance.provideBaseObscureSharedPref(obscuredSharedPreferences),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
