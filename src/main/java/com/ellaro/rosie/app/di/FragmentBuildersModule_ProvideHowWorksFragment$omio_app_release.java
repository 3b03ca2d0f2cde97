/*
 * Declares bindAndroidInjectorFactory, which exposes a HowWorksFragmentSubcomponent.Factory as the
 * general AndroidInjector.Factory type.
 */
package com.ellaro.rosie.app.di;

import com.ellaro.rosie.bdp.di.BdpActivityScope;

import dagger.android.AndroidInjector;

public abstract class FragmentBuildersModule_ProvideHowWorksFragment$omio_app_release {
  private FragmentBuildersModule_ProvideHowWorksFragment$omio_app_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(
      HowWorksFragmentSubcomponent.Factory builder);

  /**
   * With this scope, every BdpActivityScope binding exists once per subcomponent instance.
   */
  @BdpActivityScope
  public interface HowWorksFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
