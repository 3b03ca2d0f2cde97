/*
 * Abstract base for the search result screens. Subclasses fill in the query destinations,
 * passengers, search id and uuid, and implement showMapIcon. It builds the action bar title and
 * dates from the first two destinations and tracks which panels are open through flags saved
 * across recreation. It also opens, refreshes or removes the leg-details and inbound-result
 * fragments. Those fragments are found by fixed string tags, placed in the frame_single_trip or
 * frame_round_trip containers and added to the back stack, so later lookups and pops can find
 * them. A later call with a fragment already present refreshes it instead of adding another.
 */
package com.ellaro.rosie.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.ellaro.Session;
import com.ellaro.rosie.R;
import com.ellaro.rosie.analytics.dto.SearchParamContextDto;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.InboundSearchResultsFragment;
import com.ellaro.rosie.fragment.LegDetailsFragment;
import com.ellaro.rosie.fragment.OutboundSearchResultsFragment;
import com.ellaro.rosie.fragment.RoundTripLegDetailsFragment;
import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.rebateCards.RebateCard;
import com.ellaro.rosie.rebateCards.RebateGroupDto;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.util.DatePrinter;
import com.ellaro.rosie.wsclient.model.dto.PassengerDto;
import com.ellaro.rosie.wsclient.model.dto.QueryDestinationDto;
import com.typesafe.config.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

import net.tribe7.common.base.Strings;

