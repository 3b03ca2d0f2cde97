/*
 * Produces a RebateService from ActivityModule given a Currency and a RebateWebService, each taken
 * from its own provider. get forwards to provideInstance, which resolves both providers, currency
 * first, and passes the values to the proxy method. The proxy calls the module and throws a
 * NullPointerException on a null result. create wraps the module and the two providers in a new
 * factory.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class ActivityModule_ProvideRebateServiceFactory implements Factory<RebateService>
{
    /**
     * These fields are not declared final, and only the constructor assigns them in this class.
     */
    private ActivityModule module;
    private Provider<Currency> currencyProvider;
    private Provider<RebateWebService> rebateWebServiceProvider;

    public ActivityModule_ProvideRebateServiceFactory(ActivityModule module,
                                                      Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider)
    {
        this.module = module;
        this.currencyProvider = currencyProvider;
        this.rebateWebServiceProvider = rebateWebServiceProvider;
    }

    public static ActivityModule_ProvideRebateServiceFactory create(ActivityModule module,
                                                                    Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider)
    {
        return new ActivityModule_ProvideRebateServiceFactory(module, currencyProvider, rebateWebServiceProvider);
    }

    @Override
    public RebateService get()
    {
        return provideInstance(module, currencyProvider, rebateWebServiceProvider);
    }

    public static RebateService provideInstance(ActivityModule module,
                                                Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider)
    {
        // Java evaluates arguments left to right, so the currency is resolved before the web
        // service. If the currency provider throws, the web service is never requested.
        return proxyProvideRebateService(module, currencyProvider.get(), rebateWebServiceProvider.get());
    }

    public static RebateService proxyProvideRebateService(ActivityModule instance, Currency currency,
                                                          RebateWebService rebateWebService)
    {
        return Preconditions.checkNotNull(instance.provideRebateService(currency, rebateWebService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
