/*
 * Binds the activity_booking_web_view layout, whose root is a RelativeLayout, to typed fields for
 * its overlay, web view and toolbar. inflate creates the tree and hands it to bind. bind looks up
 * the three required children in order and throws, naming the first one that is missing.
 * rootLayout and the root are one object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.lib.R;

public final class ActivityBookingWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BookingOverlay bookingNativeOverlay;

  @NonNull
  public final WebView bookingWebWebView;

  /**
   * Same object as rootView; bind assigns it from the cast root.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBookingWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull BookingOverlay bookingNativeOverlay, @NonNull WebView bookingWebWebView,
      @NonNull RelativeLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bookingNativeOverlay = bookingNativeOverlay;
    this.bookingWebWebView = bookingWebWebView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_booking_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookup order is overlay, web view, toolbar. If both the overlay and the toolbar are missing,
    // the error names booking_native_overlay, because that break comes first.
    missingId: {
      id = R.id.booking_native_overlay;
      BookingOverlay bookingNativeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bookingNativeOverlay == null) {
        break missingId;
      }

      id = R.id.booking_web_web_view;
      WebView bookingWebWebView = ViewBindings.findChildViewById(rootView, id);
      if (bookingWebWebView == null) {
        break missingId;
      }

      // Runs only after the first two lookups succeed, so a root that is not a RelativeLayout then
      // fails here with ClassCastException rather than with the missing-view message.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBookingWebViewBinding((RelativeLayout) rootView, bookingNativeOverlay,
          bookingWebWebView, rootLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
