/*
 * Shows a yes/no feedback prompt and an options survey, each toggled by a flag from an
 * activity-scoped feedback view model. Each answer is sent both to that view model and to a
 * tracking view model. Observers are registered in onActivityCreated against the view lifecycle,
 * and the click handlers are wired afterwards. Choosing yes shows a confirmation toast. Picking a
 * radio option enables the submit button, and submitting maps the chosen label to a
 * FeedbackOptions value and shows the same toast.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.TravelIndexFeedbackViewModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class TravelIndexFeedbackFragment : BaseFragment() {
    /**
     * Obtained with activityViewModels, so every fragment of the hosting activity shares this
     * instance and its state.
     */
    val bdpTrackingViewModel: BdpTrackingViewModel by activityViewModels()
    val travelIndexFeedbackViewModel: TravelIndexFeedbackViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.cmpn_fragment_travel_index_feedback, container, false)
    }

    @ExperimentalUnsignedTypes
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        travelIndexFeedbackViewModel.showYesNoFeedbackViewObserver.observe(
            viewLifecycleOwner,
            Observer { showFeedback ->
                requireView().findViewById<ConstraintLayout>(R.id.feedbackView).apply {
                    // GONE rather than INVISIBLE, so a hidden prompt takes no layout space.
                    visibility = if (showFeedback) View.VISIBLE else View.GONE
                }
            }
        )

        travelIndexFeedbackViewModel.showOptionsFeedbackViewObserver.observe(
            viewLifecycleOwner,
            Observer { showOptions ->
                requireView().findViewById<ConstraintLayout>(R.id.optionsView).apply {
                    visibility = if (showOptions) View.VISIBLE else View.GONE
                }
                // The tracking call runs on every true value the observer receives, not only the
                // first one.
                if (showOptions) {
                    bdpTrackingViewModel.usefulInformationShown()
                }
            }
        )

        // The views exist by this point because onActivityCreated runs after onCreateView has
        // returned the inflated layout.
        setClickListener()
    }

    @ExperimentalUnsignedTypes
    fun setClickListener() {
        requireView().findViewById<Button>(R.id.yesBtn)
            .setSafeOnClickListener {
                travelIndexFeedbackViewModel.usefulInformationYesClick()
                bdpTrackingViewModel.usefulInformationYesClick()
                feedbackNotificationToast()
            }

        requireView().findViewById<Button>(R.id.noBtn)
            .setSafeOnClickListener {
                travelIndexFeedbackViewModel.usefulInformationNoClick()
                bdpTrackingViewModel.usefulInformationNoClick()
            }

        requireView().findViewById<RadioGroup>(R.id.radioGroup).apply {
            // Any change of selection enables submit, and nothing here disables it again.
            setOnCheckedChangeListener { _, _ ->
                requireView().findViewById<Button>(R.id.radioBtn).isEnabled = true
            }
        }
        requireView().findViewById<Button>(R.id.radioBtn)
            .setSafeOnClickListener {
                // The option is chosen by comparing the button's displayed text with localized
                // strings, so layout labels must equal these resources exactly. For example, a
                // label equal to bdp_feedback_survey_information_incorrect yields INCORRECT, and
                // any unmatched text yields OTHER.
                val selectedOption = requireView().findViewById<RadioGroup>(R.id.radioGroup).let { radio ->
                    radio.findViewById<View>(radio.checkedRadioButtonId).let {
                        val text = (it as RadioButton).text
                        when (text) {
                            getString(R.string.bdp_feedback_survey_information_confusing) -> FeedbackOptions.CONFUSING
                            getString(R.string.bdp_feedback_survey_information_incorrect) -> FeedbackOptions.INCORRECT
                            getString(R.string.bdp_feedback_survey_question_not_answered) -> FeedbackOptions.WAS_NOT_ANSWERED
                            getString(R.string.bdp_feedback_survey_other) -> FeedbackOptions.OTHER
                            else -> FeedbackOptions.OTHER
                        }
                    }
                }
                // The feedback view model is updated first, and then the tracking event receives
                // the mapped option.
                travelIndexFeedbackViewModel.usefulInformationFeedbackClick()
                bdpTrackingViewModel.usefulInformationFeedbackClick(selectedOption)
                feedbackNotificationToast()
            }
    }

    fun feedbackNotificationToast() {
        // Uses the fragment's activity as the context and shows the same confirmation after a yes
        // and after an option is submitted.
        Toast.makeText(
            activity,
            getString(R.string.bdp_feedback_notification),
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
