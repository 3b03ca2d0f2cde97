/*
 * Supplies Currency to the object graph by passing each get() to AndroidModule.provideCurrency.
 * The factory holds only the module and caches nothing, so singleton reuse depends on the
 * component wrapping it. create and the static helpers let callers build the factory or call the
 * binding without an instance.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.model.Currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideCurrencyFactory implements Factory<Currency> {
  private final AndroidModule module;

  public AndroidModule_ProvideCurrencyFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Currency get() {
    return provideInstance(module);
  }

  public static AndroidModule_ProvideCurrencyFactory create(AndroidModule module) {
    return new AndroidModule_ProvideCurrencyFactory(module);
  }

  public static Currency provideInstance(AndroidModule instance) {
    return proxyProvideCurrency(instance);
  }

  public static Currency proxyProvideCurrency(AndroidModule instance) {
    // checkNotNull throws a NullPointerException with this message if provideCurrency returns
    // null, because the binding is not marked @Nullable.
    return Preconditions.checkNotNull(
        instance.provideCurrency(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
