/*
 * Stands in for user creation by logging and then completing the Completable immediately, with no
 * other work.
 */
package com.ellaro.rosie.di.module

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import timber.log.Timber

object MockUserCreator : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        Timber.i("Mock user created")
        emitter.onComplete()
    }
}
