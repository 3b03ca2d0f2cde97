package com.ellaro.rosie.viewmodel;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.service.EventsAware;

/**
 * Sets the injected fields of BaseViewModel; the view model asks the application graph for them when it is made.
 */
public final class BaseViewModel_MembersInjector {
  public static void injectConfigService(BaseViewModel instance, ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectEventsAware(BaseViewModel instance, EventsAware eventsAware) {
    instance.eventsAware = eventsAware;
  }

  public static void injectViewModelFactory(BaseViewModel instance, BaseViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
