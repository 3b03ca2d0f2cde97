/*
 * Callback through which a chosen SortByMode is handed to whatever applies the sort.
 */
package com.ellaro.rosie.srp.viewmodel

import com.ellaro.rosie.search.model.SortByMode

interface OnSortListener {
    fun updateSort(sortByMode: SortByMode)
}
