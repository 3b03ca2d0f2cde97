/*
 * Registers a Disposable with a CompositeDisposable and returns the same Disposable, allowing
 * chained use.
 */
@file:JvmName("Disposable_addToKt")

package com.ellaro.rosie.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}
