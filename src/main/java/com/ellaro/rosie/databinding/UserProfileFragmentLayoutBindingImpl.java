/*
 * Keeps fourteen text inputs of a profile form in step with the string ObservableFields held by a
 * ProfileDetailsViewModel's fields object. The constructor finds the views and marks everything
 * stale. After that, setViewModel and the per-field change callbacks set bits in the shared
 * mDirtyFlags word. The data binding runtime later calls executeBindings, which takes and clears
 * those bits under the object's lock. For each bit found, it re-reads the matching field,
 * re-registers it under a fixed local id so its next change calls back into onFieldChange, and
 * pushes its text into the matching edit text. Nothing in this class writes edits from the views
 * back to the model.
 */
package com.ellaro.rosie.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellaro.rosie.BR;
import com.ellaro.rosie.R;

/**
 * Concrete binding for the profile form layout. The base class declares the view fields that this
 * class fills and the mViewModel field it reads.
 */
public class UserProfileFragmentLayoutBindingImpl extends UserProfileFragmentLayoutBinding  {

    /**
     * No included layouts are merged, so mapBindings finds views only through the binding tags and
     * the id table below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 32 of the bindings array, for views reached by id rather than
     * by tag. Slots 0 to 14 are left for the tagged views, and those are the 15 views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every slot number here must stay below the array size of 33 that the public constructor
        // passes to mapBindings; a slot at or above 33 would fall outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.warning_layout, 15);
        sViewsWithIds.put(R.id.exclamation, 16);
        sViewsWithIds.put(R.id.warning, 17);
        sViewsWithIds.put(R.id.title_frame_layout, 18);
        sViewsWithIds.put(R.id.title_til, 19);
        sViewsWithIds.put(R.id.first_name_til, 20);
        sViewsWithIds.put(R.id.last_name_til, 21);
        sViewsWithIds.put(R.id.dob_til, 22);
        sViewsWithIds.put(R.id.country_til, 23);
        sViewsWithIds.put(R.id.passport_til, 24);
        sViewsWithIds.put(R.id.guideline, 25);
        sViewsWithIds.put(R.id.address_1_til, 26);
        sViewsWithIds.put(R.id.address_2_til, 27);
        sViewsWithIds.put(R.id.post_code_til, 28);
        sViewsWithIds.put(R.id.city_til, 29);
        sViewsWithIds.put(R.id.state_til, 30);
        sViewsWithIds.put(R.id.country_frame_layout, 31);
        // Slot 32 is the highest index in use, which is why the array holds 33 entries.
        sViewsWithIds.put(R.id.billing_country_til, 32);
    }

    /**
     * Scans root once through mapBindings into a 33-slot array (indices 0 to 32) and hands the
     * array to the private constructor. root must be the inflated profile layout, because every
     * slot is later cast to a fixed view type.
     */
    public UserProfileFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * The 14 passed to the base class is the number of observable fields this binding can watch.
     * It matches local ids 0 to 13, which onFieldChange switches on and updateRegistration uses in
     * executeBindings.
     */
    private UserProfileFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base class constructor's parameter order. Each slot must
        // also hold a view of the cast type, or a ClassCastException is thrown while the binding
        // is built.
        super(bindingComponent, root, 14
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[9]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[26]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[10]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[27]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[14]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[32]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[12]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[29]
            , (android.widget.EditText) bindings[7]
            , (android.widget.FrameLayout) bindings[31]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[5]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[23]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[4]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[2]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[3]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[21]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[6]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[24]
            , (android.widget.EditText) bindings[8]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[11]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[28]
            , (android.widget.ScrollView) bindings[0]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[13]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[30]
            , (com.ellaro.rosie.ui.view.SafeTextInputEditText) bindings[1]
            , (android.widget.FrameLayout) bindings[18]
            , (com.ellaro.rosie.profiledetails.view.CustomTextInputLayout) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        // Clears the tags that marked these 15 views for lookup, so anything that later reads
        // these views' tags gets null instead of the layout marker.
        this.address1EditText.setTag(null);
        this.address2EditText.setTag(null);
        this.billingCountryEditText.setTag(null);
        this.cityEditText.setTag(null);
        this.countryCodeEditText.setTag(null);
        this.countryResidenceEditText.setTag(null);
        this.dobEditText.setTag(null);
        this.firstNameEditText.setTag(null);
        this.lastNameEditText.setTag(null);
        this.passportEditText.setTag(null);
        this.phoneNumberEditText.setTag(null);
        this.postCodeEditText.setTag(null);
        this.scrollView.setTag(null);
        this.stateEditText.setTag(null);
        this.titleEditText.setTag(null);
        // Stores this binding on the root view so it can be recovered from that view later.
        setRootTag(root);
        // Queues the first full pass; until executeBindings runs, none of the edit texts hold
        // model text.
        invalidateAll();
    }

