/*
 * Shows a location search field made of a left icon, a label, an edit text, a back icon and a
 * clear cross, and moves it between a closed and an open state. While closed, a touch listener
 * turns a short tap into an open-location event on the bus, then removes itself so the click
 * listener handles focus and keyboard. showEditText and hideEditText animate between the states,
 * and hideEditText restores the saved location as styled city and country text. The isOpen flag,
 * set by those two methods, decides whether the cross appears while typing.
 */
package com.ellaro.rosie.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import androidx.core.content.res.ResourcesCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import android.app.Activity;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;

import java.util.Calendar;

import timber.log.Timber;

public class IconLeftEditSearchView extends RelativeLayout implements TextWatcher {

    private final TextView tvLbl;
    private final ImageView iconBack;
    private final ImageView imgCross;
    private final FrameLayout linearText;
    private final ImageView iv;
    private final CustomEditText editSearch;

    DefaultEventBus eventBus;

    private final AttributeSet attrs;
    private boolean isDeparture;
    /**
     * Full unsplit location, for example "Paris, France"; getText returns it and hideEditText
     * restores the field from it.
     */
    public String currentLocation;
    private boolean isLocationPicker;
    /**
     * True between showEditText and hideEditText; afterTextChanged only shows the clear cross
     * while it is set.
     */
    private boolean isOpen = false;
    /**
     * Time of the last ACTION_DOWN in milliseconds, compared on ACTION_UP against
     * MAX_CLICK_DURATION.
     */
    private long startClickTime;
    private long MAX_CLICK_DURATION = 200;
    /**
     * Set while the open animation runs, so back icon clicks are ignored until it ends.
     */
    private boolean disableBack = false;

    public IconLeftEditSearchView(Context context) {
        this(context, null);
    }

    public IconLeftEditSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection and bus registration are skipped in the layout editor, where the context is
        // not a BaseActivity; outside it the cast fails for any other context. Registration
        // follows the window attachment.
        if (!isInEditMode()) {
            ((EllaRoApplication) ((Activity) getContext()).getApplication()).getApplicationGraph().inject(this);
            eventBus.registerWhileAttached(this);
        }
        this.attrs = attrs;
        LayoutInflater.from(context).inflate(R.layout.icon_left_edit_search_view, this);
        iv = (ImageView) findViewById(R.id.icon_left_text_view_image_left);
        tvLbl = (TextView) findViewById(R.id.txt_lbl);
        iconBack = (ImageView) findViewById(R.id.icon_back);
        linearText = (FrameLayout) findViewById(R.id.linear_texts);
        imgCross = (ImageView) findViewById(R.id.icon_cross);
        editSearch = (CustomEditText) findViewById(R.id.search_location_edit);

        // When the watcher is attached, the empty text makes afterTextChanged hide the cross
        // again.
        imgCross.setOnClickListener(v -> this.editSearch.setText(""));

        iconBack.setOnClickListener(v -> {
            if (!disableBack) {
                // Posted to the edit text's queue so the close event and keyboard hiding run after
                // the click has finished dispatching.
                editSearch.post(() -> {
                    eventBus.post(new SearchUiEvent.CloseExcessViews(false));
                    ViewUtil.hideKeyboard(getContext(), editSearch);
                });
            }
        });

        // Only reached once the tap touch listener has removed itself, because that listener
        // consumes every touch event while installed.
        editSearch.setOnClickListener(v -> {
            Timber.d("request focus");
            editSearch.setFocusable(true);
            editSearch.setFocusableInTouchMode(true);
            editSearch.requestFocus();
            ViewUtil.showKeyboard(getContext(), editSearch);
            editSearch.addTextChangedListener(this);
        });

