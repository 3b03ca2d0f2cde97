/*
 * Binds the open_source_activity_layout screen: a LinearLayout root holding a RecyclerView
 * (open_source_recycler_view) and a Toolbar. The inflate overloads create the tree and delegate to
 * bind. bind finds the recycler view first and then the toolbar, throwing with the ID name of the
 * first one not found.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class OpenSourceActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView openSourceRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private OpenSourceActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView openSourceRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.openSourceRecyclerView = openSourceRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenSourceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenSourceActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so when attachToParent is false the caller owns
    // adding it to a parent.
    View root = inflater.inflate(R.layout.open_source_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenSourceActivityLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The recycler view is checked first, so a layout missing both children reports
      // open_source_recycler_view rather than toolbar.
      id = R.id.open_source_recycler_view;
      RecyclerView openSourceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (openSourceRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new OpenSourceActivityLayoutBinding((LinearLayout) rootView, openSourceRecyclerView,
          toolbar);
    }
    // A failed lookup ends here: the message is the fixed text plus the resource name for the ID
    // still held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
