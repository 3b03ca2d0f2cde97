/*
 * Declares a Dagger module with no bindings or injectors.
 */
package com.ellaro.rosie.app.di

import dagger.Module

@Module
@Suppress("SpreadOperator")
abstract class BroadcastReceiverModule
