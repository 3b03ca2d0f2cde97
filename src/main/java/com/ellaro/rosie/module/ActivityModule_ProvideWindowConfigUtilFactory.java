/*
 * Hands out the WindowConfigUtil from ActivityModule.provideWindowConfigUtil, which takes no
 * inputs. get() delegates through provideInstance to proxyProvideWindowConfigUtil, which rejects a
 * null result. This class has no create method, so callers use the constructor.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.util.WindowConfigUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideWindowConfigUtilFactory implements Factory<WindowConfigUtil> {
  private ActivityModule module;

  public ActivityModule_ProvideWindowConfigUtilFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public WindowConfigUtil get() {
    return provideInstance(module);
  }

  public static WindowConfigUtil provideInstance(ActivityModule module) {
    return proxyProvideWindowConfigUtil(module);
  }

  public static WindowConfigUtil proxyProvideWindowConfigUtil(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideWindowConfigUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
