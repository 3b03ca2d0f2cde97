/*
 * Callbacks for a ticket listing to show or hide progress and bind data.
 */
package com.ellaro.rosie.tickets;

public interface TicketListingListener {
    void showProgress();

    void hideProgress();

    void bindData();
}
