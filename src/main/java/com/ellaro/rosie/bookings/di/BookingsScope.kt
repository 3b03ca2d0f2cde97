package com.ellaro.rosie.bookings.di

import javax.inject.Scope

/**
 * BookingsScope is a scope annotation used to mark elements that will be bound to the lifecycle of Bookings module.
 * All bindings which are part of bookings flow will be scoped within this scope.
 */
@MustBeDocumented
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class BookingsScope
