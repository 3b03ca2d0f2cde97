/*
 * Journey with outbound and inbound parts and pricing; Lombok equality compares only id, price and
 * prices, so differing parts or outboundId still count as equal.
 */
package com.ellaro.rosie.wsclient.model.dto;

import com.ellaro.rosie.model.Price;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode(of = {"id", "price", "prices"})
public class ReferentialJourneyDto {

    public long id;
    public ReferentialJourneyPartDto outbound;

    public ReferentialJourneyPartDto inbound;
    public Price price;
    public List<GroupedPriceDto> prices;
    public String outboundId;
}
