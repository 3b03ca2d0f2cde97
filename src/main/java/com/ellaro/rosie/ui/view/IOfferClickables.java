package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SplitFareItem;

/**
 * Callbacks for taps on an offer cell or on a split fare.
 */
public interface IOfferClickables {

	public void onOfferClicked(OfferCellViewModel offerVM, int position);
	public void onSplitOfferClicked(SplitFareItem splitFareItem);
}
