/*
 * Holds the state of the journey filter screen for the outbound and inbound result lists, and
 * turns that state into predicates that filter journeys. For each direction it keeps a list of
 * expandable headers: fixed headers for sort order, number of changes and departure time, followed
 * by one header per transport mode that lists that mode's stations as checkboxes. updateStations
 * merges incoming stations into the per-mode StatFilter maps, and updateFilteredResultsNumber
 * decides which mode headers appear. initFilters rebuilds the header list from both of these.
 * transform reads the current rows back into a FilteringDto, and the predicate getters rebuild
 * that DTO for each journey they test. Most mutators act only when their direction matches
 * isInbound.
 */
package com.ellaro.rosie.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.annotation.StringRes;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.JourneyDetailOverviewV5;
import com.ellaro.rosie.model.OrderingContainer;
import com.ellaro.rosie.model.SlimJourneyV5Dto;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.internal.FilteringDto;
import com.ellaro.rosie.model.parameter.SlimJourneyOrderings;
import com.ellaro.rosie.model.viewmodel.JourneyDetailsRouteCell;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.view.expandablerecyclerview.model.Parent;
import com.ellaro.rosie.util.PredicateUtil;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.model.PositionDtoV5;
import com.ellaro.rosie.wsclient.model.dto.v5.SegmentType;
import com.ellaro.rosie.wsclient.model.dto.v5.Stations;

import hirondelle.date4j.BetterDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;
import timber.log.Timber;

/**
 * Every piece of state comes in two parallel copies, one per direction, and a boolean argument
 * picks the copy throughout the class.
 */
public class FiltersViewModel extends ViewModel {

  /**
   * The list is null until initFilters first runs. After a build it holds sort (102), changes
   * (100) and times (101) in that order, then whichever of train (104), bus (103) and airports
   * (105) have rows.
   */
  private final MutableLiveData<List<FilterHeader>> outboundFilterLiveData = new MutableLiveData<>();
  private final MutableLiveData<List<FilterHeader>> inboundFilterLiveData = new MutableLiveData<>();

  /**
   * These are per-direction journey counts per mode. A null value, or a mode count of -1, keeps
   * that mode's station header out of updateDynamicsRows.
   */
  private final MutableLiveData<FilteredResultsNumber> outboundFilteredResultsNumber = new MutableLiveData<>();
  private final MutableLiveData<FilteredResultsNumber> inboundFilteredResultsNumber = new MutableLiveData<>();
  /**
   * Holds the direction currently shown and stays null until getInbound or updateInbound sets it.
   * updateAllFilters, resetFilters, refreshFilters and updateStations compare their argument
   * against it before acting.
   */
  public MutableLiveData<Boolean> isInbound = new MutableLiveData<>();

  /**
   * filter all stations in outBounds
   */
  StatFilter busOutbound = new StatFilter();
  StatFilter flightOutbound = new StatFilter();
  StatFilter trainOutbound = new StatFilter();

  /**
   * filter all stations in inBounds
   */
  StatFilter busInbound = new StatFilter();
  StatFilter flightInbound = new StatFilter();
  StatFilter trainInbound = new StatFilter();


  private States states = States.CLOSE;

  public void setState(States state) {
    this.states = state;
  }


  public FiltersViewModel() {
  }

  /**
   * Builds the default outbound headers lazily on first access, so observers never start from a
   * null list.
   */
  public LiveData<List<FilterHeader>> getAllOutboundFilters() {
    if (outboundFilterLiveData.getValue() == null) {
      initFilters(false, true);
    }

    return outboundFilterLiveData;
  }

  /**
   * Same lazy default build as the outbound getter, for the inbound side.
   */
  public LiveData<List<FilterHeader>> getAllInboundFilters() {
    if (inboundFilterLiveData.getValue() == null) {
      initFilters(true, true);
    }

    return inboundFilterLiveData;
  }

  /**
   * Re-posts the same list object so observers redraw after rows were changed in place, for
   * example a toggled checkbox. It does this only for the direction currently shown.
   */
  public void updateAllFilters(boolean inbound) {
    if (inbound == isInbound.getValue()) {
      if (inbound) {
        inboundFilterLiveData.postValue(inboundFilterLiveData.getValue());
      } else {
        outboundFilterLiveData.postValue(outboundFilterLiveData.getValue());
      }
    }
  }

  /**
   * The first access defaults the direction to outbound (false).
   */
  public LiveData<Boolean> getInbound() {
    if (isInbound.getValue() == null) {
      isInbound.setValue(false);
    }
    return isInbound;
  }

  /**
   * setValue must run on the main thread. refreshFilters then rebuilds the new direction's list
   * with setDefault false, so earlier selections survive.
   */
  public void updateInbound(boolean isInboundOpen) {
    isInbound.setValue(isInboundOpen);
    refreshFilters(isInboundOpen);
  }


