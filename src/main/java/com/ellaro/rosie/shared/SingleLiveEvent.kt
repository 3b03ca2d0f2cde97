package com.ellaro.rosie.shared

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-shot messages (navigation, toasts): each value set is delivered once, to an
 * active observer, and is not replayed to an observer that subscribes later or again after a
 * configuration change.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Delivers an event that carries no value.
     */
    @MainThread
    fun call() {
        value = null
    }

    /**
     * Sets the value only when it differs from the current one.
     */
    @MainThread
    fun updateValueIfNotChanged(t: T) {
        if (value != t) value = t
    }

    /**
     * Posts the value from any thread, only when it differs from the current one.
     */
    fun postValueIfNotChanged(t: T) {
        if (value != t) postValue(t)
    }
}
