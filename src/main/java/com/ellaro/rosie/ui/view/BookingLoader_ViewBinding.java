/*
 * Assigns a loader's spinner and icon ImageViews from its view, failing if either is missing or
 * not an ImageView, and clears both on unbind.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class BookingLoader_ViewBinding implements Unbinder {
  private BookingLoader target;

  public BookingLoader_ViewBinding(BookingLoader target, View source) {
    this.target = target;

    target.spinner = Utils.findRequiredViewAsType(source, R.id.booking_loader_spinner, "field 'spinner'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.booking_loader_icon, "field 'icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingLoader target = this.target;
    // A second unbind call throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.icon = null;
  }
}
