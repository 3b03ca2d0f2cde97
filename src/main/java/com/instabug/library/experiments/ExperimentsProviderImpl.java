/*
 * Answers every call by asking the ExperimentsCache from ExperimentsServiceLocator, so nothing is
 * held between calls.
 */
package com.instabug.library.experiments;

import com.instabug.library.experiments.di.ExperimentsServiceLocator;

import java.util.List;

public class ExperimentsProviderImpl implements ExperimentsProvider {

    public static final Object LOCK = new Object();

    @Override
    public List<String> getExperiments() {
        // Passes on a null from the cache unchanged, so callers must handle null as well as an
        // empty list.
        return ExperimentsServiceLocator.getExperimentsCache().getCachedExperiments();
    }
}
