/*
 * A contract that returns the stored experiments as a list of strings.
 */
package com.instabug.library.experiments;

import java.util.List;

public interface ExperimentsProvider {
    List<String> getExperiments();
}
