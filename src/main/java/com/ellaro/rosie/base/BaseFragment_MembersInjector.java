/*
 * Fills the injectable fields of an existing BaseFragment. injectMembers() sets the dispatching
 * Android injector through DaggerFragment_MembersInjector and then sets injectableEmptyClass, each
 * value taken fresh from its provider. create() builds the injector from the two providers, and
 * the static injectInjectableEmptyClass() sets that one field directly.
 */
package com.ellaro.rosie.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider);  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // The inherited Android injector field is filled first, then the field declared on
    // BaseFragment, which follows the class hierarchy from superclass to subclass.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
  }

  public static void injectInjectableEmptyClass(BaseFragment instance,
      BaseFragment.InjectableEmptyClass injectableEmptyClass) {
    // Writing the field directly requires BaseFragment.injectableEmptyClass to stay visible within
    // this package. Making that field private would stop this line from compiling.
    instance.injectableEmptyClass = injectableEmptyClass;
  }
}
