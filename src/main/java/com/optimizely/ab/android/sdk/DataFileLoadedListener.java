package com.optimizely.ab.android.sdk;

/**
 * Package-private, so only types in this package can implement it.
 */
interface DataFileLoadedListener {

    /**
     * Notify listeners when datafile is loaded
     */
    void onDataFileLoaded(String datafile);
}