  /**
   * With setDefault true, the fixed headers are created from scratch. With false, the first three
   * existing headers are reused, which keeps their selections. If no list exists yet, only the
   * station headers end up in the result. Any exception is printed and swallowed, and the LiveData
   * then keeps its previous value.
   */
  public void initFilters(boolean isInbound, boolean setDefault) {
    try {
      List<FilterHeader> filterHeader = new ArrayList<>();

      FilterHeader changes;
      FilterHeader times;
      if (setDefault) {

        // Sort By
        ArrayList<FilterRow> sortByArray = new ArrayList<>();
        ArrayList<FilterRow> changesArray = new ArrayList<>();
        ArrayList<FilterRow> timesArray = new ArrayList<>();


        if (isInbound) {
          // transform(false) reads the outbound headers, so the inbound sort rows start with
          // whatever ordering is selected on the outbound side.
          FilteringDto filteringDto = transform(false);
          sortByArray.add(new FilterRadioButtonRow(0, R.string.price, filteringDto.getOrderingContainer()
              .getOrderingMode() == SortByMode.CHEAPEST_PRICE));
          sortByArray.add(new FilterRadioButtonRow(1, R.string.legdetail_travel_duration,
              filteringDto.getOrderingContainer().getOrderingMode() == SortByMode.FASTEST));
          sortByArray.add(new FilterRadioButtonRow(2, R.string.booked_journey_departure,
              filteringDto.getOrderingContainer().getOrderingMode() == SortByMode.DEPARTURE_TIME));
        } else {
          // On the outbound side, sorting defaults to price with the other two options unselected.
          sortByArray.add(new FilterRadioButtonRow(0, R.string.price, true));
          sortByArray.add(new FilterRadioButtonRow(1, R.string.legdetail_travel_duration, false));
          sortByArray.add(new FilterRadioButtonRow(2, R.string.booked_journey_departure, false));
        }


        // All three change options start checked, so by default no journey is rejected for its
        // stop count. transform reads them back by ids 3, 4 and 5.
        changesArray.add(new FilterCheckBoxRaw(3, R.string.leg_overview_cell_non_stop, "", true, isInbound));
        changesArray.add(new FilterCheckBoxRaw(4, R.string.one_change, "", true, isInbound));
        changesArray.add(new FilterCheckBoxRaw(5, R.string.more_then_two_changes, "", true, isInbound));

        // The single times row, id 6, starts with the full 0 to 24 hour range.
        timesArray.add(new FilterTimesRaw(6, R.string.booked_journey_departure));

        // Ids 100 to 105 are the keys that transform, deleteHeaderByType and setInitiallyExpanded
        // switch on. Sort and changes are expanded and cannot collapse; times is expanded and
        // collapsible.
        FilterHeader sort_by = new FilterHeader(102, R.string.sort_by, sortByArray, true, false, isInbound);
        changes = new FilterHeader(100, R.string.changes, changesArray, true, false, isInbound);
        times = new FilterHeader(101, R.string.times, timesArray, true, true, isInbound);

        // add every filter that we have right here
        filterHeader.addAll(Arrays.asList(sort_by, changes, times));
      } else {
        List<FilterHeader> sameValueHeaders;
        if (isInbound) {
          sameValueHeaders = inboundFilterLiveData.getValue();
        } else {
          sameValueHeaders = outboundFilterLiveData.getValue();
        }
        if (sameValueHeaders != null) {

          // The code is positional: it assumes indexes 0 to 2 hold the sort, changes and times
          // headers, the order that the default branch builds and that station headers are
          // appended after.
          filterHeader.addAll(Arrays.asList(
              sameValueHeaders.get(0),
              sameValueHeaders.get(1),
              sameValueHeaders.get(2)
              )
          );
        }
      }

      // Station headers are regenerated on every call from the StatFilter maps and the result
      // counts, whether or not defaults are applied.
      filterHeader = updateDynamicsRows(filterHeader, isInbound, setDefault);

      /**
       * refresh the ui here
       */
      if (isInbound) {
        inboundFilterLiveData.setValue(filterHeader);
      } else {
        outboundFilterLiveData.setValue(filterHeader);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds up to one station header per mode, in train, bus, airport order, and returns the same
   * list it was given after mutating it. A mode header is created only when its direction's count
   * object exists and that mode's count is not -1. Each header holds a subheader row followed by
   * one checkbox per stored station, first for departures and then for arrivals.
   */
  private List<FilterHeader> updateDynamicsRows(List<FilterHeader> filterHeader,
                                                boolean isInbound,
                                                boolean setDefault) {
    /**
     * Train
     */
    FilterHeader trainHeader = null;
    // For example, an inbound count posted for directtrain sets bus and flight to -1, so only the
    // train header can appear. Outbound counts are never set to -1, so outbound can show all three
    // mode headers.
    if ((!isInbound && outboundFilteredResultsNumber.getValue() != null && outboundFilteredResultsNumber.getValue().train != -1) ||
        (isInbound && inboundFilteredResultsNumber.getValue() != null && inboundFilteredResultsNumber.getValue().train != -1)) {

      StatFilter train;
      if (isInbound) {
        train = trainInbound;
      } else {
        train = trainOutbound;
      }

      // The expanded flag comes from the StatFilter, which setInitiallyExpanded writes, so a
      // collapsed header stays collapsed across rebuilds.
      trainHeader = new FilterHeader(104, R.string.filter_station_type_train_stations, new ArrayList<>(), train.isExpanded, true, isInbound);
      if (!train.departures.isEmpty()) {
        // Subheader rows share id 7 with the station checkboxes. transform tells them apart with
        // instanceof.
        trainHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_departure_from, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : train.departures.entrySet()) {
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          // The checkbox carries the station key as its string name and 104 as its type, which
          // lets toggleCheckBox update the matching train StatFilter. It is enabled only when the
          // map holds more than one station: a single departure gives enabled false.
          trainHeader.addRow(new FilterCheckBoxRaw(7, item.getKey(), "", item.getValue().isSelected, isInbound, 104, !(train.departures.size() == 1)));
        }
      }
      if (!train.arrivals.isEmpty()) {
        trainHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_arrival_at, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : train.arrivals.entrySet()) {
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          trainHeader.addRow(new FilterCheckBoxRaw(7, item.getKey(), "", item.getValue().isSelected, isInbound, 104, !(train.arrivals.size() == 1)));
        }
      }
    }

    /**
     * Bus
     */
    FilterHeader busHeader = null;
    if ((!isInbound && outboundFilteredResultsNumber.getValue() != null && outboundFilteredResultsNumber.getValue().bus != -1) ||
        (isInbound && inboundFilteredResultsNumber.getValue() != null && inboundFilteredResultsNumber.getValue().bus != -1)) {

      StatFilter bus;
      if (isInbound) {
        bus = busInbound;
      } else {
        bus = busOutbound;
      }

      busHeader = new FilterHeader(103, R.string.filter_station_type_bus_stations, new ArrayList<>(), bus.isExpanded, true, isInbound);
      if (!bus.departures.isEmpty()) {
        busHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_departure_from, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : bus.departures.entrySet()) {
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          // This mirrors the train rows, with type 103 routing toggles to the bus StatFilter.
          busHeader.addRow(new FilterCheckBoxRaw(7, item.getKey(), "", item.getValue().isSelected, isInbound, 103, !(bus.departures.size() == 1)));
        }
      }
      if (!bus.arrivals.isEmpty()) {
        busHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_arrival_at, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : bus.arrivals.entrySet()) {
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          busHeader.addRow(new FilterCheckBoxRaw(7, item.getKey(), "", item.getValue().isSelected, isInbound, 103, !(bus.arrivals.size() == 1)));
        }
      }
    }

