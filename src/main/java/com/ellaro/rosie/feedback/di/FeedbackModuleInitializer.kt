/*
 * Implements Initializer by forwarding the Application straight to SurveyManager.init when
 * initialize is called.
 */
package com.ellaro.rosie.feedback.di

import android.app.Application

import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.shared.di.Initializer

class FeedbackModuleInitializer : Initializer {
    override fun initialize(application: Application) = SurveyManager.init(application)
}
