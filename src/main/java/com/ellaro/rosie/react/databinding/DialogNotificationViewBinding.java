package com.ellaro.rosie.react.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ellaro.rosie.react.R;

/** View binding of layout dialog_notification_view. */
public final class DialogNotificationViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonMaybe;

  private DialogNotificationViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull Button buttonOk, @NonNull Button buttonMaybe) {
    this.rootView = rootView;
    this.close = close;
    this.buttonOk = buttonOk;
    this.buttonMaybe = buttonMaybe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_notification_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
    id = R.id.close;
    ImageView close = ViewBindings.findChildViewById(rootView, id);
    if (close == null) {
      break missingId;
    }

    id = R.id.buttonOk;
    Button buttonOk = ViewBindings.findChildViewById(rootView, id);
    if (buttonOk == null) {
      break missingId;
    }

    id = R.id.buttonMaybe;
    Button buttonMaybe = ViewBindings.findChildViewById(rootView, id);
    if (buttonMaybe == null) {
      break missingId;
    }

      return new DialogNotificationViewBinding((LinearLayout) rootView, close, buttonOk, buttonMaybe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