public abstract class SearchFlowActivity extends BaseActivity
{
    /**
     * Saved and restored through the bundle, and reapplied to the share icon on every onResume.
     */
    protected boolean showShareOption = false;
    protected boolean isMapOpen = false;
    /**
     * Unlike the other open-state flags, this one is not written to the saved-instance bundle.
     */
    boolean isInboundOpen = false;
    protected boolean isLegDetailsOpen = false;
    /**
     * Set by openSingleTripFragment and openRoundtripFragment to the fragment that was found or
     * newly created.
     */
    protected BaseLegDetailsFragment fragmentLegDetails;
    protected String mSearchId;
    protected String uuid;
    Locale mLocale;
    Session mSession;
    Provider<SearchServiceV5Interface> searchServiceV5;
    Provider<SearchServiceV5Interface> searchServiceV5Train;
    Provider<SearchServiceV5Interface> searchServiceV5Flight;
    Provider<SearchServiceV5Interface> searchServiceV5Bus;
    public Config mConfig;
    protected ArrayList<PassengerDto> mPassengerDtos;
    /**
     * Index 0 is read as the departure and index 1 as the arrival, so title and leg-details code
     * need at least two entries.
     */
    protected ArrayList<QueryDestinationDto> mQueryDestinationDtos;
    protected SearchParamContextDto searchParams;
    // The older filter bar ui.view.FilterBar.FilterJourneyView can't be built beside the current
    // model.viewmodel.FilterViewModel; nothing reads this field, which holds it as its CoordinatorLayout.
    protected androidx.coordinatorlayout.widget.CoordinatorLayout filterJourneyView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        // These keys must match the ones read back in onRestoreInstanceState.
        outState.putBoolean("showShareOption", showShareOption);
        outState.putBoolean("isMapOpen", isMapOpen);
        outState.putBoolean("isLegDetailsOpen", isLegDetailsOpen);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null)
        {
            // Goes through the setter so the share icon updates at once; this needs the custom
            // action bar view from initTitle to be present already.
            setShowShareOption(savedInstanceState.getBoolean("showShareOption"));
            isMapOpen = savedInstanceState.getBoolean("isMapOpen");
            isLegDetailsOpen = savedInstanceState.getBoolean("isLegDetailsOpen");
        }
    }

    // Takes the part before the first comma; names longer than 15 chars are cut to 12 plus "..."
    public static String cityNameFromFullName(String fullName)
    {
        try
        {
            if (!Strings.isNullOrEmpty(fullName))
            {
                int indexOfComma = fullName.indexOf(",");
                // Only a comma after the first character splits the name, so "Berlin, Germany"
                // gives "Berlin", while a leading comma keeps the whole string.
                String s = (indexOfComma > 0) ? fullName.substring(0, indexOfComma) : fullName;
                // "Frankfurt am Main" has 17 characters, over 15, so it becomes "Frankfurt am..."
                // (12 characters plus the dots, 15 in total).
                fullName = (s.length() > 15) ? (s.substring(0, 12) + "...") : s;
            }
        }
        catch (Exception ignored)
        {
        }
        // Null or empty input is returned unchanged.
        return fullName;
    }

    /**
     * Same comma split as cityNameFromFullName but with no length cap, so "Frankfurt am Main,
     * Germany" gives "Frankfurt am Main".
     */
    public static String cityNameFromFullNameNoTrunc(String fullName)
    {
        try
        {
            if (!Strings.isNullOrEmpty(fullName))
            {
                int indexOfComma = fullName.indexOf(",");
                fullName = (indexOfComma > 0) ? fullName.substring(0, indexOfComma) : fullName;
            }
        }
        catch (Exception ignored)
        {
        }
        return fullName;
    }

    /**
     * Expects s to contain '-' after its first character; with no '-' the span ends become
     * negative and setSpan throws.
     */
    public static Spannable makeTitleSpannable(Context context, String s)
    {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(s);
        // For "Berlin - Paris" the dash is at 7: the left spans cover 0 to 7 (white only to 6,
        // leaving the space before the dash uncoloured) and the right spans cover 8 to 14; the
        // dash itself gets no span.
        int arrowPosition = s.indexOf('-');
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), 0, arrowPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.0F), 0, arrowPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, arrowPosition - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.NORMAL), arrowPosition + 1, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.0F), arrowPosition + 1, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), arrowPosition + 1, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reapplies the share icon state after a restore or a return to this screen; uses the
        // custom action bar view, so initTitle must already have run.
        updateTitle(showShareOption);
    }

    protected void initTitle()
    {
        String title;
        String subtitle;

        final String fromCity = cityNameFromFullName(mQueryDestinationDtos.get(0).position.positionName);
        final String toCity = cityNameFromFullName(mQueryDestinationDtos.get(1).position.positionName);
        title = fromCity + " - " + toCity;
        // The departure date always goes into the subtitle; the second date is appended after " -
        // " only when it is non-empty, as on a round trip.
        subtitle = DatePrinter.prettyPrintDateLocalizedFormat(getResources(), mQueryDestinationDtos.get(0).date);
        if (!Strings.isNullOrEmpty(mQueryDestinationDtos.get(1).date))
        {
            subtitle += " - " + DatePrinter.prettyPrintDateLocalizedFormat(getResources(), mQueryDestinationDtos.get(1).date);
        }
        final ActionBar actionbar = getSupportActionBar();

        // A null action bar skips all title setup, so later casts of getCustomView have no view to
        // work on.
        if (actionbar != null)
        {
            actionbar.setDefaultDisplayHomeAsUpEnabled(false);
            actionbar.setDisplayHomeAsUpEnabled(false);
            actionbar.setDisplayShowCustomEnabled(true);
            actionbar.setDisplayShowHomeEnabled(false);
            actionbar.setDisplayShowTitleEnabled(false);
            actionbar.setDisplayUseLogoEnabled(false);
            actionbar.setHomeButtonEnabled(false);
            actionbar.setElevation(10);

            View mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar, null);
            getSupportActionBar().setCustomView(mCustomView);
            Toolbar parent = (Toolbar) mCustomView.getParent();
            // Removes the Toolbar's content insets so the custom view fills the bar.
            parent.setContentInsetsAbsolute(0, 0);

            OystrActionBar ab = (OystrActionBar) getSupportActionBar().getCustomView();
            ab.setTitle(makeTitleSpannable(this, title));
            ab.setSubtitle(subtitle);
            ab.hideShareIcon();
            // The passenger count is shown as its decimal string, for example "2" for two
            // passengers.
            ab.setSubtitlePassenger(mPassengerDtos.size() + "");
        }
    }

    protected void updateTitle(boolean showShareOption)
    {
        // The parameter, not the field, chooses the icon state; setShowShareOption keeps the two
        // in step.
        OystrActionBar ab = (OystrActionBar) getSupportActionBar().getCustomView();
        if (showShareOption)
        {
            ab.getShareIcon().setVisibility(View.VISIBLE);
        }
        else
        {
            ab.hideShareIcon();
        }
    }

    public void setShowShareOption(boolean showShareOption)
    {
        this.showShareOption = showShareOption;
        updateTitle(showShareOption);
    }

    /**
     * Called with false whenever a leg-details fragment is shown.
     */
    public abstract void showMapIcon(boolean show);

    /**
     * Collects the rebate card selected in the session for each service provider.
     *
     * @return the selected rebate cards, empty if none
     */
    public List<RebateCard> getSelectedRebates()
    {
        List<RebateCard> selectedRebates = new ArrayList<>();
        // A null group list from the session gives an empty result rather than null.
        final List<RebateGroupDto> rebateGroupDtos = mSession.getRebateCards();
        if (rebateGroupDtos != null)
        {
            for (RebateGroupDto rebateGroup : rebateGroupDtos)
            {
                // Looks up the selection by each group's service provider; groups with no selected
                // card are skipped, so the result may be shorter than the group list.
                // The session holds the current model.RebateCard; the leg details take this older form.
                com.ellaro.rosie.model.RebateCard sessionCard = mSession.getSelectedRebateCard(rebateGroup.getServiceProvider());
                if (sessionCard != null)
                {
                    // Only the id, provider and group name are copied into the older RebateCard
                    // form.
                    RebateCard selectedCard = new RebateCard();
                    selectedCard.setId(sessionCard.getId());
                    selectedCard.setProvider(sessionCard.getProvider());
                    selectedCard.setGroupName(sessionCard.getGroupName());
                    selectedRebates.add(selectedCard);
                }
            }
        }
        return selectedRebates;
    }

    /**
     * Fills the dto with search id, uuid, selected rebates and both position ids, then sends
     * one-way legs to the single-trip details and round-trip legs to the inbound results list. The
     * transaction begun here is committed by the callee only when it adds a new fragment.
     */
    public void makeLegDetailsFragment(LegDetailsDto legDetailsDto)
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Fade-in on enter and no animation (0) on exit.
        fragmentTransaction.setCustomAnimations(R.anim.slow_fade_in, 0);
        legDetailsDto.setSearchId(mSearchId);
        legDetailsDto.setUuid(uuid);
        legDetailsDto.setRebates(getSelectedRebates());
        // Position ids are turned into strings by concatenation with "".
        legDetailsDto.setDeparturePositionID(mQueryDestinationDtos.get(0).position.positionId + "");
        legDetailsDto.setArrivalPositionID(mQueryDestinationDtos.get(1).position.positionId + "");

        if (!legDetailsDto.isRoundTrip())
        {
            openSingleTripFragment(legDetailsDto, fragmentManager, fragmentTransaction);
        }
        else
        {
            openInboundResultFragment(legDetailsDto, fragmentManager, fragmentTransaction);
        }
    }

    public void openSingleTripFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction)
    {
        try
        {
            // Set before the lookup, so it is already true if the code below throws into the
            // catch.
            isLegDetailsOpen = true;
            legDetailsDto.setUuid(uuid);
            // Looking up by tag lets a repeat selection refresh the showing fragment in place
            // instead of stacking another.
            fragmentLegDetails = (BaseLegDetailsFragment) fragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.LegDetailsFragment");
            if (fragmentLegDetails != null)
            {
                fragmentLegDetails.refreshLegDetails(legDetailsDto);
            }
            else
            {
                fragmentLegDetails = LegDetailsFragment.newInstance(searchParams, legDetailsDto);
                fragmentTransaction.replace(R.id.frame_single_trip, fragmentLegDetails, "com.ellaro.rosie.fragments.LegDetailsFragment");
                // The back-stack name equals the tag, and removeLegDetailsFragment later pops this
                // entry.
                fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.LegDetailsFragment");
                fragmentTransaction.commit();
            }
            showMapIcon(false);
        }
        catch (Exception ignored)
        {
            // Failures are only printed; the caller is not told.
            ignored.printStackTrace();
        }
    }

    public void openInboundResultFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction)
    {
        legDetailsDto.setSearchId(mSearchId);
        isInboundOpen = true;
        legDetailsDto.setUuid(uuid);
        final Fragment inboundResultsFragment = fragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
        if (inboundResultsFragment != null)
        {
            ((InboundSearchResultsFragment) inboundResultsFragment).refreshInboundResults(legDetailsDto);

        }
        else
        {
            boolean showFilter = true;
            // The filter shows by default; the "show_filter" intent extra, when present, decides.
            if (getIntent().hasExtra("show_filter"))
            {
                showFilter = getIntent().getBooleanExtra("show_filter", true);
            }

            fragmentTransaction.replace(R.id.frame_single_trip, InboundSearchResultsFragment.newInstance(legDetailsDto, searchParams, showFilter), "com.ellaro.rosie.fragments.InboundSearchResultsFragment");
            fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
            fragmentTransaction.commit();
        }
    }

    //For Round Trip Only
    public void openRoundtripFragment(LegDetailsDto legDetailsDto, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction)
    {
        isLegDetailsOpen = true;
        legDetailsDto.setUuid(uuid);
        legDetailsDto.setSearchId(mSearchId);

        legDetailsDto.setRebates(getSelectedRebates());
        legDetailsDto.setDeparturePositionID(mQueryDestinationDtos.get(0).position.positionId + "");
        legDetailsDto.setArrivalPositionID(mQueryDestinationDtos.get(1).position.positionId + "");


        fragmentLegDetails = (BaseLegDetailsFragment) fragmentManager.findFragmentByTag("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
        if (fragmentLegDetails != null)
        {
            fragmentLegDetails.refreshLegDetails(legDetailsDto);
        }
        else
        {
            fragmentLegDetails = RoundTripLegDetailsFragment.newInstance(searchParams, legDetailsDto);
            fragmentTransaction.replace(R.id.frame_round_trip, fragmentLegDetails, "com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
            fragmentTransaction.addToBackStack("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
            fragmentTransaction.commit();
        }
        showMapIcon(false);
    }

    public void removeInboundFragment()
    {
        // popBackStack removes the top back-stack entry, which is this fragment's only when it was
        // the last one added.
        final Fragment inboundResultsFragment = getSupportFragmentManager().findFragmentByTag("com.ellaro.rosie.fragments.InboundSearchResultsFragment");
        if (inboundResultsFragment != null)
        {
            getSupportFragmentManager().popBackStack();
        }
    }

    public void removeLegDetailsFragment()
    {
        try
        {
            // Cleared before the lookup; the single-trip fragment is checked first, and at most
            // one entry is popped.
            isLegDetailsOpen = false;
            final Fragment fragmentLegDetails = getSupportFragmentManager().findFragmentByTag("com.ellaro.rosie.fragments.LegDetailsFragment");
            if (fragmentLegDetails != null)
            {
                getSupportFragmentManager().popBackStack();
            }
            else
            {
                final Fragment fragmentRoundtripLegDetails = getSupportFragmentManager().findFragmentByTag("com.ellaro.rosie.fragments.RoundTripLegDetailsFragment");
                if (fragmentRoundtripLegDetails != null)
                {
                    getSupportFragmentManager().popBackStack();
                }
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

    public String getSearchId()
    {
        return mSearchId;
    }

    public void updatePrice(Price mSelectedPrice)
    {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // Forwards the price to every OutboundSearchResultsFragment the manager currently holds;
        // other fragments are ignored.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        for (Fragment f : fragmentList)
        {
            if (f instanceof OutboundSearchResultsFragment)
            {
                ((OutboundSearchResultsFragment) f).updatePrice(mSelectedPrice);
            }
        }
    }

    public int getPassngerCount()
    {
        // Counts the entries in the passenger list; it requires mPassengerDtos to be set.
        return mPassengerDtos.size();
    }
}
