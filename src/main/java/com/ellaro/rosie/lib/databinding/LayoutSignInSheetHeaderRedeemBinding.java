/*
 * Binds the redeem variant of the sign-in sheet header: the same three ids as the benefits header
 * binding, createAccountBody, createAccountText and header_icon, but looked up in a different
 * layout resource. inflate creates the tree and passes it to bind. bind checks the ids in a fixed
 * order and throws with the first missing name, or returns a binding holding all three.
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

public final class LayoutSignInSheetHeaderRedeemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccountBody;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final ImageView headerIcon;

  private LayoutSignInSheetHeaderRedeemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAccountBody, @NonNull TextView createAccountText,
      @NonNull ImageView headerIcon) {
    this.rootView = rootView;
    this.createAccountBody = createAccountBody;
    this.createAccountText = createAccountText;
    this.headerIcon = headerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignInSheetHeaderRedeemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the header is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInSheetHeaderRedeemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the benefits header binding; the ids and the order of
    // lookups below match it.
    View root = inflater.inflate(R.layout.layout_sign_in_sheet_header_redeem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInSheetHeaderRedeemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these three checks decides which id the error names when more than one is
      // missing.
      id = R.id.createAccountBody;
      TextView createAccountBody = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBody == null) {
        break missingId;
      }

      id = R.id.createAccountText;
      TextView createAccountText = ViewBindings.findChildViewById(rootView, id);
      if (createAccountText == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails on this cast even though every child was
      // found.
      return new LayoutSignInSheetHeaderRedeemBinding((ConstraintLayout) rootView,
          createAccountBody, createAccountText, headerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
