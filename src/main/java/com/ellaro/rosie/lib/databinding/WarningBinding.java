/*
 * Binds the warning layout: an exclamation image and a warning text inside a ConstraintLayout
 * root, which is also exposed as warningContainer. The inflate overloads inflate the layout and
 * pass its root to bind, which resolves both children and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class WarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView exclamation;

  @NonNull
  public final TextView warning;

  /**
   * Not a separate view: bind assigns the root to it, so it is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout warningContainer;

  private WarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exclamation,
      @NonNull TextView warning, @NonNull ConstraintLayout warningContainer) {
    this.rootView = rootView;
    this.exclamation = exclamation;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both children are missing, exclamation is checked first and its id is the one reported.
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

      // Throws ClassCastException if the root is not a ConstraintLayout; this cast runs only after
      // both lookups succeed.
      ConstraintLayout warningContainer = (ConstraintLayout) rootView;

      return new WarningBinding((ConstraintLayout) rootView, exclamation, warning,
          warningContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
