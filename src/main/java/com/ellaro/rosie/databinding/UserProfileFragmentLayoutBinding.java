/*
 * Holds final references to the views of the user profile form, plus a slot for the
 * ProfileDetailsViewModel bound to it. Most inputs are pairs of a SafeTextInputEditText for the
 * value and a CustomTextInputLayout around it, named with the same prefix, for example
 * firstNameEditText with firstNameTil. The constructor passes the binding component, root view and
 * local field count to ViewDataBinding. It then stores each view argument in the field of the same
 * name. Being abstract, the class is only ever created through a subclass.
 */
package com.ellaro.rosie.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel;
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout;
import com.ellaro.rosie.ui.view.SafeTextInputEditText;

public abstract class UserProfileFragmentLayoutBinding extends ViewDataBinding {
    /**
     * Every view field is final and public, set exactly once by the constructor and never changed
     * afterwards.
     */
    public final SafeTextInputEditText address1EditText;

    public final CustomTextInputLayout address1Til;

    public final SafeTextInputEditText address2EditText;

    public final CustomTextInputLayout address2Til;

    public final SafeTextInputEditText billingCountryEditText;

    public final CustomTextInputLayout billingCountryTil;

    public final SafeTextInputEditText cityEditText;

    public final CustomTextInputLayout cityTil;

    /**
     * A plain EditText with no CustomTextInputLayout partner field, unlike the
     * SafeTextInputEditText inputs; phoneNumberEditText is the only other field of this kind.
     */
    public final EditText countryCodeEditText;

    /**
     * countryFrameLayout and titleFrameLayout are the only FrameLayout fields.
     */
    public final FrameLayout countryFrameLayout;

    /**
     * Pairs with countryTil rather than a field named after countryResidence, so the shared-prefix
     * rule does not hold for this input.
     */
    public final SafeTextInputEditText countryResidenceEditText;

    public final CustomTextInputLayout countryTil;

    public final SafeTextInputEditText dobEditText;

    public final CustomTextInputLayout dobTil;

    public final ImageView exclamation;

    public final SafeTextInputEditText firstNameEditText;

    public final CustomTextInputLayout firstNameTil;

    public final Guideline guideline;

    public final SafeTextInputEditText lastNameEditText;

    public final CustomTextInputLayout lastNameTil;

    public final SafeTextInputEditText passportEditText;

    public final CustomTextInputLayout passportTil;

    public final EditText phoneNumberEditText;

    public final SafeTextInputEditText postCodeEditText;

    public final CustomTextInputLayout postCodeTil;

    public final ScrollView scrollView;

    public final SafeTextInputEditText stateEditText;

    public final CustomTextInputLayout stateTil;

    public final SafeTextInputEditText titleEditText;

    public final FrameLayout titleFrameLayout;

    public final CustomTextInputLayout titleTil;

    public final TextView warning;

    public final ConstraintLayout warningLayout;

    /**
     * Not set by the constructor and not assigned anywhere in this class, so it is null after
     * construction unless a subclass assigns it.
     */
    protected ProfileDetailsViewModel mViewModel;

    /**
     * The view arguments follow the alphabetical order of the field names. Many arguments share a
     * type, so swapping two SafeTextInputEditText or two CustomTextInputLayout arguments still
     * compiles but wires the wrong view into each field. Keep the argument order and the
     * assignments below in step when adding or removing a view.
     */
    protected UserProfileFragmentLayoutBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, SafeTextInputEditText address1EditText,
            CustomTextInputLayout address1Til, SafeTextInputEditText address2EditText,
            CustomTextInputLayout address2Til, SafeTextInputEditText billingCountryEditText,
            CustomTextInputLayout billingCountryTil, SafeTextInputEditText cityEditText,
            CustomTextInputLayout cityTil, EditText countryCodeEditText,
            FrameLayout countryFrameLayout, SafeTextInputEditText countryResidenceEditText,
            CustomTextInputLayout countryTil, SafeTextInputEditText dobEditText,
            CustomTextInputLayout dobTil, ImageView exclamation,
            SafeTextInputEditText firstNameEditText, CustomTextInputLayout firstNameTil,
            Guideline guideline, SafeTextInputEditText lastNameEditText,
            CustomTextInputLayout lastNameTil, SafeTextInputEditText passportEditText,
            CustomTextInputLayout passportTil, EditText phoneNumberEditText,
            SafeTextInputEditText postCodeEditText, CustomTextInputLayout postCodeTil,
            ScrollView scrollView, SafeTextInputEditText stateEditText,
            CustomTextInputLayout stateTil, SafeTextInputEditText titleEditText,
            FrameLayout titleFrameLayout, CustomTextInputLayout titleTil, TextView warning,
            ConstraintLayout warningLayout) {
        // Must come first as Java requires. The three superclass arguments are handed through
        // unchanged before any view field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.address1EditText = address1EditText;
        this.address1Til = address1Til;
        this.address2EditText = address2EditText;
        this.address2Til = address2Til;
        this.billingCountryEditText = billingCountryEditText;
        this.billingCountryTil = billingCountryTil;
        this.cityEditText = cityEditText;
        this.cityTil = cityTil;
        this.countryCodeEditText = countryCodeEditText;
        this.countryFrameLayout = countryFrameLayout;
        this.countryResidenceEditText = countryResidenceEditText;
        this.countryTil = countryTil;
        this.dobEditText = dobEditText;
        this.dobTil = dobTil;
        this.exclamation = exclamation;
        this.firstNameEditText = firstNameEditText;
        this.firstNameTil = firstNameTil;
        this.guideline = guideline;
        this.lastNameEditText = lastNameEditText;
        this.lastNameTil = lastNameTil;
        this.passportEditText = passportEditText;
        this.passportTil = passportTil;
        this.phoneNumberEditText = phoneNumberEditText;
        this.postCodeEditText = postCodeEditText;
        this.postCodeTil = postCodeTil;
        this.scrollView = scrollView;
        this.stateEditText = stateEditText;
        this.stateTil = stateTil;
        this.titleEditText = titleEditText;
        this.titleFrameLayout = titleFrameLayout;
        this.titleTil = titleTil;
        this.warning = warning;
        this.warningLayout = warningLayout;
    }
}
