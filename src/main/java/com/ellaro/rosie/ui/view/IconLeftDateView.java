/*
 * A search-form date field showing a label, a formatted date or hint, a back icon and, when its
 * icon is shown, a toggle that adds or removes a return date. XML attributes supply the label,
 * hint, text, caps setting and toggle icon, and injection supplies settings, an event bus and
 * mEventsAware. A toggle flips isRoundTripEnabled, then toggle clears stored return data when it
 * was turned off, rotates the cross and fades the text out and back in, calling setEnabledOnly
 * between the two fades. The date, the round-trip flag and showIcon are kept through
 * instance-state save and restore.
 */
package com.ellaro.rosie.ui.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.ui.animation.LayerEnablingAnimatorListener;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.util.ViewUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class IconLeftDateView extends RelativeLayout {
    final SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
    final SimpleDateFormat monthFormat = new SimpleDateFormat("MMM");
    /**
     * Its pattern comes from a string resource together with the default locale; setDate and
     * setEnabledOnly format the shown text with it.
     */
    final SimpleDateFormat dateFormatAlpha = new SimpleDateFormat(getResources().getString(R.string.calender_date_format), Locale.getDefault());
    final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private final ImageView iconBack;
    private final LinearLayout linearText;
    private final TextView tv;
    private final AttributeSet attrs;
    @Inject
    SettingsService settingsService;
    @Inject
    DefaultEventBus eventBus;
    @Inject
    EventsAware mEventsAware;
    /**
     * date is the value shown; originalDate is public and is read here only in onIconLeftSearch,
     * where null means no return date has been chosen yet.
     */
    Date date = null;
    public Date originalDate = null;
    private ImageView imgCross;
    /**
     * Decides whether setDate writes text on the return field and which way toggleCrossButton
     * rotates the icon.
     */
    private boolean isRoundTripEnabled;
    private TextView tvLbl;
    private boolean showIcon;
    private final int mDrawableId;
    private boolean isArrival;
    /**
     * Set only by a toggle click and cleared when the fade-out ends, so only a user toggle, never
     * setRoundTripEnabled, opens the round-trip calendar.
     */
    private boolean isTogglePressed = false;


    public IconLeftDateView(Context context) {
        this(context, null);
    }

    public IconLeftDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        // In the layout editor injection and bus registration are skipped, so the injected fields
        // stay null there.
        if (!isInEditMode()) {
            EllaRoApplication application = (EllaRoApplication) context.getApplicationContext();
            application.getApplicationGraph().inject(this);
            eventBus.registerWhileAttached(this);
        }

        LayoutInflater.from(context).inflate(R.layout.icon_left_date_view, this);

        imgCross = (ImageView) findViewById(R.id.icon_date_toggle);
        tv = (TextView) findViewById(R.id.icon_left_date_text_view_text_right);
        tvLbl = (TextView) findViewById(R.id.txt_lbl);
        iconBack = (ImageView) findViewById(R.id.icon_back);
        linearText = (LinearLayout) findViewById(R.id.linear_texts);

        // The views are already fetched above; this bind call attaches the two click handlers.
        ButterKnife.bind(this);

        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconLeftDateView, 0, 0);
        try {
            showIcon = styledAttributes.getBoolean(R.styleable.IconLeftDateView_show_icon_dateview, false);
            // Layouts must set the icon attribute, since an id of 0 makes the getDrawable call
            // below throw Resources.NotFoundException.
            mDrawableId = styledAttributes.getResourceId(R.styleable.IconLeftDateView_icon_left_dateview, 0);
            imgCross.setImageDrawable(getResources().getDrawable(mDrawableId));
            String text = styledAttributes.getString(R.styleable.IconLeftDateView_text_dateview);
            String hint = styledAttributes.getString(R.styleable.IconLeftDateView_text_hint_dateview);
            tv.setAllCaps(styledAttributes.getBoolean(R.styleable.IconLeftDateView_all_caps_dateview, false));

            // The return-date hint is a default that a hint attribute overrides; when showIcon is
            // false, the Today hint below replaces both.
            tv.setHint(getResources().getString(R.string.return_date_lbl));
            if (hint != null) {

                tv.setHint(hint);
            }
            if (text != null) {
                // The EDITABLE buffer is required because setText casts the text to Editable to
                // clear and append it.
                tv.setText(text, TextView.BufferType.EDITABLE);

            } else {
                tv.setText("", TextView.BufferType.EDITABLE);
            }

            if (showIcon) {
                linearText.setPadding(getResources().getDimensionPixelSize(R.dimen.search_div_margin), 0, 0, 0);
                imgCross.setVisibility(VISIBLE);
                tv.setContentDescription("returnDate");
            } else {
                tv.setHint(getResources().getString(R.string.Today));
                imgCross.setVisibility(GONE);
                imgCross.setEnabled(false);
                imgCross.setOnClickListener(null);
                tv.setContentDescription("depDate");

            }
            tvLbl.setText(styledAttributes.getString(R.styleable.IconLeftDateView_text_lbl_dateview));

            // German and Dutch locales get the smaller text size from date_hint_size.
            if (isGerman() || isDutch() || isPolish()) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.date_hint_size));
            }


        } finally {
            // Recycling in finally releases the TypedArray even when a lookup above throws.
            styledAttributes.recycle();
        }
        if (isInEditMode()) {
            // The editor preview shows a date five days ahead instead of an empty field.
            date = getDefaultDate();
            setDate(getDefaultDate());
        }

    }

    private boolean isDutch() {
        return getResources().getConfiguration().locale.getLanguage().equals("nl");
    }

    private boolean isGerman() {
        return getResources().getConfiguration().locale.getLanguage().equals(Locale.GERMAN.getLanguage());
    }

    private boolean isPolish() {
        return false;
    }

    /**
     * On the return field with no date chosen yet, a back-icon click acts like a toggle click;
     * every click then asks the bus to close extra views.
     */
    @OnClick(R.id.icon_back)
    public void onIconLeftSearch() {
        if (showIcon) {

            // return date view with no date chosen yet
            if (originalDate == null) {
                onImageClicked();
            }
        }
        eventBus.post(new SearchUiEvent.CloseExcessViews(false));
    }

    public String getText() {
        return tv.getText() != null ? tv.getText().toString() : "";
    }

    public void setText(CharSequence text) {
        // Clearing and appending reuse the same Editable buffer; if the text is not Editable, the
        // cast throws, the exception is only printed and the text stays as it was.
        try {
            ((Editable) tv.getText()).clear();
            ((Editable) tv.getText()).append(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs between the fades: when enabled it writes the stored date and, after a user toggle,
     * opens the round-trip calendar; when disabled it empties the text and restores the
     * return-date hint.
     */
    public void setEnabledOnly(boolean enabled) {
            if(tv == null){
                return;
            }
            if (enabled) {
                if (date != null) {
                    this.setText(dateFormatAlpha.format(date));
                }

                if(isTogglePressed){
                    eventBus.post(new SearchUiEvent.OpenRoundtripCalender());
                }
            } else {

                if (isGerman() || isDutch() || isPolish()) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.date_hint_size));
                }

                this.setText("");
                tv.setHint(getResources().getString(R.string.return_date_lbl));

            }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle b = new Bundle();
        b.putParcelable("instanceState", super.onSaveInstanceState());
        // A null date is saved as the current time, so date is never null after a restore from
        // this bundle.
        Date saveDate = date != null ? date : new Date();
        b.putLong("date", saveDate.getTime());
        b.putBoolean("isRoundTripEnabled", isRoundTripEnabled);
        b.putBoolean("showIcon", showIcon);

        return b;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle b = (Bundle) state;
            date = new Date(b.getLong("date"));
            isRoundTripEnabled = b.getBoolean("isRoundTripEnabled");
            showIcon = b.getBoolean("showIcon");
            state = b.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
        // setDate writes text only when round trip is on or the icon is hidden;
        // setRoundTripEnabled then replays toggle(false), which on a disabled return field clears
        // date again and deletes the saved return preference.
        setDate(date);
        if (showIcon) {
            setRoundTripEnabled(isRoundTripEnabled);

        }

    }

    /**
     * Example: from day D at some time of day it returns day D+5 at the same time, and Calendar
     * carries over month and year ends.
     */
    public Date getDefaultDate() {
        Calendar cal = Calendar.getInstance();
        Date fromDate = new Date();
        cal.setTime(fromDate);
        cal.add(Calendar.DATE, 5);
        return cal.getTime();
    }

    public Date getDate() {
        return date;
    }


    @OnClick(R.id.icon_date_toggle)
    public void onImageClicked() {
        if (showIcon) {
            isTogglePressed =true;
            isRoundTripEnabled = !isRoundTripEnabled;
            toggle(true);
        }
    }

    /**
     * date is stored even when no text is written: a field with its icon hidden always shows it,
     * the return field only while round trip is on, and a null date must not reach format.
     */
    public void setDate(Date date) {
        this.date = date;
        if (isRoundTripEnabled) {
            this.setText(dateFormatAlpha.format(date));
        }
        if (!showIcon) {
            this.setText(dateFormatAlpha.format(date));
        }
    }


    /**
     * clearReturnSelection is true only for user toggles; setRoundTripEnabled passes false, so no
     * DeleteReturnDate event is posted then.
     */
    private void toggle(final boolean clearReturnSelection) {
        if (!isRoundTripEnabled) {

            // Turning the return date off deletes the last searched return date from settings and
            // forgets both dates before anything animates.
            settingsService.deletePreference("com.ellaro.rosie.search.MainSearchFragment.LAST_DATE_RETURN_SEARCHED_KEY");
            if (clearReturnSelection) {
                eventBus.post(new SearchUiEvent.DeleteReturnDate());
            }
            date = null;
            originalDate = null;
        }

        toggleCrossButton();

        // create an animator for the TextView Alpha
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(tv, "alpha", 1f, .0f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(tv, "alpha", .0f, 1f);
        // setEnabledOnly runs while the text is invisible, so the switch between date and hint is
        // not seen; the flag is reset only after setEnabledOnly has read it.
        fadeOut.addListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setEnabledOnly(isRoundTripEnabled);
                isTogglePressed = false;
            }
        });

        fadeOut.setInterpolator(new OvershootInterpolator(0.5f));
        fadeIn.setInterpolator(new OvershootInterpolator(0.5f));

        fadeOut.setDuration(300);
        fadeIn.setDuration(300);

        final AnimatorSet animatorSet = new AnimatorSet();

        // A 300 ms fade-out is followed by a 300 ms fade-in, 600 ms in all.
        animatorSet.play(fadeOut).before(fadeIn);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Rotates the toggle icon to 45 degrees when round trip is on and back to 0 when it is off,
     * and reports the add or the removal to mEventsAware, including when called through
     * setRoundTripEnabled.
     */
    public void toggleCrossButton() {
        if (isRoundTripEnabled) {

            imgCross.setContentDescription("cross");

            mEventsAware.searchSelectionReturnClicked();
            imgCross.animate().rotation(45)
                    .setInterpolator(new AccelerateInterpolator(0.5f))
                    .setDuration(200).start();

        } else {

            imgCross.setContentDescription("Add Return");

            mEventsAware.searchSelectionReturnRemoved();
            imgCross.animate().rotation(0)
                    .setInterpolator(new AccelerateInterpolator(0.5f))
                    .setDuration(200).start();

        }
    }

    /**
     * Resets the icon and the flag at once, with no animation or events, and leaves the dates
     * untouched.
     */
    public void resetXRotation(){
        imgCross.setContentDescription("Add Return");
        imgCross.setRotation(0);
        this.isRoundTripEnabled = false;
    }

    public boolean isRoundTripEnabled() {
        return isRoundTripEnabled;
    }

    /**
     * Runs the whole toggle path without a click: animations and reporting, plus clearing the
     * dates and the saved preference when disabling, but no DeleteReturnDate event and no
     * calendar.
     */
    public void setRoundTripEnabled(boolean isRoundTripEnabled) {
        this.isRoundTripEnabled = isRoundTripEnabled;
        toggle(false);
    }

    /**
     * Sets the flag only; the icon rotation and the text are not updated until a later toggle or
     * setDate.
     */
    public void setRoundTripEnabledNoToggle(boolean isRoundTripEnabled) {
        this.isRoundTripEnabled = isRoundTripEnabled;
    }

    /**
     * Over 500 ms it slides the back icon and the text block to the right, using the double
     * padding for arrival and the divider margin otherwise; only arrival also fades out the cross.
     * The toggle is disabled and hidden at once, before the animation starts.
     */
    public void showBackButton(boolean isArrival) {
        this.isArrival = isArrival;

        int margin;
        if (isArrival) {
            margin = getResources().getDimensionPixelOffset(R.dimen.search_edit_text_padding_double);
        } else {
            margin = getResources().getDimensionPixelOffset(R.dimen.search_div_margin);
        }

        AnimatorSet as = new AnimatorSet();
        // The value is an absolute end position: a 40 px wide icon ends at 40 px plus 3 dp, not
        // that much beyond where it was.
        ObjectAnimator oaBack = ObjectAnimator.ofFloat(iconBack, "translationX", iconBack.getWidth() + ViewUtil.pxFromDp(getContext(), 3));
        ObjectAnimator oaLinearText = ObjectAnimator.ofFloat(linearText, "translationX", margin);
        ObjectAnimator oaCross = ObjectAnimator.ofFloat(imgCross, "alpha", 0);

        oaBack.addListener(new LayerEnablingAnimatorListener(iconBack));
        oaLinearText.addListener(new LayerEnablingAnimatorListener(linearText));

        as.setDuration(500);
        as.setInterpolator(new OvershootInterpolator(0.5f));
        if (isArrival) {
            as.play(oaBack).with(oaLinearText).with(oaCross);
        } else {
            as.play(oaBack).with(oaLinearText);
        }

        imgCross.setEnabled(false);
        imgCross.setVisibility(GONE);
        as.start();
    }

    public void disableToggle() {

        imgCross.setEnabled(false);

    }

    public void enableToggle() {

        imgCross.setEnabled(true);

    }

    /**
     * Undoes showBackButton: the back icon moves to minus its width plus 3 dp, the text offsets go
     * back to 0 and the label fades in, with arrival also fading the cross back in. The toggle is
     * shown and enabled again only on the return field.
     */
    public void hideBackButton() {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator oaBack = ObjectAnimator.ofFloat(iconBack, "translationX", -iconBack.getWidth() - ViewUtil.pxFromDp(getContext(), 3));
        ObjectAnimator oaLinearText = ObjectAnimator.ofFloat(linearText, "translationX", 0);
        ObjectAnimator oaTv = ObjectAnimator.ofFloat(tv, "translationY", 0);
        ObjectAnimator oaLbl = ObjectAnimator.ofFloat(tvLbl, "alpha", 1);
        ObjectAnimator oaCross = ObjectAnimator.ofFloat(imgCross, "alpha", 1);

        as.setDuration(500);
        as.setInterpolator(new OvershootInterpolator(0.5f));
        if (isArrival) {
            as.play(oaBack).with(oaLinearText).with(oaTv).with(oaLbl).with(oaCross);
        } else {
            as.play(oaBack).with(oaLinearText).with(oaTv).with(oaLbl);
        }

        if (showIcon) {
            imgCross.setVisibility(VISIBLE);
            imgCross.setEnabled(true);
        }


        oaBack.addListener(new LayerEnablingAnimatorListener(iconBack));
        oaTv.addListener(new LayerEnablingAnimatorListener(tv));
        oaLbl.addListener(new LayerEnablingAnimatorListener(tvLbl));
        oaLinearText.addListener(new LayerEnablingAnimatorListener(linearText));

        as.start();
    }
}
