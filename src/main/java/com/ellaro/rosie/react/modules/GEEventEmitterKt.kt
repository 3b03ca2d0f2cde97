/*
 * Adds a LiveData operator that forwards a source's values only when they differ from the previous
 * one. The first value always passes, even if it is null.
 */
@file:JvmName("GEEventEmitterKt")

package com.ellaro.rosie.react.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.distinctUntilChanged(): LiveData<T> {
    val distinctLiveData = MediatorLiveData<T>()
    distinctLiveData.addSource(this, object : Observer<T> {
        private var initialized = false
        private var previousObj: T? = null
        override fun onChanged(obj: T) {
            val oldObj = previousObj
            previousObj = obj
            // Comparison uses equals through !=, so a new but equal object is suppressed.
            // postValue may coalesce rapid changes, so only the latest is delivered.
            if (!initialized) {
                initialized = true
                distinctLiveData.postValue(obj)
            } else if ((obj != oldObj)) {
                distinctLiveData.postValue(obj)
            }
        }
    })
    return distinctLiveData
}
