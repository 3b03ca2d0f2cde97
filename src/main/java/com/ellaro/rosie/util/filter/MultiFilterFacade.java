/*
 * Narrows a set of journeys by joining any number of HasFilter sources into one: for each kind of
 * filter it returns a predicate that passes a journey only if every source's matching predicate
 * passes it. filterAllAsync runs the chain time, ferry type, main, price, then provider over a
 * deduplicated copy of the input and emits the survivors through an RxJava Single. Along the way
 * it stores on the view model how many journeys the time step removed. The source list is shared
 * by reference and read each time a predicate is applied.
 */
package com.ellaro.rosie.util.filter;

import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.model.viewmodel.HasFilter;
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel;
import com.ellaro.rosie.util.PredicateUtil;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MultiFilterFacade implements HasFilter {
    /**
     * Held by reference, not copied, so a source added to or removed from this list later also
     * changes the result of predicates already returned.
     */
    public final List<HasFilter> mFilterList;

    public MultiFilterFacade(List<HasFilter> filterList) {
        mFilterList = filterList;
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getFilterV5() {
        // AND over all sources that stops at the first rejection; an empty list accepts every
        // journey. Each source's predicate is fetched anew for every input, so it reflects that
        // source's state at evaluation time.
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getFilterV5().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getLeftPinV5() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getLeftPinV5().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getAlternateFilter() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getAlternateFilter().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getPriceFilter() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getPriceFilter().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getProviderFilter() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getProviderFilter().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    /**
     * Declared to return a plain Guava Predicate, though the object built is the same kind of
     * PredicateUtil as in the other methods.
     */
    @Override
    public Predicate<JourneyDetailsDto> getFerryTypeFilter() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getFerryTypeFilter().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    @Override
    public PredicateUtil<JourneyDetailsDto> getAlternateLeftPin() {
        return new PredicateUtil<JourneyDetailsDto>() {
            @Override
            public boolean apply(JourneyDetailsDto input) {
                for (HasFilter filter : mFilterList) {
                    if (!filter.getAlternateLeftPin().apply(input)) {
                        return false;
                    }
                }
                return true;
            }
        };
    }

    public Set<JourneyDetailsDto> filterV5(Set<JourneyDetailsDto> journeys) {
        // Guava's Sets.filter returns a lazy live view, so the predicate runs when the set is
        // read, not here.
        return Sets.filter(journeys, getFilterV5());
    }

    public Single<ArrayList<JourneyDetailsDto>> filterAll(final ArrayList<JourneyDetailsDto> journeys, final SrpFiltersViewModel viewModel) {
        // The filtering runs on each subscription, on whatever thread subscribes.
        return Single.create(emitter -> filterAllAsync(journeys, viewModel, emitter));
    }

    @AddTrace(name = "FilterAllJourneys")
    public final void filterAllAsync(final ArrayList<JourneyDetailsDto> journeys, final SrpFiltersViewModel viewModel, SingleEmitter<ArrayList<JourneyDetailsDto>> emitter) {
        Trace myTrace = FirebasePerformance.startTrace("FilterAllJourneys");
        try {
            // ImmutableSet drops duplicates by equals and keeps first-seen order, so repeated
            // journeys are counted and emitted once.
            Set<JourneyDetailsDto> filtered = ImmutableSet.copyOf(journeys);
            int sizeBefore = filtered.size();
            filtered = filterTimeV5(filtered);
            // Only the time step is counted, which is why it runs first: for example, 10 distinct
            // journeys of which 7 pass the time filter give 3. Reading size here walks the base
            // set through the time predicate.
            viewModel.setHiddenNumberOfDefaultDepartureTime(sizeBefore - filtered.size());
            filtered = filterFerryTypes(filtered);
            filtered = filterV5(filtered);
            filtered = filterPrice(filtered);
            filtered = filterProvider(filtered);
            // Copying into the list forces every stacked lazy view to evaluate, so exceptions from
            // any source predicate arise here and reach the catch below.
            emitter.onSuccess(new ArrayList<>(filtered));
        } catch (Exception e) {
            Timber.e(e);
            emitter.onError(e);
        }
        // Placed after the try so the trace stops whether the Single succeeded or failed.
        myTrace.stop();
    }

    public final Set<JourneyDetailsDto> filterProvider(Set<JourneyDetailsDto> journeys) {
        return Sets.filter(journeys, getProviderFilter());
    }

    public final Set<JourneyDetailsDto> filterPrice(Set<JourneyDetailsDto> journeys) {
        return Sets.filter(journeys, getPriceFilter());
    }

    public Set<JourneyDetailsDto> filterTimeV5(Set<JourneyDetailsDto> journeys) {
        // Applies the left-pin predicates, which act as the departure-time step in filterAllAsync.
        return Sets.filter(journeys, getLeftPinV5());
    }

    public final Set<JourneyDetailsDto> filterFerryTypes(Set<JourneyDetailsDto> journeys) {
        return Sets.filter(journeys, getFerryTypeFilter());
    }
}
