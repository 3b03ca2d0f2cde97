package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.model.Currency;

/**
 * Sets the injected fields of MoneyTextView; the view asks the application graph for them in its
 * constructor.
 */
public final class MoneyTextView_MembersInjector {
  public static void injectCurrency(MoneyTextView instance, Currency currency) {
    instance.currency = currency;
  }

  public static void injectConfigService(MoneyTextView instance, ConfigService configService) {
    instance.configService = configService;
  }
}
