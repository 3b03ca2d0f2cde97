package com.ellaro.rosie.ui.view;

import com.ellaro.rosie.model.viewmodel.OfferCellViewModel;
import com.ellaro.rosie.model.viewmodel.SplitFareItem;

/**
 * Callbacks for taps on an offer cell or on a split fare.
 */
public interface IOfferClickables {

	public void onOfferClicked(OfferCellViewModel offerVM, int position);
	public void onSplitOfferClicked(SplitFareItem splitFareItem);

	/**
	 * A tap on an offer's info button; callbacks that show no info leave it as it is.
	 */
	default void onInfoClicked(OfferCellViewModel offerVM) {
	}
}
