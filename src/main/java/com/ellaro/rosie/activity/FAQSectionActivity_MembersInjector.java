/*
 * Dagger members injector for FAQSectionActivity that holds three providers and, in injectMembers,
 * writes one value from each into the mTypedConfig, logger and eventBus fields.
 */
package com.ellaro.rosie.activity;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FAQSectionActivity_MembersInjector
    implements MembersInjector<FAQSectionActivity> {
  private final Provider<TypedConfig> mTypedConfigProvider;

  private final Provider<LoggerService> loggerProvider;

  private final Provider<DefaultEventBus> eventBusProvider;

  public FAQSectionActivity_MembersInjector(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider) {
    // These asserts only act when Java assertions are enabled. Otherwise a null provider is stored
    // and shows up as a NullPointerException when injectMembers calls get.
    assert mTypedConfigProvider != null;
    this.mTypedConfigProvider = mTypedConfigProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FAQSectionActivity> create(
      Provider<TypedConfig> mTypedConfigProvider,
      Provider<LoggerService> loggerProvider,
      Provider<DefaultEventBus> eventBusProvider) {
    // Factory that forwards the three providers unchanged to the constructor.
    return new FAQSectionActivity_MembersInjector(
        mTypedConfigProvider, loggerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FAQSectionActivity instance) {
    // A null target is refused before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mTypedConfig = mTypedConfigProvider.get();
    instance.logger = loggerProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
