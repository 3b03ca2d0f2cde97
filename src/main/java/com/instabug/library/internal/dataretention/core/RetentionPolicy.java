package com.instabug.library.internal.dataretention.core;

/**
 * Retention policies which determine if retaining should be applied.
 *
 */
public interface RetentionPolicy {

    /**
     * Checks if the {@code retainable} could be retained.
     *
     * @param retainable a type which implements {@link Retainable}.
     * @return {@code true} if the {@code retainable} could be retained, {@code false} otherwise.
     */
    boolean shouldRetain(Retainable retainable);
}
