/*
 * Supplies OmioRemoteConfig objects, which need no dependencies; create() hands back one lazily
 * built factory held in InstanceHolder, yet every get() still builds a new OmioRemoteConfig.
 */
package com.ellaro.rosie.data.flagr;

import dagger.internal.Factory;

public final class OmioRemoteConfig_Factory implements Factory<OmioRemoteConfig> {
  @Override
  public OmioRemoteConfig get() {
    return newInstance();
  }

  public static OmioRemoteConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OmioRemoteConfig newInstance() {
    return new OmioRemoteConfig();
  }

  public static final class InstanceHolder {
    private static final OmioRemoteConfig_Factory INSTANCE = new OmioRemoteConfig_Factory();

    private InstanceHolder() {}
  }
}
