/*
 * Fills the injectable fields of the ticket activity when injectMembers is called. It sets the
 * inherited members first, the Android injector and then the base activity's empty-class marker,
 * through the superclass injectors, and only then sets the activity's own view-model factory. This
 * order puts the supertype fields in place before the subclass field.
 */
package com.ellaro.rosie.companion.downloadticket;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class YourTicketActivity_MembersInjector
    implements MembersInjector<YourTicketActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public YourTicketActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<YourTicketActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new YourTicketActivity_MembersInjector(
        androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider is queried once per call, so injecting the same activity twice fetches new
   * values and overwrites the fields already set.
   */
  @Override
  public void injectMembers(YourTicketActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without building the whole injector. It writes the field
   * directly, so the field must be visible from this package, not private, and a null passed in is
   * stored as is.
   */
  public static void injectViewModelFactory(
      YourTicketActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
