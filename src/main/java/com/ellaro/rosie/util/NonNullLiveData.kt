package com.ellaro.rosie.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * The source's values without its nulls: an observer sees only the values that are set.
 */
fun <T : Any> nonNull(source: LiveData<out T?>): LiveData<T> =
    MediatorLiveData<T>().apply { addSource(source) { value -> value?.let { this.value = it } } }
