/*
 * Returns the Application held by DatabaseModule to the object graph through
 * provideEllaRoApplication. get() delegates via provideInstance to the static proxy, which adds a
 * null check. The module's constructor argument is returned as is, so a null Application given to
 * DatabaseModule fails here instead of later at the database builder.
 */
package com.ellaro.rosie.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideEllaRoApplicationFactory implements Factory<Application> {
  private final DatabaseModule module;

  public DatabaseModule_ProvideEllaRoApplicationFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideInstance(module);
  }

  public static Application provideInstance(DatabaseModule module) {
    return proxyProvideEllaRoApplication(module);
  }

  public static DatabaseModule_ProvideEllaRoApplicationFactory create(DatabaseModule module) {
    return new DatabaseModule_ProvideEllaRoApplicationFactory(module);
  }

  public static Application proxyProvideEllaRoApplication(DatabaseModule instance) {
    // The binding is not @Nullable, so a null Application leads to a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(
        instance.provideEllaRoApplication(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
