package com.ellaro.rosie.settings

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.ellaro.rosie.lib.R

/**
 * Asks to confirm the sign-out; a confirmation reaches the target fragment as RESULT_OK under its
 * request code.
 */
class SignoutDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.sign_out_dialog_message_confirm)
            .setPositiveButton(R.string.sign_out_dialog_action_sign_out) { _, _ ->
                @Suppress("DEPRECATION")
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            .setNegativeButton(R.string.sign_out_dialog_action_cancel, null)
            .create()
}
