/*
 * Binds the selectable_pref_row layout, a ConstraintLayout with a radio button and an included
 * divider, to typed fields. bind resolves the button directly but wraps the divider's view in a
 * DesignComponentDividerBinding, so the divider field exposes that nested binding rather than a
 * plain View.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

public final class SelectablePrefRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton checkButton;

  @NonNull
  public final DesignComponentDividerBinding divider;

  private SelectablePrefRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton checkButton, @NonNull DesignComponentDividerBinding divider) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectablePrefRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectablePrefRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selectable_pref_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectablePrefRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checkButton is looked up first, so if both it and the divider are missing the error names
      // checkButton.
      id = R.id.checkButton;
      AppCompatRadioButton checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is fetched as a plain View because it is handed on to the nested binding's
      // bind, and it is checked for null before that call.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DesignComponentDividerBinding binding_divider = DesignComponentDividerBinding.bind(divider);

      return new SelectablePrefRowBinding((ConstraintLayout) rootView, checkButton,
          binding_divider);
    }
    // Either failed lookup lands here with id set to the id that returned null, turned into its
    // resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
