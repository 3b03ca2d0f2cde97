/*
 * Gives typed access to a sign-in sheet header holding two text views and a header icon under a
 * ConstraintLayout root. inflate builds the tree from its layout resource and hands it to bind,
 * which looks each id up in order. bind then either returns a binding holding all three views or
 * throws, naming the first one absent.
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

public final class LayoutSignInSheetHeaderBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAccountBody;

  @NonNull
  public final TextView createAccountText;

  @NonNull
  public final ImageView headerIcon;

  private LayoutSignInSheetHeaderBenefitsBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSignInSheetHeaderBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignInSheetHeaderBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView instead of being passed to inflate, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_sign_in_sheet_header_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignInSheetHeaderBenefitsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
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

      // The field is headerIcon but the lookup uses R.id.header_icon, so renaming the field alone
      // does not change which view is bound.
      id = R.id.header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout; any other root fails
      // here with a ClassCastException, and only after all three lookups have succeeded.
      return new LayoutSignInSheetHeaderBenefitsBinding((ConstraintLayout) rootView,
          createAccountBody, createAccountText, headerIcon);
    }
    // Reached only through a break; id then holds the last id assigned, e.g.
    // R.id.createAccountText when the body view was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
