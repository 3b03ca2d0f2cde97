package com.ellaro.rosie.adapter.internal;

import com.ellaro.rosie.model.internal.Offer;

import java.util.Comparator;

// Orders offers by ascending price in cents.
class OfferPriceComparator implements Comparator<Offer> {

    @Override
    public int compare(Offer lhs, Offer rhs) {
        // The result is the cents difference, e.g. 1250 against 990 gives 260, so the 990 offer
        // sorts first.
        return (int) (lhs.getPrice().getCents() - rhs.getPrice().getCents());
    }
}
