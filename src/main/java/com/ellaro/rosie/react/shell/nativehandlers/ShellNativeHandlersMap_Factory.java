/*
 * Builds a ShellNativeHandlersMap from four native handlers, each taken from its own Provider. The
 * constructor and create only store the providers, and no handler is requested until get runs. get
 * asks all four providers and passes the results to newInstance. newInstance is the only place
 * that calls the map's constructor, so get and any caller that already holds handlers build the
 * map the same way.
 */
package com.ellaro.rosie.react.shell.nativehandlers;

import com.ellaro.rosie.react.shell.nativehandlers.impl.AppInboxScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.AuthScreenNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.BdpNativeHandler;
import com.ellaro.rosie.react.shell.nativehandlers.impl.PassengerConfigNativeHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShellNativeHandlersMap_Factory implements Factory<ShellNativeHandlersMap> {
  /**
   * The four provider fields are final and set once in the constructor. Every get call reads all
   * of them again, so whether two maps share handler objects depends on how each provider is
   * scoped, not on this class.
   */
  private final Provider<PassengerConfigNativeHandler> passengerConfigNativeHandlerProvider;

  private final Provider<AuthScreenNativeHandler> authScreenNativeHandlerProvider;

  private final Provider<BdpNativeHandler> bdpNativeHandlerProvider;

  private final Provider<AppInboxScreenNativeHandler> appInboxScreenNativeHandlerProvider;

  public ShellNativeHandlersMap_Factory(
      Provider<PassengerConfigNativeHandler> passengerConfigNativeHandlerProvider,
      Provider<AuthScreenNativeHandler> authScreenNativeHandlerProvider,
      Provider<BdpNativeHandler> bdpNativeHandlerProvider,
      Provider<AppInboxScreenNativeHandler> appInboxScreenNativeHandlerProvider) {
    this.passengerConfigNativeHandlerProvider = passengerConfigNativeHandlerProvider;
    this.authScreenNativeHandlerProvider = authScreenNativeHandlerProvider;
    this.bdpNativeHandlerProvider = bdpNativeHandlerProvider;
    this.appInboxScreenNativeHandlerProvider = appInboxScreenNativeHandlerProvider;
  }

  @Override
  public ShellNativeHandlersMap get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: passenger
    // config, auth, Bdp, app inbox. If one throws, the later ones are not asked and no map is
    // built.
    return newInstance(
        passengerConfigNativeHandlerProvider.get(),
        authScreenNativeHandlerProvider.get(),
        bdpNativeHandlerProvider.get(),
        appInboxScreenNativeHandlerProvider.get());
  }

  public static ShellNativeHandlersMap_Factory create(
      Provider<PassengerConfigNativeHandler> passengerConfigNativeHandlerProvider,
      Provider<AuthScreenNativeHandler> authScreenNativeHandlerProvider,
      Provider<BdpNativeHandler> bdpNativeHandlerProvider,
      Provider<AppInboxScreenNativeHandler> appInboxScreenNativeHandlerProvider) {
    return new ShellNativeHandlersMap_Factory(
        passengerConfigNativeHandlerProvider,
        authScreenNativeHandlerProvider,
        bdpNativeHandlerProvider,
        appInboxScreenNativeHandlerProvider);
  }

  /**
   * Arguments go to the constructor by position. If the ShellNativeHandlersMap constructor changes
   * its parameter order, this call and the order in get must change with it.
   */
  public static ShellNativeHandlersMap newInstance(
      PassengerConfigNativeHandler passengerConfigNativeHandler,
      AuthScreenNativeHandler authScreenNativeHandler,
      BdpNativeHandler bdpNativeHandler,
      AppInboxScreenNativeHandler appInboxScreenNativeHandler) {
    return new ShellNativeHandlersMap(
        passengerConfigNativeHandler,
        authScreenNativeHandler,
        bdpNativeHandler,
        appInboxScreenNativeHandler);
  }
}
