package com.ellaro.rosie.bdp.di

import javax.inject.Scope

/**
 * Dagger scope for bindings shared within one booking-details fragment component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BDPFragmentScope
