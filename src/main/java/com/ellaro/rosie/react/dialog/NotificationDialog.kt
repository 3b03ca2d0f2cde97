/*
 * A dialog the user cannot cancel, which asks about notifications. The close and "maybe" buttons
 * only dismiss it. The OK button checks notification permission through the owner activity and
 * then dismisses. The view binding is created in onCreate, so the buttons are only wired once the
 * dialog is first shown.
 */
package com.ellaro.rosie.react.dialog

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat.requestPermissions
import androidx.core.content.ContextCompat.checkSelfPermission
import com.ellaro.rosie.react.R
import com.ellaro.rosie.react.databinding.DialogNotificationViewBinding

class NotificationDialog(context: Context) : Dialog(context, R.style.defaultDialogTheme) {

    private lateinit var binding: DialogNotificationViewBinding

    /**
     * With cancelable set to false, the back key and touches outside do not close the dialog, so
     * one of the three buttons must be used.
     */
    init {
        this.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogNotificationViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.close.setOnClickListener {
            dismiss()
        }

        binding.buttonMaybe.setOnClickListener {
            dismiss()
        }

        binding.buttonOk.setOnClickListener {
            checkForNotificationPermission()
        }
    }

    private fun checkForNotificationPermission() {
        // If no owner activity has been set, nothing happens and the dialog stays open, because
        // both dismiss calls sit inside this block.
        ownerActivity?.let {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU) on, so
            // older versions just close the dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission(it, POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The system prompt's answer goes to the owner activity's permission callback
                    // with request code 0, not to this dialog.
                    requestPermissions(it, arrayOf(POST_NOTIFICATIONS), 0)
                }
                // The dialog closes right after asking, without waiting for the user's answer.
                dismiss()
            } else {
                dismiss()
            }
        }
    }
}
