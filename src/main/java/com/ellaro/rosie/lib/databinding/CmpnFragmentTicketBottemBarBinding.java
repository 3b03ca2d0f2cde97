/*
 * Binds the cmpn_fragment_ticket_bottem_bar layout: a ConstraintLayout holding two Barrier
 * helpers, an image, title and subtitle texts, and a button. inflate creates the tree from the
 * layout resource and gives the root to bind. bind resolves the six children by id in a fixed
 * order and throws a NullPointerException naming the first one not found. Callers then work
 * through the public fields.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CmpnFragmentTicketBottemBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final Button ticketButton;

  @NonNull
  public final TextView titleTextView;

  private CmpnFragmentTicketBottemBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierTop, @NonNull ImageView imageView,
      @NonNull TextView subTitleTextView, @NonNull Button ticketButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierTop = barrierTop;
    this.imageView = imageView;
    this.subTitleTextView = subTitleTextView;
    this.ticketButton = ticketButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentTicketBottemBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentTicketBottemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching happens below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cmpn_fragment_ticket_bottem_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentTicketBottemBarBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it holds the id that failed. For
    // example, if barrierTop is missing, barrierBottom has already been found, the message names
    // barrierTop, and the four later children are never searched.
    missingId: {
      // The Barrier helpers are required just like the visible children, so a layout without them
      // also fails to bind.
      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.ticketButton;
      Button ticketButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found.
      return new CmpnFragmentTicketBottemBarBinding((ConstraintLayout) rootView, barrierBottom,
          barrierTop, imageView, subTitleTextView, ticketButton, titleTextView);
    }
    // Reached only through a break. getResourceName converts the failing numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
