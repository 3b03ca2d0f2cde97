/*
 * Dependency-injection helper that assigns the tracker to an SrpCustomPageIndicator field.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.tracking.analytics.BigBrother;

public final class SrpCustomPageIndicator_MembersInjector {
  public static void injectBigBrother(SrpCustomPageIndicator instance, BigBrother bigBrother) {
    instance.bigBrother = bigBrother;
  }
}
