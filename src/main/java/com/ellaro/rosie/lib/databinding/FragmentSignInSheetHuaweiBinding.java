/*
 * Binds the fragment_sign_in_sheet_huawei layout, a variant sign-in sheet with the same views as
 * the plain sign-in binding plus an AppCompatCheckBox beside the legal text. The inflate overloads
 * inflate this layout and call bind. bind checks each required child in order, wraps the included
 * loading view in its own WheelLoadingLayoutBinding, and returns a binding whose public fields
 * expose every view. If any required view is missing, the first missing ID is reported as a
 * NullPointerException, so no partly bound instance is ever returned.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.WheelLoadingLayoutBinding;

public final class FragmentSignInSheetHuaweiBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView alreadyHaveAccountLabel;

    public final ImageView btnDismiss;

    public final TextView dppLegalText;

    /**
     * This checkbox field is the only one that sets this binding apart from the plain sign-in
     * sheet binding. Code reading or toggling it must use this class, not the other.
     */
    public final AppCompatCheckBox dppLegalTextCheckbox;

    public final Button emailSignUpButton;

    public final Button facebookLoginButton;

    public final Button googleLoginButton;

    public final ViewStub headerLayoutStub;

    public final TextView signInText;

    public final LinearLayout signinButtons;

    public final FrameLayout signinSheetContainer;

    public final WheelLoadingLayoutBinding signinSheetLoading;

    private FragmentSignInSheetHuaweiBinding(FrameLayout rootView,
            TextView alreadyHaveAccountLabel, ImageView btnDismiss, TextView dppLegalText,
            AppCompatCheckBox dppLegalTextCheckbox, Button emailSignUpButton,
            Button facebookLoginButton, Button googleLoginButton, ViewStub headerLayoutStub,
            TextView signInText, LinearLayout signinButtons, FrameLayout signinSheetContainer,
            WheelLoadingLayoutBinding signinSheetLoading) {
        this.rootView = rootView;
        this.alreadyHaveAccountLabel = alreadyHaveAccountLabel;
        this.btnDismiss = btnDismiss;
        this.dppLegalText = dppLegalText;
        this.dppLegalTextCheckbox = dppLegalTextCheckbox;
        this.emailSignUpButton = emailSignUpButton;
        this.facebookLoginButton = facebookLoginButton;
        this.googleLoginButton = googleLoginButton;
        this.headerLayoutStub = headerLayoutStub;
        this.signInText = signInText;
        this.signinButtons = signinButtons;
        this.signinSheetContainer = signinSheetContainer;
        this.signinSheetLoading = signinSheetLoading;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInSheetHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInSheetHuaweiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout parameters only. Inflation uses false, and the view is
        // attached below when requested, so bind receives the inflated FrameLayout in every case.
        // Requesting attachment with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_sign_in_sheet_huawei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInSheetHuaweiBinding bind(@NonNull View rootView) {
        int id;
        // id is updated just before each lookup, so after a break it holds the ID that was being
        // searched for. With the checkbox missing but the three views before it present, the
        // exception names dppLegalTextCheckbox.
        missingId: {
            id = R.id.alreadyHaveAccountLabel;
            TextView alreadyHaveAccountLabel = ViewBindings.findChildViewById(rootView, id);
            if (alreadyHaveAccountLabel == null) {
                break missingId;
            }
            id = R.id.btnDismiss;
            ImageView btnDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnDismiss == null) {
                break missingId;
            }
            id = R.id.dppLegalText;
            TextView dppLegalText = ViewBindings.findChildViewById(rootView, id);
            if (dppLegalText == null) {
                break missingId;
            }
            // The checkbox is looked up after dppLegalText and before emailSignUpButton. A layout
            // missing both the checkbox and a later button reports only the checkbox.
            id = R.id.dppLegalTextCheckbox;
            AppCompatCheckBox dppLegalTextCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (dppLegalTextCheckbox == null) {
                break missingId;
            }
            id = R.id.emailSignUpButton;
            Button emailSignUpButton = ViewBindings.findChildViewById(rootView, id);
            if (emailSignUpButton == null) {
                break missingId;
            }
            id = R.id.facebookLoginButton;
            Button facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (facebookLoginButton == null) {
                break missingId;
            }
            id = R.id.googleLoginButton;
            Button googleLoginButton = ViewBindings.findChildViewById(rootView, id);
            if (googleLoginButton == null) {
                break missingId;
            }
            id = R.id.headerLayoutStub;
            ViewStub headerLayoutStub = ViewBindings.findChildViewById(rootView, id);
            if (headerLayoutStub == null) {
                break missingId;
            }
            id = R.id.signInText;
            TextView signInText = ViewBindings.findChildViewById(rootView, id);
            if (signInText == null) {
                break missingId;
            }
            id = R.id.signin_buttons;
            LinearLayout signinButtons = ViewBindings.findChildViewById(rootView, id);
            if (signinButtons == null) {
                break missingId;
            }
            // The root is reused as signinSheetContainer by casting, so it equals getRoot. A
            // non-FrameLayout root throws ClassCastException at this cast.
            FrameLayout signinSheetContainer = (FrameLayout) rootView;
            id = R.id.signin_sheet_loading;
            View signinSheetLoading = ViewBindings.findChildViewById(rootView, id);
            if (signinSheetLoading == null) {
                break missingId;
            }
            // Binding the included loading layout runs that layout's own required-view checks, and
            // any exception it throws leaves this method without a result.
            WheelLoadingLayoutBinding signinSheetLoadingBinding = WheelLoadingLayoutBinding.bind(signinSheetLoading);
            return new FragmentSignInSheetHuaweiBinding((FrameLayout) rootView, alreadyHaveAccountLabel, btnDismiss, dppLegalText, dppLegalTextCheckbox, emailSignUpButton, facebookLoginButton, googleLoginButton, headerLayoutStub, signInText, signinButtons, signinSheetContainer, signinSheetLoadingBinding);
        }
        // The numeric ID is mapped back to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
