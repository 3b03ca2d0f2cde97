package com.ellaro.rosie.shared.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds a view model's subscriptions so they are disposed of together. After dispose it accepts
 * new ones again, in a fresh container.
 */
class DisposableManager {

    private var compositeDisposable = CompositeDisposable()

    fun add(disposable: Disposable) {
        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable.add(disposable)
    }

    fun dispose() {
        compositeDisposable.dispose()
    }
}

operator fun DisposableManager.plusAssign(disposable: Disposable) {
    add(disposable)
}
