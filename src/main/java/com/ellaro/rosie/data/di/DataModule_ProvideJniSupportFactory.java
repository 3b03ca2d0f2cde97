/*
 * Provides a BaseHelloJni by passing the injected Context to DataModule.provideJniSupport. get()
 * resolves the Context provider and delegates to the static method of the same name.
 */
package com.ellaro.rosie.data.di;

import android.content.Context;

import com.ellaro.rosie.data.security.nativedata.BaseHelloJni;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvideJniSupportFactory implements Factory<BaseHelloJni> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  public DataModule_ProvideJniSupportFactory(DataModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseHelloJni get() {
    // The Context is fetched on every call, and whatever the module builds is returned without
    // caching.
    return provideJniSupport(module, contextProvider.get());
  }

  public static DataModule_ProvideJniSupportFactory create(DataModule module,
      Provider<Context> contextProvider) {
    return new DataModule_ProvideJniSupportFactory(module, contextProvider);
  }

  public static BaseHelloJni provideJniSupport(DataModule instance, Context context) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideJniSupport(context));
  }
}
