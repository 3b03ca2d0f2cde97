package com.ellaro.rosie.analytics;

import com.ellaro.rosie.analytics.sp.events.SPClickEvents;
import com.ellaro.rosie.analytics.sp.events.SPTracker;
import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventCacheImpl;
import com.ellaro.rosie.analytics.sp.events.validation.SnowplowEventWrapper;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.snowplowanalytics.snowplow.event.PageView;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.ellaro.rosie.model.Pair;

import java.util.List;

import timber.log.Timber;

/**
 * Static entry point for triggering analytics events. Events are handed to big brother by calling
 * {@link BigBrother#trackDeprecatedEvent} directly from this class.
 *
 */
public class AnalyticsHelper {

    /**
     * Set only by initializeAnalytics; every sending method below dereferences these, so calling
     * any of them before initialization throws a NullPointerException.
     */
    private static BigBrother bigBrother;
    private static ConfigService configService;
    private static SnowplowEventCacheImpl snowplowEventCache;

    /**
     * Must run once before any event is sent. Calling it again replaces all three collaborators
     * for every later call.
     */
    public static void initializeAnalytics(BigBrother bigBrother, SnowplowEventCacheImpl snowplowEventCache, ConfigService configService){
        AnalyticsHelper.bigBrother = bigBrother;
        AnalyticsHelper.snowplowEventCache = snowplowEventCache;
        AnalyticsHelper.configService = configService;
    }

    /**
     * Events are copied into the cache only while the config flag is on; sending to big brother
     * does not depend on it.
     */
    private static void saveToCache(SnowplowEventWrapper snowplowEventWrapper) {
        if (configService.isSnowplowEventsLoggingEnabled()) {
            snowplowEventCache.save(snowplowEventWrapper);
        }
    }

    public static void sendStructuredEventWithContextAndValue(List<SelfDescribingJson> customContext,
                                                              String category,
                                                              String action,
                                                              String property,
                                                              String label,
                                                              double value) {

        // customContext.toString() is evaluated before anything is tracked, so a null context list
        // throws here and nothing is sent.
        Timber.d("sendStructuredEventWithContextAndValue category:%s action:%s label:%s value:%s property:%s customContext: %s",
                category, action, label, value, property, customContext.toString());

        SnowplowEventWrapper snowplowEventWrapper = new SnowplowEventWrapper(customContext, category, action, label, value, property);
        // Tracking happens before caching, so an event is sent even when logging is off.
        bigBrother.trackDeprecatedEvent(snowplowEventWrapper.getSnowplowEvent());

        saveToCache(snowplowEventWrapper);
    }

    /** Older member (sp/events trackers): a structured event with contexts and a label, no property, value 0. */
    public static void sendStructuredEventWithContext(List<SelfDescribingJson> customContext, String category, String action, String label) {
        sendStructuredEventWithContextAndValue(customContext, category, action, null, label, 0);
    }

    public static void trackBookingSuccessfullyAdded(String category,
                                                     String action,
                                                     String property,
                                                     String label,
                                                     double value,
                                                     List<SelfDescribingJson> contextList) {
        // Same send-then-cache sequence as sendStructuredEventWithContextAndValue, with the
        // context list passed last.
        Timber.d("Tracking Booking success error");

        SnowplowEventWrapper snowplowEventWrapper = new SnowplowEventWrapper(contextList, category, action, label, value, property);
        bigBrother.trackDeprecatedEvent(snowplowEventWrapper.getSnowplowEvent());

        saveToCache(snowplowEventWrapper);
    }

    public static void spClickEvent(String subsessionId,
                                    String category,
                                    String action,
                                    String label,
                                    String property,
                                    List<SelfDescribingJson> data) {

        // Delegates with a value of 0, so click events without a value report 0 rather than
        // leaving the value unset.
        spClickEvent(subsessionId, category, action, label, property, data, 0);
    }

    public static void spClickEvent(String subsessionId,
                                    String category,
                                    String action,
                                    String label,
                                    String property,
                                    List<SelfDescribingJson> data,
                                    double value) {

        // The subsession and system environment contexts are added first by the constructor; data
        // is appended after them, and a null data list throws in setEventData.
        SPTracker spClick = new SPClickEvents(subsessionId, category)
                .setData(data)
                .setActionName(action)
                .setProperty(property)
                .setLabel(label)
                .setValue(value);
        spClick.send();
    }

