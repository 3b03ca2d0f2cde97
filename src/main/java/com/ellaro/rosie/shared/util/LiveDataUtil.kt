package com.ellaro.rosie.shared.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Hands each value of the flag to the block while the owner is active, and stops observing once
 * the flag is true (the block gets that true value too).
 */
fun observeTillTrue(liveData: LiveData<Boolean>, owner: LifecycleOwner, block: (Boolean) -> Unit) {
    liveData.observe(owner, object : Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            block(value)
            if (value) liveData.removeObserver(this)
        }
    })
}
