/*
 * Wraps one inflated ticket-return row so callers reach its seven views through typed final fields
 * instead of repeated lookups. Both inflate overloads end in bind, the single place an instance is
 * made: it casts the root, finds each child by ID in a fixed order, and throws if any is absent.
 * The private constructor only stores the references, so every field is non-null for the life of
 * the binding.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ItemTicketReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the layout root is both the binding's root and this named container,
   * so no child lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout addReturnContainer;

  @NonNull
  public final TextView addReturnTicketTextView;

  @NonNull
  public final ImageView imgReturnBooking;

  @NonNull
  public final TextView plusIcon;

  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final TextView returnInfo;

  @NonNull
  public final TextView seePrices;

  private ItemTicketReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addReturnContainer, @NonNull TextView addReturnTicketTextView,
      @NonNull ImageView imgReturnBooking, @NonNull TextView plusIcon,
      @NonNull ConstraintLayout progress, @NonNull TextView returnInfo,
      @NonNull TextView seePrices) {
    this.rootView = rootView;
    this.addReturnContainer = addReturnContainer;
    this.addReturnTicketTextView = addReturnTicketTextView;
    this.imgReturnBooking = imgReturnBooking;
    this.plusIcon = plusIcon;
    this.progress = progress;
    this.returnInfo = returnInfo;
    this.seePrices = seePrices;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the inflater returns this layout's root for
    // bind rather than the parent; the parent still supplies the root's layout params, and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketReturnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so when a break leaves this block, id
    // names the first missing view in this order; for example, a layout without plusIcon fails on
    // R.id.plusIcon even if later views are also absent.
    missingId: {
      // The root is cast, not searched for; the cast throws ClassCastException if the layout root
      // is not a ConstraintLayout.
      ConstraintLayout addReturnContainer = (ConstraintLayout) rootView;

      id = R.id.addReturnTicketTextView;
      TextView addReturnTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (addReturnTicketTextView == null) {
        break missingId;
      }

      id = R.id.imgReturnBooking;
      ImageView imgReturnBooking = ViewBindings.findChildViewById(rootView, id);
      if (imgReturnBooking == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      TextView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.returnInfo;
      TextView returnInfo = ViewBindings.findChildViewById(rootView, id);
      if (returnInfo == null) {
        break missingId;
      }

      id = R.id.seePrices;
      TextView seePrices = ViewBindings.findChildViewById(rootView, id);
      if (seePrices == null) {
        break missingId;
      }

      return new ItemTicketReturnBinding((ConstraintLayout) rootView, addReturnContainer,
          addReturnTicketTextView, imgReturnBooking, plusIcon, progress, returnInfo, seePrices);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
