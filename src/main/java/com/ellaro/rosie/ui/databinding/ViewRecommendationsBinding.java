/*
 * Binds the recommendations layout: a ConstraintLayout root with two guidelines, a RecyclerView, a
 * title and a separator that is itself bound through DesignComponentDividerBinding. inflate builds
 * the layout and passes its root to bind. bind checks the children by id in a fixed order, binds
 * the separator's subtree once it is found, and throws, naming the first id it cannot find.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class ViewRecommendationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView recommendationsRecycler;

  /**
   * Holds the nested binding built from the separator view, not the view itself.
   */
  @NonNull
  public final DesignComponentDividerBinding separator;

  @NonNull
  public final TextView title;

  private ViewRecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView recommendationsRecycler, @NonNull DesignComponentDividerBinding separator,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.recommendationsRecycler = recommendationsRecycler;
    this.separator = separator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root here; the flag below decides whether the
    // root is added.
    View root = inflater.inflate(R.layout.view_recommendations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendationsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.guideline_end;
      // If a view with this id exists but is not a Guideline, the assignment throws
      // ClassCastException instead of reaching the null check.
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.recommendationsRecycler;
      RecyclerView recommendationsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsRecycler == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View, since the field stores the binding built from it rather than
      // the view.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // Runs before title is looked up, so anything this nested bind throws surfaces ahead of a
      // missing title.
      DesignComponentDividerBinding binding_separator = DesignComponentDividerBinding.bind(separator);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewRecommendationsBinding((ConstraintLayout) rootView, guidelineEnd, guidelineStart,
          recommendationsRecycler, binding_separator, title);
    }
    // id is the first missing child in the order guideline end, guideline start, recycler,
    // separator, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
