/*
 * Builds a RebateService by calling ActivityModule.provideRebateService with a Currency and a
 * RebateWebService, each obtained from its own provider. get() hands the stored module and
 * providers to provideInstance. That method resolves both values and calls
 * proxyProvideRebateService, where the module runs and a null result throws. The fields here are
 * not final, but nothing in this class reassigns them after construction.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RebateWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideRebateServiceFactory implements Factory<RebateService> {
  private ActivityModule module;

  private Provider<Currency> currencyProvider;

  private Provider<RebateWebService> rebateWebServiceProvider;

  public ActivityModule_ProvideRebateServiceFactory(ActivityModule module,
      Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider) {
    this.module = module;
    this.currencyProvider = currencyProvider;
    this.rebateWebServiceProvider = rebateWebServiceProvider;
  }

  public static ActivityModule_ProvideRebateServiceFactory create(ActivityModule module,
      Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider) {
    return new ActivityModule_ProvideRebateServiceFactory(module, currencyProvider, rebateWebServiceProvider);
  }

  @Override
  public RebateService get() {
    return provideInstance(module, currencyProvider, rebateWebServiceProvider);
  }

  public static RebateService provideInstance(ActivityModule module,
      Provider<Currency> currencyProvider, Provider<RebateWebService> rebateWebServiceProvider) {
    // Java evaluates arguments left to right, so the Currency provider is asked before the
    // RebateWebService provider; if the first throws, the second is never called.
    return proxyProvideRebateService(module, currencyProvider.get(), rebateWebServiceProvider.get());
  }

  public static RebateService proxyProvideRebateService(ActivityModule instance, Currency currency,
      RebateWebService rebateWebService) {
    return Preconditions.checkNotNull(instance.provideRebateService(currency, rebateWebService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
