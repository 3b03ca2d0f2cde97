/*
 * Wraps a TextView button inside a RelativeLayout so that a thin progress bar can be laid over its
 * bottom edge while loading. init builds the views from XML attributes and theme values.
 * setMessage supplies the arrow drawable, text and click listener, and must run before
 * setShowLoading or setSpannableText, because both use that arrow. setShowLoading toggles between
 * a disabled, faded look with a running progress bar and the normal enabled look.
 */
package com.ellaro.rosie.ui.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.AnimatedProgressBar;
import com.ellaro.rosie.util.ViewUtil;

public class EarlierLaterButton extends LinearLayout {

    boolean isProgressAdded = false;
    private int mLoadingTextColor = Color.RED;
    private int mDefaultTextColor;
    private Drawable mIconLeft;
    private String text;
    private Drawable alphaDrawable;
    private TextView actualButton;
    private int alpha;
    private Drawable mArrow;
    private String mText;
    private RelativeLayout relativeLayout;

    public EarlierLaterButton(Context context) {
        super(context);
        init(context, null, 0);
    }

    public EarlierLaterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public EarlierLaterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private AnimatedProgressBar progressBar;

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.EarlierLaterButton, defStyle, 0);

        text = a.getString(
                R.styleable.EarlierLaterButton_textRight);

        if (a.hasValue(R.styleable.EarlierLaterButton_iconLeft)) {
            mIconLeft = a.getDrawable(R.styleable.EarlierLaterButton_iconLeft);
            // Registers this view as the drawable's callback so the drawable can request redraws
            // through it.
            mIconLeft.setCallback(this);
        }

        // The progress bar is inflated with no parent, so its layout params are built by hand:
        // full width, 2 dp high, pinned to the bottom of the RelativeLayout.
        progressBar = (AnimatedProgressBar) LayoutInflater.from(getContext()).inflate(R.layout.animated_progress_bar, null);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) ViewUtil.pxFromDp(getContext(), 2));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        progressBar.setLayoutParams(rlp);

        a.recycle();
        actualButton = new TextView(context);
        actualButton.setGravity(Gravity.CENTER);
        actualButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.list_selection_bg_earlier_later));
        actualButton.setTextColor(context.getResources().getColor(R.color.app_blue));
        actualButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 60 dp of horizontal padding, converted to pixels for the current screen density.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        actualButton.setPadding((int) px, 0, (int) px, 0);
        setFontFaces();

        // Looks up android:height from the context's styled attributes; if none resolves, -1 is
        // used, which as a layout height means MATCH_PARENT.
        final int[] ATTRS = new int[]{android.R.attr.height};

        final TypedValue value = new TypedValue();
        TypedArray values =
                context.obtainStyledAttributes(value.data, ATTRS);
        int minHeight = values.getDimensionPixelSize(0, -1);
        values.recycle();
        relativeLayout = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        relativeLayout.setLayoutParams(layoutParams);
        actualButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, minHeight));
        relativeLayout.addView(actualButton);
        addView(relativeLayout);
        mDefaultTextColor = actualButton.getCurrentTextColor();
        // 155 of 255: the loading text color keeps the default RGB but becomes partly transparent,
        // and the faded arrow uses the same alpha.
        alpha = 155;
        mLoadingTextColor = Color.argb(alpha, Color.red(mDefaultTextColor), Color.green(mDefaultTextColor), Color.blue(mDefaultTextColor));
        progressBar.setKeepAnimating(false);
    }

    public void setShowLoading(final boolean showLoading) {

        if (showLoading) {
            // While the progress bar reports keepAnimating, a further show request skips the whole
            // setup.
            if (!progressBar.getKeepAnimating()) {
                progressBar.setProgress(10);
                actualButton.setClickable(false);
                actualButton.setEnabled(false);
                // mutate() on a fresh copy gives the faded arrow its own state, so setAlpha does
                // not also fade mArrow or other users of the same drawable.
                alphaDrawable = mArrow.getConstantState().newDrawable().mutate();
                alphaDrawable.setAlpha(alpha);
                actualButton.setTextColor(mLoadingTextColor);
                setSpannableText(alphaDrawable, mText);
                // The progress bar is added to the layout only once; after that it is only shown
                // or hidden through its alpha.
                if (!isProgressAdded) {
                    isProgressAdded = true;
                    relativeLayout.addView(progressBar);
                }
                progressBar.setAlpha(1);
                progressBar.startDefaultAnimation();
            }
        } else {
            // Hiding only sets alpha to 0; the bar stays in the layout for the next loading run.
            progressBar.setAlpha(0);
            progressBar.stopDefaultAnimation();
            actualButton.setEnabled(true);
            actualButton.setClickable(true);
            actualButton.setTextColor(mDefaultTextColor);
            setSpannableText(mArrow, mText);
        }
        this.setClickable(true);
    }

    private void setSpannableText(Drawable arrow, String text) {
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // intrinsic size first; the same arrow goes on both the left and the right.
        arrow.setBounds(0, 0, arrow.getIntrinsicWidth(), arrow.getIntrinsicHeight());
        actualButton.setCompoundDrawables(arrow, null, arrow, null);
        actualButton.setText(text);
    }

    private void setFontFaces() {
        Typeface tfRegular = ResourcesCompat.getFont(actualButton.getContext(), R.font.opensans_regular);
        actualButton.setTypeface(tfRegular);
    }

    /**
     * Sets the arrow, the text and the click listener of the button; setSpannableText() shows them.
     */
    public void setMessage(Drawable arrow, String text, OnClickListener listener) {
        mArrow = arrow;
        mText = text;
        actualButton.setOnClickListener(listener);
    }

    /**
     * Shows the text set by setMessage, with the faded arrow while loading (the button is disabled then).
     */
    public void setSpannableText() {
        // A disabled button shows the faded copy made by setShowLoading; if no copy has been made
        // yet, mArrow is used.
        setSpannableText(actualButton.isEnabled() || alphaDrawable == null ? mArrow : alphaDrawable, mText);
    }

    public TextView getButton() {
        return actualButton;
    }
}
