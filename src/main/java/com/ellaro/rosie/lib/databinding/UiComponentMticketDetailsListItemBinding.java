/*
 * Binds the ui_component_mticket_details_list_item layout, a LinearLayout row with two TextViews,
 * to typed fields for use as one list entry. inflate creates the row and passes its root to bind,
 * which looks up the main text and the second line by id. mticketDetailsItem is the root itself,
 * so it and getRoot return the same LinearLayout.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class UiComponentMticketDetailsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mticketDetailsItem;

  @NonNull
  public final TextView mticketDetailsSecondLine;

  @NonNull
  public final TextView mticketDetailsText;

  private UiComponentMticketDetailsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mticketDetailsItem, @NonNull TextView mticketDetailsSecondLine,
      @NonNull TextView mticketDetailsText) {
    this.rootView = rootView;
    this.mticketDetailsItem = mticketDetailsItem;
    this.mticketDetailsSecondLine = mticketDetailsSecondLine;
    this.mticketDetailsText = mticketDetailsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentMticketDetailsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentMticketDetailsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container as parent with attachToParent false gives the row layout parameters
    // from it, while leaving the attaching to whatever owns the container.
    View root = inflater.inflate(R.layout.ui_component_mticket_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentMticketDetailsListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field needs no lookup, so nothing can break out before the first id is set. id is
      // only read after a break, and by then it always holds the id of a failed lookup.
      LinearLayout mticketDetailsItem = (LinearLayout) rootView;

      id = R.id.mticket_details_second_line;
      TextView mticketDetailsSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (mticketDetailsSecondLine == null) {
        break missingId;
      }

      id = R.id.mticket_details_text;
      TextView mticketDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (mticketDetailsText == null) {
        break missingId;
      }

      return new UiComponentMticketDetailsListItemBinding((LinearLayout) rootView,
          mticketDetailsItem, mticketDetailsSecondLine, mticketDetailsText);
    }
    // If the second line is present but the main text is not, id is R.id.mticket_details_text
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
