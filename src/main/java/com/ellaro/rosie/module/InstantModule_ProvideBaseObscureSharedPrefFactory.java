/*
 * Dagger factory for BaseObscuredSharedPreferences that forwards
 * InstantModule.provideBaseObscureSharedPref without a null check, so the null that method returns
 * goes straight to the injection site.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;

import dagger.internal.Factory;

public final class InstantModule_ProvideBaseObscureSharedPrefFactory implements Factory<BaseObscuredSharedPreferences> {
  private final InstantModule module;
  
  public InstantModule_ProvideBaseObscureSharedPrefFactory(InstantModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseObscuredSharedPreferences get() {  
    return module.provideBaseObscureSharedPref();
  }

  public static Factory<BaseObscuredSharedPreferences> create(InstantModule module) {  
    return new InstantModule_ProvideBaseObscureSharedPrefFactory(module);
  }
}
