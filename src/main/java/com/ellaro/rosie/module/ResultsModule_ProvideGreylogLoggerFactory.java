/*
 * Makes ResultsModule.provideGreylogLogger available as a Factory of GraylogLogger with no other
 * dependencies; each get() calls the module again.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.wsclient.ws.GraylogLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResultsModule_ProvideGreylogLoggerFactory implements Factory<GraylogLogger> {
  private final ResultsModule module;

  public ResultsModule_ProvideGreylogLoggerFactory(ResultsModule module) {
    this.module = module;
  }

  @Override
  public GraylogLogger get() {
    // A null logger from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideGreylogLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the concrete factory type and is equivalent to the constructor.
   */
  public static ResultsModule_ProvideGreylogLoggerFactory create(ResultsModule module) {
    return new ResultsModule_ProvideGreylogLoggerFactory(module);
  }
}
