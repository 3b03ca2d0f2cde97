/*
 * Connects the booking overlay's views to its fields. The constructor looks up eight views by id
 * inside the source view and stores each in a field of the target, and unbind sets those fields
 * back to null. Every lookup is required, so a missing id or a view of another type fails while
 * the binding is constructed.
 */
package com.ellaro.rosie.booking.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.BookingLoader;
import com.ellaro.rosie.ui.view.SigninGenericButton;

public class BookingOverlay_ViewBinding implements Unbinder {
  private BookingOverlay target;

  public BookingOverlay_ViewBinding(BookingOverlay target, View source) {
    this.target = target;

    // The quoted field description goes with each lookup so that a failure names the field that
    // could not be filled.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.booking_overlay_loading, "field 'loadingView'", LinearLayout.class);
    target.confirmingView = Utils.findRequiredViewAsType(source, R.id.booking_overlay_confirming, "field 'confirmingView'", LinearLayout.class);
    target.confirmingViewLoader = Utils.findRequiredViewAsType(source, R.id.booking_overlay_confirming_loader, "field 'confirmingViewLoader'", BookingLoader.class);
    target.successView = Utils.findRequiredViewAsType(source, R.id.booking_overlay_success, "field 'successView'", LinearLayout.class);
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.txtMessage, "field 'txtMessage'", TextView.class);
    target.txtLoadingMessage = Utils.findRequiredViewAsType(source, R.id.txtLoadingMessage, "field 'txtLoadingMessage'", TextView.class);
    target.signInButton = Utils.findRequiredViewAsType(source, R.id.signin_button, "field 'signInButton'", SigninGenericButton.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingOverlay target = this.target;
    // target is cleared before the fields, so unbind works only once; a second call finds null and
    // throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.confirmingView = null;
    target.confirmingViewLoader = null;
    target.successView = null;
    target.txtMessage = null;
    target.txtLoadingMessage = null;
    target.signInButton = null;
    target.imgCheck = null;
  }
}
