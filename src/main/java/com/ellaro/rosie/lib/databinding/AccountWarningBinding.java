/*
 * Binds the account_warning layout to typed view fields. inflate loads the layout detached, adds
 * it to the given parent only when asked, and hands the root to bind. bind finds the exclamation
 * image and the warning text by id and uses the root ConstraintLayout itself as warningLayout. If
 * a required child is absent, bind throws a NullPointerException naming the id that was not found.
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

public final class AccountWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final TextView warning;

  @NonNull
  public final ConstraintLayout warningLayout;

  private AccountWarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exclamation,
      @NonNull TextView warning, @NonNull ConstraintLayout warningLayout) {
    this.rootView = rootView;
    this.exclamation = exclamation;
    this.warning = warning;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach false makes bind receive the layout's own root rather than the parent,
   * because LayoutInflater returns the parent when attaching. Passing true for attachToParent
   * requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static AccountWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountWarningBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view; getResourceName turns it into readable text for the message.
    int id;
    missingId: {
      id = R.id.exclamation;
      ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
      if (exclamation == null) {
        break missingId;
      }

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // There is no lookup for this field: it is the root itself, so warningLayout and getRoot
      // return the same object. A root that is not a ConstraintLayout fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout warningLayout = (ConstraintLayout) rootView;

      return new AccountWarningBinding((ConstraintLayout) rootView, exclamation, warning,
          warningLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
