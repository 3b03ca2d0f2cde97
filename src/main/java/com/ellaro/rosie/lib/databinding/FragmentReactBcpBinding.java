/*
 * Binds the fragment_react_bcp layout, a RelativeLayout root with a FrameLayout container, a
 * LinearLayout hero and a MaterialProgressBar, to a holder of final fields. inflate creates the
 * tree without attaching, optionally adds it to the parent, then binds. bind looks each child up
 * by id and returns only when all three exist.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;

public final class FragmentReactBcpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout hero;

  @NonNull
  public final MaterialProgressBar progressBar;

  private FragmentReactBcpBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout hero,
      @NonNull MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.hero = hero;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactBcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactBcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent set layout params only; the addView below is the sole
    // attach step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_react_bcp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactBcpBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Checked in the order container, hero, progress_bar; the labeled break leaves id on the first
    // missing one, which getResourceName turns into the name shown in the exception.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hero;
      LinearLayout hero = ViewBindings.findChildViewById(rootView, id);
      if (hero == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another class throws ClassCastException
      // only after all children were found.
      return new FragmentReactBcpBinding((RelativeLayout) rootView, container, hero, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
