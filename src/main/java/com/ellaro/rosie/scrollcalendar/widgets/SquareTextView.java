/*
 * A text view whose height is measured from its width constraint, so it comes out square when its
 * width is fixed.
 */
package com.ellaro.rosie.scrollcalendar.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SquareTextView extends AppCompatTextView {

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing the width spec twice makes an exact width become the height, and an at-most width
     * caps the height.
     */
    @Override
    public void onMeasure( int widthMeasureSpec,  int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
