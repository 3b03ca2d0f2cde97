package com.ellaro.rosie.util

import android.text.Spannable
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import androidx.core.text.HtmlCompat

/**
 * The string read as HTML (its links become URLSpans).
 */
fun String.toHtmlSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Puts the click listener in place of each link of the text, over the same range, so a tap on a
 * link runs the listener instead of opening the link's address.
 */
fun Spannable.addClickListener(listener: ClickableSpan): Spannable {
    for (span in getSpans(0, length, URLSpan::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        val flags = getSpanFlags(span)
        removeSpan(span)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
            override fun updateDrawState(ds: TextPaint) = listener.updateDrawState(ds)
        }, start, end, flags)
    }
    return this
}