    /**
     * Replaces the dirty word with bit 15 alone rather than OR-ing it in. Every field mask in
     * executeBindings contains 0x8000, so the next pass re-reads all 14 fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Example: 0x8000 & 0xc001 is 0x8000, which is non-zero, so the first-name block runs;
            // the same holds for every other mask.
            mDirtyFlags = 0x8000L;
        }
        // Called outside the lock; it only schedules executeBindings, which takes the lock itself
        // when it reads the flags.
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is still waiting for executeBindings, which zeroes the
     * word. The read uses the same lock as every writer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false and changes nothing.
     * A value of the wrong type makes the cast throw ClassCastException, and null is passed
     * through, which clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((com.ellaro.rosie.profiledetails.ProfileDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Sets bit 14 (0x4000), which every field mask also contains. The next pass therefore re-reads
     * and re-registers all 14 fields from the new model, or drops them all when ViewModel is null.
     */
    public void setViewModel(@Nullable com.ellaro.rosie.profiledetails.ProfileDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that viewModel changed; requestRebind then schedules the
        // pass that applies the new flags.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The runtime calls this with the local id that updateRegistration gave a field. Ids 0 to 13
     * each go to one handler, and an unknown id returns false. A true result tells the runtime
     * that a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFieldsFirstName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFieldsCity((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelFieldsPassportNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFieldsAddressLine1((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelFieldsCountryOfResidence((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFieldsPostCode((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFieldsCountry((androidx.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelFieldsPhoneNumber((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelFieldsState((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelFieldsAddressLine2((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelFieldsLastName((androidx.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelFieldsBirthDate((androidx.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelFieldsTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelFieldsCountryCode((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets bit 1 << localFieldId, but only for the all-properties notification that
     * ObservableField sends when its value is set. Any other fieldId returns false and leaves the
     * flags alone. Example: first name has id 0, so its bit is 0x1.
     */
    private boolean onChangeViewModelFieldsFirstName(androidx.databinding.ObservableField<String> ViewModelFieldsFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * City has id 1, so 1 << 1 gives 0x2.
     */
    private boolean onChangeViewModelFieldsCity(androidx.databinding.ObservableField<String> ViewModelFieldsCity, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPassportNumber(androidx.databinding.ObservableField<String> ViewModelFieldsPassportNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsAddressLine1(androidx.databinding.ObservableField<String> ViewModelFieldsAddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsCountryOfResidence(androidx.databinding.ObservableField<String> ViewModelFieldsCountryOfResidence, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPostCode(androidx.databinding.ObservableField<String> ViewModelFieldsPostCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Country has id 6, so 1 << 6 gives 0x40. Its text ends up in the billing country view.
     */
    private boolean onChangeViewModelFieldsCountry(androidx.databinding.ObservableField<String> ViewModelFieldsCountry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsPhoneNumber(androidx.databinding.ObservableField<String> ViewModelFieldsPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsState(androidx.databinding.ObservableField<String> ViewModelFieldsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsAddressLine2(androidx.databinding.ObservableField<String> ViewModelFieldsAddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsLastName(androidx.databinding.ObservableField<String> ViewModelFieldsLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Birth date has id 11, so 1 << 11 gives 0x800.
     */
    private boolean onChangeViewModelFieldsBirthDate(androidx.databinding.ObservableField<String> ViewModelFieldsBirthDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFieldsTitle(androidx.databinding.ObservableField<String> ViewModelFieldsTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Country code has id 13, so its bit is 0x2000. That is the highest field bit, just below the
     * model bit 0x4000.
     */
    private boolean onChangeViewModelFieldsCountryCode(androidx.databinding.ObservableField<String> ViewModelFieldsCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages. First it reads the values of the fields whose bits are set, then it
     * writes text into the matching views. Both stages use the same mask for a given field, so a
     * view is written only when its value was just fetched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local. If it is null, every local below stays null, so
        // each registration is dropped and each written view receives null text.
        com.ellaro.rosie.profiledetails.ProfileDetailsViewModel viewModel = mViewModel;
        java.lang.String viewModelFieldsFirstNameGet = null;
        com.ellaro.rosie.profiledetails.UserDetailFields viewModelFields = null;
        java.lang.String viewModelFieldsCityGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsCountryOfResidence = null;
        java.lang.String viewModelFieldsAddressLine1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsBirthDate = null;
        java.lang.String viewModelFieldsCountryCodeGet = null;
        java.lang.String viewModelFieldsPostCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsFirstName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsCountry = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsTitle = null;
        java.lang.String viewModelFieldsTitleGet = null;
        java.lang.String viewModelFieldsPassportNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsPostCode = null;
        java.lang.String viewModelFieldsStateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsCity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsAddressLine1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsPhoneNumber = null;
        java.lang.String viewModelFieldsCountryGet = null;
        java.lang.String viewModelFieldsAddressLine2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsPassportNumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsState = null;
        java.lang.String viewModelFieldsLastNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsLastName = null;
        java.lang.String viewModelFieldsBirthDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsAddressLine2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFieldsCountryCode = null;
        java.lang.String viewModelFieldsPhoneNumberGet = null;
        // This local holds the country-of-residence string, because the name without the suffix
        // already holds its ObservableField.
        java.lang.String viewModelFieldsCountryOfResidence1 = null;

        // 0xffff covers bits 0 to 15. When none is set, the read stage is skipped, and so is the
        // write stage, because all its masks lie inside this range.
        if ((dirtyFlags & 0xffffL) != 0) {


            // The fields object is fetched whenever any bit is set, even if only one field
            // changed.
            if (viewModel != null) {
                // read viewModel.fields
                viewModelFields = viewModel.fields;
            }


            // 0xc001 combines bit 15 (full invalidate), bit 14 (new model) and bit 0 (first name
            // changed). Example: a city change sets only 0x2, and 0x2 & 0xc001 is 0, so this block
            // is skipped.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.firstName
                        viewModelFieldsFirstName = viewModelFields.getFirstName();
                    }
                    // Registering under id 0 moves the listener to the current field and drops any
                    // listener on a previous one. Passing null only unregisters, so a field that
                    // has been replaced no longer reaches onFieldChange.
                    updateRegistration(0, viewModelFieldsFirstName);


                    // get() is called only on a field that is not null; otherwise the text stays
                    // null and the view is cleared below.
                    if (viewModelFieldsFirstName != null) {
                        // read viewModel.fields.firstName.get()
                        viewModelFieldsFirstNameGet = viewModelFieldsFirstName.get();
                    }
            }
            // Same pattern for city: id 1 and mask 0xc002.
            if ((dirtyFlags & 0xc002L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.city
                        viewModelFieldsCity = viewModelFields.getCity();
                    }
                    updateRegistration(1, viewModelFieldsCity);


                    if (viewModelFieldsCity != null) {
                        // read viewModel.fields.city.get()
                        viewModelFieldsCityGet = viewModelFieldsCity.get();
                    }
            }
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.passportNumber
                        viewModelFieldsPassportNumber = viewModelFields.getPassportNumber();
                    }
                    updateRegistration(2, viewModelFieldsPassportNumber);


                    if (viewModelFieldsPassportNumber != null) {
                        // read viewModel.fields.passportNumber.get()
                        viewModelFieldsPassportNumberGet = viewModelFieldsPassportNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.addressLine1
                        viewModelFieldsAddressLine1 = viewModelFields.getAddressLine1();
                    }
                    updateRegistration(3, viewModelFieldsAddressLine1);


                    if (viewModelFieldsAddressLine1 != null) {
                        // read viewModel.fields.addressLine1.get()
                        viewModelFieldsAddressLine1Get = viewModelFieldsAddressLine1.get();
                    }
            }
            // Country of residence uses id 4; its value goes into the local with the 1 suffix.
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.countryOfResidence
                        viewModelFieldsCountryOfResidence = viewModelFields.getCountryOfResidence();
                    }
                    updateRegistration(4, viewModelFieldsCountryOfResidence);


                    if (viewModelFieldsCountryOfResidence != null) {
                        // read viewModel.fields.countryOfResidence.get()
                        viewModelFieldsCountryOfResidence1 = viewModelFieldsCountryOfResidence.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.postCode
                        viewModelFieldsPostCode = viewModelFields.getPostCode();
                    }
                    updateRegistration(5, viewModelFieldsPostCode);


                    if (viewModelFieldsPostCode != null) {
                        // read viewModel.fields.postCode.get()
                        viewModelFieldsPostCodeGet = viewModelFieldsPostCode.get();
                    }
            }
            // The country field uses id 6. Below, its text goes to billingCountryEditText, not to
            // the residence view.
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.country
                        viewModelFieldsCountry = viewModelFields.getCountry();
                    }
                    updateRegistration(6, viewModelFieldsCountry);


                    if (viewModelFieldsCountry != null) {
                        // read viewModel.fields.country.get()
                        viewModelFieldsCountryGet = viewModelFieldsCountry.get();
                    }
            }
            // Phone number uses id 7 and mask 0xc080.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.phoneNumber
                        viewModelFieldsPhoneNumber = viewModelFields.getPhoneNumber();
                    }
                    updateRegistration(7, viewModelFieldsPhoneNumber);


                    if (viewModelFieldsPhoneNumber != null) {
                        // read viewModel.fields.phoneNumber.get()
                        viewModelFieldsPhoneNumberGet = viewModelFieldsPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.state
                        viewModelFieldsState = viewModelFields.getState();
                    }
                    updateRegistration(8, viewModelFieldsState);


                    if (viewModelFieldsState != null) {
                        // read viewModel.fields.state.get()
                        viewModelFieldsStateGet = viewModelFieldsState.get();
                    }
            }
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.addressLine2
                        viewModelFieldsAddressLine2 = viewModelFields.getAddressLine2();
                    }
                    updateRegistration(9, viewModelFieldsAddressLine2);


                    if (viewModelFieldsAddressLine2 != null) {
                        // read viewModel.fields.addressLine2.get()
                        viewModelFieldsAddressLine2Get = viewModelFieldsAddressLine2.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.lastName
                        viewModelFieldsLastName = viewModelFields.getLastName();
                    }
                    updateRegistration(10, viewModelFieldsLastName);


                    if (viewModelFieldsLastName != null) {
                        // read viewModel.fields.lastName.get()
                        viewModelFieldsLastNameGet = viewModelFieldsLastName.get();
                    }
            }
            // Birth date uses id 11; mask 0x800 | 0xc000 gives 0xc800.
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.birthDate
                        viewModelFieldsBirthDate = viewModelFields.getBirthDate();
                    }
                    updateRegistration(11, viewModelFieldsBirthDate);


                    if (viewModelFieldsBirthDate != null) {
                        // read viewModel.fields.birthDate.get()
                        viewModelFieldsBirthDateGet = viewModelFieldsBirthDate.get();
                    }
            }
            // Title uses 0xd000 because its bit is 0x1000, and 0x1000 | 0xc000 gives 0xd000.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.title
                        viewModelFieldsTitle = viewModelFields.getTitle();
                    }
                    updateRegistration(12, viewModelFieldsTitle);


                    if (viewModelFieldsTitle != null) {
                        // read viewModel.fields.title.get()
                        viewModelFieldsTitleGet = viewModelFieldsTitle.get();
                    }
            }
            // Country code likewise uses 0x2000 | 0xc000, which gives 0xe000.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModelFields != null) {
                        // read viewModel.fields.countryCode
                        viewModelFieldsCountryCode = viewModelFields.getCountryCode();
                    }
                    updateRegistration(13, viewModelFieldsCountryCode);


                    if (viewModelFieldsCountryCode != null) {
                        // read viewModel.fields.countryCode.get()
                        viewModelFieldsCountryCodeGet = viewModelFieldsCountryCode.get();
                    }
            }
        }
        // Each view is written under the same mask that was used to read its value, so a skipped
        // read never overwrites a view with an unread null. The adapter leaves an edit text alone
        // when the new text equals what it already shows.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address1EditText, viewModelFieldsAddressLine1Get);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address2EditText, viewModelFieldsAddressLine2Get);
        }
        // The billing country view shows fields.country.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billingCountryEditText, viewModelFieldsCountryGet);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, viewModelFieldsCityGet);
        }
        // The country code view is driven by id 13 through mask 0xe000.
        if ((dirtyFlags & 0xe000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryCodeEditText, viewModelFieldsCountryCodeGet);
        }
        // The residence view takes the value read under id 4.
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryResidenceEditText, viewModelFieldsCountryOfResidence1);
        }
        // The date-of-birth view shows fields.birthDate.
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dobEditText, viewModelFieldsBirthDateGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameEditText, viewModelFieldsFirstNameGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameEditText, viewModelFieldsLastNameGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passportEditText, viewModelFieldsPassportNumberGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberEditText, viewModelFieldsPhoneNumberGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCodeEditText, viewModelFieldsPostCodeGet);
        }
        // The state view is driven by id 8 through mask 0xc100.
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, viewModelFieldsStateGet);
        }
        // Title is written last, under the same 0xd000 mask that was used to read it.
        if ((dirtyFlags & 0xd000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelFieldsTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fields.firstName
        flag 1 (0x2L): viewModel.fields.city
        flag 2 (0x4L): viewModel.fields.passportNumber
        flag 3 (0x8L): viewModel.fields.addressLine1
        flag 4 (0x10L): viewModel.fields.countryOfResidence
        flag 5 (0x20L): viewModel.fields.postCode
        flag 6 (0x40L): viewModel.fields.country
        flag 7 (0x80L): viewModel.fields.phoneNumber
        flag 8 (0x100L): viewModel.fields.state
        flag 9 (0x200L): viewModel.fields.addressLine2
        flag 10 (0x400L): viewModel.fields.lastName
        flag 11 (0x800L): viewModel.fields.birthDate
        flag 12 (0x1000L): viewModel.fields.title
        flag 13 (0x2000L): viewModel.fields.countryCode
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
