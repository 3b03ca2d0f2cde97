/*
 * Turns AndroidModule.provideResources into an injectable Factory of Resources with no further
 * inputs.
 */
package com.ellaro.rosie.module;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    // Calls the module on every request; a null Resources throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same factory as the public constructor.
   */
  public static Factory<Resources> create(AndroidModule module) {
    return new AndroidModule_ProvideResourcesFactory(module);
  }
}
