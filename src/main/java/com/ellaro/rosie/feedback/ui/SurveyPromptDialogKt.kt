/*
 * Argument keys shared by SurveyPromptDialog's bundle writer and reader.
 */
@file:JvmName("SurveyPromptDialogKt")

package com.ellaro.rosie.feedback.ui

const val BOOKING_ID = "booking_id"

const val SEGMENT_ID = "segment_id"
