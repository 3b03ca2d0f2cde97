/*
 * Converts one server search result into the collections a journey results screen reads. The
 * constructor only stores its inputs. transform then builds, for each of four sort variants, the
 * ordered trip-map keys for regular and alternative-date journeys. It turns the keys of one chosen
 * variant into slim journey DTOs, registers stations, and wraps each slim journey in a cell view
 * model. Journeys flagged as alternative dates are removed from the regular collections so each
 * appears in one list. Exceptions are printed and swallowed, so callers can get a partly filled
 * object back.
 */
package com.ellaro.rosie.adapter.viewdto;

import android.content.res.Resources;

import com.ellaro.rosie.adapter.ModelMigrator;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;
import com.ellaro.rosie.model.CompanyDtoV5;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.RecommendationsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchQueryDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SearchResultDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentDetailsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.ellaro.rosie.wsclient.model.dto.v5.SortVariant;
import com.ellaro.rosie.wsclient.model.dto.v5.Stations;
import com.ellaro.rosie.wsclient.model.dto.v5.StationsDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.TripDetailsDtoV5;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import com.google.common.base.Converter;
import com.google.common.base.Function;
import com.google.common.collect.Collections2;
import com.google.common.collect.Lists;

/**
 * Model for results. It is filled with the
 * data received from the server.
 */
public class ResultsModelV5Dto implements ModelMigrator<ResultsModelV5Dto> {
    /**
     * Maps a sort variant name to keys of outbounds in that variant's server order. After
     * transform, keys of alternative-date journeys are removed from each of the four entries that
     * is present.
     */
    public Map<String, LinkedHashSet<String>> sortedVariants = new HashMap<>();
    /**
     * Same shape as sortedVariants, but holds only trips whose isAlternativeDate flag is set.
     */
    public Map<String, LinkedHashSet<String>> alternateSortedVariants = new HashMap<>();
    public Map<String, TripDetailsDtoV5> outbounds;
    public SearchQueryDtoV5 query;
    public Stations stations = new Stations();
    /**
     * Regular slim journeys keyed like outbounds, in the order of the variant picked by
     * getSortVariant. Alternative-date keys are taken out during transform.
     */
    public Map<String, SlimJourneyV5Dto> slimJourneyV5DtoMap;
    public Map<String, SlimJourneyV5Dto> slimAlternateJourneyV5DtoMap;
    /**
     * Cell view models mapped back to their slim journey. Because this is a HashMap, the sort
     * variant's order is not kept here.
     */
    public Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels;
    public Set<JourneyOverviewCellViewModel> mAlternateJourneys;
    public Long maxLimit;
    public SegmentType queryMode;
    /**
     * Number of alternate view models plus regular view models, set as the last step of transform.
     */
    public int currentSize = 0;
    public Map<String, SegmentDetailsDtoV5> segmentDetails;
    public Long lastUpdateStamp;
    public SearchModeStatus searchModeStatus;
    private Map<String, PositionDtoV5> positions;
    private Map<String, TripDetailsDtoV5> sortedOutbound;
    private Map<String, CompanyDtoV5> companyDtoV5Map;
    private SearchResultDtoV5 searchResultDtoV5;
    private boolean isOutbound;
    private ArrayList<RecommendationsDtoV5> recommendations;
    private StationsDtoV5 stationsDtoV5;
    private Resources resources;
    private boolean isEarlierLater;
    private Locale locale;
    private Locale currencyLocale;

    public ResultsModelV5Dto() {

    }

    public ResultsModelV5Dto(Resources resources, Locale locale, Locale currencyLocale, SegmentType queryMode, SearchResultDtoV5 searchResultDtoV5,
                             Map<String, TripDetailsDtoV5> sortedOutbound, Map<String, CompanyDtoV5> companyDtoV5Map,
                             Map<String, SegmentDetailsDtoV5> segmentDetails, Map<String, PositionDtoV5> positions,
                             Long lastUpdateStamp, Long maxLimit, SearchModeStatus searchModeStatus,
                             boolean isEarlierLater,
                             boolean isOutbound, ArrayList<RecommendationsDtoV5> recommendations, StationsDtoV5 stationsDtoV5) {
        this.resources = resources;
        this.locale = locale;
        this.currencyLocale = currencyLocale;
        this.queryMode = queryMode;
        this.searchResultDtoV5 = searchResultDtoV5;
        this.sortedOutbound = sortedOutbound;
        this.companyDtoV5Map = companyDtoV5Map;
        this.segmentDetails = segmentDetails;
        this.positions = positions;
        this.lastUpdateStamp = lastUpdateStamp;
        this.maxLimit = maxLimit;
        this.searchModeStatus = searchModeStatus;
        this.isOutbound = isOutbound;
        this.recommendations = recommendations;
        this.stationsDtoV5 = stationsDtoV5;
        this.isEarlierLater = isEarlierLater;
    }

