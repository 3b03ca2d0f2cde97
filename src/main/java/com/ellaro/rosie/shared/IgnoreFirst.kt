package com.ellaro.rosie.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The values this LiveData takes after it is observed: the value it already holds then is
 * skipped, so only later changes come through.
 */
fun <T> LiveData<T>.ignoreFirst(): LiveData<T> {
    val changes = MediatorLiveData<T>()
    var skip = isInitialized
    changes.addSource(this) { value ->
        if (skip) {
            skip = false
        } else {
            changes.value = value
        }
    }
    return changes
}
