/*
 * Binds the fragment_retrieve_anonymous_tickets layout: a ScrollView holding booking-code and
 * email inputs with their CustomTextInputLayout wrappers, a ProgressIndicatorButton, a link
 * TextView and an included warning layout. inflate creates the tree and passes it to bind. bind
 * looks children up by id in a fixed order and throws on the first one missing. The warning child
 * is not stored as a view but wrapped in its own AccountWarningBinding, so its inner views are
 * reached through the warning field.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.ui.ProgressIndicatorButton;
import com.ellaro.rosie.ui.view.SafeTextInputEditText;

public final class FragmentRetrieveAnonymousTicketsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SafeTextInputEditText bookingCode;

  @NonNull
  public final CustomTextInputLayout codeTil;

  @NonNull
  public final SafeTextInputEditText email;

  @NonNull
  public final CustomTextInputLayout emailTil;

  @NonNull
  public final ProgressIndicatorButton retrieveButton;

  @NonNull
  public final TextView retrieveLink;

  /**
   * Nested binding for the view with id warning, built by AccountWarningBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final AccountWarningBinding warning;

  private FragmentRetrieveAnonymousTicketsBinding(@NonNull ScrollView rootView,
      @NonNull SafeTextInputEditText bookingCode, @NonNull CustomTextInputLayout codeTil,
      @NonNull SafeTextInputEditText email, @NonNull CustomTextInputLayout emailTil,
      @NonNull ProgressIndicatorButton retrieveButton, @NonNull TextView retrieveLink,
      @NonNull AccountWarningBinding warning) {
    this.rootView = rootView;
    this.bookingCode = bookingCode;
    this.codeTil = codeTil;
    this.email = email;
    this.emailTil = emailTil;
    this.retrieveButton = retrieveButton;
    this.retrieveLink = retrieveLink;
    this.warning = warning;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetrieveAnonymousTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetrieveAnonymousTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only provides layout params; attaching happens in the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_retrieve_anonymous_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetrieveAnonymousTicketsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Order is bookingCode, codeTil, email, emailTil, retrieveButton, retrieveLink, warning; id
    // keeps the last one tried, so if only email and warning are missing the message names email.
    missingId: {
      id = R.id.bookingCode;
      SafeTextInputEditText bookingCode = ViewBindings.findChildViewById(rootView, id);
      if (bookingCode == null) {
        break missingId;
      }

      id = R.id.codeTil;
      CustomTextInputLayout codeTil = ViewBindings.findChildViewById(rootView, id);
      if (codeTil == null) {
        break missingId;
      }

      id = R.id.email;
      SafeTextInputEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailTil;
      CustomTextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      id = R.id.retrieveButton;
      ProgressIndicatorButton retrieveButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveButton == null) {
        break missingId;
      }

      id = R.id.retrieveLink;
      TextView retrieveLink = ViewBindings.findChildViewById(rootView, id);
      if (retrieveLink == null) {
        break missingId;
      }

      id = R.id.warning;
      // Fetched as a plain View because it is handed to AccountWarningBinding.bind rather than
      // stored directly.
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // Runs only once the warning view exists; the id check above covers the included root, not
      // its children.
      AccountWarningBinding binding_warning = AccountWarningBinding.bind(warning);

      return new FragmentRetrieveAnonymousTicketsBinding((ScrollView) rootView, bookingCode,
          codeTil, email, emailTil, retrieveButton, retrieveLink, binding_warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
