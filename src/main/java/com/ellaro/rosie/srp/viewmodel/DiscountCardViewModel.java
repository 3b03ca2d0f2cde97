/*
 * Holds a discount card's display name and an already-shown flag as LiveData that a screen can
 * observe. init stores the activity context and seeds both values. The flag is written twice:
 * first at once with setValue, then again through postValue, so observers can get the same value a
 * second time.
 */
package com.ellaro.rosie.srp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentActivity;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.viewmodel.BaseViewModel;

public class DiscountCardViewModel extends BaseViewModel {

    private MutableLiveData<String> discountCardName = new MutableLiveData<>();
    private MutableLiveData<Boolean> isAlreadyShown = new MutableLiveData<>();

    public DiscountCardViewModel(EllaRoApplication application) {
        super(application);
    }

    /**
     * setValue must run on the main thread, so init must be called there. The two setters use
     * postValue, which can be called from any thread, and their values reach observers later on
     * the main thread.
     */
    public void init(FragmentActivity context, String discountCardTitle, Boolean isAlreadyShown) {
        setContext(context);
        this.isAlreadyShown.setValue(isAlreadyShown);
        setDiscountCard(discountCardTitle);
        setAlreadyShown(isAlreadyShown);
    }

    public LiveData<String> getDiscountCardName() {
        return discountCardName;
    }

    public LiveData<Boolean> isAlreadyShown() {
        return isAlreadyShown;
    }

    public void setDiscountCard(String discountCardTitle) {
        discountCardName.postValue(discountCardTitle);
    }

    public void setAlreadyShown(Boolean isAlreadyShown) {
        this.isAlreadyShown.postValue(isAlreadyShown);
    }

}
