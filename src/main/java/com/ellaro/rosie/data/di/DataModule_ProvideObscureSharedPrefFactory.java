/*
 * Builds the ObscuredSharedPreferences by giving a Context and a BaseHelloJni to
 * DataModule.provideObscureSharedPref. get() resolves the Context first and the BaseHelloJni
 * second, then delegates to the static method, which rejects a null result.
 */
package com.ellaro.rosie.data.di;

import android.content.Context;

import com.ellaro.rosie.data.security.ObscuredSharedPreferences;
import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideObscureSharedPrefFactory implements Factory<ObscuredSharedPreferences> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the BaseHelloJni that the module receives alongside the Context. The same type is
   * also requested by the encrypted preference service factory in this document.
   */
  private final Provider<BaseHelloJni> helloJniProvider;

  public DataModule_ProvideObscureSharedPrefFactory(DataModule module,
      Provider<Context> contextProvider, Provider<BaseHelloJni> helloJniProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.helloJniProvider = helloJniProvider;
  }

  @Override
  public ObscuredSharedPreferences get() {
    // Both values are taken fresh from their providers on every call, so how often the Context and
    // BaseHelloJni are built depends on those providers.
    return provideObscureSharedPref(module, contextProvider.get(), helloJniProvider.get());
  }

  public static DataModule_ProvideObscureSharedPrefFactory create(DataModule module,
      Provider<Context> contextProvider, Provider<BaseHelloJni> helloJniProvider) {
    return new DataModule_ProvideObscureSharedPrefFactory(module, contextProvider, helloJniProvider);
  }

  public static ObscuredSharedPreferences provideObscureSharedPref(DataModule instance,
      Context context, BaseHelloJni helloJni) {
    return Preconditions.checkNotNullFromProvides(instance.provideObscureSharedPref(context, helloJni));
  }
}
