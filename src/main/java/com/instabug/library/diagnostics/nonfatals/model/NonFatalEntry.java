/*
 * Holds one timed occurrence: a start time, an end time, a label and a State. Only the start time
 * and the state have setters, and the state stays null until setState is called, because the
 * constructor never sets it.
 */
package com.instabug.library.diagnostics.nonfatals.model;

import com.instabug.library.model.State;

public class NonFatalEntry {
    public long startTime;
    public long endTime;
    public State state;
    public String label;

    public NonFatalEntry(long startTime, long endTime, String label) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public State getState() {
        return state;
    }

    public String getLabel() {
        return label;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(State state) {
        this.state = state;
    }
}
