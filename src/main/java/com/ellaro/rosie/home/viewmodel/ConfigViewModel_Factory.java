/*
 * Supplies ConfigViewModel instances, which need no dependencies, so one shared factory serves
 * every caller.
 */
package com.ellaro.rosie.home.viewmodel;

import dagger.internal.Factory;

public final class ConfigViewModel_Factory implements Factory<ConfigViewModel> {
    @Override
    public ConfigViewModel get() {
        return newInstance();
    }

    /**
     * Always returns the same factory held by InstanceHolder, which the JVM initializes on first
     * access. get still builds a new view model on each call.
     */
    public static ConfigViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ConfigViewModel newInstance() {
        return new ConfigViewModel();
    }

    public static final class InstanceHolder {
        private static final ConfigViewModel_Factory INSTANCE = new ConfigViewModel_Factory();

        private InstanceHolder() {}
    }
}
