/*
 * Gives Dagger AppIndexingUpdateService objects: create returns one shared factory kept in a
 * nested holder class, and each get builds a new service with its no-argument constructor.
 */
package com.ellaro.rosie.indexing;

import dagger.internal.Factory;

public final class AppIndexingUpdateService_Factory implements Factory<AppIndexingUpdateService> {
  @Override
  public AppIndexingUpdateService get() {
    return newInstance();
  }

  public static AppIndexingUpdateService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppIndexingUpdateService newInstance() {
    return new AppIndexingUpdateService();
  }

  public static final class InstanceHolder {
    private static final AppIndexingUpdateService_Factory INSTANCE = new AppIndexingUpdateService_Factory();

    private InstanceHolder() {}
  }
}
