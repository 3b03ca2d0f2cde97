package com.ellaro.rosie.react.modules

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.ellaro.rosie.feedback.SurveyManager

@ReactModule(name = RNQualarooKit.NAME)
class RNQualarooKit(
    reactContext: ReactApplicationContext,
    val surveyManager: SurveyManager
) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return NAME
    }

    /**
     * The bridge calls this with exactly three arguments, so JS passes null for an ID it lacks;
     * userId is forwarded as the tracking id and no extra properties are sent.
     */
    @ReactMethod
    fun presentSurvey(surveyId: String, bookingId: String? = null, userId: String? = null) {
        surveyManager.showSurvey(surveyId,
            bookingId = bookingId,
            additionalProperties = null,
            userIdTrackingId = userId
        )
    }

    companion object {
        const val NAME = "RNQualarooKit"
    }
}
