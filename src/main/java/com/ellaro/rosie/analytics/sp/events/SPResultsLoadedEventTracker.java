/*
 * Results-loaded event tracker on SPTrackerBase, built through a protected constructor passing
 * null.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.SPTrackerBase;

public class SPResultsLoadedEventTracker extends SPTrackerBase implements SPTracker {

    protected SPResultsLoadedEventTracker() {
        super(null);
    }

}
