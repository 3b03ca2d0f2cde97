/*
 * Assembles a SearchService by field injection rather than through constructor arguments. get()
 * first builds a bare instance through newInstance. It then hands that instance to
 * SearchService_MembersInjector once for each of eight dependencies, each value taken from the
 * matching provider held here. create() and the constructor only store the providers, so nothing
 * is resolved until get() runs, and each get() builds a new SearchService. The injector writes
 * straight into SearchService's fields, so both classes must agree on those field names.
 */
package com.ellaro.rosie.srp.api;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.service.EventsAware;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchService_Factory implements Factory<SearchService> {
  /**
   * Providers are stored, not resolved, and each is read only inside get(), so values are looked
   * up per get() call rather than once per factory.
   */
  private final Provider<OmioLocale> apiLocaleProvider;

  private final Provider<Currency> currencyProvider;

  private final Provider<EventsAware> mEventsAwareProvider;

  private final Provider<SearchWebService> searchWebServiceProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<DiscountCardsRepository> rebateServiceProvider;

  private final Provider<LoggerService> loggerServiceProvider;

  private final Provider<SearchMapper> searchMapperProvider;

  public SearchService_Factory(
      Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchWebService> searchWebServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<DiscountCardsRepository> rebateServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SearchMapper> searchMapperProvider) {
    this.apiLocaleProvider = apiLocaleProvider;
    this.currencyProvider = currencyProvider;
    this.mEventsAwareProvider = mEventsAwareProvider;
    this.searchWebServiceProvider = searchWebServiceProvider;
    this.configServiceProvider = configServiceProvider;
    this.rebateServiceProvider = rebateServiceProvider;
    this.loggerServiceProvider = loggerServiceProvider;
    this.searchMapperProvider = searchMapperProvider;
  }

  /**
   * Every get() pulls a fresh value from all eight providers, given to the constructor, in this
   * fixed order.
   */
  @Override
  public SearchService get() {
    // The instance is handed out only after all eight injections; before they run, this method has
    // set none of its dependency fields, so nothing should use it between these steps.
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

  /**
   * Does nothing beyond calling the constructor with the same eight providers in the same order.
   */
  public static SearchService_Factory create(
      Provider<OmioLocale> apiLocaleProvider,
      Provider<Currency> currencyProvider,
      Provider<EventsAware> mEventsAwareProvider,
      Provider<SearchWebService> searchWebServiceProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<DiscountCardsRepository> rebateServiceProvider,
      Provider<LoggerService> loggerServiceProvider,
      Provider<SearchMapper> searchMapperProvider) {
    return new SearchService_Factory(
        apiLocaleProvider,
        currencyProvider,
        mEventsAwareProvider,
        searchWebServiceProvider,
        configServiceProvider,
        rebateServiceProvider,
        loggerServiceProvider,
        searchMapperProvider);
  }

  /**
   * Skips every injection, so a caller using this directly gets a SearchService whose dependency
   * fields this factory has not set.
   */
  public static SearchService newInstance() {
    return new SearchService();
  }
}
