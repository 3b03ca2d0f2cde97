/*
 * Populates an existing JourneyTabFragment with its dependencies, following Dagger's
 * MembersInjector contract. The constructor and create only keep three providers. injectMembers
 * resolves each provider once, then writes the results in a fixed order: the androidInjector
 * member of DaggerFragment, then the BaseFragment member, then the fragment's own configService.
 * injectConfigService is public and static, so the field can also be set directly.
 */
package com.ellaro.rosie.bdp.ui.tab;

import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.data.config.ConfigService;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class JourneyTabFragment_MembersInjector implements MembersInjector<JourneyTabFragment> {
  private final Provider<DispatchingAndroidInjector> androidInjectorProvider;

  private final Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider;

  private final Provider<ConfigService> configServiceProvider;

  public JourneyTabFragment_MembersInjector(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ConfigService> configServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.injectableEmptyClassProvider = injectableEmptyClassProvider;
    this.configServiceProvider = configServiceProvider;
  }

  public static MembersInjector<JourneyTabFragment> create(
      Provider<DispatchingAndroidInjector> androidInjectorProvider,
      Provider<BaseFragment.InjectableEmptyClass> injectableEmptyClassProvider,
      Provider<ConfigService> configServiceProvider) {
    return new JourneyTabFragment_MembersInjector(
        androidInjectorProvider, injectableEmptyClassProvider, configServiceProvider);
  }

  public static void injectConfigService(
      JourneyTabFragment instance, ConfigService configService) {
    // This assignment has no null check and replaces whatever value was there before. It compiles
    // only while configService is visible within this package.
    instance.configService = configService;
  }

  @Override
  public void injectMembers(JourneyTabFragment instance) {
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    com.ellaro.rosie.base.BaseFragment_MembersInjector.injectInjectableEmptyClass(
        instance, injectableEmptyClassProvider.get());
    injectConfigService(instance, configServiceProvider.get());
  }
}
