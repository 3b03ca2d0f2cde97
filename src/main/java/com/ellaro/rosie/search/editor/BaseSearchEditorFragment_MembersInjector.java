/*
 * Fills the injectable fields of a BaseSearchEditorFragment after the fragment already exists.
 * injectMembers() first hands the Android injector and the BaseFragment dependency to the
 * superclass injectors. It then assigns the seven fields declared for the search editor through
 * this class's static setters. Each provider is read exactly once per injectMembers() call, so the
 * fragment receives whatever each provider yields at that moment. The setters write the fields
 * directly, so those fields must be accessible from this package.
 */
package com.ellaro.rosie.search.editor;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

public final class BaseSearchEditorFragment_MembersInjector implements MembersInjector<BaseSearchEditorFragment> {
  /**
   * Providers are held instead of resolved values, so nothing is looked up when the injector is
   * built; every lookup happens later, inside injectMembers().
   */
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<SearchDeeplinkParser> searchDeeplinkParserProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<LoggerService> loggerProvider;

  /**
   * Only stores the nine providers; none of them is called here.
   */
  public BaseSearchEditorFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<Navigator> navigatorProvider, Provider<LoggerService> loggerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configServiceProvider = configServiceProvider;
    this.searchDeeplinkParserProvider = searchDeeplinkParserProvider;
    this.navigatorProvider = navigatorProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers see only
   * injectMembers().
   */
  public static MembersInjector<BaseSearchEditorFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<SearchDeeplinkParser> searchDeeplinkParserProvider,
      Provider<Navigator> navigatorProvider, Provider<LoggerService> loggerProvider) {
    return new BaseSearchEditorFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider, localeProvider, viewModelFactoryProvider, configServiceProvider, searchDeeplinkParserProvider, navigatorProvider, loggerProvider);
  }

  @Override
  public void injectMembers(BaseSearchEditorFragment instance) {
    // The two superclass injections run before the fragment's own fields, so the inherited fields
    // are filled first. Nothing here reads the fields between assignments, so the order matters
    // only if a provider's get() has side effects.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // Each of the following calls resolves one provider and stores the result in the matching
    // field with no null check. A provider that returns null leaves that field null.
    injectBigBrother(instance, bigBrotherProvider.get());
    injectLocale(instance, localeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectSearchDeeplinkParser(instance, searchDeeplinkParserProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The static setters assign a single field and nothing else, so any one dependency can be set
   * without building a full injector.
   */
  public static void injectBigBrother(BaseSearchEditorFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectLocale(BaseSearchEditorFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(BaseSearchEditorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Stores the ViewModelProvider.Factory that the fragment holds for obtaining its view models.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigService(BaseSearchEditorFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectSearchDeeplinkParser(BaseSearchEditorFragment instance,
      SearchDeeplinkParser searchDeeplinkParser) {
    instance.searchDeeplinkParser = searchDeeplinkParser;
  }

  public static void injectNavigator(BaseSearchEditorFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLogger(BaseSearchEditorFragment instance, LoggerService logger) {
    instance.logger = logger;
  }
}
