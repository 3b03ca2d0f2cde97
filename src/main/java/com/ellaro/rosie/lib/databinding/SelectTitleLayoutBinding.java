/*
 * Binds select_title_layout, a LinearLayout root holding a RadioGroup and three RadioButtons, to
 * typed fields. Both inflate overloads defer to bind, which resolves the group and then each
 * button by id; each button is looked up from the root rather than from the group, so bind does
 * not check that the buttons sit inside the group.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class SelectTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final RadioButton mrRadioBtn;

  @NonNull
  public final RadioButton msRadioBtn;

  @NonNull
  public final RadioButton otherRadioBtn;

  private SelectTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup genderGroup, @NonNull RadioButton mrRadioBtn,
      @NonNull RadioButton msRadioBtn, @NonNull RadioButton otherRadioBtn) {
    this.rootView = rootView;
    this.genderGroup = genderGroup;
    this.mrRadioBtn = mrRadioBtn;
    this.msRadioBtn = msRadioBtn;
    this.otherRadioBtn = otherRadioBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; with attachToParent true it must be non-null
    // because addView below performs the attach.
    View root = inflater.inflate(R.layout.select_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order gender_group, mr, ms, other; id is updated before each, so a
    // break reports the first missing one, e.g. if only ms_radio_btn is absent the message names
    // ms_radio_btn.
    missingId: {
      id = R.id.gender_group;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.mr_radio_btn;
      RadioButton mrRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (mrRadioBtn == null) {
        break missingId;
      }

      id = R.id.ms_radio_btn;
      RadioButton msRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (msRadioBtn == null) {
        break missingId;
      }

      id = R.id.other_radio_btn;
      RadioButton otherRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (otherRadioBtn == null) {
        break missingId;
      }

      // Reached only with all four views non-null; the root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new SelectTitleLayoutBinding((LinearLayout) rootView, genderGroup, mrRadioBtn,
          msRadioBtn, otherRadioBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
