package com.instabug.library.internal.dataretention;

import com.instabug.library.internal.dataretention.core.RetentionComponent;
import com.instabug.library.internal.dataretention.core.Releasable;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Coordinates data retention across one or more components.
 */
public final class DataRetentionManager {

    public final Set<RetentionComponent> components;

    /**
     * The set is stored as given, not copied, so later adds through the builder still change this
     * manager.
     */
    public DataRetentionManager(Set<RetentionComponent> components) {
        this.components = components;
    }

    /**
     * Creates a new builder for {@link DataRetentionManager}.
     *
     * @return a new builder.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a releasable for all objects which are retained.
     *
     * @return a releasable.
     */
    public Releasable toDisposable() {
        // Gathers the retained items of every component into one composite, so a single dispose
        // call reaches all of them.
        Collection<Releasable> releasables = new LinkedList<>();

        for (RetentionComponent component : components) {
            releasables.addAll(component.getRetainedItems());
        }

        return new Releasable.CompositeReleasable(releasables);
    }

    /**
     * Builder responsible for constructing {@link DataRetentionManager} instances.
     *
     */
    public static class Builder {

        public final Set<RetentionComponent> components;

        public Builder() {
            // A HashSet drops a component that is added twice, by equals, so it is disposed only
            // once per component.
            components = new HashSet<>();
        }

        /**
         * Registers a component to the manager.
         *
         * @param component a component to register.
         * @return a builder with the component registered.
         */
        public Builder addComponent(RetentionComponent component) {
            components.add(component);
            return this;
        }

        /**
         * Constructs a {@link DataRetentionManager} instance.
         *
         * @return a new {@link DataRetentionManager}.
         */
        public DataRetentionManager build() {
            // Each build shares the same component set, so managers built from one builder see
            // each other's later additions.
            return new DataRetentionManager(components);
        }
    }
}
