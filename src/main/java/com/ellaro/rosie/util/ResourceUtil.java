package com.ellaro.rosie.util;

import android.content.res.Resources;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.wsclient.model.SearchMode;

/**
 * Display names of travel modes. The names of modes the app does not sell tickets for (car, taxi,
 * walking, public transport) are format strings that take the station the leg goes to.
 */
public class ResourceUtil {

    /** What a search mode's results are called in a sentence: trains, buses, flights, ferries. */
    public static String searchModeToPluralText(Resources resources, com.ellaro.rosie.wsclient.model.SearchMode mode) {
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case directtrain:
                return resources.getString(R.string.search_mode_plural_trains);
            case directbus:
                return resources.getString(R.string.search_mode_plural_buses);
            case ferry:
                return resources.getString(R.string.search_mode_plural_ferries);
            default:
                return resources.getString(R.string.search_mode_plural_flights);
        }
    }

    public static String transportModeToText(Resources resources, TransportMode mode) {
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case train:
                return resources.getString(R.string.mode_train);
            case bus:
                return resources.getString(R.string.mode_bus);
            case flight:
                return resources.getString(R.string.mode_flight);
            case ferry:
                return resources.getString(R.string.route_details_mode_ferry);
            case car:
                return resources.getString(R.string.legdetail_car);
            case taxi:
                return resources.getString(R.string.legdetail_taxi);
            case walking:
                return resources.getString(R.string.legdetail_walking);
            case publictransp:
            case underground:
                return resources.getString(R.string.legdetail_public_transportation);
            default:
                return mode.name();
        }
    }

    /** Display name of a search's mode (older member, for util/ShareToSocialMediaUtil); multimode searches are flight searches. */
    public static String searchModeToText(Resources resources, SearchMode mode) {
        if (mode == null) {
            return "";
        }
        switch (mode) {
            case directtrain:
                return resources.getString(R.string.mode_train);
            case directbus:
                return resources.getString(R.string.mode_bus);
            case multimode:
            case multimode_transit:
                return resources.getString(R.string.mode_flight);
            case ferry:
                return resources.getString(R.string.route_details_mode_ferry);
            default:
                return mode.name();
        }
    }
}
