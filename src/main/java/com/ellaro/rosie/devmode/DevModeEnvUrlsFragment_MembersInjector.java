/*
 * Fills a DevModeEnvUrlsFragment's injectable fields across its class chain. injectMembers
 * resolves the three stored providers and passes the first two to the static injectors of the
 * DaggerFragment and BaseFragment ancestors. Only after that does it set the fragment's own
 * view-model factory. The order runs from the DaggerFragment level through BaseFragment down to
 * this class.
 */
package com.ellaro.rosie.devmode;

import androidx.lifecycle.ViewModelProvider;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DevModeEnvUrlsFragment_MembersInjector
    implements MembersInjector<DevModeEnvUrlsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the value that BaseFragment's injector writes. The fragment itself only adds the
   * view-model factory.
   */
  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DevModeEnvUrlsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DevModeEnvUrlsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DevModeEnvUrlsFragment_MembersInjector(androidInjectorProvider, injectableEmptyClassProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DevModeEnvUrlsFragment instance) {
    // Ancestor fields go first, so the Android injector and BaseFragment's injectable value are
    // already present when the view-model factory is set.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectableEmptyClass(instance, injectableEmptyClassProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Only the field this fragment declares has a setter here. Ancestor fields are set through their
   * own injectors' static methods.
   */
  public static void injectViewModelFactory(DevModeEnvUrlsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
