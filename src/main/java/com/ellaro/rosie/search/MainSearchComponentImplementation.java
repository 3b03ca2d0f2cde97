/*
 * Holds the selectable travel-date window for the main search screen, clamps chosen dates into it,
 * and asks the rebate service which of the user's selected rebate cards apply to the current
 * route. The constructor fixes the window once, from the moment of construction to one day short
 * of a year later, so it does not move while the instance lives. The other collaborators are
 * assigned from outside after construction and must be in place before checkForRebateCards runs.
 * Results of the rebate lookup go back to the owning component, which supplies route and dates and
 * shows or hides the applied cards.
 */
package com.ellaro.rosie.search;

import android.content.SharedPreferences;

import com.ellaro.Session;
import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.PassengerDto;
import com.ellaro.rosie.model.RebateCard;
import com.ellaro.rosie.module.ApiLocale;
import com.ellaro.rosie.rebateCards.RebateService;
import com.ellaro.rosie.rebateCards.RouteRebateCard;
import com.ellaro.rosie.rebateCards.RouteRebateList;
import com.ellaro.rosie.rebateCards.RouteRebateListResponseDto;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.tracking.data.QueryDestinationDto;
import com.ellaro.rosie.wsclient.model.QueryMode;
import com.ellaro.rosie.wsclient.model.dto.SearchOptions;
import com.ellaro.rosie.wsclient.model.dto.SearchTriggerQueryDtoV5;

