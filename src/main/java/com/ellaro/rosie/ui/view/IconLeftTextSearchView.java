/*
 * Shows the passenger selector row, styled like the location search field but with a text that
 * ignores typing: releasing a touch on it posts OpenPassengerView on the bus. showEditText moves
 * the back icon and text block right, lifts the text by half the label height, fades the label out
 * and fades in and enables the Done text; hideEditText reverses each of these. Done posts
 * CloseExcessViews, while the back icon hides the keyboard and posts a passenger cancel followed
 * by the close event. Outside the layout editor the constructor injects the bus and registers the
 * view while attached.
 */
package com.ellaro.rosie.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import android.app.Activity;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.util.ViewUtil;

public class IconLeftTextSearchView extends RippleLinearLayout {

    private final TextView tvLbl;
    private final ImageView iconBack;
    private final TextView txtDone;
    private final LinearLayout linearText;
    private final ImageView iv;
    private final TextView txtLocation;

    DefaultEventBus eventBus;

    private final AttributeSet attrs;
    private boolean isDeparture;

    public IconLeftTextSearchView(Context context) {
        this(context, null);
    }

    public IconLeftTextSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            ((EllaRoApplication) ((Activity) getContext()).getApplication()).getApplicationGraph().inject(this);
            eventBus.registerWhileAttached(this);
        }
        this.attrs = attrs;
        LayoutInflater.from(context).inflate(R.layout.icon_left_text_search_view, this);
        ButterKnife.bind(this);
        iv = (ImageView) findViewById(R.id.icon_left_text_view_image_left);
        tvLbl = (TextView) findViewById(R.id.txt_lbl);
        iconBack = (ImageView) findViewById(R.id.icon_back_passenger);
        linearText = (LinearLayout) findViewById(R.id.linear_texts);
        txtDone = (TextView) findViewById(R.id.txt_done);
        txtLocation = (TextView) findViewById(R.id.search_location_text);

        // Must follow the lookups above, since init writes to the found views.
        init(context, attrs);

        txtDone.setOnClickListener(v -> eventBus.post(new SearchUiEvent.CloseExcessViews(false)));

        iconBack.setOnClickListener(v -> {
            txtLocation.post(() -> ViewUtil.hideKeyboard(getContext(), txtLocation));
            eventBus.post(new SearchUiEvent.OnCancelPassengerEvent());
            eventBus.post(new SearchUiEvent.CloseExcessViews(false));
        });
    }

    private void init(Context c, AttributeSet set) {

        // Unlike the location search view, the attributes are read even in edit mode; the array is
        // recycled in the finally block.
        TypedArray a = c.getTheme().obtainStyledAttributes(set, R.styleable.IconLeftTextView, 0, 0);

        try {
            Drawable imgLeft = a.getDrawable(R.styleable.IconLeftTextView_icon_left);
            iv.setImageDrawable(imgLeft);

            a.getString(R.styleable.IconLeftTextView_text);
            String hint = a.getString(R.styleable.IconLeftTextView_text_hint);

            a.getBoolean(R.styleable.IconLeftTextView_all_caps, false);
            boolean isViewEnabled = a.getBoolean(R.styleable.IconLeftTextView_is_view_enabled, true);
            boolean isBackButtonVisible = a.getBoolean(R.styleable.IconLeftTextView_is_back_button_visible, true);

            isDeparture = a.getBoolean(R.styleable.IconLeftTextView_is_departure, false);

            if (!isBackButtonVisible) {
                txtDone.setVisibility(View.INVISIBLE);
            }

            if (hint != null)
                txtLocation.setHint(hint);

            // Set with BufferType.EDITABLE so setText can cast the text to Editable; the
            // setText("") call below clears this initial value, leaving the hint showing.
            txtLocation.setText("1 Passenger", TextView.BufferType.EDITABLE);

            String lbl = a.getString(R.styleable.IconLeftTextView_text_lbl);
            tvLbl.setText(lbl);

            setText("");

            setEnabled(isViewEnabled);
        } finally {
            a.recycle();
        }

        // Returning true consumes every touch event on the text; only the release posts
        // OpenPassengerView.
        txtLocation.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                eventBus.post(new SearchUiEvent.OpenPassengerView());
            }
            return true;
        });

        // Done stays laid out but transparent and disabled until showEditText fades it in and
        // enables it.
        txtDone.setVisibility(View.VISIBLE);
        txtDone.setAlpha(0f);
        txtDone.setEnabled(false);
    }


    /**
     * Returns what the text currently shows, or an empty string when it holds no text.
     */
    public String getText() {
        if (txtLocation.getText() != null) {
            return txtLocation.getText().toString();
        } else {
            return "";
        }
    }

    /**
     * Clears and appends on the existing Editable, relying on the EDITABLE buffer set in init;
     * watchers added through setTextWatcherListener see both changes.
     */
    public void setText(CharSequence text) {

        ((Editable) txtLocation.getText()).clear();
        ((Editable) txtLocation.getText()).append(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    public void showEditText() {
        txtDone.setEnabled(true);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator backAnimatorX;

        backAnimatorX = ObjectAnimator.ofFloat(iconBack, "translationX", iconBack.getWidth() + ViewUtil.pxFromDp(getContext(), 3));

        // Lifts the text by half the label height using integer division, so a 41 px label gives
        // -20 px, while the label fades to transparent.
        ObjectAnimator textViewAnimatorY = ObjectAnimator.ofFloat(txtLocation, "translationY", -tvLbl.getHeight() / 2);
        ObjectAnimator lblAlphaAnimator = ObjectAnimator.ofFloat(tvLbl, "alpha", 0f);

        ObjectAnimator textViewTranslateAnimatorX = ObjectAnimator.ofFloat(linearText, "translationX", getResources().getDimensionPixelOffset(R.dimen.search_div_margin));

        ObjectAnimator doneViewAlphaAnimator = ObjectAnimator.ofFloat(txtDone, "alpha", 1f);

        backAnimatorX.addListener(new LayerEnablingAnimatorListener(iconBack));
        textViewAnimatorY.addListener(new LayerEnablingAnimatorListener(txtLocation));
        lblAlphaAnimator.addListener(new LayerEnablingAnimatorListener(tvLbl));
        textViewTranslateAnimatorX.addListener(new LayerEnablingAnimatorListener(linearText));

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new OvershootInterpolator(0.5f));
        animatorSet.play(backAnimatorX).with(textViewTranslateAnimatorX).with(textViewAnimatorY).with(lblAlphaAnimator).with(doneViewAlphaAnimator);
        animatorSet.start();
    }

    public void hideEditText() {
        txtDone.setEnabled(false);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator backAnimatorX;
        // The back icon is pushed left past its own width plus search_div_margin_half; the other
        // animators return translations to 0, the label to full opacity and Done to transparent.
        backAnimatorX = ObjectAnimator.ofFloat(iconBack, "translationX", -iconBack.getWidth() - getResources().getDimensionPixelOffset(R.dimen.search_div_margin_half));

        ObjectAnimator textViewTranslateAnimatorX = ObjectAnimator.ofFloat(linearText, "translationX",0);

        ObjectAnimator textViewAnimatorY = ObjectAnimator.ofFloat(txtLocation, "translationY", 0);
        ObjectAnimator lblAlphaAnimator = ObjectAnimator.ofFloat(tvLbl, "alpha", 1f);

        ObjectAnimator doneViewAlphaAnimator = ObjectAnimator.ofFloat(txtDone, "alpha", 0f);

        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new OvershootInterpolator(0.5f));
        animatorSet.play(backAnimatorX).with(textViewTranslateAnimatorX).with(textViewAnimatorY).with(lblAlphaAnimator).with(doneViewAlphaAnimator);
        backAnimatorX.addListener(new LayerEnablingAnimatorListener(iconBack));
        textViewAnimatorY.addListener(new LayerEnablingAnimatorListener(txtLocation));
        lblAlphaAnimator.addListener(new LayerEnablingAnimatorListener(tvLbl));
        textViewTranslateAnimatorX.addListener(new LayerEnablingAnimatorListener(linearText));
        animatorSet.start();
    }

    /**
     * Adds to the watchers on the shown text, so callers are told about changes made through
     * setText.
     */
    public void setTextWatcherListener(TextWatcher watcher) {
        txtLocation.addTextChangedListener(watcher);
    }

    public void setContentDesc(String s) {
        txtLocation.setContentDescription(s);
    }
}
