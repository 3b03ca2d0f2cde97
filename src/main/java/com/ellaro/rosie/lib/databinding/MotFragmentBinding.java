package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.mot.ZoomableImageView;

public final class MotFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomableImageView imgMot;

  private MotFragmentBinding(@NonNull LinearLayout rootView, @NonNull ZoomableImageView imgMot) {
    this.rootView = rootView;
    this.imgMot = imgMot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no layout params to apply, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mot_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The id is stored before the lookup so that the code after the block still knows which ID
      // was being searched for when the break happens.
      id = R.id.imgMot;
      ZoomableImageView imgMot = ViewBindings.findChildViewById(rootView, id);
      if (imgMot == null) {
        break missingId;
      }

      return new MotFragmentBinding((LinearLayout) rootView, imgMot);
    }
    // For example, if imgMot is absent, id still holds R.id.imgMot, and the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
