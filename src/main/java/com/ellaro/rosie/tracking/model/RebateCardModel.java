/*
 * Tracking event for a rebate card. The id and name have getters, while the group name and service
 * provider are stored without one and can be read only by code in the same package.
 */
package com.ellaro.rosie.tracking.model;

import java.util.Locale;

import lombok.Getter;

public class RebateCardModel extends TrackingEventsBaseModel{
    @Getter
    String cardId;
    @Getter
    String cardName;
    String groupName;
    String serviceProvider;

    public RebateCardModel(String uuid, Locale locale, String cardId, String cardName, String groupName, String serviceProvider) {
        super(uuid, locale);
        this.cardId = cardId;
        this.cardName = cardName;
        this.groupName = groupName;
        this.serviceProvider = serviceProvider;
    }
}
