/*
 * Value holder for one comparison-screen row: total price, journey duration in seconds, search
 * mode and the shdRestartFilter flag, with Lombok-generated getters, equality, toString and an
 * all-fields constructor.
 */
package com.ellaro.rosie.model.viewmodel;

import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.wsclient.model.SearchMode;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public class ComparisonScreenCellViewModel {

    public Price totalPrice;
    public long journeyDurationInSeconds;
    public SearchMode searchMode;
    public boolean shdRestartFilter;
}
