/*
 * Shows a prompt asking whether to open the post-booking survey, created through show with the
 * booking and segment ids stored in its arguments. Close and cancel both record DISMISSED in the
 * preferences and dismiss; the remove button records ANSWERED and hands the stored ids to the
 * survey manager. The preferences and surveyManager fields must be assigned before any button is
 * tapped, since reading an unset lateinit property throws.
 */
package com.ellaro.rosie.feedback.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.ellaro.rosie.feedback.LastPostBookingSurveyStatus
import com.ellaro.rosie.feedback.PostBookingSurveyPreferences
import com.ellaro.rosie.feedback.R
import com.ellaro.rosie.feedback.SurveyManager
import com.ellaro.rosie.feedback.databinding.DialogSurveyPromptBinding

import dagger.android.support.DaggerDialogFragment

class SurveyPromptDialog : DaggerDialogFragment() {
    private lateinit var binding: DialogSurveyPromptBinding
    lateinit var preferences: PostBookingSurveyPreferences
    lateinit var surveyManager: SurveyManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        try {
            // Window features must be requested before content is set, so a failure here is only
            // logged and the dialog still shows.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        } catch (err: Throwable) {
            err.printStackTrace()
        }
        binding = DialogSurveyPromptBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgClose.setOnClickListener {
            preferences.lastPostBookingSurveyStatus = LastPostBookingSurveyStatus.DISMISSED
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            preferences.lastPostBookingSurveyStatus = LastPostBookingSurveyStatus.DISMISSED
            dismiss()
        }
        binding.removeBtn.setOnClickListener {
            dismiss()
            // With no arguments nothing is recorded or shown; missing ids fall back to empty
            // strings.
            arguments?.apply {
                val bookingId = getString(BOOKING_ID, "")
                val segmentId = getString(SEGMENT_ID, "")
                preferences.lastPostBookingSurveyStatus = LastPostBookingSurveyStatus.ANSWERED
                surveyManager.showPostBookingSurvey(bookingId, segmentId)
            }
        }
    }

    companion object {
        fun show(bookingId: String, segmentId: String, fragmentManager: FragmentManager) {
            // The ids travel in the arguments bundle so they survive recreation of the fragment.
            SurveyPromptDialog().apply { arguments = bundleOf(BOOKING_ID to bookingId, SEGMENT_ID to segmentId) }
                .show(fragmentManager, "survey_prompt")
        }
    }
}
