/*
 * Binds the expandable_view layout, whose MotionLayout root holds a chevron image, a header and a
 * RecyclerView. bind looks up the chevron, the header and the list in that order and stops at the
 * first one that is absent. The header's view is passed to the header binding's own bind, so
 * callers get a nested binding rather than a raw view. The root doubles as expandableLayout, so
 * getRoot and that field return the same object.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ExpandableViewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Set to the root itself, not to a child, so it has no separate lookup and no missing-ID case.
   */
  @NonNull
  public final MotionLayout expandableLayout;

  @NonNull
  public final CmpnCellCommonMutipleTextGrayBinding headerView;

  @NonNull
  public final RecyclerView recyclerView;

  private ExpandableViewBinding(@NonNull MotionLayout rootView, @NonNull ImageView chevron,
      @NonNull MotionLayout expandableLayout, @NonNull CmpnCellCommonMutipleTextGrayBinding headerView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.expandableLayout = expandableLayout;
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.expandable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Taken directly from the root, so this step has no lookup and cannot fail except through
      // the cast.
      MotionLayout expandableLayout = (MotionLayout) rootView;

      id = R.id.headerView;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header binding is built before the RecyclerView lookup, so anything its bind throws
      // surfaces ahead of an error for a missing recyclerView.
      CmpnCellCommonMutipleTextGrayBinding binding_headerView = CmpnCellCommonMutipleTextGrayBinding.bind(headerView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ExpandableViewBinding((MotionLayout) rootView, chevron, expandableLayout,
          binding_headerView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
