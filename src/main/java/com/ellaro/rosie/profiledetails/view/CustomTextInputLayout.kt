/*
 * Makes the edit text's padding follow its focus and content state, and keeps the collapsed hint's
 * left edge on the edit text's left plus its left padding. Every constructor uses reflection to
 * take the helper object, its collapsed-bounds Rect and its recalculate method, and each layout
 * pass then rewrites that Rect's left and reruns recalculate. On attach, a one-shot pre-draw
 * listener sets the first padding once the view has height. After that, focus, text and click
 * listeners keep the padding in step with animation.
 */
package com.ellaro.rosie.profiledetails.view

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * TextInputLayout that reaches into the internal collapsing text helper via reflection
 * to align the collapsed hint with the edit text's left edge and padding.
 */
class CustomTextInputLayout : TextInputLayout {

    /**
     * Hears focus changes and edit-text clicks; it stays null until setOnFocusListener is called,
     * and events are dropped while it is null.
     */
    private var onFocusCallback: OnFocusCallback? = null
    /**
     * These three are set in init, so they exist before the first onLayout; bounds is the helper's
     * own Rect, so writing to it moves the hint directly.
     */
    lateinit var collapsingTextHelper: Any
    lateinit var bounds: Rect
    lateinit var recalculateMethod: Method

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The padding needs the edit text's offset, which is only known after layout, so the
        // listener waits while height is 0 and then removes itself. It returns false to skip that
        // one frame.
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                if (height > 0) {
                    viewTreeObserver.removeOnPreDrawListener(this)

                    updateHintPosition(
                        hasFocus = editText!!.hasFocus(),
                        hasText = !editText!!.text.isNullOrEmpty(),
                        false
                    )

                    return false
                }

                return true
            }

        })


        // Listeners are attached here rather than in the constructor because the edit text and the
        // parent are only set by now.
        initListeners()

        editText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Focus is passed as true, so typing always gives the raised-hint padding.
            override fun afterTextChanged(s: Editable?) {
                updateHintPosition(
                    hasFocus = true,
                    hasText = !editText!!.text.isNullOrEmpty(),
                    animate = true
                )
            }

        })
    }

    private fun initListeners() {
        editText!!.setOnFocusChangeListener { view, hasFocus ->
            onFocusCallback?.onFocus(hasFocus, view)

            updateHintPosition(hasFocus, !editText!!.text.isNullOrEmpty(), animate = true)
        }

        // Tapping the enclosing FrameLayout or this layout focuses the field on the first tap and
        // forwards a click to it once it has focus.
        if (parent is FrameLayout) {
            (parent as FrameLayout).setOnClickListener {
                if (!editText!!.hasFocus()) {
                    editText!!.requestFocus()
                } else {
                    editText!!.performClick()
                }
            }
        }

        editText!!.setOnClickListener { view ->
            onFocusCallback?.onFocus(true, view)
        }

        setOnClickListener {
            if (!editText!!.hasFocus()) {
                editText!!.requestFocus()
            } else {
                editText!!.performClick()
            }
        }
    }

    private fun updateHintPosition(
        hasFocus: Boolean,
        hasText: Boolean,
        animate: Boolean,
    ) {
        if (animate) {
            TransitionManager.beginDelayedTransition(this)
        }
        // When the field is empty and unfocused, the whole offset becomes bottom padding;
        // otherwise half of it goes on top. An offset of 40 gives bottom 40 or top 20.
        if (!hasFocus && !hasText) {
            editText?.setPadding(0, 0, 0, getTextInputLayoutTopSpace())
        } else {
            editText?.setPadding(0, getTextInputLayoutTopSpace() / 2, 0, 0)
        }
    }

    /**
     * Adds the top of the edit text and of each ancestor until it reaches the view whose id
     * matches this layout's, so tops of 30 and 10 give 40. Such an ancestor must exist.
     */
    private fun getTextInputLayoutTopSpace(): Int {
        var parent: View = editText!!
        var result: Int = 0
        while (true) {
            result += parent.top
            parent = parent.parent as View
            if (parent.id == id) {
                break
            }
        }
        return result
    }

    fun setOnFocusListener(onFocusCallback: OnFocusCallback) {
        this.onFocusCallback = onFocusCallback
    }

    /**
     * adjustBounds runs after super, so its change to the left edge is the last one made in each
     * pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        adjustBounds()
    }

    private fun init() {
        var mCollapsingTextHelperField = TextInputLayout::class.java
            .getDeclaredField("collapsingTextHelper")
        mCollapsingTextHelperField.isAccessible = true
        collapsingTextHelper = mCollapsingTextHelperField.get(this)!!

        var mCollapsedBoundsField = collapsingTextHelper.javaClass
            .getDeclaredField("collapsedBounds")

        mCollapsedBoundsField.isAccessible = true
        bounds = mCollapsedBoundsField.get(collapsingTextHelper) as Rect

        recalculateMethod = collapsingTextHelper.javaClass
            .getDeclaredMethod("recalculate")
    }

    private fun adjustBounds() {
        if (collapsingTextHelper == null) {
            return
        }

        try {
            // Only the left edge changes, and recalculate then redoes the hint positions from the
            // altered Rect.
            bounds.left = editText!!.left + editText!!.paddingLeft
            recalculateMethod.invoke(collapsingTextHelper)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    interface OnFocusCallback {
        fun onFocus(hasFocus: Boolean, view: View)
    }
}
