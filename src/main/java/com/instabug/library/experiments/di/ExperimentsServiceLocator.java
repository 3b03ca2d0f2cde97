/*
 * Hands out shared instances of the experiments cache and provider. Each is keyed by its
 * interface's class name in a map of weak references, so an instance can be garbage-collected once
 * no caller holds it and is then built again on the next request. The getters are synchronized on
 * the class, which serializes their check-then-create steps on the map.
 */
package com.instabug.library.experiments.di;

import com.instabug.library.experiments.ExperimentsProvider;
import com.instabug.library.experiments.ExperimentsProviderImpl;
import com.instabug.library.experiments.cache.ExperimentsCache;
import com.instabug.library.experiments.cache.ExperimentsDbCache;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class ExperimentsServiceLocator {

    public static final Map<String, WeakReference<Object>> instances = new HashMap<>();

    /**
     * Returns null both when the key was never stored and when its object has been collected, so
     * callers treat either case as needing a new instance.
     */
    public static Object getCachedInstance(String id){
        if(instances.containsKey(id)){
            return instances.get(id).get();
        }
        return null;
    }

    public static synchronized ExperimentsCache getExperimentsCache(){
        String id  = ExperimentsCache.class.getName();
        Object rt = getCachedInstance(id);
        // Stores the new instance under the same key, replacing a cleared reference if one was
        // there.
        if (rt == null) {
            rt = new ExperimentsDbCache();
            instances.put(id, new WeakReference<>(rt));
        }
        return (ExperimentsCache) rt;
    }

    public static synchronized ExperimentsProvider getExperimentsProvider(){
        String id  = ExperimentsProvider.class.getName();
        Object rt = getCachedInstance(id);
        if (rt == null) {
            rt = new ExperimentsProviderImpl();
            instances.put(id, new WeakReference<>(rt));
        }
        return (ExperimentsProvider)  rt;
    }

    /**
     * Not stored in the map; it always goes to DatabaseManager's own singleton.
     */
    public static synchronized DatabaseManager getDatabaseManager(){
        return DatabaseManager.getInstance();
    }
}
