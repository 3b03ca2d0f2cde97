/*
 * Hands Dagger FeedbackModuleInitializer objects: create returns one shared factory kept in a
 * nested holder class, and every get call builds a fresh initializer through its no-argument
 * constructor.
 */
package com.ellaro.rosie.feedback.di;

import dagger.internal.Factory;

public final class FeedbackModuleInitializer_Factory implements Factory<FeedbackModuleInitializer> {
  @Override
  public FeedbackModuleInitializer get() {
    return newInstance();
  }

  public static FeedbackModuleInitializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FeedbackModuleInitializer newInstance() {
    return new FeedbackModuleInitializer();
  }

  public static final class InstanceHolder {
    private static final FeedbackModuleInitializer_Factory INSTANCE = new FeedbackModuleInitializer_Factory();

    private InstanceHolder() {}
  }
}
