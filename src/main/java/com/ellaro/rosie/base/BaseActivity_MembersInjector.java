/*
 * Fills the injectable fields of an existing BaseActivity, which the code does not construct.
 * injectMembers() sets the dispatching Android injector through
 * DaggerAppCompatActivity_MembersInjector and then sets injectableEmptyClass, each value taken
 * fresh from its provider. create() builds the injector from the two providers, and the static
 * injectInjectableEmptyClass() sets that one field directly.
 */
package com.ellaro.rosie.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseActivity.InjectableEmptyClass> injectableEmptyClassProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider);  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The inherited Android injector field is filled first, then the field declared on
    // BaseActivity, which mirrors the class hierarchy from superclass to subclass.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
  }

  public static void injectInjectableEmptyClass(BaseActivity instance,
      BaseActivity.InjectableEmptyClass injectableEmptyClass) {
    // Writing the field directly requires BaseActivity.injectableEmptyClass to stay visible within
    // this package. Making that field private would stop this line from compiling.
    instance.injectableEmptyClass = injectableEmptyClass;
  }
}
