/*
 * Binds the fragment_sign_in_sheet layout, a FrameLayout root holding sign-in buttons, labels, a
 * dismiss image, a ViewStub for a header and an included loading layout. The inflate overloads
 * inflate the layout and call bind. bind resolves every child in a fixed order and returns a
 * binding whose public final fields expose them. The included loading view is wrapped in its own
 * WheelLoadingLayoutBinding, so the loading layout's children are reached through
 * signinSheetLoading. If any lookup fails, binding throws instead of returning a partly filled
 * object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.WheelLoadingLayoutBinding;

public final class FragmentSignInSheetBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView alreadyHaveAccountLabel;

    public final ImageView btnDismiss;

    public final TextView dppLegalText;

    public final Button emailSignUpButton;

    public final Button facebookLoginButton;

    public final Button googleLoginButton;

    public final ViewStub headerLayoutStub;

    public final TextView signInText;

    public final LinearLayout signinButtons;

    public final FrameLayout signinSheetContainer;

    public final WheelLoadingLayoutBinding signinSheetLoading;

    private FragmentSignInSheetBinding(FrameLayout rootView, TextView alreadyHaveAccountLabel,
            ImageView btnDismiss, TextView dppLegalText, Button emailSignUpButton,
            Button facebookLoginButton, Button googleLoginButton, ViewStub headerLayoutStub,
            TextView signInText, LinearLayout signinButtons, FrameLayout signinSheetContainer,
            WheelLoadingLayoutBinding signinSheetLoading) {
        this.rootView = rootView;
        this.alreadyHaveAccountLabel = alreadyHaveAccountLabel;
        this.btnDismiss = btnDismiss;
        this.dppLegalText = dppLegalText;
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
    public static FragmentSignInSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added to parent afterwards when
        // attachToParent is true, so the binding's root is always the inflated FrameLayout.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_sign_in_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInSheetBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order. Before each lookup, id is set to the ID being searched
        // for, so leaving the block through break keeps the first ID that was not found. If the
        // first nine views exist but signin_buttons does not, id still holds signin_buttons when
        // the exception message is built.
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
            // headerLayoutStub is held as the ViewStub itself. Once the stub is inflated, it is
            // replaced in the hierarchy, so this field then refers to the detached stub, not the
            // inflated header.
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
            // signinSheetContainer is the root itself, taken by cast rather than lookup, so it and
            // getRoot return the same FrameLayout. A root of another type throws
            // ClassCastException here.
            FrameLayout signinSheetContainer = (FrameLayout) rootView;
            id = R.id.signin_sheet_loading;
            View signinSheetLoading = ViewBindings.findChildViewById(rootView, id);
            if (signinSheetLoading == null) {
                break missingId;
            }
            // The included layout's root is bound through its own bind, which applies that
            // layout's required-view rules. A failure there propagates out of this method as well.
            WheelLoadingLayoutBinding signinSheetLoadingBinding = WheelLoadingLayoutBinding.bind(signinSheetLoading);
            return new FragmentSignInSheetBinding((FrameLayout) rootView, alreadyHaveAccountLabel, btnDismiss, dppLegalText, emailSignUpButton, facebookLoginButton, googleLoginButton, headerLayoutStub, signInText, signinButtons, signinSheetContainer, signinSheetLoadingBinding);
        }
        // getResourceName turns the numeric ID back into its resource name, so the message
        // identifies the missing view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
