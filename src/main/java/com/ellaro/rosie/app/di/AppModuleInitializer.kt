/*
 * Declares how the data, tracking and feedback module initializers are each turned into the shared
 * Initializer type; implementations decide how each one is adapted.
 */
package com.ellaro.rosie.app.di

import com.ellaro.rosie.data.di.DataModuleInitializer
import com.ellaro.rosie.feedback.di.FeedbackModuleInitializer
import com.ellaro.rosie.shared.di.Initializer
import com.ellaro.rosie.tracking.di.TrackingModuleInitializer

interface AppModuleInitializer {
    fun dataInitializer(moduleInitializer: DataModuleInitializer): Initializer
    fun trackingInitializer(moduleInitializer: TrackingModuleInitializer): Initializer
    fun feedbackInitializer(moduleInitializer: FeedbackModuleInitializer): Initializer
}
