/*
 * Binds the fragment_payment_details layout, whose root is a ViewFlipper, to a holder exposing two
 * add-card buttons, an info text, a RecyclerView and the flipper. inflate builds the tree and
 * hands it to bind. bind looks up the four children by id in a fixed order and stops at the first
 * one absent, throwing with its name. Otherwise it returns a binding whose fields are all
 * non-null, with the root stored twice, as rootView and as viewFlipper.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentPaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final Button addCardFooterButton;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  private FragmentPaymentDetailsBinding(@NonNull ViewFlipper rootView,
      @NonNull Button addCardButton, @NonNull Button addCardFooterButton,
      @NonNull AppCompatTextView infoText, @NonNull RecyclerView recycler,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.addCardFooterButton = addCardFooterButton;
    this.infoText = infoText;
    this.recycler = recycler;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout params; attaching is done below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run in the order add_card_button, add_card_footer_button, info_text, recycler; id
    // always holds the last one tried, so the message names the first missing view.
    missingId: {
      id = R.id.add_card_button;
      Button addCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.add_card_footer_button;
      Button addCardFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (addCardFooterButton == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Not looked up but cast from the root, so a root that is not a ViewFlipper fails with
      // ClassCastException after all four children were found.
      ViewFlipper viewFlipper = (ViewFlipper) rootView;

      return new FragmentPaymentDetailsBinding((ViewFlipper) rootView, addCardButton,
          addCardFooterButton, infoText, recycler, viewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
