/*
 * Connects StickyBookButton's fields for price, button text, transport numbers and header
 * containers to views under a source view, and nulls them again on unbind. Each lookup checks that
 * the view exists and has the expected type. The stored target lets unbind run exactly once.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class StickyBookButton_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it is the marker that bindings are cleared.
   */
  private StickyBookButton target;

  public StickyBookButton_ViewBinding(StickyBookButton target, View source) {
    this.target = target;

    // header_price must be a MoneyTextView, otherwise the lookup throws IllegalStateException
    // naming the field.
    target.headerPrice = Utils.findRequiredViewAsType(source, R.id.header_price, "field 'headerPrice'", MoneyTextView.class);
    target.bookButton = Utils.findRequiredViewAsType(source, R.id.sticky_book_button, "field 'bookButton'", ConstraintLayout.class);
    target.buttonText = Utils.findRequiredViewAsType(source, R.id.button_text, "field 'buttonText'", TextView.class);
    target.totalPriceFor = Utils.findRequiredViewAsType(source, R.id.total_price_for, "field 'totalPriceFor'", TextView.class);
    target.trainImage = Utils.findRequiredViewAsType(source, R.id.trainImage, "field 'trainImage'", ImageView.class);
    target.trainNumber = Utils.findRequiredViewAsType(source, R.id.trainNumber, "field 'trainNumber'", TextView.class);
    target.busImage = Utils.findRequiredViewAsType(source, R.id.busImage, "field 'busImage'", ImageView.class);
    target.busNumber = Utils.findRequiredViewAsType(source, R.id.busNumber, "field 'busNumber'", TextView.class);
    target.flightImage = Utils.findRequiredViewAsType(source, R.id.flightImage, "field 'flightImage'", ImageView.class);
    target.flightNumber = Utils.findRequiredViewAsType(source, R.id.flightNumber, "field 'flightNumber'", TextView.class);
    target.numberResults = Utils.findRequiredViewAsType(source, R.id.numberResults, "field 'numberResults'", LinearLayout.class);
    target.buttonHeader = Utils.findRequiredViewAsType(source, R.id.buttonHeader, "field 'buttonHeader'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StickyBookButton target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerPrice = null;
    target.bookButton = null;
    target.buttonText = null;
    target.totalPriceFor = null;
    target.trainImage = null;
    target.trainNumber = null;
    target.busImage = null;
    target.busNumber = null;
    target.flightImage = null;
    target.flightNumber = null;
    target.numberResults = null;
    target.buttonHeader = null;
  }
}