        ButterKnife.bind(this);
        init(context, attrs);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing "P" while open shows the cross; the same text with isOpen false, or an
        // empty field, hides it.
        if (!Strings.isNullOrEmpty(s.toString()) && isOpen) {
            imgCross.setVisibility(VISIBLE);
        } else {
            imgCross.setVisibility(GONE);
        }
    }

    /**
     * Caps the text at 30 characters plus an ellipsis: a 40-character name becomes its first 30
     * characters followed by "...", 33 in all, while a name of exactly 30 is returned unchanged.
     */
    public static CharSequence cityNameFromFullName(CharSequence name) {
        if (name.length() > 30) {
            return TextUtils.concat(name.subSequence(0, 30), "...");
        }

        return name;
    }

    private void init(Context c, AttributeSet set) {
        if (!isInEditMode()) {
            // Reads the shared IconLeftTextView attributes; the array is recycled in the finally
            // block whatever happens while applying them.
            TypedArray a = c.getTheme().obtainStyledAttributes(set, R.styleable.IconLeftTextView, 0, 0);

            try {
                Drawable imgLeft = a.getDrawable(R.styleable.IconLeftTextView_icon_left);
                iv.setImageDrawable(imgLeft);

                String hint = a.getString(R.styleable.IconLeftTextView_text_hint);

                boolean isViewEnabled = a.getBoolean(R.styleable.IconLeftTextView_is_view_enabled, true);
                a.getBoolean(R.styleable.IconLeftTextView_is_back_button_visible, true);

                // Departure fields start shifted down by dimen_margin_search_field; showEditText
                // and hideEditText animate translationY back to 0.
                isDeparture = a.getBoolean(R.styleable.IconLeftTextView_is_departure, false);

                if (isDeparture) {
                    ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this, "translationY", getResources().getDimensionPixelOffset(R.dimen.dimen_margin_search_field));
                    translateAnimator.start();
                    // The content descriptions tell the two instances apart, "outbound" for
                    // departure and "inbound" otherwise.
                    editSearch.setContentDescription("outbound");
                } else {
                    editSearch.setContentDescription("inbound");
                }

                if (hint != null)
                    editSearch.setHint(hint);

                Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.opensans_regular);
                editSearch.setTypeface(typeface);

                String lbl = a.getString(R.styleable.IconLeftTextView_text_lbl);
                tvLbl.setText(lbl);

                setEnabled(isViewEnabled);
            } finally {
                a.recycle();
            }
        }

        // Installed even in edit mode, where the attribute block is skipped.
        setEditTouchListener();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setEditTouchListener() {
        // Returning true for every event consumes the whole gesture, so the edit text's own click
        // handling does not run while this listener is installed.
        editSearch.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startClickTime = Calendar.getInstance().getTimeInMillis();
                    return true;
                case MotionEvent.ACTION_UP:
                    // A short press counts as a tap and opens the location picker
                    long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                    // Example: down at 1000 ms and up at 1150 ms gives 150, under the 200 ms
                    // limit, so the departure field posts OpenFromLocation and the other posts
                    // OpenToLocation; a 250 ms hold posts nothing and keeps the listener.
                    if (clickDuration < MAX_CLICK_DURATION) {
                        if (isDeparture) {
                            eventBus.post(new SearchUiEvent.OpenFromLocation());
                        } else {
                            eventBus.post(new SearchUiEvent.OpenToLocation());
                        }
                        // Removing itself hands later touches to normal edit text handling;
                        // hideEditText installs it again.
                        editSearch.setOnTouchListener(null);
                        editSearch.addTextChangedListener(IconLeftEditSearchView.this);
                    }
                    break;
            }
            return true;
        });
    }

    /**
     * Returns the saved location, not what is currently typed, with null turned into an empty
     * string.
     */
    public String getText() {
        if (TextUtils.isEmpty(currentLocation)) {
            return "";
        } else {
            return currentLocation;
        }
    }

    public void setText(CharSequence text) {
        // This view's watcher is added back after the text is replaced, so later edits reach
        // afterTextChanged again.
        editSearch.clearTextChangedListeners();
        editSearch.setText(cityNameFromFullName(text));
        editSearch.addTextChangedListener(this);
    }

    /**
     * Splits on the separator as a regular expression and shows the first part at the city size
     * and color and the second at the country size and color, joined by a space. Example: "Paris,
     * France" with ", " shows "Paris France" while currentLocation keeps the full string; any
     * third part is dropped. A text without the separator yields one part, so indexing the second
     * throws and the catch shows the plain text instead.
     */
    public void setText(CharSequence text, String separator) {

        try {
            currentLocation = text.toString();
            String[] strings = text.toString().split(separator);
            int citySize = (int) getResources().getDimension(R.dimen.search_edit_text_size);
            int countrySize = (int) getResources().getDimension(R.dimen.search_label_size);

            SpannableString city = new SpannableString(strings[0]);
            city.setSpan(new AbsoluteSizeSpan(citySize), 0, strings[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            city.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.search_city_color)), 0, strings[0].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            SpannableString country = new SpannableString(strings[1]);
            country.setSpan(new AbsoluteSizeSpan(countrySize), 0, strings[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            country.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.search_country_color)), 0, strings[1].length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The joined text still passes through cityNameFromFullName, so it is cut at 30
            // characters.
            this.setText(TextUtils.concat(city, " ", country));
            imgCross.setVisibility(GONE);
        } catch (Exception e) {
            this.setText(text);
        }
    }


    /**
     * Opens the field: the text is cleared while currentLocation keeps the previous value, and the
     * back icon, text block and whole view are animated for 500 ms.
     */
    public void showEditText(boolean isLocationPicker) {
        disableBack = true;
        this.isLocationPicker = isLocationPicker;
        // getText returns currentLocation itself, so this keeps the saved value and only turns
        // null into an empty string before the field is cleared.
        currentLocation = this.getText();
        this.setText("");

        // Focus and keyboard are delayed by 500 ms, the same as the animation duration, and only
        // happen in location picker mode; the lambda reads the parameter, not the field.
        editSearch.postDelayed(() -> {
            if (getContext() != null && isLocationPicker) {
                Timber.d("getting focus");
                editSearch.setEnabled(true);
                editSearch.setFocusable(true);
                editSearch.setFocusableInTouchMode(true);
                editSearch.requestFocus();
                editSearch.setCursorVisible(true);
                ViewUtil.openSoftInput(getContext(), editSearch);
                editSearch.addTextChangedListener(IconLeftEditSearchView.this);
            }
        }, 500);

        isOpen = true;
        AnimatorSet animatorSet = new AnimatorSet();
        // The back icon slides right by its own width while the text block moves right by
        // search_div_margin.
        ObjectAnimator backAnimatorX = ObjectAnimator.ofFloat(iconBack, "translationX", iconBack.getWidth());
        ObjectAnimator textViewTranslateAnimatorX = ObjectAnimator.ofFloat(linearText, "translationX", getResources().getDimensionPixelOffset(R.dimen.search_div_margin));

        ObjectAnimator translateAnimator;
        if (isDeparture) {
            translateAnimator = ObjectAnimator.ofFloat(this, "translationY", 0);
        } else {
            translateAnimator = ObjectAnimator.ofFloat(this, "translationY", 0);
        }

        backAnimatorX.addListener(new LayerEnablingAnimatorListener(iconBack));

        textViewTranslateAnimatorX.addListener(new LayerEnablingAnimatorListener(linearText));

        animatorSet.setDuration(500);

        animatorSet.setInterpolator(new OvershootInterpolator(0.5f));

        animatorSet.play(backAnimatorX).with(textViewTranslateAnimatorX).with(translateAnimator);

        // Back clicks are accepted again only when the open animation finishes.
        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                disableBack = false;
            }
        });
        animatorSet.start();
    }

    /**
     * Closes the field: reinstalls the tap listener, hides the cursor, moves the back icon left
     * past its width plus dimen_margin_search_field and the text block back to 0, and restores the
     * text.
     */
    public void hideEditText() {
        isOpen = false;
        setEditTouchListener();

        editSearch.setCursorVisible(false);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator backAnimatorX;
        backAnimatorX = ObjectAnimator.ofFloat(iconBack, "translationX", (-iconBack.getWidth() - getResources().getDimensionPixelOffset(R.dimen.dimen_margin_search_field)));

        ObjectAnimator textViewTranslateAnimatorX = ObjectAnimator.ofFloat(linearText, "translationX", 0);
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(this, "translationY", 0);

        animatorSet.setDuration(500);

        animatorSet.setInterpolator(new OvershootInterpolator(0.5f));
        animatorSet.play(backAnimatorX).with(textViewTranslateAnimatorX).with(translateAnimator);

        animatorSet.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // In location picker mode the field loses focusability once closed, so it cannot
                // hold focus until reopened.
                if (isLocationPicker) {
                    editSearch.setFocusable(false);
                    editSearch.setFocusableInTouchMode(false);
                }
            }
        });

        // Example: after showEditText cleared the field, "" differs from "Paris, France", so the
        // styled location is restored; with no saved location the field is simply cleared.
        if (!TextUtils.isEmpty(currentLocation) && !editSearch.getText().toString().equals(currentLocation)) {
            setText(currentLocation, ", ");
        } else {
            this.setText("");
        }

        backAnimatorX.addListener(new LayerEnablingAnimatorListener(iconBack));
        textViewTranslateAnimatorX.addListener(new LayerEnablingAnimatorListener(linearText));
        animatorSet.start();
    }

    /**
     * Receives ToggleKeyboard events through the bus registration made in the constructor; only
     * the hidden case acts, posting the keyboard hide to the edit text's queue.
     */
    public void onEvent(SearchUiEvent.ToggleKeyboard event) {
        if (!event.isKeyboardVisible()) {
            editSearch.post(() -> ViewUtil.hideKeyboard(getContext(), editSearch));
        }
    }

    /**
     * Exposes the inner edit text so callers can attach listeners or read what is typed.
     */
    public EditText getEditText() {
        return editSearch;
    }
}
