/*
 * Bridges RxJava Single and Completable results to React Native promises. Work is subscribed on
 * the io scheduler, results arrive on the Android main thread, and success or error settles the
 * promise.
 */
package com.ellaro.rosie.react.util

import com.facebook.react.bridge.Promise
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The empty subscribe callbacks keep errors away from RxJava's global error handler, since
 * doOnError has already rejected the promise. Disposing the returned Disposable stops delivery and
 * leaves the promise unsettled.
 */
fun <T : Any> Single<T>.attachPromise(promise: Promise): Disposable =
        applyScheduler(Schedulers.io())
                .doOnSuccess(promise::resolve)
                .doOnError(promise::reject)
                .subscribe({ }, { })

private fun <T> Single<T>.applyScheduler(scheduler: Scheduler): Single<T> =
        subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())

fun Completable.attachPromise(promise: Promise): Disposable =
        applyScheduler(Schedulers.io())
                .doOnComplete { promise.resolve(null) }
                .doOnError(promise::reject)
                .subscribe({ }, { })

private fun Completable.applyScheduler(scheduler: Scheduler): Completable =
        subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
