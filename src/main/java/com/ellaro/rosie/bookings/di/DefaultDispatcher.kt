package com.ellaro.rosie.bookings.di

import javax.inject.Qualifier

/**
 * DefaultDispatcher is a  annotation used to mark elements that will be bound to the lifecycle of Default coroutine scope thread.
 * All bindings which are part of Default coroutine scope thread will be annotated within this  annotation.
 */
@Qualifier
@Retention(value = AnnotationRetention.BINARY)
annotation class DefaultDispatcher
