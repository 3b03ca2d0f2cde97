/*
 * Lists the app's currencies and lets the user pick one, storing the choice as a preference and
 * reporting screen and change events. The uuId comes in through newInstance's arguments and
 * survives recreation through saved state. onViewCreated builds the adapter from the
 * pref_currency_values array and checks the currency currently stored. onClick saves a new pick,
 * moves the check, and after a short delay goes back and reopens settings through the host
 * activity, which must implement RosiePreferencesInterface.
 */
package com.ellaro.rosie.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.RosiePreferencesInterface;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.module.LibraryModule;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.SettingsService;
import com.ellaro.rosie.tracking.model.CurrencyChangedModel;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.ui.adapter.CurrencyAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class CurrencyFragment extends BaseFragment implements View.OnClickListener{

    TypedConfig mTypedConfig;
    RecyclerView listView;
    SettingsService settingsService;
    CurrencyAdapter adapter;
    Locale mLocale;
    /**
     * This holds the index of the stored currency in pref_currency_values, or -1 when it isn't in
     * the array.
     */
    int position = 0;

    private String uuId;
    /**
     * This stays null when the stored currency isn't in the values array. onClick then treats any
     * pick as a change, with an empty currencyFrom.
     */
    private CurrencyDto selectedCurrency;

    public static CurrencyFragment newInstance(String uuId){
        CurrencyFragment currencyFragment = new CurrencyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UUID", uuId);
        currencyFragment.setArguments(bundle);
        return currencyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.currency_fragment, container, false);
        listView = (RecyclerView)rootView.findViewById(R.id.recycled_list);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        final EllaRoComponent graph =  ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();

        // The component fills the fields it knows about before super.onCreate runs, so they are
        // set before the base class's onCreate.
        graph.inject(this);

        // Saved state takes precedence over the arguments. getArguments() returns null if the
        // fragment was not created through newInstance.
        if(savedInstanceState != null){
            uuId = savedInstanceState.getString("UUID");
        } else {
            uuId = getArguments().getString("UUID");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID",uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ArrayList<CurrencyDto> arrayList = new ArrayList<>();

        position = getPositionForCheckedCurrency();

        // The values and entries arrays are read at the same index, so they must have the same
        // length and order. For example, if the stored currency sits at index 2, only the third
        // DTO is checked and it also becomes selectedCurrency.
        for (int i = 0; i < getResources().getStringArray(R.array.pref_currency_values).length; i++) {
            boolean isChecked = false;
            if( getPositionForCheckedCurrency() == i){
                isChecked = true;
                selectedCurrency = new CurrencyDto(getResources().getStringArray(R.array.pref_currency_values)[i],
                        getResources().getStringArray(R.array.pref_currency_entries)[i], isChecked);
            }
            arrayList.add(new CurrencyDto(getResources().getStringArray(R.array.pref_currency_values)[i],
                    getResources().getStringArray(R.array.pref_currency_entries)[i], isChecked));

        }

        // The adapter receives only the value strings and the name of the checked currency, which
        // is null when nothing matched.
        adapter = new CurrencyAdapter(Arrays.asList(getResources().getStringArray(R.array.pref_currency_values)),
                selectedCurrency == null ? null : selectedCurrency.currencyName, this);
        listView.setAdapter(adapter);
        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mEventsAware.currencyScreenCreated(new ScreenCreatedModel(uuId,mLocale,getUserContext()));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cast throws ClassCastException unless the host activity implements
        // RosiePreferencesInterface. The isAdded check skips this when the fragment is detached.
        if(isAdded()) {
            ((RosiePreferencesInterface) getActivity()).setAbTitle(getString(R.string.pref_currency_dialogTitle));
        }
    }
    /**
     * Returns the index of LibraryModule.getCurrency's result in pref_currency_values, or -1 from
     * indexOf when it isn't found.
     */
    public int getPositionForCheckedCurrency(){
        String currentCurrency = LibraryModule.getCurrency(getContext());
        List<String> currencyvalues = Arrays.asList(getResources().getStringArray(R.array.pref_currency_values));
        return currencyvalues.indexOf(currentCurrency);
    }

    private void removeCheck(){
        adapter.setCheckedCurrency(null);
    }


    @Override
    public void onClick(View v) {
        // v must be an item view of listView, because its adapter position is used as the index
        // into the currency list.
        final int itemPosition = listView.getChildAdapterPosition(v);
        CurrencyDto dto = new CurrencyDto(adapter.getCurrencyList().get(itemPosition), null, false);
        // The event and the preference write happen only when the pick differs from
        // selectedCurrency. Re-tapping the current currency just re-checks it and closes the
        // screen.
        if(selectedCurrency == null || !selectedCurrency.currencyName.equals(dto.currencyName)){
            String currencyTo = dto.currencyName;
            String currencyFrom = "";
            if(selectedCurrency != null){
                currencyFrom = selectedCurrency.currencyName;
            }
            mEventsAware.currencyChanged(new CurrencyChangedModel(uuId, mLocale,currencyFrom, currencyTo));
            // The new currency value is stored under the "pref_currency_key" preference.
            settingsService.setStringPreference("pref_currency_key", currencyTo);
        }

        removeCheck();
        dto.setChecked(true);
        adapter.setCheckedCurrency(dto.currencyName);
        adapter.notifyDataSetChanged();
        // The delayed task runs 250 ms after notifyDataSetChanged, so the list can redraw the new
        // check first. isAdded skips navigation if the fragment left in the meantime.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(isAdded()) {
                    // Goes back first, then asks the host to open settings for the same uuId.
                    getActivity().onBackPressed();
                    ((RosiePreferencesInterface) getActivity()).openSettingsFragment(uuId);
                }
                }
        }, 250);

    }

    /**
     * This is an inner (non-static) class, so each instance keeps a reference to the fragment.
     * Lombok builds its getters, equals/hashCode and toString from all three fields.
     */
    @Getter
    @EqualsAndHashCode
    @ToString
    public class CurrencyDto {
        String currencyName;
        String currencyValue;
        boolean isChecked;


        public CurrencyDto(String name, String value, boolean ischecked) {
            currencyName = name;
            currencyValue = value;
            isChecked = ischecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

    }
}
