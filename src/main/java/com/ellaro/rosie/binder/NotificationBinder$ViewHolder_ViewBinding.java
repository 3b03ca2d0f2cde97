/*
 * Connects a notification row holder to its three views: header, sub_header and switchCompat are
 * found in the row and stored in the holder's fields. unbind clears target and then nulls all
 * three fields, so later use of them on the holder sees null. A second unbind throws.
 */
package com.ellaro.rosie.binder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class NotificationBinder$ViewHolder_ViewBinding implements Unbinder {
  private NotificationBinder.ViewHolder target;

  public NotificationBinder$ViewHolder_ViewBinding(NotificationBinder.ViewHolder target, View source) {
    this.target = target;

    target.headerSetting = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerSetting'", TextView.class);
    target.subHeaderSetting = Utils.findRequiredViewAsType(source, R.id.sub_header, "field 'subHeaderSetting'", TextView.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchCompat, "field 'switchCompat'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    NotificationBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerSetting = null;
    target.subHeaderSetting = null;
    target.switchCompat = null;
  }
}
