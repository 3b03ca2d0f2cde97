/*
 * Immutable analytics summary of search results: count, sort, travel mode, lowest price in cents.
 */
package com.ellaro.rosie.analytics.dto;

import lombok.Data;

@Data
public class SearchResultSummaryDto extends BaseSPDto {

    public final int number_of_results;
    public final String sorting;
    public final String travel_mode;
    public final int min_price_euro_cents;
}
