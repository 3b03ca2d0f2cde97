/*
 * Action bar with a title, two subtitles, a back button, a done button and a share icon, declared
 * as children in the layout that uses it. The view inflates nothing itself. onFinishInflate looks
 * the children up, and every other method reads those fields, so none may be called before
 * inflation finishes. Click handling set through setOnClickListener goes to the done and back
 * buttons rather than to the bar.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class OystrActionBarContactUs extends RelativeLayout {
    CustomTextView mTitle;
    TextView mSubtitle;
    TextView mSubtitlePassenger;
    ImageButton mLeftIcon;
    Button mDone;

    ImageView mShareIcon;

    /**
     * No layout is inflated here; the children come from the XML that contains this view.
     */
    public OystrActionBarContactUs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each lookup returns null if the id is missing and throws ClassCastException if the child
        // has another type; a null field only fails later, when a setter uses it.
        mTitle = ((CustomTextView) findViewById(R.id.action_bar_title));
        mSubtitle = ((TextView) findViewById(R.id.action_bar_subtitle));
        mSubtitlePassenger = ((TextView) findViewById(R.id.oystr_action_bar_subtitle_passenger));
        mLeftIcon = ((ImageButton) findViewById(R.id.action_bar_back_button));
        mDone = ((Button) findViewById(R.id.oystr_action_bar_done));
        mShareIcon = ((ImageView) findViewById(R.id.ic_share));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public CharSequence getTitle() {
        return mTitle.getText();
    }

    public void setTitle(Spannable title) {
        mTitle.setText(title);
    }

    public CharSequence getSubtitle() {
        return mSubtitle.getText();
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setText(subtitle);
    }
    public void setSubtitlePassenger(String subtitle) {
        // The SPANNABLE buffer type keeps the text as a Spannable so spans can be applied to it
        // afterwards.
        mSubtitlePassenger.setText(subtitle, TextView.BufferType.SPANNABLE);
    }

    public View getLeftIcon() {
        return mLeftIcon;
    }


    /**
     * Getting the share icon also makes it visible, so calling this has a side effect.
     */
    public View getShareIcon() {
        mShareIcon.setVisibility(View.VISIBLE);
        return mShareIcon;
    }

    public void setLeftIcon(Drawable icon) {
        mLeftIcon.setImageDrawable(icon);
    }

    public void hideSubTitle() {
        mSubtitle.setVisibility(View.GONE);
    }

    public void hideSubTitlePassenger() {
        mSubtitlePassenger.setVisibility(View.GONE);
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The same listener receives clicks from both buttons, so it must tell them apart by the
        // view it is given; the bar itself gets no listener.
        mDone.setOnClickListener(onClickListener);
        mLeftIcon.setOnClickListener(onClickListener);
    }

}
