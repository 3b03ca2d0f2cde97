/*
 * Lists the rebate cards of one provider group and lets the user pick one, storing the choice per
 * service provider in the session and reporting additions and removals to event tracking.
 * newInstance sets the group, a tracking id and a flag, and they are written to the saved-state
 * bundle so they survive recreation. onResume rebuilds the adapter with the current selection. A
 * tap saves or clears the card and goes back after 250 ms, and tearing down the view reports
 * result code 101 to the target fragment.
 */
package com.ellaro.rosie.rebateCards;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.base.RecyclerItemClickListener;
import com.ellaro.rosie.discountcards.DiscountCardsActivity;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.RebateCardModel;
import com.ellaro.rosie.ui.adapter.RebateCardSelectionAdapter;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RebateSelectionFragment extends BaseFragment {
  

    /**
     * The application graph fills these in onCreate, so they are null before then.
     */
    @Inject
    Session mSession;
    @Inject
    Locale mLocale;
    @Inject
    EventsAware mEventsAware;
    /**
     * Set by newInstance or restored from saved state; onResume, the click handler and
     * onSaveInstanceState all dereference it.
     */
    public RebateGroupDto rebateGroup;
    @BindView(R.id.rvProducts)
    public RecyclerView recyclerView;
    RebateCardSelectionAdapter listAdapter;
    RebateCard selectedRebateCard;
    String uuId;
    boolean isMainActivity;

    public RebateSelectionFragment() {
    }

    /**
     * The values are assigned straight to fields, not passed as arguments, so onSaveInstanceState
     * is what keeps them across recreation.
     */
    public static RebateSelectionFragment newInstance(String uuid, RebateGroupDto group, boolean isMainActivity) {
        RebateSelectionFragment fragment = new RebateSelectionFragment();
        fragment.rebateGroup = group;
        fragment.uuId = uuid;
        fragment.isMainActivity = isMainActivity;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
        // A non-null bundle means the fragment is being recreated; the group is parsed back from
        // the JSON that onSaveInstanceState stored under the same keys.
        if (savedInstanceState != null) {
            rebateGroup = RebateGroupDto.deserialize(savedInstanceState.getString("REBATE_CARDS"));
            uuId = savedInstanceState.getString("UUID");
            isMainActivity = savedInstanceState.getBoolean("MAIN_SCREEN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View view = inflater.inflate(R.layout.discount_cards_selection, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup RecyclerView click handling
        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position comes from the view itself and is -1 when the view is not
                        // attached to an adapter; onListItemClicked ignores that case.
                        onListItemClicked(recyclerView.getChildAdapterPosition(view));
                    }

                    @Override
                    public void onLongItemClick(View view, int position) {
                        // A long press selects the same way as a tap.
                        onListItemClicked(recyclerView.getChildAdapterPosition(view));
                    }
                })
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // update action bar content
        if (isAdded()) {
            ((DiscountCardsActivity) getActivity()).getSupportActionBar().setTitle(rebateGroup.getGroupName(mLocale));
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
        }

        // Setup adapter and layout manager
        List<RebateCard> rebateCards = rebateGroup.getCards();
        // The first card gets a null id, so tapping it takes the removal branch in
        // onListItemClicked instead of saving.
        rebateGroup.getCards().get(0).setId(null);
        // The selection is looked up by service provider, so each group keeps its own choice.
        selectedRebateCard = getSelectedRebateCard();
        listAdapter = new RebateCardSelectionAdapter(rebateCards, selectedRebateCard, mLocale);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private RebateCard getSelectedRebateCard() {
        return mSession.getSelectedRebateCard(rebateGroup.getServiceProvider());
    }

    private void removeCard() {
        mSession.deleteSelectedRebateCard(rebateGroup.getServiceProvider());
    }

    private void saveCard(RebateCard rebateCard) {
        mSession.saveSelectedRebateCard(rebateGroup.getServiceProvider(), rebateCard);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The DTO is stored as a Gson JSON string; onCreate turns it back into an object.
        outState.putString("REBATE_CARDS", rebateGroup.serialize());
        outState.putString("UUID", uuId);
        outState.putBoolean("MAIN_SCREEN", isMainActivity);
        super.onSaveInstanceState(outState);
    }


    /**
     * Saves or removes the clicked rebate card, tracks the change and
     * goes back after a short delay.
     *
     * @param position position in list adapter
     */
    private void onListItemClicked(int position) {


        if (position == -1) return; //Do nothing, the view has no adapter position

        RebateCard rebateCard = listAdapter.getDiscountCards().get(position);
        // The adapter reports the current selection as an id string, and an empty string is
        // treated as no selection.
        String oldRebateCardId = listAdapter.getSelectedRebateCard();
        // Tapping the card that is already selected skips saving and tracking but still goes back
        // below.
        if (!oldRebateCardId.equals(rebateCard.getId())) {
            listAdapter.notifyDataSetChanged();

            // A card with an id is stored and tracked as added. The null-id card clears an
            // existing selection and tracks the old id as removed, and does nothing when nothing
            // was selected.
            if (rebateCard.getId() != null) {
                saveCard(rebateCard);
                mEventsAware.rebateAdded(new RebateCardModel(
                        uuId,
                        mLocale,
                        rebateCard.getId(),
                        rebateCard.getName(mLocale),
                        rebateGroup.getGroupName(mLocale),
                        rebateGroup.getServiceProvider()));
            } else if (!oldRebateCardId.isEmpty()) {
                removeCard();
                mEventsAware.rebateRemoved(new RebateCardModel(
                        uuId,
                        mLocale,
                        oldRebateCardId,
                        rebateCard.getName(mLocale),
                        rebateGroup.getGroupName(mLocale),
                        rebateGroup.getServiceProvider()));
            }
        }
        // Back navigation is posted on the list view with a 250 ms delay, so it runs on the main
        // thread after this click has been handled.
        recyclerView.postDelayed(() -> {

            // The fragment may have been removed during the delay,
            // so make sure getActivity() is not null.
            if (isAdded()) {
                getActivity().onBackPressed();
            }
        }, 250);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Request code 101 with RESULT_OK and no data tells the target fragment that the selection
        // screen closed, whether or not anything changed.
        getTargetFragment().onActivityResult(101, Activity.RESULT_OK, null);
    }
}
