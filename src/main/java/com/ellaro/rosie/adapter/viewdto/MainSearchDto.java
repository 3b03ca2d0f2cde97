/*
 * Holds search inputs (endpoints, date range, passenger count, discount card); Lombok generates
 * equals, hashCode and toString from these fields.
 */
package com.ellaro.rosie.adapter.viewdto;

import android.location.Location;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode
@ToString
public class MainSearchDto {

    Location fromLoc;
    Location toLoc;
    Date fromDate;
    Date toDate;
    int passengerNum;
    String discountCard;

}
