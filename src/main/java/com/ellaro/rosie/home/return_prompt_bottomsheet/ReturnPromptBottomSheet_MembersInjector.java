/*
 * Fills the three injected fields of a ReturnPromptBottomSheet. injectMembers takes one value from
 * each provider and writes it straight into the sheet's locale, viewModelFactory and configService
 * fields. Each static inject method sets exactly one field, so a caller that already holds a value
 * can set just that field. Because the fields are assigned directly from this class, they must be
 * visible within the package.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.data.config.ConfigService;

import dagger.MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class ReturnPromptBottomSheet_MembersInjector implements MembersInjector<ReturnPromptBottomSheet> {
  private final Provider<Locale> localeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  public ReturnPromptBottomSheet_MembersInjector(Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider) {
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<ReturnPromptBottomSheet> create(Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider) {
    return new ReturnPromptBottomSheet_MembersInjector(localeProvider, viewModelFactoryProvider, configServiceProvider);
  }

  @Override
  public void injectMembers(ReturnPromptBottomSheet instance) {
    // The providers are queried in the order locale, view model factory, config service. Injecting
    // the same sheet twice overwrites all three fields with whatever the providers return at that
    // moment.
    injectLocale(instance, localeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }

  public static void injectLocale(ReturnPromptBottomSheet instance, Locale locale) {
    // No null check is made, so a null from a provider or caller is stored as is.
    instance.locale = locale;
  }

  public static void injectViewModelFactory(ReturnPromptBottomSheet instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigService(ReturnPromptBottomSheet instance,
      ConfigService configService) {
    instance.configService = configService;
  }
}
