/*
 * Hands out the BaseHelloJni object from ActivityModule with no inputs. get and provideInstance
 * lead to the proxy method, which calls the module and throws rather than return null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.BaseHelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProvideJniSupportFactory implements Factory<BaseHelloJni>
{
    private final ActivityModule module;

    public ActivityModule_ProvideJniSupportFactory(ActivityModule module)
    {
        this.module = module;
    }

    @Override
    public BaseHelloJni get()
    {
        return provideInstance(module);
    }

    public static BaseHelloJni provideInstance(ActivityModule module)
    {
        return proxyProvideJniSupport(module);
    }

    public static ActivityModule_ProvideJniSupportFactory create(ActivityModule module)
    {
        return new ActivityModule_ProvideJniSupportFactory(module);
    }

    /**
     * Nothing is cached here, so each call yields whatever the module returns for that call.
     */
    public static BaseHelloJni proxyProvideJniSupport(ActivityModule instance)
    {
        return Preconditions.checkNotNull(instance.provideJniSupport(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
