/*
 * Produces AirportTransferTracker instances around the BigBrother analytics tracker. get() reads
 * the tracker provider and calls newInstance with its value. create() builds the factory from that
 * provider.
 */
package com.ellaro.rosie.companion.tracking;

import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AirportTransferTracker_Factory implements Factory<AirportTransferTracker> {
  private final Provider<BigBrother> bigBrotherProvider;

  public AirportTransferTracker_Factory(Provider<BigBrother> bigBrotherProvider) {
    this.bigBrotherProvider = bigBrotherProvider;
  }

  @Override
  public AirportTransferTracker get() {
    return newInstance(bigBrotherProvider.get());
  }

  public static AirportTransferTracker_Factory create(Provider<BigBrother> bigBrotherProvider) {
    return new AirportTransferTracker_Factory(bigBrotherProvider);
  }

  public static AirportTransferTracker newInstance(BigBrother bigBrother) {
    return new AirportTransferTracker(bigBrother);
  }
}
