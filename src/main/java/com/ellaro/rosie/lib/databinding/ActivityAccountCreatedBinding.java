/*
 * Holds typed references to the views of the activity_account_created layout, so callers need no
 * repeated id lookups. The inflate overloads build the view tree without letting the inflater
 * attach it, add it to the parent when asked, then pass the root to bind. bind finds nine required
 * descendant views in a fixed order. It either returns a binding holding all of them or throws,
 * naming the first id it could not find. The root must be a LinearLayout, and container is that
 * same root object rather than a separate child.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.ellaro.rosie.ui.view.SafeTextInputEditText;

public final class ActivityAccountCreatedBinding implements ViewBinding {
  /**
   * The root view that bind received; getRoot returns it typed as LinearLayout, which the cast in
   * bind enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ProgressIndicatorButton continuePIButton;

  @NonNull
  public final ConstraintLayout createdLayout;

  @NonNull
  public final TextView firstNameFooter;

  @NonNull
  public final SafeTextInputEditText firstnameEditText;

  @NonNull
  public final CustomTextInputLayout firstnameTil;

  @NonNull
  public final TextView lastNameFooter;

  @NonNull
  public final SafeTextInputEditText lastnameEditText;

  @NonNull
  public final CustomTextInputLayout lastnameTil;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes a view only after its null check has
   * passed.
   */
  private ActivityAccountCreatedBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView continueButton,
      @NonNull ProgressIndicatorButton continuePIButton,
      @NonNull ConstraintLayout createdLayout, @NonNull TextView firstNameFooter,
      @NonNull SafeTextInputEditText firstnameEditText, @NonNull CustomTextInputLayout firstnameTil,
      @NonNull TextView lastNameFooter, @NonNull SafeTextInputEditText lastnameEditText,
      @NonNull CustomTextInputLayout lastnameTil, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.continueButton = continueButton;
    this.continuePIButton = continuePIButton;
    this.createdLayout = createdLayout;
    this.firstNameFooter = firstNameFooter;
    this.firstnameEditText = firstnameEditText;
    this.firstnameTil = firstnameTil;
    this.lastNameFooter = lastNameFooter;
    this.lastnameEditText = lastnameEditText;
    this.lastnameTil = lastnameTil;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and gets no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without adding the view. Attaching happens below, so attachToParent true needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_account_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountCreatedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so the id at exit is the one that failed. For example,
    // if firstNameFooter is absent, firstname_edit_text is never searched and the message names
    // firstNameFooter.
    missingId: {
      // A cast, not a lookup: a root that is not a LinearLayout throws ClassCastException before
      // any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continuePIButton;
      ProgressIndicatorButton continuePIButton = ViewBindings.findChildViewById(rootView, id);
      if (continuePIButton == null) {
        break missingId;
      }

      id = R.id.created_layout;
      ConstraintLayout createdLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdLayout == null) {
        break missingId;
      }

      id = R.id.firstNameFooter;
      TextView firstNameFooter = ViewBindings.findChildViewById(rootView, id);
      if (firstNameFooter == null) {
        break missingId;
      }

      id = R.id.firstname_edit_text;
      SafeTextInputEditText firstnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameEditText == null) {
        break missingId;
      }

      id = R.id.firstname_til;
      CustomTextInputLayout firstnameTil = ViewBindings.findChildViewById(rootView, id);
      if (firstnameTil == null) {
        break missingId;
      }

      id = R.id.lastNameFooter;
      TextView lastNameFooter = ViewBindings.findChildViewById(rootView, id);
      if (lastNameFooter == null) {
        break missingId;
      }

      id = R.id.lastname_edit_text;
      SafeTextInputEditText lastnameEditText = ViewBindings.findChildViewById(rootView, id);
      if (lastnameEditText == null) {
        break missingId;
      }

      id = R.id.lastname_til;
      CustomTextInputLayout lastnameTil = ViewBindings.findChildViewById(rootView, id);
      if (lastnameTil == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAccountCreatedBinding((LinearLayout) rootView, container, continueButton,
          continuePIButton, createdLayout, firstNameFooter, firstnameEditText, firstnameTil,
          lastNameFooter, lastnameEditText, lastnameTil, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though nothing was dereferenced; the message tells the
    // caller which layout id is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
