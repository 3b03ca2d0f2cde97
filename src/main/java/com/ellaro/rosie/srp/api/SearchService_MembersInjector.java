/*
 * Sets SearchService dependencies one field at a time by direct assignment, so each target field
 * must be visible from this package. Each setter overwrites whatever the field held and checks
 * nothing, so a null argument is stored as null.
 */
package com.ellaro.rosie.srp.api;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.rebate.DiscountCardsRepository;
import com.ellaro.rosie.service.EventsAware;

public final class SearchService_MembersInjector {
  /**
   * SearchService_Factory.get() calls these eight setters in a fixed sequence right after
   * construction, and none relies on another having run first.
   */
  public static void injectApiLocale(SearchService instance, OmioLocale apiLocale) {
    instance.apiLocale = apiLocale;
  }

  public static void injectCurrency(SearchService instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectMEventsAware(SearchService instance, EventsAware mEventsAware) {
    instance.mEventsAware = mEventsAware;
  }

  public static void injectSearchWebService(SearchService instance,
      SearchWebService searchWebService) {
    instance.searchWebService = searchWebService;
  }

  public static void injectConfigService(SearchService instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectRebateService(SearchService instance,
      DiscountCardsRepository rebateService) {
    instance.rebateService = rebateService;
  }

  public static void injectLoggerService(SearchService instance, LoggerService loggerService) {
    instance.loggerService = loggerService;
  }

  public static void injectSearchMapper(SearchService instance, SearchMapper searchMapper) {
    instance.searchMapper = searchMapper;
  }
}
