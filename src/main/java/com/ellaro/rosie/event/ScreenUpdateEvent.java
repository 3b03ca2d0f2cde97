/*
 * Event holding an action and a from/to date range, with Lombok-generated accessors and an
 * all-arguments constructor.
 */
package com.ellaro.rosie.event;

import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ScreenUpdateEvent {
    String action;
    Date fromDate;
    Date toDate;
}
