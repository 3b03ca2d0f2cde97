/*
 * Builds the recent-search list by fetching each position id kept in the Session through
 * PositionLookupService and gathering every result into one list, which is emitted once.
 */
package com.ellaro.rosie.service;

import android.content.Context;

import com.ellaro.Session;
import com.ellaro.rosie.wsclient.model.dto.PositionDto;

import io.reactivex.Observable;

import java.util.List;

import static com.google.common.collect.Lists.newArrayList;

/**
 * Service for retrieving the recent user-searched positions
 */
public class SearchHistoryService {

    private final PositionLookupService mPositionLookupService;
    Session session;

    public SearchHistoryService(PositionLookupService positionLookupService, Session session) {
        this.mPositionLookupService = positionLookupService;
        this.session = session;
    }

    /**
     * Retrieves recent search positions
     */
    public Observable<List<PositionDto>> getRecentSearches(Context context) {
        List<Observable<PositionDto>> observablePositions = newArrayList();
        List<Long> idList = session.getAllMostRecentFirst();

        // A null id list leaves no sources, and merging an empty list completes at once, so an
        // empty list is emitted.
        if (idList != null) {
            for (Long id : idList) {
                observablePositions.add(mPositionLookupService.getPositionById(id));
            }
        }

        final List<PositionDto> returnList = newArrayList();
        // Merge subscribes to all lookups together, so the list follows arrival order, not the
        // most-recent-first id order; one failing lookup, such as id 0, fails the whole result.
        return Observable.merge(observablePositions)
                .collect(() -> returnList, (positionDtos, positionDto) -> returnList.add(positionDto))
                .toObservable();
    }
}
