/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package com.ellaro.rosie.bookings.di

import dagger.Module

@Module
class BookingsModule
