/*
 * A deprecated Session implementation that passes keyed reads and writes through to
 * PersistentData. It keeps default sort modes and sort listeners per transport mode in in-memory
 * maps, which are lost with the instance. It also keeps a soft-nag session counter in
 * PersistentData under a string key. updateDefaultSortForAll notifies every registered listener
 * and then overwrites the stored sorts.
 */
package com.ellaro.rosie;

import android.content.res.Resources;

import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.service.PersistentData;
import com.ellaro.rosie.srp.viewmodel.OnSortListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public final class EllaRoSession implements Session {
    public static final String SOFT_NAG_SESSION_COUNT_KEY = "SOFT_NAG_SESSION_COUNT_KEY";
    /**
     * Holds at most one sort per mode; a mode that was never saved reads back as null.
     */
    private Map<TransportMode, SortByMode> defaultSortingMap = new HashMap<>();
    private final Map<TransportMode, OnSortListener> listenerMap = new HashMap<>();
    private final PersistentData persistentData;
    private final Gson gson = new Gson();
    private Resources resources;

    public EllaRoSession(final Resources resources, final PersistentData persistentData) {
        this.persistentData = persistentData;
        this.resources = resources;
    }

    @Override
    public void store(final int key, final String value) {
        persistentData.store(key, value);
    }

    @Override
    public void store(final int key, final long value) {
        persistentData.store(key, value);
    }

    @Override
    public String get(final int key, final String defaultString) {
        return persistentData.restore(key, defaultString);
    }

    @Override
    public long get(final int key, final long defaultLong) {
        return persistentData.restore(key, defaultLong);
    }

    @Override
    public Resources getResources() {
        return resources;
    }

    @Override
    public void saveDefaultSortingType(TransportMode mode, SortByMode sort) {
        defaultSortingMap.containsKey(mode);
        defaultSortingMap.put(mode, sort);
    }

    @Override
    public void updateDefaultSortForAll(TransportMode mode, SortByMode sort) {
        // Every registered tab hears of the new sort.
        for (OnSortListener listener : listenerMap.values()) {
            listener.updateSort(sort);
        }
        // Only modes already in the map are overwritten; the mode argument is not used, so a mode
        // that was never saved stays absent.
        for (TransportMode key : defaultSortingMap.keySet()) {
            defaultSortingMap.put(key, sort);
        }
    }

    @Override
    public SortByMode getDefaultSortingType(TransportMode mode) {
        return defaultSortingMap.get(mode);
    }

    @Override
    public void clearDefaultSortingForTabs() {
        defaultSortingMap.clear();
    }

    /**
     * One listener a transport mode: a later one replaces the earlier.
     */
    @Override
    public void registerForSortChange(OnSortListener listener, TransportMode mode) {
        listenerMap.put(mode, listener);
    }

    @Override
    public void unRegisterAllCallbacks(OnSortListener listener, TransportMode mode) {
        // Removes whatever listener is registered for mode; the listener argument is not compared.
        listenerMap.remove(mode);
    }

    @Override
    public void updateSoftNagSessionCount() {
        int sessionCount = getSoftNagSessionCount();
        // Read, add one, write back: a stored 2 becomes 3, and a first call with nothing stored
        // writes 1 if restore returns its 0 default.
        persistentData.store(SOFT_NAG_SESSION_COUNT_KEY, sessionCount+1);
    }

    @Override
    public int getSoftNagSessionCount() {
        return persistentData.restore(SOFT_NAG_SESSION_COUNT_KEY, 0);
    }

    @Override
    public void clearSoftNagSessionCount() {
        // Removing the key lets the next read fall back to the 0 default passed in
        // getSoftNagSessionCount.
        persistentData.remove(SOFT_NAG_SESSION_COUNT_KEY);
    }
}
