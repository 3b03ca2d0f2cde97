/*
 * Declares the inbound results presenter contract: everything ResultListPresenter requires, plus
 * one refresh operation that receives an Activity, a search-service Provider, one leg's details
 * and the ResultView to update.
 */
package com.ellaro.rosie.ui.inbound_results_list;

import android.app.Activity;

import com.ellaro.rosie.model.LegDetailsDto;
import com.ellaro.rosie.service.SearchServiceV5Interface;
import com.ellaro.rosie.ui.results_lists.ResultListPresenter;
import com.ellaro.rosie.ui.results_lists.ResultView;

import javax.inject.Provider;

public interface InboundResultsPresenter extends ResultListPresenter {

    void refreshDetails(Activity context, Provider<SearchServiceV5Interface> provider,
                        LegDetailsDto flightSegment,
                        ResultView view);
}
