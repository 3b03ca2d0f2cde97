package com.ellaro.rosie.bdp.ui.section

/**
 * An enum for the feedback view options
 */
enum class FeedbackOptions {
    /**
     * Declaration order sets each option's ordinal.
     */
    CONFUSING,
    INCORRECT,
    WAS_NOT_ANSWERED,
    OTHER
}
