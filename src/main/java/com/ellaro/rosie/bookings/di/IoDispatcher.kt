package com.ellaro.rosie.bookings.di

import javax.inject.Qualifier

/**
 * IoDispatcher is a  annotation used to mark elements that will be bound to the lifecycle of Io coroutine scope thread.
 * All bindings which are part of Io coroutine scope thread will be annotated within this  annotation.
 */
@Qualifier
@Retention(value = AnnotationRetention.BINARY)
annotation class IoDispatcher
