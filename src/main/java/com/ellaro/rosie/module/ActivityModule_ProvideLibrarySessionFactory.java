/*
 * Exposes a Session as a BaseSession by passing the Session from its provider to
 * ActivityModule.provideLibrarySession. The provider type and the returned type differ, so the
 * module method decides how the Session becomes a BaseSession. get() runs through provideInstance,
 * which resolves the Session, and then through proxyProvideLibrarySession, which calls the module
 * and rejects null.
 */
package com.ellaro.rosie.module;

import com.ellaro.BaseSession;
import com.ellaro.Session;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideLibrarySessionFactory implements Factory<BaseSession> {
  private final ActivityModule module;

  private final Provider<Session> ellaRoSessionProvider;

  public ActivityModule_ProvideLibrarySessionFactory(ActivityModule module,
      Provider<Session> ellaRoSessionProvider) {
    this.module = module;
    this.ellaRoSessionProvider = ellaRoSessionProvider;
  }

  @Override
  public BaseSession get() {
    return provideInstance(module, ellaRoSessionProvider);
  }

  public static BaseSession provideInstance(ActivityModule module,
      Provider<Session> ellaRoSessionProvider) {
    return proxyProvideLibrarySession(module, ellaRoSessionProvider.get());
  }

  public static ActivityModule_ProvideLibrarySessionFactory create(ActivityModule module,
      Provider<Session> ellaRoSessionProvider) {
    return new ActivityModule_ProvideLibrarySessionFactory(module, ellaRoSessionProvider);
  }

  public static BaseSession proxyProvideLibrarySession(ActivityModule instance,
      Session ellaRoSession) {
    // Once it is known to be non-null, whatever object the module returns is passed back
    // unchanged.
    return Preconditions.checkNotNull(instance.provideLibrarySession(ellaRoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
