/*
 * Tracking event that pairs an action name with an on/off toggle. Both are read through Lombok
 * getters.
 */
package com.ellaro.rosie.tracking.model;

import java.util.Locale;

import lombok.Getter;

@Getter
public class NotificationsModel extends TrackingEventsBaseModel{

    String actionName;
    boolean toggle;

    public NotificationsModel(String uuid, Locale locale, String actionName, boolean toggle) {
        super(uuid, locale);
        this.actionName = actionName;
        this.toggle=toggle;
    }
}
