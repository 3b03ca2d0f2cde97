/*
 * Fills the injectable fields of a RecentSearchesFragment, including those it inherits.
 * injectMembers first hands the Android injector to DaggerFragment_MembersInjector and the
 * InjectableEmptyClass value to BaseFragment_MembersInjector. It then sets the fragment's own
 * view-model factory, navigator, config service and BigBrother through the static setters below.
 * Superclass fields are therefore written before the fragment's own fields on every call.
 */
package com.ellaro.rosie.home.recentsearches;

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

/**
 * The six Provider fields cover both inherited and own members. Each injectMembers call resolves
 * all six again for the fragment passed in.
 */
public final class RecentSearchesFragment_MembersInjector implements MembersInjector<RecentSearchesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ConfigService> configServiceProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public RecentSearchesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<ConfigService> configServiceProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.configServiceProvider = configServiceProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  public static MembersInjector<RecentSearchesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider, Provider<ConfigService> configServiceProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new RecentSearchesFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, navigatorProvider, configServiceProvider, bigBrotherProvider);
  }

  @Override
  public void injectMembers(RecentSearchesFragment instance) {
    // Inherited members are delegated to the injectors of DaggerFragment and BaseFragment, so this
    // class needs no direct access to their fields. A throw from any Provider leaves the later
    // fields unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectConfigService(instance, configServiceProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  /**
   * The static setters write directly into the fragment's fields, so those fields must stay
   * non-private and the fragment must remain in this package. Each call overwrites the previous
   * value.
   */
  public static void injectViewModelFactory(RecentSearchesFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(RecentSearchesFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectConfigService(RecentSearchesFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectBigBrother(RecentSearchesFragment instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
