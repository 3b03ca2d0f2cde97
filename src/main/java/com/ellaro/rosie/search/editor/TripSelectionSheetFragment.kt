/*
 * Bottom sheet for choosing a one-way or round trip, which sends the choice back to its target
 * fragment. The caller passes the current index through newInstance, and onCreate reads it into
 * currentSelection. onViewCreated pre-checks the matching radio button and bolds its label. A
 * change in the radio group dismisses the sheet and calls the target's onActivityResult with the
 * new index under EXTRA_CURRENT_INDEX.
 */
package com.ellaro.rosie.search.editor

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.util.UIUtil

class TripSelectionSheetFragment : BaseBottomSheetDialogFragment() {

    companion object {
        const val INDEX_ONE_WAY = 0
        const val INDEX_ROUND_TRIP = 1
        /**
         * The same key carries the incoming argument and the outgoing result extra.
         */
        const val EXTRA_CURRENT_INDEX = "current_index"
        const val REQUEST_CODE = 1001
        fun newInstance(selectedIndex: Int) =
            TripSelectionSheetFragment().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_CURRENT_INDEX, selectedIndex)
                }
            }
    }

    private var currentSelection = INDEX_ONE_WAY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key falls back to one-way, but requireArguments still needs an arguments
        // bundle to be set.
        currentSelection = requireArguments().getInt(EXTRA_CURRENT_INDEX, INDEX_ONE_WAY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.trip_selection_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any index other than the two constants leaves the group unchecked.
        when(currentSelection){

            INDEX_ONE_WAY -> requireView().findViewById<RadioGroup>(R.id.trip_selection).check(R.id.oneWay_text)
            INDEX_ROUND_TRIP -> requireView().findViewById<RadioGroup>(R.id.trip_selection).check(R.id.roundTrip_text)
        }
        val boldfont = UIUtil.getFont(requireView().findViewById<RadioButton>(R.id.oneWay_text).context, R.font.boldfont)
        val regularfont = UIUtil.getFont(requireView().findViewById<RadioButton>(R.id.oneWay_text).context, R.font.regularfont)

        // Only the selected option's label is bold. For example, index 1 gives one-way regular and
        // round trip bold, and an unknown index leaves both labels regular.
        requireView().findViewById<RadioButton>(R.id.oneWay_text).typeface = if((currentSelection == INDEX_ONE_WAY)) boldfont else regularfont
        requireView().findViewById<RadioButton>(R.id.roundTrip_text).typeface = if((INDEX_ROUND_TRIP == currentSelection)) boldfont else regularfont

        // The initial check above is made before this listener is attached, so pre-selecting the
        // current option does not send a result.
        requireView().findViewById<RadioGroup>(R.id.trip_selection).setOnCheckedChangeListener { radio, checkedId ->
            dismiss()
            val intent: Intent = Intent()
            when (checkedId) {
                R.id.oneWay_text -> {
                    // The caller must have set a target fragment, or the !! throws. The result
                    // goes back with the caller's targetRequestCode and RESULT_OK.
                    targetFragment!!.onActivityResult(targetRequestCode,
                            Activity.RESULT_OK,
                            intent.putExtra(EXTRA_CURRENT_INDEX, INDEX_ONE_WAY))
                }
                R.id.roundTrip_text -> {
                    targetFragment!!.onActivityResult(targetRequestCode,
                            Activity.RESULT_OK,
                            intent.putExtra(EXTRA_CURRENT_INDEX, INDEX_ROUND_TRIP))
                }
            }
        }
    }
}
