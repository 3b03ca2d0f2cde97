/*
 * Dagger module whose only role is to include UserProfileModule's bindings.
 */
package com.ellaro.rosie.profile.di

import dagger.Module

@Module(
    includes = [
        UserProfileModule::class
    ]
)
abstract class ProfileModule
