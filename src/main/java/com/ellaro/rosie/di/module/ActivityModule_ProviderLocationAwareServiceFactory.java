/*
 * Supplies a LocationAwareService from ActivityModule's providerLocationAwareService method, which
 * takes no inputs. get passes through provideInstance to the proxy, which calls the module and
 * rejects a null result with a NullPointerException.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.service.LocationAwareService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("WeakerAccess")
public final class ActivityModule_ProviderLocationAwareServiceFactory implements Factory<LocationAwareService>
{
    private final ActivityModule module;

    public ActivityModule_ProviderLocationAwareServiceFactory(ActivityModule module)
    {
        this.module = module;
    }

    @Override
    public LocationAwareService get()
    {
        return provideInstance(module);
    }

    public static LocationAwareService provideInstance(ActivityModule module)
    {
        return proxyProviderLocationAwareService(module);
    }

    public static ActivityModule_ProviderLocationAwareServiceFactory create(ActivityModule module)
    {
        return new ActivityModule_ProviderLocationAwareServiceFactory(module);
    }

    /**
     * The proxy is public and static, so code that holds a module can get the service without
     * constructing this factory.
     */
    public static LocationAwareService proxyProviderLocationAwareService(ActivityModule instance)
    {
        return Preconditions.checkNotNull(instance.providerLocationAwareService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
