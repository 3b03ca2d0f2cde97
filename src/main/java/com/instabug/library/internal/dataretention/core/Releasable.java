package com.instabug.library.internal.dataretention.core;

import java.util.Collection;

/**
 * Implemented by types which may release items to be disposed.
 */
public interface Releasable {

    /**
     * Disposes every releasable it holds.
     */
    class CompositeReleasable implements  Releasable {

        /**
         * The collection is held as passed in, so changes to it show up at dispose time.
         */
        public final Collection<Releasable> releasables;

        public CompositeReleasable(Collection<Releasable> releasables) {
            this.releasables = releasables;
        }

        @Override
        public void dispose() {
            // Disposes in iteration order; an exception from one releasable stops the rest from
            // being disposed.
            for (Releasable releasable : releasables) {
                releasable.dispose();
            }
        }
    }

    /**
     * Releases items to be used for disposing.
     */
    void dispose();
}
