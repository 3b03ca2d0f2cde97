/*
 * Renders the app string resource named by "resourceId", formatted with "formatArgs" and cased by
 * "textTransform". Each setter marks the node updated, so getText resolves the resource again.
 */
package com.ellaro.rosie.react.custom.ui

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.views.text.ReactRawTextShadowNode
import android.content.res.Resources
import java.util.IllegalFormatException
import java.util.Locale

class LocalizedTextShadowNode : ReactRawTextShadowNode() {

    private var mTextTransform: String? = null
    private var mResourceId: String = ""
    private var mFormatArgs: Array<Any?> = arrayOf()

    @ReactProp(name = "resourceId")
    fun setSrc(resourceId: String) {
        mResourceId = resourceId
        markUpdated()
    }

    @ReactProp(name = "formatArgs")
    fun setFormatArgs(formatArgs: ReadableArray) {
        val args: MutableList<Any> = mutableListOf<Any>()
        // Only String and Number entries are kept; other types are dropped, which shifts the later
        // arguments forward. Numbers are read with getInt, so fractions are lost.
        for (i in 0 until formatArgs.size()) {
            when (formatArgs.getType(i)) {
                ReadableType.String -> (formatArgs.getString(i) ?: "").let { args.add(it) }
                ReadableType.Number -> formatArgs.getInt(i).let { args.add(it) }
                else -> {
                }
            }
        }
        mFormatArgs = args.toTypedArray<Any?>()
        markUpdated()
    }

    @ReactProp(name = "textTransform")
    fun setTextTransform(textTransform: String) {
        mTextTransform = textTransform
        markUpdated()
    }

    private fun applyTextTransform(value: String?): String? {
        // Only "uppercase" and "lowercase" change the text, using the default locale; any other
        // value leaves it as is.
        return if (mTextTransform == null || value == null) {
            value
        } else if (mTextTransform == "uppercase") {
            value.uppercase(Locale.getDefault())
        } else if (mTextTransform == "lowercase") {
            value.lowercase(Locale.getDefault())
        } else {
            value
        }
    }

    override fun getText(): String? {
        val resourcesRef = themedContext.resources
        // getIdentifier returns 0 for an unknown name, and getString then throws
        // NotFoundException, so the raw resourceId is shown instead.
        val id = resourcesRef.getIdentifier(
            "${themedContext.packageName}:string/$mResourceId",
            null,
            null
        )

        // If the arguments do not fit the placeholders, the string is shown unformatted. For
        // example, "%d" with a String argument throws IllegalFormatException, and the text keeps
        // "%d".
        return try {
            applyTextTransform(resourcesRef.getString(id, *mFormatArgs))
        } catch (e: IllegalFormatException) {
            applyTextTransform(resourcesRef.getString(id))
        } catch (e: Resources.NotFoundException) {
            mResourceId
        }
    }
}
