/*
 * Holds one reservation row: its texts, a price and a display price, the offer it came from and an
 * order index. Lombok adds getters, field-wise equality and toString.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Price;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class ReservationItem {
    String title;
    Price price;
    Price displayPrice;
    String description;
    String info;
    OfferCellViewModel originalOffer;
    /**
     * No setters exist, so fields change after construction only through direct package-level
     * access.
     */
    int originalOrder;

    public ReservationItem(String title, Price price, Price displayPrice, String description, String info, OfferCellViewModel originalOffer, int originalOrder) {
        this.title = title;
        this.price = price;
        this.displayPrice = displayPrice;
        this.description = description;
        this.info = info;
        this.originalOffer = originalOffer;
        this.originalOrder = originalOrder;
    }
}
