/*
 * Button listener that dismisses the ErrorDialog given at construction on any click.
 */
package com.ellaro.rosie.companion

import android.content.DialogInterface
import com.ellaro.rosie.ui.view.ErrorDialog

class ErrorDialogDismissListener(private val errorDialog: ErrorDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        // The clicked dialog and the button index are ignored.
        errorDialog.dismiss()
    }
}
