/*
 * Groups rebate cards with display links, tooltip and selection flag.
 */
package com.ellaro.rosie.rebateCards;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
public class RouteRebateList {
    private String groupName;
    private String serviceProvider;
    private String infoUrl;
    private String toolTip;
    private RouteRebateCard[] cards;
    private String logoUrl;
    /**
     * Starts false, not null, so reads false unless assigned.
     */
    private Boolean multipleSelection = false;
}
