/*
 * Wraps the activity_rn layout so callers get its root ConstraintLayout and the singleRnContainer
 * fragment host as typed fields. Both inflate overloads build the view tree and hand it to bind,
 * which looks the container up once and throws if it is absent, so every constructed instance
 * holds non-null views.
 */
package com.ellaro.rosie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.R;

public final class ActivityRnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView singleRnContainer;

  private ActivityRnBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView singleRnContainer) {
    this.rootView = rootView;
    this.singleRnContainer = singleRnContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRnBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRnBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates without attaching so that adding to the parent happens only when requested below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_rn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRnBinding bind(@NonNull final View rootView) {
    int id;
    // Leaving this block by break means a lookup returned null; id then still holds the failing
    // id, which is turned into its resource name for the exception message.
    missingId: {
      id = R.id.singleRnContainer;
      FragmentContainerView singleRnContainer = ViewBindings.findChildViewById(rootView, id);
      if (singleRnContainer == null) {
        break missingId;
      }

      return new ActivityRnBinding((ConstraintLayout) rootView, singleRnContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
