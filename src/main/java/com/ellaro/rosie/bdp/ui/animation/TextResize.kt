/*
 * Animates a TextView's text size between two scenes as a framework Transition. The start and end
 * captures store the text size in pixels under one key. createAnimator builds an ObjectAnimator
 * over a Property that reads and writes that size. It returns null, so nothing animates, when
 * either size is missing or the two are equal.
 */
package com.ellaro.rosie.bdp.ui.animation

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.transition.Transition
import android.transition.TransitionValues
import android.util.AttributeSet
import android.util.Property
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView

class TextResize : Transition {

    constructor() {}
    /**
     * Used when the transition is inflated from XML.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    override fun getTransitionProperties(): Array<String> = TRANSITION_PROPERTIES


    override fun captureStartValues(transitionValues: TransitionValues?) {
        if (transitionValues != null) {
            captureValues(transitionValues)
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues?) {
        if (transitionValues != null) {
            captureValues(transitionValues)
        }
    }

    private fun captureValues(transitionValues: TransitionValues) {
        val view = transitionValues.view
        if (view is TextView) {
            val textView = view as TextView
            // Views other than TextView record nothing, so createAnimator skips them.
            transitionValues.values[PROPNAME_TEXT_SIZE] = textView.getTextSize()
        }
    }

    override fun createAnimator(
        sceneRoot: ViewGroup?,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        var animator: ObjectAnimator? = null
        if (startValues != null && endValues != null) {
            val startSize =
                    startValues.values[PROPNAME_TEXT_SIZE] as Float?
            val endSize =
                    endValues.values[PROPNAME_TEXT_SIZE] as Float?

            if (startSize != null && endSize != null && startSize != endSize) {
                val textView = endValues.view as TextView
                // The end view already has its final size, so it is set back to the start size
                // first; otherwise the text would flash at the end size before animating.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, startSize)
                animator = ObjectAnimator.ofFloat(textView, TEXT_SIZE_PROPERTY, startSize, endSize)
            }
        }
        return animator
    }

    companion object {
        private const val PROPNAME_TEXT_SIZE = "BDP:transition:textsize"
        private val TRANSITION_PROPERTIES = arrayOf(PROPNAME_TEXT_SIZE)

        /**
         * Property wrapper around the `TextView#getTextSize` and `TextView#setTextSize`
         * methods.
         */
        private val TEXT_SIZE_PROPERTY = object : Property<TextView, Float>(java.lang.Float.TYPE, "textSize") {
            override fun set(textView: TextView, textSizePixels: Float) {
                // Pixel units match what getTextSize returns; the one-argument setTextSize would
                // treat the value as sp and scale it again.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels)
            }

            override operator fun get(textView: TextView): Float {
                return textView.getTextSize()
            }
        }
    }
}
