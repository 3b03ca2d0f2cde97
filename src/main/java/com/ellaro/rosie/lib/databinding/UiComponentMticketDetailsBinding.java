/*
 * Binds the ui_component_mticket_details layout, a ConstraintLayout holding a RecyclerView with id
 * mticket_details, so callers can reach the list. inflate creates the tree and hands the root to
 * bind, which resolves the RecyclerView and wraps it with the root. Nothing here sets up the
 * RecyclerView's adapter or layout manager.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class UiComponentMticketDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mticketDetails;

  private UiComponentMticketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mticketDetails) {
    this.rootView = rootView;
    this.mticketDetails = mticketDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiComponentMticketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiComponentMticketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. attachToParent true requires it to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.ui_component_mticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiComponentMticketDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block holds a single lookup, so breaking out leaves id at R.id.mticket_details
    // for the exception message.
    missingId: {
      id = R.id.mticket_details;
      RecyclerView mticketDetails = ViewBindings.findChildViewById(rootView, id);
      if (mticketDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new UiComponentMticketDetailsBinding((ConstraintLayout) rootView, mticketDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
