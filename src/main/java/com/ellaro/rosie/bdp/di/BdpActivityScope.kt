/*
 * Declares a runtime-retained javax.inject scope annotation that Dagger components and bindings
 * can use.
 */
package com.ellaro.rosie.bdp.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BdpActivityScope
