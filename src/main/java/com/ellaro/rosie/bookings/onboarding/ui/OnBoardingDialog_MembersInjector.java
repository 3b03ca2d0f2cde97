/*
 * Injects an OnBoardingDialog in two layers: first the Android injector that its
 * DaggerDialogFragment base class holds, then the router and the view model factory declared on
 * the dialog itself. injectMembers does both in one pass, using providers kept since construction
 * and calling get() on each of them once per injection.
 */
package com.ellaro.rosie.bookings.onboarding.ui;

import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory;
import com.ellaro.rosie.navigation.RosieExternalRouter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class OnBoardingDialog_MembersInjector implements MembersInjector<OnBoardingDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<BookingsViewModelFactory> viewModelFactoryProvider;

  public OnBoardingDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BookingsViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnBoardingDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<BookingsViewModelFactory> viewModelFactoryProvider) {
    return new OnBoardingDialog_MembersInjector(androidInjectorProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnBoardingDialog instance) {
    // The inherited field is set through the dagger.android helper before the dialog's own fields,
    // so base-class state is in place first; without this line the inherited injector would stay
    // unset.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so the router can be set alone without an injector instance; it writes the field
   * directly, so the field must not be private.
   */
  public static void injectRouter(OnBoardingDialog instance, RosieExternalRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(OnBoardingDialog instance,
      BookingsViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
