/*
 * Writes the dependencies of a RetrieveAnonymousTicketsActivity into its fields after
 * construction. The Android injector and InjectableEmptyClass come from the
 * DaggerAppCompatActivity and BaseActivity injectors, and the BigBrother field is set here. The
 * constructor stores the providers, and they are only asked for values inside injectMembers.
 */
package com.ellaro.rosie.tickets;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RetrieveAnonymousTicketsActivity_MembersInjector implements MembersInjector<RetrieveAnonymousTicketsActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  public RetrieveAnonymousTicketsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  // Returns the injector typed as the MembersInjector interface, so callers depend only on
  // injectMembers.
  public static MembersInjector<RetrieveAnonymousTicketsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new RetrieveAnonymousTicketsActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, bigBrotherProvider);
  }

  // Inherited fields go first, then the activity's own; if a provider throws, the fields assigned
  // before it keep their new values.
  @Override
  public void injectMembers(RetrieveAnonymousTicketsActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  // Direct field assignment, so bigBrother must remain accessible from this package; a null
  // instance raises NullPointerException.
  public static void injectBigBrother(RetrieveAnonymousTicketsActivity instance,
      BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