    /**
     * Flights
     */
    FilterHeader airportHeader = null;
    if ((!isInbound && outboundFilteredResultsNumber.getValue() != null && outboundFilteredResultsNumber.getValue().flight != -1) ||
        (isInbound && inboundFilteredResultsNumber.getValue() != null && inboundFilteredResultsNumber.getValue().flight != -1)) {

      StatFilter flight;
      if (isInbound) {
        flight = flightInbound;
      } else {
        flight = flightOutbound;
      }


      airportHeader = new FilterHeader(105, R.string.filter_station_type_airports, new ArrayList<>(), flight.isExpanded, true, isInbound);
      if (!flight.departures.isEmpty()) {
        airportHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_departure_from, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : flight.departures.entrySet()) {

          // As for train and bus, the default also resets the stored StationsFilter selection.
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          // When setDefault is true, the stored flag was just set to true, so both branches of the
          // ternary yield the same value.
          airportHeader.addRow(new FilterCheckBoxRaw(
              7,
              item.getKey(),
              "",
              setDefault ? true : item.getValue().isSelected,
              isInbound,
              105,
              !(flight.departures.size() == 1)
          ));
        }
      }
      if (!flight.arrivals.isEmpty()) {
        airportHeader.addRow(new FilterHeaderRaw(7, R.string.filter_screen_subheader_arrival_at, ""));
        for (Map.Entry<String, StatFilter.StationsFilter> item : flight.arrivals.entrySet()) {
          if (setDefault) {
            item.getValue().isSelected = true;
          }
          airportHeader.addRow(new FilterCheckBoxRaw(
              7,
              item.getKey(),
              "",
              setDefault ? true : item.getValue().isSelected,
              isInbound,
              105,
              !(flight.arrivals.size() == 1)
          ));
        }
      }
    }

    // remove all the transport dependant rows
    deleteHeaderByType(filterHeader, 104);
    deleteHeaderByType(filterHeader, 103);
    deleteHeaderByType(filterHeader, 105);


    // A mode header with no rows, meaning both its maps are empty, is left out entirely.
    if (trainHeader != null && trainHeader.mFilterRows.size() != 0) {
      filterHeader.add(trainHeader);
    }
    if (busHeader != null && busHeader.mFilterRows.size() != 0) {
      filterHeader.add(busHeader);
    }
    if (airportHeader != null && airportHeader.mFilterRows.size() != 0) {
      filterHeader.add(airportHeader);
    }


    return filterHeader;
  }

  /**
   * Builds the flight station key. For example, name "Name" with IATA code "ABC" gives "Name
   * (ABC)"; a null or empty code leaves just the name.
   */
  private String getPlaceName(String name, String iata) {

    String placeName = name;
    if (!Strings.isNullOrEmpty(iata)) {
      placeName += " (" + iata + ")";
    }
    return placeName;
  }

  /**
   * Removes by index every entry whose id equals headerId. updateDynamicsRows calls it with ids
   * 103, 104 and 105, each of which it appends at most once per build.
   */
  private void deleteHeaderByType(List<FilterHeader> filterHeader, int headerId) {
    for (int j = 0; j < filterHeader.size(); j++) {
      if (filterHeader.get(j).getId() == headerId) {
        filterHeader.remove(j);
      }
    }
  }

  /**
   * Acts only for the direction shown. The rebuild with defaults also marks every stored station
   * selected again. The extra postValue notifies observers a second time with the same list that
   * setValue has already delivered.
   */
  public void resetFilters(boolean isInbound) {
    if (isInbound == this.isInbound.getValue()) {
      initFilters(isInbound, true);

      if (isInbound) {
        inboundFilterLiveData.postValue(inboundFilterLiveData.getValue());
      } else {
        outboundFilterLiveData.postValue(outboundFilterLiveData.getValue());
      }
    }
  }

  /**
   * If isInbound holds null, unboxing it throws, the throwable is printed, and the rebuild still
   * runs. A rebuild for the direction that is not shown is skipped.
   */
  public void refreshFilters(boolean isInbound) {

    try {
      if (isInbound != this.isInbound.getValue()) {
        return;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    initFilters(isInbound, false);
  }

  /**
   * The filter counts as default only when all three change options are checked, the time range is
   * exactly 0 to 24, and no station is excluded. The sort order is not considered, and each check
   * runs only if the previous one passed.
   */
  public boolean isFilterAtDefault(boolean isInbound) {

    FilteringDto filteringDto = transform(isInbound);

    boolean isDefault;

    isDefault = filteringDto.isDirect() && filteringDto.isOneChange() && filteringDto.isMoreChanges();

    if (isDefault) {
      isDefault = filteringDto.getFromDepartureTime() == 0 && filteringDto.getToDepartureTime() == 24;
    }

    if (isDefault) {
      isDefault = isStationsAsDefault(filteringDto);
    }

    return isDefault;
  }

  /**
   * The station lists hold unchecked stations, so all three being empty means every station
   * checkbox is checked.
   */
  private boolean isStationsAsDefault(FilteringDto filteringDto) {

    return filteringDto.getTrainStations().isEmpty() &&
        filteringDto.getBusStations().isEmpty() &&
        filteringDto.getAirports().isEmpty();
  }

  /**
   * Converts the current rows of one direction into a FilteringDto. The selected radio row gives
   * the ordering, the changes checkboxes give three flags, the times row gives the hour range, and
   * each station header contributes the names of its unchecked stations as exclusions. A null
   * header list yields a null ordering, all change flags false, the range 0 to 24 and no
   * exclusions.
   */
  public FilteringDto transform(boolean isInbound) {
    List<String> trainStationsArray = new ArrayList<>();
    List<String> busStationsArray = new ArrayList<>();
    List<String> airportsArray = new ArrayList<>();

    // The flags start false, so without a changes header the stop-count predicates accept no
    // journey.
    boolean direct = false;
    boolean oneChange = false;
    boolean moreChanges = false;
    int fromTime = 0;
    int toTime = 24;
    OrderingContainer orderingContainer = null;


    List<FilterHeader> filterHeaders;
    if (isInbound) {
      filterHeaders = inboundFilterLiveData.getValue();
    } else {
      filterHeaders = outboundFilterLiveData.getValue();
    }


    if (filterHeaders != null) {

      for (int i = 0; i < filterHeaders.size(); i++) {
        FilterHeader filterHeader = filterHeaders.get(i);
        switch (filterHeader.getId()) {
          // sort by
          case 102:
            // An empty sort header falls back to ordering by cheapest price.
            if (filterHeader.getChildList().isEmpty()) {
              orderingContainer = new OrderingContainer(SlimJourneyOrderings.instance().getPriceOrdering(), SortByMode.CHEAPEST_PRICE);
            }

            // The last selected row wins. If no row is selected and the header has rows, the
            // ordering stays null.
            for (FilterRow filterRow : filterHeader.getChildList()) {
              FilterRadioButtonRow filterRadioButtonRow = (FilterRadioButtonRow) filterRow;
              switch (filterRow.getId()) {
                case 0:
                  if (filterRadioButtonRow.isSelected()) {
                    orderingContainer = new OrderingContainer(SlimJourneyOrderings.instance().getPriceOrdering(), SortByMode.CHEAPEST_PRICE);
                  }
                  break;
                case 1:
                  if (filterRadioButtonRow.isSelected()) {
                    orderingContainer = new OrderingContainer(SlimJourneyOrderings.instance().getDurationOrdering(), SortByMode.FASTEST);
                  }
                  break;
                case 2:
                  if (filterRadioButtonRow.isSelected()) {
                    orderingContainer = new OrderingContainer(SlimJourneyOrderings.instance().getDepartureTimeOrdering(), SortByMode.DEPARTURE_TIME);
                  }
                  break;
              }
            }
            break;

          case 100:

            for (FilterRow filterRow : filterHeader.getChildList()) {
              FilterCheckBoxRaw filterCheckBoxRaw = (FilterCheckBoxRaw) filterRow;
              switch (filterRow.getId()) {
                case 3:
                  direct = filterCheckBoxRaw.isSelected();
                  break;
                case 4:
                  oneChange = filterCheckBoxRaw.isSelected();
                  break;
                case 5:
                  moreChanges = filterCheckBoxRaw.isSelected();
                  break;
              }
            }
            break;

          // times
          case 101:
            // Assumes the times header's first child is the FilterTimesRaw created in initFilters.
            FilterTimesRaw filterTimesRaw = (FilterTimesRaw) filterHeader.getChildList().get(0);
            toTime = filterTimesRaw.getMaximumTime();
            fromTime = filterTimesRaw.getMinimumTime();
            break;

          // bus
          case 103:
            for (FilterRow filterRow : filterHeader.getChildList()) {
              // The instanceof check skips the FilterHeaderRaw subheaders, whose string name is
              // never set.
              if (filterRow instanceof FilterCheckBoxRaw) {
                if (!((FilterCheckBoxRaw) filterRow).isSelected()) {
                  busStationsArray.add(filterRow.getStringName());
                }
              }
            }
            break;

          // train
          case 104:
            for (FilterRow filterRow : filterHeader.getChildList()) {

              if (filterRow instanceof FilterCheckBoxRaw) {
                if (!((FilterCheckBoxRaw) filterRow).isSelected()) {
                  trainStationsArray.add(filterRow.getStringName());
                }
              }
            }
            break;

          // Flight
          case 105:
            for (FilterRow filterRow : filterHeader.getChildList()) {
              if (filterRow instanceof FilterCheckBoxRaw) {
                if (!((FilterCheckBoxRaw) filterRow).isSelected()) {
                  airportsArray.add(filterRow.getStringName());
                }
              }
            }


            break;
        }
      }

    }


    // The station lists are new on every call, so changes a caller makes to them do not reach the
    // header rows.
    return new FilteringDto(orderingContainer, fromTime, toTime, 0, 24, Integer.MAX_VALUE, direct, oneChange, moreChanges, trainStationsArray,
        busStationsArray, airportsArray, new ArrayList<>(), null, false);
  }

  /**
   * The value stays null until updateFilteredResultsNumber posts one for this direction.
   */
  public LiveData<FilteredResultsNumber> getFilteredResultsNumber(boolean isInbound) {
    return isInbound ? inboundFilteredResultsNumber : outboundFilteredResultsNumber;
  }

  /**
   * Stores a journey count under the mode that searchMode selects. Inbound marks the other two
   * modes -1, so inbound shows a single station header. Outbound changes only the named mode, and
   * the others keep earlier values, starting at 0. Any other SearchMode leaves the counts
   * unchanged but still posts.
   */
  public void updateFilteredResultsNumber(boolean isInbound, int journeyCount, SearchMode searchMode) {
    if (isInbound) {
      // An existing object is mutated in place, so updateDynamicsRows sees the new counts before
      // the posted value is delivered. A newly created object becomes visible only after the post
      // runs.
      FilteredResultsNumber filteredResultsNumberObject = inboundFilteredResultsNumber.getValue();
      if (filteredResultsNumberObject == null) {
        filteredResultsNumberObject = new FilteredResultsNumber();
      }

      switch (searchMode) {
        case directbus:
          filteredResultsNumberObject.bus = journeyCount;
          filteredResultsNumberObject.train = -1;
          filteredResultsNumberObject.flight = -1;
          break;

        case directtrain:
          filteredResultsNumberObject.train = journeyCount;
          filteredResultsNumberObject.bus = -1;
          filteredResultsNumberObject.flight = -1;
          break;

        case multimode:
          filteredResultsNumberObject.flight = journeyCount;
          filteredResultsNumberObject.train = -1;
          filteredResultsNumberObject.bus = -1;
          break;
      }
      inboundFilteredResultsNumber.postValue(filteredResultsNumberObject);

    } else {

      FilteredResultsNumber filteredResultsNumberObject = outboundFilteredResultsNumber.getValue();
      if (filteredResultsNumberObject == null) {
        filteredResultsNumberObject = new FilteredResultsNumber();
      }

      switch (searchMode) {
        case directbus:
          filteredResultsNumberObject.bus = journeyCount;
          break;
        case directtrain:
          filteredResultsNumberObject.train = journeyCount;
          break;
        case multimode:
          filteredResultsNumberObject.flight = journeyCount;
          break;
      }
      outboundFilteredResultsNumber.postValue(filteredResultsNumberObject);
    }
  }


  /**
   * Tests stop count only. Zero or fewer stops passes if direct is checked, exactly one if one
   * change is checked, more than one if more changes is checked. For example, with only direct
   * checked, a journey with one stop fails. The DTO is rebuilt from the current rows for every
   * journey tested.
   */
  public PredicateUtil<SlimJourneyV5Dto> getFilterV5() {
    return new PredicateUtil<SlimJourneyV5Dto>() {
      @Override
      public boolean apply(SlimJourneyV5Dto input) {

        FilteringDto filteringDto = transform(isInbound.getValue());
        return filteringDto.isDirect() && input.stops <= 0
            ? true :
            (filteringDto.isOneChange() && input.stops == 1
                ? true :
                (filteringDto.isMoreChanges() && input.stops > 1));
      }
    };
  }

  // stations first, then the departure time (of the first flight segment for flight journeys)
  public PredicateUtil<SlimJourneyV5Dto> getLeftPinV5() {
    return new PredicateUtil<SlimJourneyV5Dto>() {
      @Override
      public boolean apply(SlimJourneyV5Dto input) {

        FilteringDto filteringDto = transform(isInbound.getValue());

        if (filterStations(input, filteringDto)) {
          // For flight-mode journeys, the first flight segment whose time can be read decides the
          // result. If reading a segment's time throws, the next flight segment is tried. With no
          // readable flight segment, the check falls back to filterJourney.
          if (input.mode.equals(SegmentType.flight.toString())) {
            for (JourneyDetailOverviewV5 segment : input.segmentTypes) {
              if (segment.getSegmentType() == TransportMode.flight) {
                try {
                  BetterDateTime departure = segment.getDepartureTime();
                  // Passes when the hour is in the range from inclusive to to exclusive, and also
                  // at exactly to:00. For example, with to = 18, 18:00 passes and 18:05 fails;
                  // minutes count only at that upper edge.
                  if ((departure.getHourOfDay() >= filteringDto.getFromDepartureTime()
                      && departure.getHourOfDay() < filteringDto.getToDepartureTime())) {
                    return true;
                  } else {
                    return departure.getHourOfDay() == filteringDto.getToDepartureTime() && departure.getMinOfHour() == 0;
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          }
          return filterJourney(input, filteringDto);
        }


        return false;
      }
    };
  }

  /**
   * Applies the same hour-range rule to the journey's overall departure time. With the range 0 to
   * 24, every hour from 0 to 23 passes through the first clause.
   */
  protected boolean filterJourney(SlimJourneyV5Dto input, FilteringDto filteringDto) {


    return input.departureTime.getDateTime().getHour() >= filteringDto.getFromDepartureTime() && input.departureTime.getDateTime().getHour() < filteringDto.getToDepartureTime()
        || (input.departureTime.getDateTime().getHour() == filteringDto.getToDepartureTime() && input.departureTime.getDateTime().getMinute() == 0);


  }

  /**
   * Rejects a journey when an excluded train or bus name matches the first leg's departure
   * station, provided that leg uses the mode, or the last leg's arrival station, provided that leg
   * uses the mode. Excluded airports are matched against both ends of every flight leg. With no
   * exclusions at all, the loops never touch arrayJourneys and the journey passes.
   */
  private boolean filterStations(SlimJourneyV5Dto input, FilteringDto filteringDto) {
    for (String station : filteringDto.getTrainStations()) {
      if (input.arrayJourneys.get(0).getTransportMode().equals(TransportMode.train) &&
          input.arrayJourneys.get(0).getDepartureStationName().equals(station)) {
        return false;
      } else if (input.arrayJourneys.get(input.arrayJourneys.size() - 1).getTransportMode().equals(TransportMode.train) &&
          input.arrayJourneys.get(input.arrayJourneys.size() - 1).getArrivalStationName().equals(station)) {
        return false;
      }
    }


    for (String station : filteringDto.getBusStations()) {
      if (input.arrayJourneys.get(0).getTransportMode().equals(TransportMode.bus) &&
          input.arrayJourneys.get(0).getDepartureStationName().equals(station)) {
        return false;
      } else if (input.arrayJourneys.get(input.arrayJourneys.size() - 1).getTransportMode().equals(TransportMode.bus) &&
          input.arrayJourneys.get(input.arrayJourneys.size() - 1).getArrivalStationName().equals(station)) {
        return false;
      }
    }

    for (String station : filteringDto.getAirports()) {
      for (JourneyDetailsRouteCell journeyDetailsRouteCell : input.arrayJourneys) {
        if ((journeyDetailsRouteCell.getTransportMode().equals(TransportMode.flight) &&
            journeyDetailsRouteCell.getDepartureStationName().equals(station)) ||
            (journeyDetailsRouteCell.getTransportMode().equals(TransportMode.flight) &&
                journeyDetailsRouteCell.getArrivalStationName().equals(station))) {
          return false;
        }
      }
    }


    return true;
  }

  /**
   * Applies the same station rules as the SlimJourneyV5Dto overload, to a cell view model's legs.
   */
  private boolean filterStations(JourneyOverviewCellViewModel input, FilteringDto filteringDto) {
    for (String station : filteringDto.getTrainStations()) {
      if ((
          input.getArrayJourneys().get(0).getTransportMode().equals(TransportMode.train) &&
              input.getArrayJourneys().get(0).getDepartureStationName().equals(station)
      )
          ) {
        return false;
      } else if (
          input.getArrayJourneys().get(input.getArrayJourneys().size() - 1).getTransportMode().equals(TransportMode.train) &&
              input.getArrayJourneys().get(input.getArrayJourneys().size() - 1).getArrivalStationName().equals(station)) {
        return false;
      }
    }


    for (String station : filteringDto.getBusStations()) {
      if ((
          input.getArrayJourneys().get(0).getTransportMode().equals(TransportMode.bus) &&
              input.getArrayJourneys().get(0).getDepartureStationName().equals(station)
      )
          ) {
        return false;
      } else if (
          input.getArrayJourneys().get(input.getArrayJourneys().size() - 1).getTransportMode().equals(TransportMode.bus) &&
              input.getArrayJourneys().get(input.getArrayJourneys().size() - 1).getArrivalStationName().equals(station)) {
        return false;
      }
    }

    for (String station : filteringDto.getAirports()) {
      for (JourneyDetailsRouteCell journeyDetailsRouteCell : input.getArrayJourneys()) {
        if ((journeyDetailsRouteCell.getTransportMode().equals(TransportMode.flight) &&
            journeyDetailsRouteCell.getDepartureStationName().equals(station)) ||
            (journeyDetailsRouteCell.getTransportMode().equals(TransportMode.flight) &&
                journeyDetailsRouteCell.getArrivalStationName().equals(station))) {
          return false;
        }
      }
    }


    return true;
  }

  /**
   * Filters overview cells by station exclusions first and then by the same stop-count rule as
   * getFilterV5. No time filter is applied here.
   */
  public PredicateUtil<JourneyOverviewCellViewModel> getAlternateFilter() {
    return new PredicateUtil<JourneyOverviewCellViewModel>() {
      @Override
      public boolean apply(JourneyOverviewCellViewModel input) {

        FilteringDto filteringDto = transform(isInbound.getValue());

        if (filterStations(input, filteringDto)) {
          return filteringDto.isDirect() && input.getStops() <= 0
              ? true :
              (filteringDto.isOneChange() && input.getStops() == 1
                  ? true :
                  (filteringDto.isMoreChanges() && input.getStops() > 1));
        }
        return false;
      }
    };
  }

  /**
   * Accepts every cell without reading any filter state.
   */
  public PredicateUtil<JourneyOverviewCellViewModel> getAlternateLeftPin() {
    return new PredicateUtil<JourneyOverviewCellViewModel>() {
      @Override
      public boolean apply(JourneyOverviewCellViewModel input) {

        return true;
      }
    };
  }

  /**
   * Merges the received stations into the three StatFilters of the direction shown. The direction
   * flag is passed on to getArrivals and getDepartures, and only flight keys include the IATA
   * code. A rebuild that keeps current selections runs only if at least one new station was added.
   * The call is ignored when isInbound is null or names the other direction.
   */
  public void updateStations(boolean isInbound, Stations stations) {
    if (this.isInbound.getValue() != null && this.isInbound.getValue().equals(isInbound)) {


      if (!isInbound) {
        boolean stationAdded = false;
        // Each mode's addAll runs before stationAdded is checked, so every mode's new stations are
        // merged even once an earlier mode has reported one.
        if (!stationAdded && !trainOutbound.addAll(stations.getTrain().getArrivals(false), stations.getTrain().getDepartures(false), false)) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }
        if (!busOutbound.addAll(stations.getBus().getArrivals(false), stations.getBus().getDepartures(false), false) && !stationAdded) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }
        if (!flightOutbound.addAll(stations.getFlight().getArrivals(false), stations.getFlight().getDepartures(false), true) && !stationAdded) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }

        if (stationAdded) {
          // Timber.e logs this at error level.
          Timber.e("tracelog stationAdded ");

          refreshFilters(isInbound);
        }
      } else {
        boolean stationAdded = false;
        if (!stationAdded && !trainInbound.addAll(stations.getTrain().getArrivals(true), stations.getTrain().getDepartures(true), false)) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }
        if (!busInbound.addAll(stations.getBus().getArrivals(true), stations.getBus().getDepartures(true), false) && !stationAdded) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }
        if (!flightInbound.addAll(stations.getFlight().getArrivals(true), stations.getFlight().getDepartures(true), true) && !stationAdded) {
          stationAdded = false;
        } else {
          stationAdded = true;
        }

        if (stationAdded) {
          Timber.e("tracelog stationAdded ");
          refreshFilters(isInbound);
        }
      }
    }
  }

  /**
   * Per-mode, per-direction station state that outlives header rebuilds: the selection of each
   * station and the expanded flag of the mode header. As an inner class it uses the outer
   * getPlaceName, and Lombok generates its getters, equals, hashCode and toString.
   */
  @Getter
  @EqualsAndHashCode
  @ToString
  public class StatFilter {

    /**
     * Keys are station display names, with flights in the "name (IATA)" form. Being HashMaps, they
     * give checkbox rows in hash iteration order, not arrival order.
     */
    HashMap<String, StationsFilter> departures = new HashMap<>();
    HashMap<String, StationsFilter> arrivals = new HashMap<>();

    @Getter
    @EqualsAndHashCode
    @ToString
    public class StationsFilter {
      /**
       * True means the station is included; transform collects only the unselected names as
       * exclusions.
       */
      boolean isSelected;
      PositionDtoV5 position;

      public StationsFilter(boolean isSelected, PositionDtoV5 position) {
        this.isSelected = isSelected;
        this.position = position;
      }

      public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
      }
    }


    boolean isExpanded = false;

    public void setExpanded(boolean isExpanded) {
      this.isExpanded = isExpanded;
    }

    /**
     * Adds only keys not yet stored, each new one starting selected, while existing entries keep
     * their selection. Returns true if any key was added. For example, incoming departures A and B
     * with A already stored add only B and return true. Entries mapping to the same key collapse
     * into one.
     */
    public boolean addAll(Map<String, PositionDtoV5> arrivals, Map<String, PositionDtoV5> departures, boolean isFlight) {

      boolean stationAdded = false;

      for (Map.Entry<String, PositionDtoV5> entry : departures.entrySet()) {
        if (!this.departures.containsKey(isFlight ? getPlaceName(entry.getValue().getName(), entry.getValue().getIataCode()) : entry.getValue().getName())) {
          stationAdded = true;
          this.departures.put(isFlight ? getPlaceName(entry.getValue().getName(), entry.getValue().getIataCode()) : entry.getValue().getName(), new StationsFilter(true, entry.getValue()));
        }
      }

      for (Map.Entry<String, PositionDtoV5> entry : arrivals.entrySet()) {
        if (!this.arrivals.containsKey(isFlight ? getPlaceName(entry.getValue().getName(), entry.getValue().getIataCode()) : entry.getValue().getName())) {
          stationAdded = true;
          this.arrivals.put(isFlight ? getPlaceName(entry.getValue().getName(), entry.getValue().getIataCode()) : entry.getValue().getName(), new StationsFilter(true, entry.getValue()));
        }
      }

      return stationAdded;
    }

    /**
     * A station name present in both maps is updated in both of them.
     */
    public void setSelected(String stationName, boolean isSelected) {
      if (departures.containsKey(stationName)) {
        departures.get(stationName).setSelected(isSelected);
      }
      if (arrivals.containsKey(stationName)) {
        arrivals.get(stationName).setSelected(isSelected);
      }
    }

  }

  /**
   * Base row type: a row uses either a string resource in mName or, for station rows, a plain
   * string in mStringName with mName set to 0.
   */
  public class FilterRow {
    protected int mId;
    protected
    @StringRes
    int mName;

    protected String mStringName;

    public int getId() {
      return mId;
    }

    public int getName() {
      return mName;
    }

    public String getStringName() {
      return mStringName;
    }


  }

  /**
   * Parent item of the expandable list, holding its child rows in the list given to the
   * constructor. addRow appends to that same list.
   */
  public class FilterHeader implements Parent<FilterRow> {
    private int mId;
    private
    @StringRes
    int mName;
    private List<FilterRow> mFilterRows;
    private boolean mExpanded;
    private boolean mCollapsible;
    private boolean mIsInbound;

    public FilterHeader(int id, @StringRes int name, List<FilterRow> filterRows, boolean expanded, boolean collapsible, boolean isInbound) {
      mId = id;
      mName = name;
      mFilterRows = filterRows;
      mExpanded = expanded;
      mCollapsible = collapsible;
      mIsInbound = isInbound;
    }

    public int getId() {
      return mId;
    }

    public
    @StringRes
    int getName() {
      return mName;
    }

    @Override
    public List<FilterRow> getChildList() {
      return mFilterRows;
    }

    @Override
    public boolean isInitiallyExpanded() {
      return mExpanded;
    }

    /**
     * Also writes the state into the matching StatFilter so the next rebuild restores it. For the
     * fixed headers 100 to 102, the state is kept only in this object. Returns the new state.
     */
    public boolean setInitiallyExpanded(boolean expanded) {
      mExpanded = expanded;

      switch (mId) {
        case 103:
          if (mIsInbound) {
            busInbound.setExpanded(expanded);
          } else {
            busOutbound.setExpanded(expanded);
          }
          break;
        case 104:
          if (mIsInbound) {
            trainInbound.setExpanded(expanded);
          } else {
            trainOutbound.setExpanded(expanded);
          }
          break;
        case 105:
          if (mIsInbound) {
            flightInbound.setExpanded(expanded);
          } else {
            flightOutbound.setExpanded(expanded);
          }
          break;
      }

      return mExpanded;
    }

    public boolean isCollapsible() {
      return mCollapsible;
    }

    public FilterRow getRow(int position) {
      return mFilterRows.get(position);
    }

    /**
     * Casts every row to FilterRadioButtonRow, so it fits only the sort header, where it leaves
     * exactly the given position selected.
     */
    public void unSelectAllExcept(int childPosition) {
      for (int i = 0; i < mFilterRows.size(); i++) {
        if (i == childPosition) {
          ((FilterRadioButtonRow) mFilterRows.get(i)).setSelected(true);
        } else {
          ((FilterRadioButtonRow) mFilterRows.get(i)).setSelected(false);
        }
      }
    }

    public void addRow(FilterRow row) {
      mFilterRows.add(row);
    }
  }

  /**
   * Checkbox row. mType holds the owning station header's id, or 0 for the change rows, so
   * toggling a change row updates no StatFilter.
   */
  public class FilterCheckBoxRaw extends FilterRow {
    private boolean mIsSelected;
    private boolean mIsEnabled = true;
    private String mExtraText;
    boolean mIsInbound;
    int mType = 0;

    public FilterCheckBoxRaw(int id, int name, String extraText, boolean isSelected, boolean isInbound) {
      mId = id;
      mName = name;
      mIsSelected = isSelected;
      mExtraText = extraText;
      this.mIsInbound = isInbound;
    }

    public FilterCheckBoxRaw(int id, String name, String extraText, boolean isSelected, boolean isInbound, int type,
                             boolean isEnabled) {
      mId = id;
      mName = 0;
      mStringName = name;
      mIsSelected = isSelected;
      mExtraText = extraText;
      this.mIsInbound = isInbound;
      this.mType = type;
      this.mIsEnabled = isEnabled;

    }

    public boolean isSelected() {
      return mIsSelected;
    }

    /**
     * Flips the selection and copies it into the StatFilter chosen by mType and direction, so a
     * later rebuild with setDefault false shows the same state. Returns the new value.
     */
    public boolean toggleCheckBox() {
      mIsSelected = !mIsSelected;


      switch (mType) {
        case 103:
          if (mIsInbound) {
            busInbound.setSelected(mStringName, mIsSelected);
          } else {
            busOutbound.setSelected(mStringName, mIsSelected);
          }
          break;
        case 104:
          if (mIsInbound) {
            trainInbound.setSelected(mStringName, mIsSelected);
          } else {
            trainOutbound.setSelected(mStringName, mIsSelected);
          }
          break;
        case 105:
          if (mIsInbound) {
            flightInbound.setSelected(mStringName, mIsSelected);
          } else {
            flightOutbound.setSelected(mStringName, mIsSelected);
          }
          break;
      }


      return mIsSelected;
    }


    public String getExtraText() {
      return mExtraText;
    }

    public boolean isEnabled() {
      return mIsEnabled;
    }
  }

  /**
   * Subheader row inside station headers. It has no selection, and its string name stays null.
   */
  public class FilterHeaderRaw extends FilterRow {
    private String mExtraText;

    public FilterHeaderRaw(int id, int name, String extraText) {
      mId = id;
      mName = name;
      mExtraText = extraText;
    }
  }

  /**
   * Departure hour range, 0 to 24 by default. transform copies it into the FilteringDto. Passing
   * null to updateTimes throws when unboxing.
   */
  public class FilterTimesRaw extends FilterRow {
    private int maximumTime = 24;
    private int minimumTime = 0;

    public FilterTimesRaw(int id, int name) {
      mId = id;
      mName = name;
    }

    public int getMaximumTime() {
      return maximumTime;
    }

    public int getMinimumTime() {
      return minimumTime;
    }

    public void updateTimes(Integer minimum, Integer maximum) {
      minimumTime = minimum;
      maximumTime = maximum;
    }
  }

  /**
   * Radio row. Only unSelectAllExcept keeps exactly one row selected; the constructor and
   * setSelected alone do not.
   */
  public class FilterRadioButtonRow extends FilterRow {
    private boolean mIsSelected;

    public FilterRadioButtonRow(int id, int name, boolean isSelected) {
      mId = id;
      mName = name;
      mIsSelected = isSelected;
    }

    public void setSelected(boolean selected) {
      mIsSelected = selected;
    }

    public boolean isSelected() {
      return mIsSelected;
    }
  }

  /**
   * Counts start at 0. A value of -1 removes that mode's station header for the direction.
   */
  public class FilteredResultsNumber {
    public int train = 0;
    public int bus = 0;
    public int flight = 0;
  }

  public enum States {
    OPEN,
    CLOSE
  }
}
