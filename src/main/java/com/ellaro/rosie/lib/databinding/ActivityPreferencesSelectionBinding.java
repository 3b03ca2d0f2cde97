/*
 * Maps the activity_preferences_selection layout to typed fields: a confirm Button, a
 * RecyclerView, a Toolbar, and the LinearLayout root, which is also exposed as linearLayout.
 * inflate builds the tree and calls bind. bind finds the three child ids in order and throws with
 * the resource name of the first missing one.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ActivityPreferencesSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmSeatSelectionButton;

  /**
   * Same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recycledList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreferencesSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button confirmSeatSelectionButton, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recycledList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmSeatSelectionButton = confirmSeatSelectionButton;
    this.linearLayout = linearLayout;
    this.recycledList = recycledList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferencesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used for layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferencesSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preferences_selection, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferencesSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a layout missing the button reports confirm_seat_selection_button even
      // if recycled_list or toolbar are also absent.
      id = R.id.confirm_seat_selection_button;
      Button confirmSeatSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmSeatSelectionButton == null) {
        break missingId;
      }

      // Runs only after the button was found; a root of another type then throws
      // ClassCastException instead of the missing-view error.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.recycled_list;
      RecyclerView recycledList = ViewBindings.findChildViewById(rootView, id);
      if (recycledList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPreferencesSelectionBinding((LinearLayout) rootView,
          confirmSeatSelectionButton, linearLayout, recycledList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
