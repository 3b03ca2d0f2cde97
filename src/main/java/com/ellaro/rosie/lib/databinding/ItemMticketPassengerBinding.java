/*
 * Binds the item_mticket_passenger layout: a ConstraintLayout root holding a checkbox, an image
 * view, a separator view and a text view. inflate builds the tree and passes the root to bind.
 * bind looks up the four children by ID and throws NullPointerException naming the first one
 * missing. passengerItem is the root itself, so it and getRoot return the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ItemMticketPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPassenger;

  @NonNull
  public final AppCompatImageView ivActivated;

  @NonNull
  public final ConstraintLayout passengerItem;

  /**
   * Typed only as View, so a view of any class with this ID satisfies bind.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvPassengerName;

  private ItemMticketPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbPassenger, @NonNull AppCompatImageView ivActivated,
      @NonNull ConstraintLayout passengerItem, @NonNull View separator,
      @NonNull TextView tvPassengerName) {
    this.rootView = rootView;
    this.cbPassenger = cbPassenger;
    this.ivActivated = ivActivated;
    this.passengerItem = passengerItem;
    this.separator = separator;
    this.tvPassengerName = tvPassengerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMticketPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMticketPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's root rather than parent, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mticket_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMticketPassengerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The root cast for passengerItem sits between the lookups but never changes id. For example,
    // if the separator is missing, the checkbox and image view are found, id is R.id.separator at
    // the break, and the message names it.
    missingId: {
      id = R.id.cb_passenger;
      AppCompatCheckBox cbPassenger = ViewBindings.findChildViewById(rootView, id);
      if (cbPassenger == null) {
        break missingId;
      }

      id = R.id.iv_activated;
      AppCompatImageView ivActivated = ViewBindings.findChildViewById(rootView, id);
      if (ivActivated == null) {
        break missingId;
      }

      // Not a lookup: this casts the root itself and throws ClassCastException if the root is not
      // a ConstraintLayout.
      ConstraintLayout passengerItem = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_passenger_name;
      TextView tvPassengerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassengerName == null) {
        break missingId;
      }

      return new ItemMticketPassengerBinding((ConstraintLayout) rootView, cbPassenger, ivActivated,
          passengerItem, separator, tvPassengerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
