/*
 * Wires a booking web view screen to its layout. The constructor finds the web view, booking
 * overlay and toolbar by id and stores them on the activity. It also routes clicks on
 * signin_button to onSignInClick. unbind may run only once; it nulls the three fields and removes
 * the click listener from the saved button.
 */
package com.ellaro.rosie.booking;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.booking.view.BookingOverlay;

public class BookingWebViewActivity_ViewBinding implements Unbinder {
  private BookingWebViewActivity target;

  private View view7f0c04b0;

  public BookingWebViewActivity_ViewBinding(final BookingWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.booking_web_web_view, "field 'webView'", WebView.class);
    target.bookingOverlay = Utils.findRequiredViewAsType(source, R.id.booking_native_overlay, "field 'bookingOverlay'", BookingOverlay.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.signin_button, "method 'onSignInClick'");
    // The button is kept so unbind can detach its listener later.
    view7f0c04b0 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onSignInClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BookingWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.bookingOverlay = null;
    target.toolbar = null;

    view7f0c04b0.setOnClickListener(null);
    view7f0c04b0 = null;
  }
}
