package com.ellaro.rosie.shared.util

import android.text.Spanned
import com.ellaro.rosie.util.toHtmlSpanned

/**
 * Drops the CDATA markers that wrap HTML held in string resources, keeping the content between
 * them: "<![CDATA[<b>x</b>]]>" becomes "<b>x</b>".
 */
fun String.removeCDATATag(): String = replace("<![CDATA[", "").replace("]]>", "")

/**
 * The number the text holds, or 0 when it is missing or not a whole number.
 */
fun String?.toIntOrZero(): Int = this?.toIntOrNull() ?: 0

fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L

/**
 * Each word of the text with its first letter in upper case, e.g. a provider name "deutsche bahn"
 * becomes "Deutsche Bahn".
 */
fun capitalizeWordCase(text: String): String =
    text.split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.uppercaseChar() } }

/**
 * The HTML text as styled text (<b> bold, <br> line breaks …), for a TextView.
 */
fun toHtmlSpanned(html: String): Spanned = html.toHtmlSpanned()
