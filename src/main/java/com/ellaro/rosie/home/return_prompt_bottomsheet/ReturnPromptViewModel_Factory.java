/*
 * Creates ReturnPromptViewModel instances, each constructed with a BigBrother taken from the
 * provider when get() runs. newInstance builds one from a BigBrother the caller already holds.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReturnPromptViewModel_Factory implements Factory<ReturnPromptViewModel> {
  private final Provider<BigBrother> bigBrotherProvider;

  public ReturnPromptViewModel_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public ReturnPromptViewModel get() {
    // A new view model is built on every call, and nothing is cached here.
    return newInstance(bigBrotherProvider.get());
  }

  public static ReturnPromptViewModel_Factory create(Provider<BigBrother> bigBrotherProvider) {
    return new ReturnPromptViewModel_Factory(bigBrotherProvider);
  }

  public static ReturnPromptViewModel newInstance(BigBrother bigBrother) {
    return new ReturnPromptViewModel(bigBrother);
  }
}