    /**
     * The order matters because getSortVariant reads the sortedVariants and
     * alternateSortedVariants fields, so both must be filled before getSlimJourneys runs. Returns
     * this even when a step throws, leaving later fields at their earlier values.
     */
    public ResultsModelV5Dto transform() {
        try {
            sortedVariants = getSortedVariants(false);
            alternateSortedVariants = getSortedVariants(true);
            outbounds = sortedOutbound;
            query = searchResultDtoV5.getQuery();
            slimJourneyV5DtoMap = getSlimJourneys(isEarlierLaterEnabled(), false);
            slimAlternateJourneyV5DtoMap = getSlimJourneys(isEarlierLaterEnabled(), true);
            try {
                // Stations are added before the removals. A variant missing from sortedVariants
                // makes get return null and throw, and this order keeps that from skipping the
                // stations.
                stations.addStations(stationsDtoV5, positions);
                // Alternate keys come from the same server list as the regular keys, and the
                // regular filter accepts any listed trip, so every alternate key is also a regular
                // key. Removing through keySet deletes those entries from the map. Example:
                // regular {a,b,c} and alternate {b} leave {a,c}.
                slimJourneyV5DtoMap.keySet().removeAll(slimAlternateJourneyV5DtoMap.keySet());
                // If one of these lookups returns null and throws, the variants on the following
                // lines keep their alternative-date keys.
                sortedVariants.get(SortVariant.DEPARTURE_TIME.getVariant()).removeAll(slimAlternateJourneyV5DtoMap.keySet());
                sortedVariants.get(SortVariant.CHEAPEST_PRICE.getVariant()).removeAll(slimAlternateJourneyV5DtoMap.keySet());
                sortedVariants.get(SortVariant.RECOMMENDED.getVariant()).removeAll(slimAlternateJourneyV5DtoMap.keySet());
                sortedVariants.get(SortVariant.FASTEST.getVariant()).removeAll(slimAlternateJourneyV5DtoMap.keySet());
            } catch (Exception e) {
                e.printStackTrace();
            }
            newViewModels = new HashMap<>();
            newViewModels = addSlimJourneys(slimJourneyV5DtoMap);
            mAlternateJourneys = new HashSet<>();
            mAlternateJourneys = addAlternateJourneySet(slimAlternateJourneyV5DtoMap);
            // Counts view models rather than slim journeys. If two view models compare equal, they
            // collapse in the HashSet or HashMap and are counted once.
            currentSize = mAlternateJourneys.size() + newViewModels.values().size();
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return this;
    }

    /**
     * Walks the keys of the variant chosen by getSortVariant in order, looks each one up in
     * sortedOutbound and builds its slim journey. The LinkedHashMap keeps that order. A null key
     * set or a failing entry ends the loop inside the try, so the map holds only the entries built
     * before it.
     */
    private Map<String, SlimJourneyV5Dto> getSlimJourneys(boolean isEarlierLater, boolean isAlternate) {
        LinkedHashSet<String> sortVariantKeys;
        Map<String, SlimJourneyV5Dto> slimJourneyV5DtoMap = new LinkedHashMap<>();
        sortVariantKeys = getSortVariant(isEarlierLater, isAlternate);
            NumberFormat currencyFormatter = NumberFormatUtils.getCurrencyInstance(currencyLocale);
            try {
                for (String key : sortVariantKeys) {
                    TripDetailsDtoV5 tripDetailsDtoV5 = sortedOutbound.get(key);
                    SlimJourneyV5Dto slimJourneyV5Dto =
                            new SlimJourneyV5Dto(resources, locale, (DecimalFormat) currencyFormatter, segmentDetails,
                                    positions, tripDetailsDtoV5, key,
                                    searchResultDtoV5.getCurrencies().keySet(), companyDtoV5Map,
                                    companyDtoV5Map.get(tripDetailsDtoV5.companyId), isOutbound, recommendations).transform();
                    slimJourneyV5DtoMap.put(key, slimJourneyV5Dto);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return slimJourneyV5DtoMap;


    }

    /**
     * The earlier/later search mode orders by departure time, and every other case orders by
     * cheapest price. isAlternate picks the alternate or regular map. Returns null when that
     * variant is absent.
     */
    private LinkedHashSet<String> getSortVariant(boolean isEarlierLater, boolean isAlternate) {
        if (isEarlierLater) {
            return isAlternate ? alternateSortedVariants.get(SortVariant.DEPARTURE_TIME.getVariant()) :
                    sortedVariants.get(SortVariant.DEPARTURE_TIME.getVariant());
        } else {
            return isAlternate ? alternateSortedVariants.get(SortVariant.CHEAPEST_PRICE.getVariant()) :
                    sortedVariants.get(SortVariant.CHEAPEST_PRICE.getVariant());
        }
    }

    /**
     * Variants are inserted in a fixed order: price, departure time, recommended, fastest. If one of them
     * throws, that variant and all later ones are missing from the returned map.
     */
    private Map<String, LinkedHashSet<String>> getSortedVariants(boolean isAlternate) {
        Map<String, LinkedHashSet<String>> sortedVariants = new LinkedHashMap<>();
        try {
            // A null id array for a variant makes the loop in getSortVariantJourneys throw, and
            // the exception lands in the catch below.
            sortedVariants.put(SortVariant.CHEAPEST_PRICE.getVariant(),
                    getSortVariantJourneys(sortedOutbound, searchResultDtoV5.getSortVariants().get(SortVariant.CHEAPEST_PRICE.getVariant()), isAlternate));
            sortedVariants.put(SortVariant.DEPARTURE_TIME.getVariant(),
                    getSortVariantJourneys(sortedOutbound, searchResultDtoV5.getSortVariants().get(SortVariant.DEPARTURE_TIME.getVariant()), isAlternate));
            sortedVariants.put(SortVariant.RECOMMENDED.getVariant(),
                    getSortVariantJourneys(sortedOutbound, searchResultDtoV5.getSortVariants().get(SortVariant.RECOMMENDED.getVariant()), isAlternate));
            sortedVariants.put(SortVariant.FASTEST.getVariant(),
                    getSortVariantJourneys(sortedOutbound, searchResultDtoV5.getSortVariants().get(SortVariant.FASTEST.getVariant()), isAlternate));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sortedVariants;
    }

    /**
     * True only when the query holds a search mode stored under this query mode's enum name and
     * that mode carries extension info.
     */
    private boolean isEarlierLaterEnabled() {
        return (searchResultDtoV5.getQuery().getSearchModes() != null &&
                searchResultDtoV5.getQuery().getSearchModes().containsKey(queryMode.name()) &&
                searchResultDtoV5.getQuery().getSearchModes().get(queryMode.name()).getExtension_info() != null);
    }

    /**
     * Null or empty input gives an empty set. The slim journeys' order is lost because the view
     * models go into HashSets.
     */
    private Set<JourneyOverviewCellViewModel> addAlternateJourneySet(Map<String, SlimJourneyV5Dto> slimAlternateJourneyV5DtoMap) {
        Set<JourneyOverviewCellViewModel> mAlternateJourneys = new HashSet<>();
        if (slimAlternateJourneyV5DtoMap != null && slimAlternateJourneyV5DtoMap.size() > 0) {
            HashSet<JourneyOverviewCellViewModel> alternateViewModels = new HashSet<>();
            for (SlimJourneyV5Dto slimJourney : slimAlternateJourneyV5DtoMap.values()) {
                JourneyOverviewCellViewModel viewModel = new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(resources,
                        slimJourney, false).transform();
                alternateViewModels.add(viewModel);
            }
            mAlternateJourneys.addAll(alternateViewModels);
        }
        return mAlternateJourneys;
    }

    /**
     * Wraps each regular slim journey in a cell view model. A view model equal to an earlier one
     * replaces that entry's value.
     */
    private Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> addSlimJourneys(Map<String, SlimJourneyV5Dto> slimJourneyV5DtoMap) {
        List<SlimJourneyV5Dto> mutableCopy = Lists.newArrayList(slimJourneyV5DtoMap.values());
        Map<JourneyOverviewCellViewModel, SlimJourneyV5Dto> newViewModels = new HashMap<>();
        for (SlimJourneyV5Dto slimJourney : mutableCopy) {
            JourneyOverviewCellViewModel viewModel = new JourneyOverviewCellViewSlimJourneyV5ModelAdapter(resources,
                    slimJourney, false).transform();
            newViewModels.put(viewModel, slimJourney);
        }
        return newViewModels;
    }

    /**
     * Returns trip-map keys for the given journey ids, in the order of journeyIds. It skips ids
     * with no trip in the map and, when isAlternate is set, trips not flagged as alternative
     * dates. Both sides are narrowed to int before matching. Example: ids [7,3,9] with trips 3 and
     * 7 in the map, only 7 flagged, gives the keys of 7 then 3 when regular and only 7's key when
     * alternate.
     */
    public static LinkedHashSet<String> getSortVariantJourneys(Map<String, TripDetailsDtoV5> hashMap,
                                                               final long[] journeyIds,
                                                               boolean isAlternate) throws Exception {
        final ArrayList<Integer> arrayKeys = new ArrayList<>();
        for (long journeyId : journeyIds) arrayKeys.add((int) journeyId);
        // Collections2.filter returns a lazy view, which is evaluated when the LinkedHashSet below
        // iterates it.
        Collection<TripDetailsDtoV5> filteredTrips = Collections2.filter(hashMap.values(), new PredicateUtil<TripDetailsDtoV5>() {
            @Override
            public boolean apply(TripDetailsDtoV5 input) {
                return (arrayKeys.contains(input.journeyId.intValue())) ?
                        (isAlternate ? input.isAlternativeDate : true) : false;
            }
        });
        Collection<Integer> filteredJourneyIds = Collections2.transform(filteredTrips, new Function<TripDetailsDtoV5, Integer>() {
            @Override
            public Integer apply(TripDetailsDtoV5 tripDetailsDtoV5) {
                return tripDetailsDtoV5.journeyId.intValue();
            }
        });
        // Keep the server's ordering of arrayKeys, restricted to journeys that passed the filter
        LinkedHashSet<Integer> hashSetKeys = new LinkedHashSet<>(filteredJourneyIds);
        LinkedHashSet<Integer> oldKeys = new LinkedHashSet<>(arrayKeys);
        // oldKeys ends up holding the requested ids that have no matching trip. Subtracting them
        // from arrayKeys leaves the found ids in request order, with repeated ids collapsed to
        // one.
        oldKeys.removeAll(hashSetKeys);
        LinkedHashSet<Integer> remainingKeys = new LinkedHashSet<>(arrayKeys);
        remainingKeys.removeAll(oldKeys);
        ArrayList<Integer> remainingKeyList = new ArrayList<>(remainingKeys);

        Collection<String> remainingKeyStrings = Collections2.transform(remainingKeyList, new Function<Integer, String>() {
            @Override
            public String apply(Integer input) {
                return String.valueOf(input);
            }
        });
        ArrayList<String> arrayKeyPrefix = new ArrayList<>(remainingKeyStrings);
        LinkedHashSet<String> actualKeys = new LinkedHashSet<>();
        // Maps each id back to its trip-map key through a linear scan, so the cost grows with the
        // number of ids times the map size.
        for (int j = 0; j < remainingKeyStrings.size(); j++) {
            actualKeys.add(getKeyName(hashMap, arrayKeyPrefix.get(j)));
        }
        return actualKeys;
    }

    /**
     * Returns the key of the first entry, in the map's iteration order, whose trip journeyId
     * matches the decimal string, or null when none matches. Callers here only pass ids taken from
     * the map's own trips.
     */
    private static String getKeyName(Map<String, TripDetailsDtoV5> hashMap, String journeyId) {
        for (Map.Entry<String, TripDetailsDtoV5> entry : hashMap.entrySet()) {
            if (String.valueOf(entry.getValue().journeyId.intValue()).equals(journeyId)) {
                return entry.getKey();
            }
        }
        return null;
    }
}
