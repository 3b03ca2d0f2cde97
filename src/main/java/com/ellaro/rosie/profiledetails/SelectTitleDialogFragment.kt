/*
 * Shows a radio-button dialog for picking a title. It checks the button at the passed index and
 * sets it in bold. Any change maps the checked button to 0, 1 or 2, dismisses the dialog and
 * returns that number to the target fragment. Preselection goes by child position, but the result
 * goes by button id. So other, mr and ms must be children 0, 1 and 2 for an index to round-trip.
 */
package com.ellaro.rosie.profiledetails

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import com.ellaro.rosie.R

class SelectTitleDialogFragment : DialogFragment() {
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the arguments are missing, the first button is used.
        currentIndex = arguments?.getInt("currentIndex") ?: 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawableResource(R.drawable.title_dialog_bg)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.select_title_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mediumFont = ResourcesCompat.getFont(requireView().findViewById<RadioGroup>(R.id.gender_group).context, R.font.opensans_bold)
        (requireView().
        findViewById<RadioGroup>(R.id.gender_group).getChildAt(currentIndex) as RadioButton).apply {
            this.isChecked=true
            this.typeface=mediumFont
        }

        // The listener is attached after preselection, so checking the initial button does not
        // close the dialog at once.
        requireView().findViewById<RadioGroup>(R.id.gender_group).setOnCheckedChangeListener { group, checkedId ->
            selectAndCloseDialog(checkedId)
        }
    }

    companion object {
        fun newInstance(currentIndex:Int): SelectTitleDialogFragment{
                val arg = Bundle()
                arg.putInt("currentIndex",currentIndex)
                val fragment = SelectTitleDialogFragment()
                fragment.arguments = arg
                return fragment
            }
    }

    private fun selectAndCloseDialog(checkedId: Int) {
        // Unknown ids fall back to 0, the same as other_radio_btn.
        val index = when(checkedId) {
            R.id.other_radio_btn -> 0

            R.id.mr_radio_btn -> 1

            R.id.ms_radio_btn -> 2

            else -> 0

        }
        val intent = Intent()
        intent.putExtra("index", index)
        dialog!!.dismiss()
        // The request code is fixed at 101 and does not come from targetRequestCode, so the caller
        // must check for 101.
        targetFragment?.onActivityResult(101,
            Activity.RESULT_OK, intent)
    }

}
