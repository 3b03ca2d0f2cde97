/*
 * Provides a SearchServiceInterface from ActivityModule with no further dependencies. get leads
 * through provideInstance to the proxy, which calls the module and throws if it returns null.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.srp.api.SearchServiceInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideSearchServiceFactory implements Factory<SearchServiceInterface>
{
    /**
     * Not declared final, and only the constructor sets it in this class.
     */
    private ActivityModule module;

    public ActivityModule_ProvideSearchServiceFactory(ActivityModule module)
    {
        this.module = module;
    }

    public static ActivityModule_ProvideSearchServiceFactory create(ActivityModule module)
    {
        return new ActivityModule_ProvideSearchServiceFactory(module);
    }

    @Override
    public SearchServiceInterface get()
    {
        return provideInstance(module);
    }

    public static SearchServiceInterface provideInstance(ActivityModule module)
    {
        return proxyProvideSearchService(module);
    }

    /**
     * Each call asks the module for a new result, because this class keeps no cached instance.
     */
    public static SearchServiceInterface proxyProvideSearchService(ActivityModule instance)
    {
        return Preconditions.checkNotNull(instance.provideSearchService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
