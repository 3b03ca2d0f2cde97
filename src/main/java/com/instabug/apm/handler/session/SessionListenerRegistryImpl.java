/*
 * Keeps session listeners in a concurrent set, so adding the same listener twice keeps one entry
 * and listing may happen while others register; callers get a read-only live view.
 */
package com.instabug.apm.handler.session;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class SessionListenerRegistryImpl implements SessionListenerRegistry {
    public final Set<SessionListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<SessionListener, Boolean>());

    @Override
    public Collection<SessionListener> getListeners() {
        return Collections.unmodifiableCollection(listeners);
    }

    @Override
    public void addListener(SessionListener listener) {
        listeners.add(listener);
    }
}
