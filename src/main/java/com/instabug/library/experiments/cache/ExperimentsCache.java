/*
 * A source of stored experiment strings; the database version returns null when reading fails.
 */
package com.instabug.library.experiments.cache;

import java.util.List;

public interface ExperimentsCache {
    List<String> getCachedExperiments();
}
