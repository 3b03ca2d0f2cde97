/*
 * Implements a bottom sheet that asks the user to confirm a suggested home city. The suggestion
 * arrives as a PositionDto in the arguments set by newInstance and is handed to the view model
 * when the view is created. The confirm and cancel buttons forward to the view model, and the
 * sheet reacts to two LiveData streams: one closes it, the other supplies the city name. That name
 * is shown inside the question text in an accent color. show() falls back to a state-loss commit
 * when the normal show throws.
 */
package com.ellaro.rosie.home.feedback

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.databinding.SheetHomeCityPreferencesBinding
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class HomeCityPreferencesSheet : BaseBottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The delegate is lazy, so the factory only has to be injected before the first access in
     * onViewCreated.
     */
    private val viewModel: HomeCityPreferencesViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here because this base class does not inject on its own, and
        // viewModelFactory must be set before the viewModel delegate is first read.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.sheet_home_city_preferences, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = SheetHomeCityPreferencesBinding.bind(view)
        // The cast is to a non-null type, so a missing argument throws; creating the sheet through
        // newInstance always sets it.
        val suggestedHomeCity = arguments?.get(SUGGESTED_HOME_CITY) as PositionDto
        // onShown runs on every view creation, including when the view is recreated.
        viewModel.onShown(suggestedHomeCity)
        binding.apply {
            confirmButton.setSafeOnClickListener {
                viewModel.onConfirm()
            }
            cancelButton.setSafeOnClickListener {
                viewModel.onCancel()
            }
        }
        // Only true closes the sheet; false emissions are ignored.
        viewModel.dismissLiveData.observe(viewLifecycleOwner) { shouldDismiss -> if (shouldDismiss) dismiss() }

        // The question text is rebuilt on every city emission, observed only while the view
        // exists.
        viewModel.cityLiveData.observe(viewLifecycleOwner) { binding.questionTextView.text = homeCityQuestionSpannedText(it) }
    }

    @VisibleForTesting
    fun homeCityQuestionSpannedText(cityName: String): SpannedString {
        // The city name is substituted into the formatted string resource, so it appears inside
        // the returned text.
        val text = getString(R.string.home_city_preferences_content, cityName)
        val accentColor = ContextCompat.getColor(requireContext(), R.color.coral_palette_strong)
        // The first occurrence of the name splits the text. For a text like "Is Paris home?" with
        // "Paris", cityIndex is 3: the prefix is "Is ", the colored span covers 3 to 8, and the
        // suffix is " home?".
        val cityIndex = text.indexOf(cityName)
        val spannable = SpannableStringBuilder()
            .append(text.substring(0, cityIndex))
            .apply {
                // Highlights the city name inside the question text
                val start = length
                append(cityName)
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span takes the
                // color, while text appended after its end does not.
                setSpan(ForegroundColorSpan(accentColor), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            .append(text.substring(cityIndex + cityName.length))
        // Returns an immutable copy of the built text.
        return SpannedString(spannable)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The normal show can throw, for example once the fragment manager has saved its state.
        // The catch then adds the sheet with commitAllowingStateLoss, so it still appears, but the
        // transaction may be lost if state is restored.
        try {
            super.show(manager, tag)
        } catch (exception: Exception) {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        private const val SUGGESTED_HOME_CITY = "ARG_HOME_CITY"

        /**
         * Returns the general BottomSheetDialogFragment type, with the suggestion stored under the
         * private key read in onViewCreated.
         */
        fun newInstance(homeCitySuggestion: PositionDto): BottomSheetDialogFragment {
            return HomeCityPreferencesSheet().apply {
                arguments = bundleOf(SUGGESTED_HOME_CITY to homeCitySuggestion)
            }
        }
    }
}
