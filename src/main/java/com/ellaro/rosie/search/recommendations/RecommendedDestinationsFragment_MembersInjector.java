/*
 * Fills the injectable fields of a RecommendedDestinationsFragment once the fragment has been
 * created. injectMembers() delegates the Android injector and the BaseFragment dependency to the
 * superclass injectors. It then sets the fragment's own view model factory, BigBrother, config
 * service and navigator through static setters. Providers are held rather than values and each is
 * read once per injectMembers() call, so repeated injection can pick up new instances if the
 * providers are unscoped. The setters write the fields directly with no checks.
 */
package com.ellaro.rosie.search.recommendations;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class RecommendedDestinationsFragment_MembersInjector implements MembersInjector<RecommendedDestinationsFragment> {
  /**
   * All six providers are fixed at construction; nothing is resolved until injectMembers() runs.
   */
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only records the providers; their get() methods are not called here.
   */
  public RecommendedDestinationsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<ConfigService> configServiceProvider,
      Provider<Navigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.configServiceProvider = configServiceProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RecommendedDestinationsFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<ConfigService> configServiceProvider,
      Provider<Navigator> navigatorProvider) {
    return new RecommendedDestinationsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, bigBrotherProvider, configServiceProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(RecommendedDestinationsFragment instance) {
    // The inherited fields are injected before the fragment's own, following the class hierarchy
    // from DaggerFragment down to BaseFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    // These four assignments run in the order shown, and each resolves its provider immediately
    // before the write. An exception from one provider leaves the later fields unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public static setters let other code assign a single field without resolving the remaining
   * providers.
   */
  public static void injectViewModelFactory(RecommendedDestinationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBigBrother(RecommendedDestinationsFragment instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectConfigService(RecommendedDestinationsFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  /**
   * Stores the Navigator as given; a null argument is stored as null.
   */
  public static void injectNavigator(RecommendedDestinationsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
