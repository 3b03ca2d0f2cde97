/*
 * Shows a bottom sheet where the user picks one-way or round trip, and sends the choice back to
 * the fragment that opened it. newInstance stores the current index under "current_index", and
 * onCreate reads it back. onViewCreated checks the matching radio button and bolds its label.
 * Picking an option dismisses the sheet and calls the target fragment's onActivityResult with
 * RESULT_OK and the chosen index under the same key, so the caller must set a target fragment
 * first.
 */
package com.ellaro.rosie.searcheditor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.core.content.res.ResourcesCompat

import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment

class TripSelectionSheetFragment : BaseBottomSheetDialogFragment() {

        /**
         * Trip type index, where 0 is one way and 1 is round trip; it stays 0 if the argument is
         * missing.
         */
        private var currentSelection: Int = 0

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // arguments!! throws if the fragment was built without newInstance.
                currentSelection =  arguments!!.getInt("current_index", 0)
        }

        companion object {

                fun newInstance(currentSelection: Int) : TripSelectionSheetFragment {

                        val fragment = TripSelectionSheetFragment()
                        val args = Bundle()
                        args.putInt("current_index", currentSelection)

                        fragment.arguments = args

                        return fragment
                }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
                return inflater.inflate(R.layout.trip_selection_sheet, container, false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)

                // 0 = one way, 1 = round trip
                when (currentSelection) {
                        // The initial check is made before the change listener is attached below,
                        // so it neither dismisses the sheet nor sends a result; any index other
                        // than 0 or 1 leaves both buttons unchecked.
                        0 -> requireView().findViewById<RadioGroup>(R.id.trip_selection).check(R.id.oneWay_text)
                        1 -> requireView().findViewById<RadioGroup>(R.id.trip_selection).check(R.id.roundTrip_text)
                }

                // Both typefaces are loaded through the one-way button's context.
                val boldFont = ResourcesCompat.getFont(requireView().findViewById<RadioButton>(R.id.oneWay_text).context, R.font.opensans_bold)
                val regularFont = ResourcesCompat.getFont(requireView().findViewById<RadioButton>(R.id.oneWay_text).context, R.font.opensans_regular)

                // Bold marks only the selection shown on open; the fonts are not updated on change
                // because the sheet closes right away.
                requireView().findViewById<RadioButton>(R.id.oneWay_text).typeface = if (currentSelection == 0) boldFont else regularFont
                requireView().findViewById<RadioButton>(R.id.roundTrip_text).typeface = if (1 == currentSelection) boldFont else regularFont

                requireView().findViewById<RadioGroup>(R.id.trip_selection).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
                        override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                                // The sheet is dismissed before the result is delivered, and a
                                // checked id other than the two buttons sends nothing.
                                dismiss()
                                val intent = Intent()
                                if (checkedId == R.id.oneWay_text) {
                                        // For example, tapping round trip sends RESULT_OK with
                                        // current_index 1 under the target's own request code.
                                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent.putExtra("current_index", 0))
                                } else if (checkedId == R.id.roundTrip_text) {
                                        targetFragment!!.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent.putExtra("current_index", 1))
                                }
                        }
                })
        }
}
