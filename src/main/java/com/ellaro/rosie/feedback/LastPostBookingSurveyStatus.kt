package com.ellaro.rosie.feedback

/**
 * How the user left the last post-booking survey prompt.
 */
enum class LastPostBookingSurveyStatus {
    DISMISSED,
    ANSWERED
}
