/*
 * Binds the chosen_position_cell layout: a FrameLayout root holding a name TextView, a divider
 * View and a location ImageView. inflate() builds the layout and passes its root to bind(). bind()
 * finds the three children in order and throws a NullPointerException naming the first missing ID;
 * otherwise it returns a binding whose fields are all non-null.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class ChosenPositionCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chosenPositionCellName;

  /**
   * Typed as plain View, so a view of any class at the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgLocation;

  private ChosenPositionCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chosenPositionCellName, @NonNull View divider,
      @NonNull ImageView imgLocation) {
    this.rootView = rootView;
    this.chosenPositionCellName = chosenPositionCellName;
    this.divider = divider;
    this.imgLocation = imgLocation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenPositionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenPositionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the cell itself rather than the
    // parent, which is what bind() expects. Attachment, when requested, is done by addView, and a
    // null parent in that case throws NullPointerException.
    View root = inflater.inflate(R.layout.chosen_position_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenPositionCellBinding bind(@NonNull View rootView) {
    int id;
    // The three IDs are tried in order: name, divider, image. If more than one is absent, only the
    // first is named in the exception.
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

      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      // The root is cast only after all lookups, so a non-FrameLayout root fails with
      // ClassCastException only once every child has been found.
      return new ChosenPositionCellBinding((FrameLayout) rootView, chosenPositionCellName, divider,
          imgLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