import hirondelle.date4j.DateHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class MainSearchComponentImplementation {




    /** The min date. */
    public Date earliestDate;
    /**
     * Upper bound of the window; like earliestDate it keeps the time of day of construction.
     */
    public Date latestDate;

    @ApiLocale
    String apiLocale;

    Session session;

    Currency currency;

    RebateService rebateService;

    SearchService searchServiceV5;

    SharedPreferences sharedPreferences;

    /**
     * Source of route, dates and round-trip flag, and receiver of the card results; set once in
     * the constructor.
     */
    MainSearchComponent mainSearchComponent;



    public MainSearchComponentImplementation(MainSearchComponent mainSearchComponent) {

        this.mainSearchComponent = mainSearchComponent;
        initDateBounds();
    }

    protected void initDateBounds() {
        this.earliestDate = new Date();

        // Selectable range: from now until one day short of a year ahead
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        // Example: built at 14:00 on day D, latestDate becomes 14:00 on D plus one year minus one
        // day.
        calendar.add(Calendar.DATE, -1);
        this.latestDate = calendar.getTime();
    }

    public void checkForRebateCards() {
        try {
               // Any exception while building the request, including an empty destination list at
               // get(0), is caught below and only logged, so the component's card display is left
               // as it was.
               ArrayList<QueryDestinationDto> queryDestinations = MainSearchFragment.createQueryDestinations(mainSearchComponent.getFromDate(), mainSearchComponent.getToDate(), mainSearchComponent.isRoundTripEnabled(), mainSearchComponent.getFromPosition(), mainSearchComponent.getToPosition());
               ArrayList<PassengerDto> passengers = new ArrayList<PassengerDto>();
               // The request carries exactly one placeholder passenger aged 21.
               passengers.add(new PassengerDto());
               passengers.get(0).age = 21;
               // A first destination without a position skips the lookup entirely; nothing is
               // shown, hidden or recounted.
               if (queryDestinations.get(0).getPosition() != null) {
                   SearchOptions searchQuery = getSearchQueryDto(apiLocale, currency, queryDestinations, passengers, SearchMetadataViewModel.getTravelModes());
                   if (searchQuery != null) {
                       rebateService.fetchRebatesForRoute(new Observer<RouteRebateListResponseDto>() {
                           RouteRebateListResponseDto routeRebateListResponse;

                           @Override
                           public void onSubscribe(Disposable d) {

                           }

                           @Override
                           public void onNext(RouteRebateListResponseDto routeRebateListResponseDto) {
                               // Only the last emitted response is kept; onComplete reads it.
                               this.routeRebateListResponse = routeRebateListResponseDto;
                           }

                           @Override
                           public void onError(Throwable e) {
                               // On error the cards are hidden but, unlike onComplete, the
                               // selected-card count is not refreshed.
                               mainSearchComponent.hideCardsApplied();
                           }

                           @Override
                           public void onComplete() {
                               List<RebateCard> cards = new ArrayList<>();
                               if (routeRebateListResponse != null) {
                                   // For each group with at least one card, the card the session
                                   // holds for that group's service provider counts only if its id
                                   // appears among the group's route cards. Example: two groups
                                   // from different providers that both select card id X yield one
                                   // entry, because the inner scan skips ids already collected.
                                   for (int i = 0; i < routeRebateListResponse.getGroups().length; i++) {
                                       RouteRebateList routeRebateList = routeRebateListResponse.getGroups()[i];
                                       if (routeRebateList.getCards() != null && routeRebateList.getCards().length > 0) {
                                           RebateCard card = session.getSelectedRebateCard(routeRebateList.getServiceProvider());
                                           if (card != null) {
                                               for(RouteRebateCard routeRebateCard : routeRebateList.getCards()) {
                                                   if(routeRebateCard.getId().equals(card.getId())) {
                                                       boolean cardFound = false;
                                                       for (RebateCard rebateCard : cards) {
                                                           if (rebateCard.getId().equals(card.getId())) {
                                                               cardFound = true;
                                                               break;
                                                           }
                                                       }
                                                       if (!cardFound) {
                                                           cards.add(card);
                                                       }
                                                       // One match per group is enough, so the scan of this
                                                       // group's cards stops here.
                                                       break;
                                                   }
                                               }
                                           }
                                       }
                                   }
                                   if (cards.size() > 0) {
                                       mainSearchComponent.showCardsApplied(cards);
                                   } else {
                                       mainSearchComponent.hideCardsApplied();
                                   }
                               } else {
                                   mainSearchComponent.hideCardsApplied();
                               }
                               // Runs on every completion, whether cards were shown or hidden.
                               mainSearchComponent.updateSelectedCardsCount();
                           }
                       }, searchQuery);
                   }
               }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    private SearchOptions getSearchQueryDto(String locale, Currency currency, List<QueryDestinationDto> queryDestinations,
                                            List<PassengerDto> passengers, List<QueryMode> queryModes) {
        // A missing preference passes null as the test key.
        String abTestKey = sharedPreferences.getString("AB_TEST_PARAMETERS", null);
        SearchTriggerQueryDtoV5 searchQueryDto = searchServiceV5.getSearchQueryDtoV5(currency, queryDestinations, passengers, queryModes, true, abTestKey);
        // The rebate service takes the same request body in the older package's class.
        return searchQueryDto != null ? new com.google.gson.Gson().fromJson(new com.google.gson.Gson().toJson(searchQueryDto.getSearchOptions()), SearchOptions.class) : null;
    }


    /**
     * Clamps date in place to the window with both bounds cut back to midnight, and returns true
     * on every path. A null argument is replaced only locally, so the caller sees no change.
     * Example: a date at 09:00 on the latest day lies after that day's midnight and is moved back
     * to 00:00 of the same day.
     */
    public boolean validateDate(Date date)
    {
        Calendar earliestDateSelectable = Calendar
                .getInstance(Locale.getDefault());
        Calendar latestDateSelectable = Calendar.getInstance(Locale.getDefault());
        latestDateSelectable.setTime(latestDate);
        earliestDateSelectable.setTime(earliestDate);
        latestDateSelectable.set(Calendar.MILLISECOND, 0);
        latestDateSelectable.set(Calendar.SECOND, 0);
        latestDateSelectable.set(Calendar.HOUR_OF_DAY, 0);
        latestDateSelectable.set(Calendar.MINUTE, 0);

        earliestDateSelectable.set(Calendar.MILLISECOND, 0);
        earliestDateSelectable.set(Calendar.SECOND, 0);
        earliestDateSelectable.set(Calendar.HOUR_OF_DAY, 0);
        earliestDateSelectable.set(Calendar.MINUTE, 0);

        if (date == null) {
            date = earliestDateSelectable.getTime();
        }

        // setTime mutates the caller's Date object rather than returning a new one.
        if (date.before(earliestDateSelectable.getTime())) {
            date.setTime(earliestDateSelectable.getTime().getTime());
            return true;
        } else if (date.after(latestDateSelectable.getTime())) {
            date.setTime(latestDateSelectable.getTime().getTime());
            return true;
        }
        return true;
    }

    /**
     * Checks date bounds.
     *
     * @param date
     *            the date
     * @return the date
     */
    public Date checkDateBounds(Date date) {
        // This first pass uses the untruncated bounds and swaps in new Date copies, so the
        // caller's object is not touched when a bound is hit; a null date throws here.
        if (date.after(latestDate))
            date = new Date(latestDate.getTime());
        if (date.before(earliestDate))
            date = new Date(earliestDate.getTime());
        // After the first pass the date is at or after earliestDate, so only the upper midnight
        // bound can still apply; when neither bound was hit, this mutates the caller's own Date.
        validateDate(date);
        return date;
    }


    /**
     * Check date bounds.
     *
     * @param departure the departure
     * @param date      the date
     * @return the date
     */
    public Date checkDateBounds(Date departure, Date date) {
        // A return date earlier than departure on a different day is moved to departure plus five
        // days; an earlier time on the same day is kept. Example: departure at 10:00 on day D and
        // return on D minus 2 gives 10:00 on D plus 5, which is then clamped to the window.
        try {
            if (date != null && date.before(departure)) {
                if (!DateHelper.isSameDay(departure, date)) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(departure);
                    cal.add(Calendar.DATE, 5);
                    date = cal.getTime();
                }
            }

            return checkDateBounds(date);
        } catch (Exception ex) {
            // A null departure with a non-null date throws at before and comes back unclamped; a
            // null date throws in the single-argument clamp, so null is returned.
            Timber.e(ex);
        }
        return date;
    }

}
