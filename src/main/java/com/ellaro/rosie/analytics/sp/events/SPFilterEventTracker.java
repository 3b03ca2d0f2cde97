/*
 * Subclass of SPTrackerBase that passes null to the base constructor and adds nothing of its own.
 */
package com.ellaro.rosie.analytics.sp.events;

import com.ellaro.rosie.analytics.SPTrackerBase;

public class SPFilterEventTracker extends SPTrackerBase implements SPTracker {


    protected SPFilterEventTracker() {
        super(null);
    }

}
