/*
 * Search response holding an id, the query, sets of companies and positions, and per-mode results
 * that carry journeys, offers, filter data and status codes and texts.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.ellaro.rosie.wsclient.model.SearchMode;
import com.ellaro.rosie.wsclient.model.SearchModeStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.ToString;

@ToString
public class SearchResultDto {

    public long searchId;
    public QueryRequestDto queryRequest;
    public Set<CompanyDto> companies;
    public Set<PositionDto> positions;
    public List<SearchModeResult> results;


    /**
     * Inner class, so creating one needs an enclosing SearchResultDto; leaving the back reference
     * out of toString stops the parent from printing its results, which would print the parent
     * again without end.
     */
    @ToString(exclude = "searchResult")
    public class SearchModeResult {

        /**
         * Back reference to the parent result; toString leaves it out.
         */
        public SearchResultDto searchResult;
        public SearchMode searchMode;
        public SearchModeStatus status;
        public List<Integer> searchStatusCodes;
        public Map<String, String> statusDescription;
        public FilterInformationDto filterInformation;
        public List<ReferentialJourneyDto> journeys;
        public List<OfferDto> offers;
        public int updateCount;
        public String shortStatus;
        public String longStatus;
        public ArrayList<String> returnCodes;
    }
}
