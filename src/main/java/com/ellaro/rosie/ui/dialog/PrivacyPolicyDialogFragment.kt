/*
 * Shows a bottom sheet whose banner text is parsed from HTML and given a clickable span that opens
 * WebViewActivity with the privacy policy title and URL, then closes the sheet. Dependencies are
 * injected in onCreateView before inflation, and onViewCreated then makes the window background
 * transparent and wires the span into the text view. Every dismissal, including the one after the
 * link tap, stores true under "privacy_policy_state", so injection must happen before the sheet
 * can close.
 */
package com.ellaro.rosie.ui.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.activity.WebViewActivity
import com.ellaro.rosie.service.SharedPreferenceService
import com.ellaro.rosie.util.addClickListener
import com.ellaro.rosie.util.toHtmlSpanned
import android.content.DialogInterface
import android.widget.TextView

class PrivacyPolicyDialogFragment() : BottomSheetDialogFragment() {

    /**
     * Filled by the injection in onCreateView; being lateinit, reading it before that throws.
     */
    lateinit var sharedPreferenceService: SharedPreferenceService

    private val linkClickListener = object : ClickableSpan() {
        override fun onClick(view: View) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("PARAM_TITLE", getString(R.string.settings_action_privacy_policy))
            intent.putExtra("PARAM_URL", getString(R.string.privacy_policy_url))

            startActivity(intent)

            // Dismissing triggers onDismiss, so following the link also records the preference
            // flag.
            dismiss()
        }

        override fun updateDrawState(paint: TextPaint) {
            super.updateDrawState(paint)
            // Keeps the base link styling but drops the underline.
            paint?.isUnderlineText = false
        }
    }

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.defaultDialogTheme)
    }

    override
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                     savedInstanceState: Bundle?): View? {
        val app = activity!!.application as EllaRoApplication
        // Injection precedes inflation so sharedPreferenceService is ready for onDismiss.
        app.applicationGraph.inject(this)
        return inflater.inflate(R.layout.dialog_privacy_policy, container);
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val banner = resources.getString(R.string.privacy_policy_banner_text)
        val bannerHtml = banner.toHtmlSpanned() as Spannable
        val spanBanner = bannerHtml.addClickListener(linkClickListener)

        getView()!!.findViewById<TextView>(R.id.tv_privacyPolicyText).linksClickable = true
        getView()!!.findViewById<TextView>(R.id.tv_privacyPolicyText).text = spanBanner
        // ClickableSpan.onClick only fires on taps when a LinkMovementMethod is set;
        // linksClickable alone does not dispatch them.
        getView()!!.findViewById<TextView>(R.id.tv_privacyPolicyText).movementMethod = LinkMovementMethod.getInstance()
    }

    override
    fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path, whether by link, swipe or back, so the flag is set
        // whenever the sheet closes.
        sharedPreferenceService.putBoolean("privacy_policy_state", true)
    }
}
