package com.ellaro.rosie.srp.api;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SearchService with its no-arg constructor and then fills its fields, so the service sees
 * no dependency until get() finishes.
 */
public final class SearchService_Factory implements Factory<SearchService> {
  public Provider<OmioLocale> apiLocaleProvider;

  public Provider<Currency> currencyProvider;

  public Provider<EventsAware> mEventsAwareProvider;

  public Provider<SearchWebService> searchWebServiceProvider;

  public Provider<ConfigService> configServiceProvider;

  public Provider<DiscountCardsRepository> rebateServiceProvider;

  public Provider<LoggerService> loggerServiceProvider;

  public Provider<SearchMapper> searchMapperProvider;

  /**
   * Every get() pulls a fresh value from all eight providers in this fixed order; the providers
   * are never set here, so one left null fails with a NullPointerException.
   */
  @Override
  public SearchService get() {
    // The instance is made before injection, so the SearchService constructor must not touch any
    // injected field.
    SearchService instance = newInstance();
    SearchService_MembersInjector.injectApiLocale(instance, apiLocaleProvider.get());
    SearchService_MembersInjector.injectCurrency(instance, currencyProvider.get());
    SearchService_MembersInjector.injectMEventsAware(instance, mEventsAwareProvider.get());
    SearchService_MembersInjector.injectSearchWebService(instance, searchWebServiceProvider.get());
    SearchService_MembersInjector.injectConfigService(instance, configServiceProvider.get());
    SearchService_MembersInjector.injectRebateService(instance, rebateServiceProvider.get());
    SearchService_MembersInjector.injectLoggerService(instance, loggerServiceProvider.get());
    SearchService_MembersInjector.injectSearchMapper(instance, searchMapperProvider.get());
    return instance;
  }

  public static SearchService newInstance() {
    return new SearchService();
  }
}
