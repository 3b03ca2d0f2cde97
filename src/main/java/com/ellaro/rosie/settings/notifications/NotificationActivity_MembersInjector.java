/*
 * Fills the dependency fields of an existing NotificationActivity from four providers.
 * injectMembers asks each provider for a value at the moment it runs and hands it to a setter: the
 * first two values go through the DaggerAppCompatActivity and BaseActivity helpers, which set the
 * superclass fields, and the activity's own viewModelFactory and bigBrother fields are set last.
 * The static inject methods can also be called on their own to set a single field.
 */
package com.ellaro.rosie.settings.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  /**
   * The providers are stored as given, with no null check, so a null provider only fails with a
   * NullPointerException when injectMembers calls get on it.
   */
  public NotificationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<BigBrother> bigBrotherProvider) {
    return new NotificationActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider, bigBrotherProvider);
  }

  /**
   * Each call asks every provider once, so injecting the same activity twice resolves all four
   * values again and overwrites the fields. Whether those values are shared instances depends on
   * the providers.
   */
  @Override
  public void injectMembers(NotificationActivity instance) {
    // Superclass fields are set before the subclass fields, following the class hierarchy from the
    // base types down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectBigBrother(instance, bigBrotherProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must be visible from this package. A null
   * argument is stored as is.
   */
  public static void injectViewModelFactory(NotificationActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBigBrother(NotificationActivity instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
