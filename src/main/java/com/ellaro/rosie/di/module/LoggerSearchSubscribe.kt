/*
 * A single stateless instance that logs "Mock Logger" and completes at once. Because it holds no
 * state, it can be shared by every subscription.
 */
package com.ellaro.rosie.di.module

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

import timber.log.Timber

internal object LoggerSearchSubscribe : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        Timber.i("Mock Logger")
        emitter.onComplete()
    }
}
