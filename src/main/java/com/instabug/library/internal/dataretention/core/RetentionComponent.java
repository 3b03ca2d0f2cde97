package com.instabug.library.internal.dataretention.core;

import java.util.Collection;

/**
 * A component which retains an object's entities.
 *
 */
public abstract class RetentionComponent {

    /**
     * An owner of the retained entities.
     */
    public final RetentionOwner owner;

    /**
     * Constructs a {@link RetentionComponent} instance.
     *
     * @param owner an owner of the retained entities.
     */
    public RetentionComponent(RetentionOwner owner) {
        // Keeps the owner that the retained entities belong to, so subclasses can refer to it.
        this.owner = owner;
    }

    /**
     * Returns the releasables of the retained items.
     * @return a collection of releasables.
     */
    public abstract Collection<Releasable> getRetainedItems();
}
