/*
 * Bottom sheet that shows the secure-payment explanation by rendering a string resource as HTML.
 * On each resume it clears the light status bar flag on the host activity's window. When the sheet
 * is dismissed, it forwards the event to a listener set by the opener so that screen can restore
 * its own status bar.
 */
package com.ellaro.rosie.paymentdetails.card

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.removeCDATATag

class SecurePaymentInfoSheet : BaseBottomSheetDialogFragment() {

    private var onDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * Runs once the sheet is dismissed (the opening screen restores its status bar).
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }

    /**
     * The listener runs after the base class handles the dismissal, and it is skipped when null.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Injection needs the application context to implement HasDeprecatedInjector, or the cast
     * throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as HasDeprecatedInjector).applicationGraph.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_secure_payment_info_sheet, container, false)
    }

    override fun onResume() {
        // Runs on every resume, not only the first, so returning to the sheet applies it again.
        removeLightStatusBar(activity?.window?.decorView)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The resource text goes through removeCDATATag and is then wrapped in an HTML document
        // string before Html.fromHtml turns it into styled text.
        requireView().findViewById<TextView>(R.id.secure_info_text).text = Html.fromHtml(
            "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" +
                "<html style=\"padding: 18px\"><body><p>" +
                requireContext().getText(R.string.sign_up_text_secure_payment).toString()
                    .removeCDATATag() +
                "</body></html></p>")
    }
}
