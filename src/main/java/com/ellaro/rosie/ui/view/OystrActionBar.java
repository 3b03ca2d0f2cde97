/*
 * An action bar layout that, once its XML children are inflated, binds the title, subtitles, back
 * icon, share, done and confirm buttons. It offers setters to change their text, visibility and
 * click handling. Binding happens in onFinishInflate and is skipped in the layout editor, so any
 * method that touches a bound field needs inflation to have finished first. The map button is not
 * bound; it is looked up by id on each call.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.app.R;

@Deprecated
public class OystrActionBar extends RelativeLayout {

  @BindView(R.id.action_bar_back_button) ImageView mLeftIcon;
  @BindView(com.ellaro.rosie.R.id.action_bar_title) TextView mTitle;
  @BindView(com.ellaro.rosie.R.id.action_bar_subtitle) TextView mSubtitle;
  @BindView(com.ellaro.rosie.R.id.oystr_action_bar_subtitle_passenger) TextView mSubtitlePassenger;
  @BindView(com.ellaro.rosie.R.id.share_button) View shareButton;
  @BindView(com.ellaro.rosie.R.id.oystr_action_bar_done) Button mDone;
  @BindView(com.ellaro.rosie.R.id.confirm_button) Button mConfirmButton;


  public OystrActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Children exist only after inflation ends, so binding cannot be done in the constructor.
   */
  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    if (isInEditMode())
      return;

    ButterKnife.bind(this);
  }

  public void setTitle(String title) {
    mTitle.setText(title);
  }

  public void showDoneButton() {
    mDone.setVisibility(VISIBLE);
  }
  public void hideDoneButton() {
    mDone.setVisibility(GONE);
  }

  public void setDoneButtonText(String title){
    mDone.setText(title);
  }
  public void setConfirmButtonText(String text){
    mConfirmButton.setText(text);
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

  public void setSubtitle(String sub) {
    mSubtitle.setText(sub);
  }

  public void setSubtitlePassenger(String sub) {
    mSubtitlePassenger.setText(sub, TextView.BufferType.SPANNABLE);
  }

  public View getLeftIcon() {
    return mLeftIcon;
  }

  /**
   * Hides the share button of the bar.
   */
  public void hideShareIcon() {
    getShareIcon().setVisibility(View.GONE);
  }

  /**
   * Returning the button also re-enables it and restores full opacity, so hideShareIcon resets
   * both of these before hiding it.
   */
  public View getShareIcon() {
    shareButton.setEnabled(true);
    shareButton.setAlpha(1.0f);
    return shareButton;
  }

  public void setConfirmButton(OnClickListener l) {
    mConfirmButton.setOnClickListener(l);
  }

  @SuppressWarnings("deprecation")
  public void setLeftIcon(Drawable l) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
      mLeftIcon.setImageDrawable(l);
    } else {
      mLeftIcon.setImageDrawable(l);
    }
  }

  /** The map button of the older results screen's bar. */
  public View getMapIcon() {
    // Returns null when the inflated layout has no such id, and showMap and hideMap would then
    // throw.
    return findViewById(com.ellaro.rosie.R.id.oystr_action_bar_map);
  }

  public void showMap() {
    getMapIcon().setVisibility(VISIBLE);
  }

  public void hideMap() {
    getMapIcon().setVisibility(GONE);
  }

  public void setDoneOnClickListener(OnClickListener l) {
    mDone.setOnClickListener(l);
  }

  public void hideSubTitle() {
    mSubtitle.setVisibility(GONE);
  }

  public void hideSubTitlePassenger() {
    mSubtitlePassenger.setVisibility(GONE);
  }

  /**
   * The listener goes to the done button and the back icon instead of the bar itself, so clicks on
   * other parts of the bar do not reach it.
   */
  @Override public void setOnClickListener(OnClickListener l) {
    mDone.setOnClickListener(l);
    mLeftIcon.setOnClickListener(l);
  }
}
