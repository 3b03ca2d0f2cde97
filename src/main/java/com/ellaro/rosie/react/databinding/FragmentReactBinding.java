package com.ellaro.rosie.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellaro.rosie.react.R;

/** View binding of layout fragment_react. */
public final class FragmentReactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout reactContainer;

  private FragmentReactBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout reactContainer) {
    this.rootView = rootView;
    this.reactContainer = reactContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_react, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.reactContainer;
    FrameLayout reactContainer = ViewBindings.findChildViewById(rootView, id);
    if (reactContainer == null) {
      break missingId;
    }

      return new FragmentReactBinding((LinearLayout) rootView, reactContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
