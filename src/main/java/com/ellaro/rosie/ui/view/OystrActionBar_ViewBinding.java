/*
 * Assigns the seven OystrActionBar view fields from a source view by id and sets them to null on
 * unbind. Typed lookups throw if a view is missing or of the wrong class. unbind clears the target
 * first, so a second call throws instead of clearing twice.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class OystrActionBar_ViewBinding implements Unbinder {
  private OystrActionBar target;

  public OystrActionBar_ViewBinding(OystrActionBar target, View source) {
    this.target = target;

    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.action_bar_back_button, "field 'mLeftIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.action_bar_subtitle, "field 'mSubtitle'", TextView.class);
    target.mSubtitlePassenger = Utils.findRequiredViewAsType(source, R.id.oystr_action_bar_subtitle_passenger, "field 'mSubtitlePassenger'", TextView.class);
    // Untyped lookup, because the field is a plain View and any view class satisfies it.
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.mConfirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'mConfirmButton'", Button.class);
    target.mDone = Utils.findRequiredViewAsType(source, R.id.oystr_action_bar_done, "field 'mDone'", Button.class);
  }

  @Override
  public void unbind() {
    OystrActionBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mSubtitlePassenger = null;
    target.shareButton = null;
    target.mConfirmButton = null;
    target.mDone = null;
  }
}
