package com.ellaro.rosie.tracking.model;

import java.util.Locale;

/**
 * Tracking payload for the rate-us prompt, adding the screen name to the platform and language of
 * the base model.
 */
public class RateUsModel extends TrackingEventsBaseModel {
    String screen;

    public RateUsModel(String platform, Locale language, String screen) {
        super(platform, language);
        this.screen = screen;
    }

    public String getScreen() {
        return screen;
    }
}
