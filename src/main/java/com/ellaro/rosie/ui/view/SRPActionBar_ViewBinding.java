/*
 * Finds the action bar's back icon, title, subtitle, share and download views in the inflated
 * layout and assigns them to the bar's fields, failing if any is missing; unbind clears the bar
 * reference and then nulls each field.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SRPActionBar_ViewBinding implements Unbinder {
  private SRPActionBar target;

  public SRPActionBar_ViewBinding(SRPActionBar target, View source) {
    this.target = target;

    target.mLeftIcon = Utils.findRequiredViewAsType(source, R.id.action_bar_back_button, "field 'mLeftIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.action_bar_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.action_bar_subtitle, "field 'mSubtitle'", TextView.class);
    // Share and download are taken as plain Views, so any view type is accepted.
    target.shareButton = Utils.findRequiredView(source, R.id.share_button, "field 'shareButton'");
    target.downloadButton = Utils.findRequiredView(source, R.id.download_button, "field 'downloadButton'");
  }

  @Override
  public void unbind() {
    SRPActionBar target = this.target;
    // A second unbind call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftIcon = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.shareButton = null;
    target.downloadButton = null;
  }
}
