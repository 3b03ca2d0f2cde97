/*
 * Supplies the Currency from AndroidModule.provideCurrency. get() runs through provideInstance to
 * proxyProvideCurrency, which throws if the module returns null. It is the kind of provider the
 * RebateService factory takes for its Currency.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.model.Currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideCurrencyFactory implements Factory<Currency> {
  private AndroidModule module;

  public AndroidModule_ProvideCurrencyFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Currency get() {
    return provideInstance(module);
  }

  public static Currency provideInstance(AndroidModule module) {
    return proxyProvideCurrency(module);
  }

  public static Currency proxyProvideCurrency(AndroidModule instance) {
    return Preconditions.checkNotNull(instance.provideCurrency(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
