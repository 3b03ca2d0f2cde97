/*
 * Declares the RecentSearchesFragment subcomponent, whose inject and Factory.create take any
 * Object. An abstract method binds that Factory as an AndroidInjector.Factory, and the private
 * constructor stops the holder from being instantiated.
 */
package com.ellaro.rosie.home.di;

import dagger.android.AndroidInjector;

public abstract class HomeModule_ProvideRecentSearchesFragment$omio_home_release {
  private HomeModule_ProvideRecentSearchesFragment$omio_home_release() {}

  public abstract AndroidInjector.Factory bindAndroidInjectorFactory(RecentSearchesFragmentSubcomponent.Factory builder);

  public interface RecentSearchesFragmentSubcomponent extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
