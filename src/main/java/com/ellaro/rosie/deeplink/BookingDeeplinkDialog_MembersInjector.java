/*
 * Fills the injectable fields of a BookingDeeplinkDialog. injectMembers pulls one value from each
 * of the four providers stored at construction and writes it into the dialog. It starts with the
 * Android injector that the DaggerDialogFragment base needs, then sets the analytics, router and
 * view-model factory fields. Each static inject method does a single field write, so other code
 * can set one dependency without building the whole injector.
 */
package com.ellaro.rosie.deeplink;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class BookingDeeplinkDialog_MembersInjector
    implements MembersInjector<BookingDeeplinkDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<RosieExternalRouter> routerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BookingDeeplinkDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Same as calling the constructor. It only stores the providers and calls none of them, so no
   * dependency is created until injectMembers runs.
   */
  public static MembersInjector<BookingDeeplinkDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<RosieExternalRouter> routerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BookingDeeplinkDialog_MembersInjector(androidInjectorProvider, bigBrotherProvider, routerProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BookingDeeplinkDialog instance) {
    // The base-class field is set before the dialog's own fields. Every injectMembers call invokes
    // get on each provider once.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field with no null check, so a null argument leaves the field null.
   */
  public static void injectBigBrother(BookingDeeplinkDialog instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectRouter(BookingDeeplinkDialog instance, RosieExternalRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(BookingDeeplinkDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
