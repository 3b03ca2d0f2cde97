/*
 * Binds the four required children of the dialog_completing_travel_preferences layout (a dismiss
 * image, a completion image and two text views) to typed fields under a RelativeLayout root.
 * inflate turns the layout into views and hands the root to bind. bind looks up each child by id
 * and either builds the binding or throws, naming the first id it could not find. The constructor
 * is private, so bind is the only way to get an instance.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;

public final class DialogCompletingTravelPreferencesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnDismiss;

  @NonNull
  public final ImageView imvSurveyCompleted;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogCompletingTravelPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnDismiss, @NonNull ImageView imvSurveyCompleted,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.imvSurveyCompleted = imvSurveyCompleted;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompletingTravelPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the root gets no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompletingTravelPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false, so a non-null parent only supplies layout
    // params; attaching happens by hand below. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_completing_travel_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompletingTravelPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names the missing one.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.imvSurveyCompleted;
      ImageView imvSurveyCompleted = ViewBindings.findChildViewById(rootView, id);
      if (imvSurveyCompleted == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new DialogCompletingTravelPreferencesBinding((RelativeLayout) rootView, btnDismiss,
          imvSurveyCompleted, tvContent, tvTitle);
    }
    // For example, if tvContent is absent, id still holds R.id.tvContent, so the message ends with
    // that view's full resource name, and the two views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
