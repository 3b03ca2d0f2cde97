/*
 * Binds the cmpn_fragment_ticket_info layout under a ConstraintLayout root. The layout holds three
 * DrawableTopLeftTextView attention texts, header, info and button texts, a ticket-type ImageView
 * and a ProgressIndicatorButton. inflate builds the tree from the layout resource and hands its
 * root to bind. bind finds the eight children in a fixed order, stopping at the first missing id
 * and throwing a NullPointerException that names it. The binding holds final references only.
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

import com.ellaro.rosie.base.DrawableTopLeftTextView;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.ProgressIndicatorButton;

public final class CmpnFragmentTicketInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawableTopLeftTextView bookingsPastTxtAttention;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final DrawableTopLeftTextView cancelledTxtAttention;

  @NonNull
  public final TextView headerTitleTextView;

  @NonNull
  public final TextView infoTextView;

  @NonNull
  public final ProgressIndicatorButton openTicketButton;

  @NonNull
  public final ImageView ticketTypeImageView;

  @NonNull
  public final DrawableTopLeftTextView txtAttention;

  private CmpnFragmentTicketInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawableTopLeftTextView bookingsPastTxtAttention, @NonNull TextView buttonText,
      @NonNull DrawableTopLeftTextView cancelledTxtAttention,
      @NonNull TextView headerTitleTextView, @NonNull TextView infoTextView,
      @NonNull ProgressIndicatorButton openTicketButton, @NonNull ImageView ticketTypeImageView,
      @NonNull DrawableTopLeftTextView txtAttention) {
    this.rootView = rootView;
    this.bookingsPastTxtAttention = bookingsPastTxtAttention;
    this.buttonText = buttonText;
    this.cancelledTxtAttention = cancelledTxtAttention;
    this.headerTitleTextView = headerTitleTextView;
    this.infoTextView = infoTextView;
    this.openTicketButton = openTicketButton;
    this.ticketTypeImageView = ticketTypeImageView;
    this.txtAttention = txtAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentTicketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the parent is used only for layout params. attachToParent
    // true adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.cmpn_fragment_ticket_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentTicketInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break out of this block leaves id equal to the child
    // that was not found, and no later child is searched.
    missingId: {
      // Layout ids written in snake_case, such as bookings_past_txt_attention, are stored in
      // camelCase fields. The lookup itself always uses the R.id name as it appears in the layout.
      id = R.id.bookings_past_txt_attention;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment.
      // A child of a different class under this id throws ClassCastException instead of breaking
      // out.
      DrawableTopLeftTextView bookingsPastTxtAttention = ViewBindings.findChildViewById(rootView, id);
      if (bookingsPastTxtAttention == null) {
        break missingId;
      }

      id = R.id.buttonText;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.cancelled_txt_attention;
      DrawableTopLeftTextView cancelledTxtAttention = ViewBindings.findChildViewById(rootView, id);
      if (cancelledTxtAttention == null) {
        break missingId;
      }

      id = R.id.headerTitleTextView;
      TextView headerTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTextView == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoTextView == null) {
        break missingId;
      }

      id = R.id.openTicketButton;
      // The custom ProgressIndicatorButton is required like the plain views; a null result breaks
      // out with id set to openTicketButton.
      ProgressIndicatorButton openTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (openTicketButton == null) {
        break missingId;
      }

      id = R.id.ticketTypeImageView;
      ImageView ticketTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ticketTypeImageView == null) {
        break missingId;
      }

      id = R.id.txt_attention;
      DrawableTopLeftTextView txtAttention = ViewBindings.findChildViewById(rootView, id);
      if (txtAttention == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight children are found, so a wrong
      // root type shows up as ClassCastException.
      return new CmpnFragmentTicketInfoBinding((ConstraintLayout) rootView,
          bookingsPastTxtAttention, buttonText, cancelledTxtAttention, headerTitleTextView,
          infoTextView, openTicketButton, ticketTypeImageView, txtAttention);
    }
    // The resource name of the failing id is appended to the message, for example the name for
    // txt_attention when that is the only missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
