/*
 * Declares the session store the app works through. It offers typed values under integer keys with
 * caller-given defaults, a soft-nag session counter that is bumped and reset, and a default sort
 * order per transport mode. It also registers listeners for sort changes and gives access to
 * Resources.
 */
package com.ellaro.rosie

import android.content.res.Resources
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.search.model.SortByMode
import com.ellaro.rosie.srp.viewmodel.OnSortListener

interface Session {
    val softNagSessionCount: Int

    fun get(key: Int, defaultValue: Long): Long

    fun get(key: Int, defaultValue: String): String

    fun store(key: Int, value: Long)

    fun store(key: Int, value: String)

    fun getDefaultSortingType(transportMode: TransportMode): SortByMode

    fun saveDefaultSortingType(transportMode: TransportMode, sortByMode: SortByMode?)

    fun updateDefaultSortForAll(transportMode: TransportMode, sortByMode: SortByMode?)

    fun clearDefaultSortingForTabs()

    /** Tells the listener of each sort the user picks for all tabs (updateDefaultSortForAll). */
    fun registerForSortChange(listener: OnSortListener, mode: TransportMode)

    fun unRegisterAllCallbacks(listener: OnSortListener, mode: TransportMode)

    fun updateSoftNagSessionCount()

    fun clearSoftNagSessionCount()

    fun getResources(): Resources
}
