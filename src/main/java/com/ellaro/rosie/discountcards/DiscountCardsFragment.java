/*
 * Shows one row per rebate card group held by the Session, marking a row ADD when no card is
 * selected for its service provider and CHANGE when one is. Tapping a row finds the matching
 * RebateGroupDto and stacks a RebateSelectionFragment over the container, with this fragment as
 * target and request code 101. When a result with that code returns, the toolbar and list are
 * rebuilt from the Session. The from-home flag, taken from arguments or saved state, chooses
 * toolbar icon, title, colours and exit animation.
 */
package com.ellaro.rosie.discountcards;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.model.GESettingsBase;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.rebateCards.GESettingsRebate;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment;
import com.ellaro.rosie.settings.SettingsAdapter;
import com.ellaro.rosie.ui.view.ErrorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class DiscountCardsFragment extends BaseFragment
{
    Session mSession;

    Locale locale;

    EventsAware mEventsAware;

    private String uuId;
    private boolean isFromHome;
    /**
     * Guards the cards-unavailable dialog so that rebuilding the list, for example after a result
     * with code 101, does not show it again within this fragment instance.
     */
    private boolean alreadyShowedError = false;
    /**
     * Rows currently bound to the adapter; the click listener indexes into it by adapter position,
     * so it must match the adapter's list.
     */
    private List<GESettingsBase> discountCardsList;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.bonus_warning_text)
    TextView bonusWarningText ;

    private final View.OnClickListener discountCardsClickListener = view -> {

        // discount card picker
        int itemPosition = recyclerView.getChildAdapterPosition(view);
        // The cast holds because getDiscountItems adds only GESettingsRebate rows.
        GESettingsRebate discountItem = (GESettingsRebate) discountCardsList.get(itemPosition);

        // The row's service provider label is the key used to find its group again in the Session.
        String discountType = discountItem.getServiceProviderLabel();
        mEventsAware.rebateMenuClicked();
        RebateGroupDto  discountGroup =  getDiscountCardList(discountType);
        // When no group matches the label, the tap changes nothing on screen.
        if(null!= discountGroup){
            addFragment(discountGroup,isFromHome);
        }
    };


    /**
     * These argument keys match DiscountCardsActivity's intent extras and the keys written in
     * onSaveInstanceState.
     */
    public static DiscountCardsFragment newInstance(String uuId, boolean isFromHome) {
        DiscountCardsFragment fragment = new DiscountCardsFragment();
        Bundle args = new Bundle();
        args.putString("UUID", uuId);
        args.putBoolean("extra_boolean_from_home",isFromHome);
        fragment.setArguments(args);
        return fragment;
    }

    //region lifecycle

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        // By this point the application graph has filled mSession, locale and mEventsAware, which
        // later lifecycle methods and the click listener depend on.
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments, so a recreated fragment keeps the values
        // saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
            isFromHome = savedInstanceState.getBoolean("extra_boolean_from_home",false);
        } else {
            if (getArguments() != null) {
                uuId = getArguments().getString("UUID");
                isFromHome =getArguments().getBoolean("extra_boolean_from_home",false);
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View lView = inflater.inflate(R.layout.fragment_discount_cards, container, false);
        ButterKnife.bind(this, lView);
        return lView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        initToolBar();
        bonusWarningText.setText(R.string.bonus_warning);
        // Vertical list; the layout manager is set before setAdapterData attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        setAdapterData();

    }

    /**
     * On API 23 and later the status bar turns white with dark icons; the toolbar gets a white
     * background and dark blue title on every version.
     */
    private void applyModelTheme() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.white));
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setTitleTextColor(getResources().getColor(R.color.deep_blue_palette_strong));
    }


    /**
     * Rebuilds the rows from the Session and replaces the adapter, so calling it again refreshes
     * the list after a selection changes.
     */
    private void setAdapterData() {
        discountCardsList = getDiscountItems();
        recyclerView.setAdapter(new SettingsAdapter(discountCardsList, discountCardsClickListener,locale));
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void initToolBar()
    {

        // Nothing is configured unless the host is an AppCompatActivity, because the support
        // action bar is needed.
        if (getActivity() instanceof AppCompatActivity) {
            // setup toolbar
            if (isFromHome) {
                applyModelTheme();
            }
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            // From home the navigation shows a close icon and the add-card title; otherwise it
            // shows a back icon and the menu title.
            toolbar.setNavigationIcon(isFromHome ? R.drawable.ic_close_light_blue : R.drawable.ic_back);
            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .setTitle(isFromHome?getString(R.string.add_discount_card):getString(R.string.hamburger_menu_discount_cards));
            ((AppCompatActivity) getActivity()).getSupportActionBar()
                    .setHomeAsUpIndicator(isFromHome ? R.drawable.ic_close_light_blue : R.drawable.ic_back);
            toolbar.setNavigationOnClickListener(v -> {

                // Closes a stacked selection fragment first; only with an empty back stack does it
                // finish the activity, using the exit animation that matches how it was opened.
                if (getActivity().getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getActivity().getSupportFragmentManager().popBackStack();
                } else {
                    getActivity().finish();
                    if (isFromHome) {
                        getActivity().overridePendingTransition(0, R.anim.slide_down);
                    } else {
                        getActivity().overridePendingTransition(0, R.anim.slide_out_right_fade);
                    }
                }
            });
        }
    }

    //endregion

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        outState.putString("UUID", uuId);
        outState.putBoolean("extra_boolean_from_home", isFromHome);
        super.onSaveInstanceState(outState);
    }

    /**
     * Copies the rebate rows into a list typed by the base class that SettingsAdapter takes.
     */
    private List<GESettingsBase> getDiscountItems()
    {
        ArrayList<GESettingsBase> discountItems = new ArrayList<>();
        discountItems.addAll(getDefaultDiscount());
        return discountItems;
    }


    /**
     * Example: with two groups where only the first has a selected card, the result holds the
     * first as CHANGE carrying that card and the second as ADD, in Session order.
     */
    private ArrayList<GESettingsRebate> getDefaultDiscount()
    {
        ArrayList<GESettingsRebate> list = new ArrayList<>();
        List<RebateGroupDto> discountCards = mSession.getRebateCards();
        if (discountCards == null || discountCards.isEmpty()) {
            // show  dialog if list is null
            if (!alreadyShowedError) {
                // alreadyShowedError is set only after the dialog is constructed, so a constructor
                // failure leaves it false and a later refresh tries again; any throwable is logged
                // instead of ending the screen.
                try {
                    ErrorDialog dialog = new ErrorDialog(getActivity(), getString(R.string.discount_cards_not_available), getString(android.R.string.ok));
                    alreadyShowedError=true;
                    dialog.show();
                } catch (Throwable e) {
                    Timber.e(e);
                }
            }

        } else {
            for (RebateGroupDto discountCard : discountCards) {
                GESettingsRebate settingRebate = new GESettingsRebate();
                settingRebate.setServiceProviderLabel(discountCard.getServiceProvider());
                // Group names are localised with the injected locale.
                settingRebate.setGroupName(discountCard.getGroupName(locale));

                // getSelectedRebateCard is called once for the test and again to store the card
                // when one is selected.
                if (mSession.getSelectedRebateCard(discountCard.getServiceProvider()) == null) {
                    settingRebate.setSettingState(GESettingsBase.SettingState.ADD);
                } else {
                    settingRebate.setSelectedRebateCard(mSession.getSelectedRebateCard(discountCard.getServiceProvider()));
                    settingRebate.setSettingState(GESettingsBase.SettingState.CHANGE);
                }

                list.add(settingRebate);

            }
        }
        return list;
    }

    /**
     * Returns the first group whose service provider equals type, or null when none matches.
     */
    private RebateGroupDto getDiscountCardList(String type){

        List<RebateGroupDto> discountCards = mSession.getRebateCards();
        for(RebateGroupDto discountGroup:discountCards){
            if(discountGroup.getServiceProvider().equals(type))
                return discountGroup;
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentReturn )
    {
         // 101 is the request code set on the RebateSelectionFragment in addFragment; other codes
         // are ignored.
         if (requestCode == 101) {
            // refresh after returning from the selection screen
            initToolBar();
            setAdapterData();
        }

    }

    /**
     * The isFromHome parameter shadows the field; the click listener passes the field's value.
     */
    private void addFragment(RebateGroupDto discountGroup,boolean isFromHome){
        final RebateSelectionFragment fragment = RebateSelectionFragment.newInstance(uuId, discountGroup,isFromHome);
        // Making this fragment the target with code 101 routes the selection screen's result back
        // to onActivityResult.
        fragment.setTargetFragment(DiscountCardsFragment.this, 101);
        // The fragment is added over R.id.container, not swapped in, and pushed on the back stack,
        // so back navigation pops it and returns to this list.
        getActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.slide_out_right_fade,R.anim.enter_from_right, R.anim.slide_out_right_fade)
                .add(R.id.container, fragment, "DiscountFragment")
                .addToBackStack("DiscountFragment")
                .commit();
    }
}
