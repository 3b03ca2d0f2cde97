/*
 * A mutable record of one non-fatal error: the exception class, message and stack trace as
 * strings, plus a fingerprint, thread name, level, state and a list of timed entries. Callers fill
 * it in through the setters and addEntry, and read it back through the getters.
 */
package com.instabug.library.diagnostics.nonfatals.model;

import com.instabug.library.model.State;

import java.util.ArrayList;
import java.util.List;

public class NonFatalReport {
    public String exceptionClass;
    public String exceptionMessage;
    public String stackTrace;
    /**
     * Starts as an empty string rather than null, so reading the description before it is set
     * gives an empty value.
     */
    public String description = "";
    /**
     * Stays -1 until setTimestamp is called, which marks that no time has been set yet.
     */
    public long timestamp = -1;
    public String fingerprint;
    public List<NonFatalEntry> entries = new ArrayList<>();
    public String threadName;
    public State state;

    public int level;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Returns the list the report itself holds, so a caller that changes it changes the report.
     */
    public List<NonFatalEntry> getEntries() {
        return entries;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getDescription() {
        return description;
    }

    public String getFingerprint() {
        return fingerprint;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getExceptionClass() {
        return exceptionClass;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getThreadName() {
        return threadName;
    }

    public void setThreadName(String value) {
        this.threadName = value;
    }

    public void setExceptionClass(String name) {
        this.exceptionClass = name;
    }

    public void setStackTrace(String name) {
        this.stackTrace = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFingerprint(String fingerprint) {
        this.fingerprint = fingerprint;
    }

    public void setExceptionMessage(String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    /**
     * A null entry first swaps in a new empty list, which drops every earlier entry, and then the
     * null is added, leaving a one-element list.
     */
    public void addEntry(NonFatalEntry entry) {
        if (entry == null) {
            entries = new ArrayList<>();
        }

        entries.add(entry);
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setState(State state) {
        this.state = state;
    }
}
