/*
 * Shows a bottom sheet whose header and body text depend on a TravelPreferenceMode passed in its
 * arguments, and reports its display and button clicks to analytics. newInstance stores the mode
 * in the arguments and the listener in a field. onCreate injects dependencies and reads the mode,
 * and onViewCreated then fills the texts and wires the buttons. Each button calls the listener,
 * tracks its click and then dismisses the sheet.
 */
package com.ellaro.rosie.home.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.home.R
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class TravelPreferencesSheet : BaseBottomSheetDialogFragment() {
    companion object {

        private const val PREVIEW_MODE_KEY = "preview_mode"

        fun newInstance(mode: TravelPreferenceMode,
                        actionsListener: TravelPreferencesSheetListener?): BottomSheetDialogFragment {

            val fragment = TravelPreferencesSheet()
            fragment.arguments = bundleOf(PREVIEW_MODE_KEY to mode)
            // The listener lives only in a field, not in the arguments, so a sheet recreated by
            // the system has none, and its buttons then only track and dismiss.
            fragment.listener = actionsListener
            return fragment
        }
    }

    private var listener: TravelPreferencesSheetListener? = null

    @Inject
    lateinit var bigBrother: BigBrother

    private lateinit var mode: TravelPreferenceMode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sheet_travel_preferences, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated uses bigBrother.
        AndroidSupportInjection.inject(this)
        // Falls back to PERSONALIZED_APP when the arguments are missing or hold no mode, so mode
        // is always set before initViews reads it.
        mode = arguments?.getSerializable(PREVIEW_MODE_KEY) as? TravelPreferenceMode
                ?: TravelPreferenceMode.PERSONALIZED_APP
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        requireView().findViewById<Button>(R.id.btnConfirm).setSafeOnClickListener {
            listener?.onConfirm()
            bigBrother.track(ContentViewEvent(
                    category = Page.HOME,
                    action = Action.CLICK,
                    label = "dialog-travel-preferences|confirm"))
            dismiss()
        }
        requireView().findViewById<Button>(R.id.btnCancel).setSafeOnClickListener {
            listener?.onCancel()
            bigBrother.track(ContentViewEvent(
                    category = Page.HOME,
                    action = Action.CLICK,
                    label = "dialog-travel-preferences|dismiss"))
            dismiss()
        }

        // Tracked on each onViewCreated, so a recreated view counts as another display.
        bigBrother.track(ContentViewEvent(
                category = Page.HOME,
                action = Action.SHOWN,
                label = "dialog-travel-preferences"))

    }

    private fun initViews() {
        // Both modes fill the same two views, only from different string resources.
        when (mode) {
            TravelPreferenceMode.PERSONALIZED_APP -> {
                requireView().findViewById<TextView>(R.id.tvHeader).text =
                        getString(R.string.travel_preferences_1_header)
                requireView().findViewById<TextView>(R.id.tvContent).text =
                        getString(R.string.travel_preferences_1_content)
            }
            TravelPreferenceMode.FASTER_TICKET_ACCESS -> {
                requireView().findViewById<TextView>(R.id.tvHeader).text =
                        getString(R.string.travel_preferences_2_header)
                requireView().findViewById<TextView>(R.id.tvContent).text =
                        getString(R.string.travel_preferences_2_content)
            }
        }
    }

    /**
     * If super.show throws, for example after the host has saved its state, the sheet is added
     * through a commit that allows state loss; any Exception type takes this path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (exception: Exception) {
            // Fall back to a state-loss-tolerant commit when the regular show fails
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.add(this, tag)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
