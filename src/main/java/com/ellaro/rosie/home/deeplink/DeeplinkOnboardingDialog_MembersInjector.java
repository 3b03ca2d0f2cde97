/*
 * Fills the fields of a DeeplinkOnboardingDialog after it is built. injectMembers reads one value
 * from each of the three providers stored at construction and writes them in a fixed order: first
 * the Android injector, through the DaggerDialogFragment helper, then the BigBrother and
 * HomeExternalRouter fields, through the two static setters below.
 */
package com.ellaro.rosie.home.deeplink;

import com.ellaro.rosie.home.navigation.HomeExternalRouter;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class DeeplinkOnboardingDialog_MembersInjector implements MembersInjector<DeeplinkOnboardingDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<HomeExternalRouter> homeRouterProvider;

  public DeeplinkOnboardingDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<HomeExternalRouter> homeRouterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.homeRouterProvider = homeRouterProvider;
  }

  /**
   * Does the same as the constructor: the providers are stored as given, and none of them is asked
   * for a value until injectMembers runs.
   */
  public static MembersInjector<DeeplinkOnboardingDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BigBrother> bigBrotherProvider, Provider<HomeExternalRouter> homeRouterProvider) {
    return new DeeplinkOnboardingDialog_MembersInjector(androidInjectorProvider, bigBrotherProvider, homeRouterProvider);
  }

  @Override
  public void injectMembers(DeeplinkOnboardingDialog instance) {
    // get() is called again on every injection, so whether two dialogs share one BigBrother or one
    // router depends on how those providers are scoped.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
    injectHomeRouter(instance, homeRouterProvider.get());
  }

  /**
   * These setters write the dialog's fields directly, so the fields must stay visible to this
   * package.
   */
  public static void injectBigBrother(DeeplinkOnboardingDialog instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }

  public static void injectHomeRouter(DeeplinkOnboardingDialog instance,
      HomeExternalRouter homeRouter) {
    instance.homeRouter = homeRouter;
  }
}
