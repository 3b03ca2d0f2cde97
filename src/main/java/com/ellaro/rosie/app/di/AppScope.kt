package com.ellaro.rosie.app.di

import javax.inject.Scope

/**
 * AppScope marks the bindings that live as long as the app component, one instance for the whole
 * app.
 */
@MustBeDocumented
@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class AppScope
