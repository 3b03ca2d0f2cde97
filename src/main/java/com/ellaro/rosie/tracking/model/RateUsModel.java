package com.ellaro.rosie.tracking.model;

import java.util.Locale;

/**
 * Tracking payload for the rate-us prompt, adding the screen name to the uuid and locale of
 * the base model.
 */
public class RateUsModel extends TrackingEventsBaseModel {
    String screen;

    public RateUsModel(String uuid, Locale locale, String screen) {
        super(uuid, locale);
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }
}
