/*
 * View binding for the dialog_survey_prompt layout: inflate expands the layout and may attach it
 * to a parent, then bind finds six required child views by id and keeps them with the root in
 * final fields. The root must be a FrameLayout, and any missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.ellaro.rosie.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.feedback.R;

public final class DialogSurveyPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final Button removeBtn;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogSurveyPromptBinding(@NonNull FrameLayout rootView, @NonNull Button cancelBtn,
      @NonNull ImageView imgClose, @NonNull ImageView imgIcon, @NonNull Button removeBtn,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.imgClose = imgClose;
    this.imgIcon = imgIcon;
    this.removeBtn = removeBtn;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSurveyPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSurveyPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true and adds the view afterwards;
    // the parent still supplies layout params, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_survey_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSurveyPromptBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error below can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block to the throw below; only when all six views
    // exist does the constructor run.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.remove_btn;
      Button removeBtn = ViewBindings.findChildViewById(rootView, id);
      if (removeBtn == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException.
      return new DialogSurveyPromptBinding((FrameLayout) rootView, cancelBtn, imgClose, imgIcon,
          removeBtn, tvBody, tvTitle);
    }
    // For example, if only tvBody is absent, id still holds R.id.tvBody here, so its resource name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
