/*
 * Makes an ObscuredSharedPreferences by giving ActivityModule the BaseHelloJni object from its
 * provider. The path runs from get to provideInstance, which resolves the JNI helper, then to the
 * proxy, which calls the module and refuses null. Its output type is the input type of the
 * BaseObscuredSharedPreferences factory, so that object is built on top of one like this.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.data.security.ObscuredSharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideObscureSharedPrefFactory implements Factory<ObscuredSharedPreferences>
{
    private final ActivityModule module;
    private final Provider<BaseHelloJni> helloJniProvider;

    public ActivityModule_ProvideObscureSharedPrefFactory(ActivityModule module, Provider<BaseHelloJni> helloJniProvider)
    {
        this.module = module;
        this.helloJniProvider = helloJniProvider;
    }

    @Override
    public ObscuredSharedPreferences get()
    {
        return provideInstance(module, helloJniProvider);
    }

    /**
     * The JNI helper is resolved before the module method runs, so an exception from its provider
     * prevents the module from being called at all.
     */
    public static ObscuredSharedPreferences provideInstance(ActivityModule module, Provider<BaseHelloJni> helloJniProvider)
    {
        return proxyProvideObscureSharedPref(module, helloJniProvider.get());
    }

    public static ActivityModule_ProvideObscureSharedPrefFactory create(ActivityModule module, Provider<BaseHelloJni> helloJniProvider)
    {
        return new ActivityModule_ProvideObscureSharedPrefFactory(module, helloJniProvider);
    }

    public static ObscuredSharedPreferences proxyProvideObscureSharedPref(ActivityModule instance, BaseHelloJni helloJni)
    {
        return Preconditions.checkNotNull(instance.provideObscureSharedPref(helloJni), "Cannot return null from a non-@Nullable @Provides method");
    }
}
