/*
 * Binds the chosen_position_cell_loading layout. It shares the name and divider IDs with
 * chosen_position_cell but has a ProgressBar where that layout has an ImageView. inflate()
 * produces the view and passes it to bind(). bind() checks the three children in order and throws
 * on the first missing one, so a returned binding has every field set.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class ChosenPositionCellLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chosenPositionCellName;

  @NonNull
  public final View divider;

  /**
   * This field has no counterpart in ChosenPositionCellBinding, whose third field is an ImageView
   * at a different ID. Only the name and divider fields line up between the two cell bindings.
   */
  @NonNull
  public final ProgressBar progressLocation;

  private ChosenPositionCellLoadingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chosenPositionCellName, @NonNull View divider,
      @NonNull ProgressBar progressLocation) {
    this.rootView = rootView;
    this.chosenPositionCellName = chosenPositionCellName;
    this.divider = divider;
    this.progressLocation = progressLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenPositionCellLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters from XML are not applied. The three-argument
    // form with a real parent is the one that resolves them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenPositionCellLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the cell itself is returned for bind(). A null
    // parent with attachToParent true then throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.chosen_position_cell_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenPositionCellLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after an early exit from the block it holds the ID of
    // the first view that was not found.
    missingId: {
      id = R.id.chosen_position_cell_name;
      TextView chosenPositionCellName = ViewBindings.findChildViewById(rootView, id);
      if (chosenPositionCellName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_location;
      ProgressBar progressLocation = ViewBindings.findChildViewById(rootView, id);
      if (progressLocation == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast is unchecked and
      // throws ClassCastException if the layout root is not a FrameLayout.
      return new ChosenPositionCellLoadingBinding((FrameLayout) rootView, chosenPositionCellName,
          divider, progressLocation);
    }
    // The resource name, such as package:id/progress_location, is looked up only on failure and
    // forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