    /**
     * Same as the overload above with value and data swapped; the parameter order alone selects
     * this one.
     */
    public static void spClickEvent(String subsessionId,
                                    String category,
                                    String action,
                                    String label,
                                    String property,
                                    double value,
                                    List<SelfDescribingJson> data) {

        SPTracker spClick = new SPClickEvents(subsessionId, category)
                .setData(data)
                .setActionName(action)
                .setProperty(property)
                .setLabel(label)
                .setValue(value);
        spClick.send();
    }

    public static void sendPageView(PageView pageView) {

        bigBrother.trackDeprecatedEvent(pageView);
        // Reading the contexts here has no effect; the next line reads them again for the log.
        pageView.getContexts();
        Timber.d("sendPageView customContext: %s", pageView.getContexts().toString());
    }

    /**
     * A plain category/action event, with an optional label: sent as a structured event with no
     * contexts, no property and value 0.
     */
    public static void simpleEventCallback(String category, String action) {
        simpleEventCallback(category, action, null);
    }

    public static void simpleEventCallback(String category, String action, String label) {
        sendStructuredEventWithContextAndValue(new java.util.ArrayList<>(), category, action, null, label, 0);
    }

    /**
     * A screen view with its mode as label: sent as a plain structured event under the "view"
     * category.
     */
    public static void simpleViewCallback(String viewName, String mode) {
        simpleEventCallback("view", viewName, mode);
    }

    /** The older form: where it happened, the message and the call that failed. */
    public static void reportNonFatalError(String className, String message, String call, Throwable throwable) {
        Timber.e(throwable, "%s %s: %s", className, call, message);
    }

    public static void reportNonFatalError(String methodName, Throwable throwable) {
        Timber.e(throwable, methodName);
    }

    /** Revenue of an Adjust event (older helper member, for analytics/AdjustEventTracker). */
    public static class AdjustRevenue {
        public final double revenue;
        public final String currency;

        public AdjustRevenue(double revenue, String currency) {
            this.revenue = revenue;
            this.currency = currency;
        }
    }

    /** Older helper member: sends a KPI event through the served Adjust SDK; the kpi params go as partner parameters, the callback params as callback parameters. */
    public static void trackKPIEvent(String subsessionId, String eventToken, List<Pair<String, String>> kpiParams, List<Pair<String, String>> callbackParams) {
        trackKPIEvent(subsessionId, eventToken, kpiParams, callbackParams, null);
    }

    public static void trackKPIEvent(String subsessionId, String eventToken, List<Pair<String, String>> kpiParams, List<Pair<String, String>> callbackParams, AdjustRevenue revenue) {
        Timber.d("trackKPIEvent %s subsession:%s kpi:%s callback:%s", eventToken, subsessionId, kpiParams, callbackParams);
        AdjustEvent event = new AdjustEvent(eventToken);
        if (subsessionId != null) {
            event.addCallbackParameter("subsession_id", subsessionId);
        }
        if (kpiParams != null) {
            for (Pair<String, String> p : kpiParams) {
                event.addPartnerParameter(p.getFirst(), p.getSecond());
            }
        }
        if (callbackParams != null) {
            for (Pair<String, String> p : callbackParams) {
                event.addCallbackParameter(p.getFirst(), p.getSecond());
            }
        }
        if (revenue != null) {
            event.setRevenue(revenue.revenue, revenue.currency);
        }
        Adjust.trackEvent(event);
    }

    /**
     * Older helper member: the user id for the tracker's subject (null: signed out). The current
     * Snowplow dispatcher takes the user from BigBrother's UserSession, so this only logs it.
     */
    public static void updateTrackerSubject(Context context, String userId) {
        Timber.d("updateTrackerSubject userId:%s", userId);
    }

    /** Older helper member: receives the Adjust ad id once the attribution is known. */
    public interface OnAdIdReceived {
        void onAdIdReceived(String adId);
    }

    /**
     * Older form that also took the Firebase helper (event/UserEventsAware, SearchEventsAware): the
     * click goes to Snowplow as in the form without it; the helper sends no click of its own.
     */
    public static void spClickEvent(String subsessionId,
                                    String category,
                                    String action,
                                    String label,
                                    String property,
                                    List<SelfDescribingJson> data,
                                    FirebaseHelper firebaseHelper) {
        spClickEvent(subsessionId, category, action, label, property, data);
    }

    /**
     * A Snowplow 1.x context, as the older tracking models still carry them, in the form the
     * current events take (same schema and data); null stays null.
     */
    public static SelfDescribingJson toContext(com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson json) {
        if (json == null) {
            return null;
        }
        java.util.Map<String, Object> map = json.getMap();
        return new SelfDescribingJson((String) map.get("schema"), map.get("data"));
    }
}
