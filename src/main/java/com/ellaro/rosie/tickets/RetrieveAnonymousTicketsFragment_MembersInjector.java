/*
 * Fills the injected fields of a RetrieveAnonymousTicketsFragment once it exists, using the
 * fragment versions of the activity injectors. The DaggerFragment and BaseFragment injectors set
 * the inherited Android injector and InjectableEmptyClass. The static methods here set the locale,
 * view-model factory, navigator, BigBrother, config service and external router. The eight
 * providers are kept from construction and resolved only when injectMembers runs, once per call,
 * so injecting two fragments asks each provider twice.
 */
package com.ellaro.rosie.tickets;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import java.util.Locale;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrieveAnonymousTicketsFragment_MembersInjector implements MembersInjector<RetrieveAnonymousTicketsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  // The Locale comes from the graph like any other dependency, so the fragment holds the value
  // bound at injection time rather than one read at each use.
  private final Provider<Locale> localeProvider;

  // Yields an androidx ViewModelProvider.Factory; which concrete factory arrives depends on the
  // binding, not on this class.
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<RosieExternalRouter> rosieExternalRouterProvider;

  public RetrieveAnonymousTicketsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> rosieExternalRouterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.localeProvider = localeProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.rosieExternalRouterProvider = rosieExternalRouterProvider;
  }

  // Equivalent to calling the constructor, but typed as MembersInjector.
  public static MembersInjector<RetrieveAnonymousTicketsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<Locale> localeProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<BigBrother> bigBrotherProvider,
      Provider<ConfigService> configServiceProvider,
      Provider<RosieExternalRouter> rosieExternalRouterProvider) {
    return new RetrieveAnonymousTicketsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, localeProvider, viewModelFactoryProvider, navigatorProvider, bigBrotherProvider, configServiceProvider, rosieExternalRouterProvider);
  }

  // Inherited fields are set first, then the fragment's own six in declaration order; a throwing
  // provider stops injection midway and leaves the later fields unset.
  @Override
  public void injectMembers(RetrieveAnonymousTicketsFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectLocale(instance, localeProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectRosieExternalRouter(instance, rosieExternalRouterProvider.get());
  }

  // All six setters assign the fields directly, with no null check on the value, and a null
  // fragment throws NullPointerException. Because they are public and static, a single field can
  // be set, for example in a test, without building the injector.
  public static void injectLocale(RetrieveAnonymousTicketsFragment instance, Locale locale) {
    instance.locale = locale;
  }

  public static void injectViewModelFactory(RetrieveAnonymousTicketsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(RetrieveAnonymousTicketsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectBigBrother(RetrieveAnonymousTicketsFragment instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectConfigService(RetrieveAnonymousTicketsFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectRosieExternalRouter(RetrieveAnonymousTicketsFragment instance,
      RosieExternalRouter rosieExternalRouter) {
    instance.rosieExternalRouter = rosieExternalRouter;
  }
}
