/*
 * Base for the Snowplow trackers: it holds the event fields (category, action, label, property,
 * value), which subclasses fill through chained setters, and a context list. The constructor seeds
 * that list with an optional subsession context and then a system-versions context. setEventData
 * appends the caller's contexts after those two. send here only logs, and PageViewEventTracker and
 * SPClickEvents override it to dispatch the event.
 */
package com.ellaro.rosie.analytics;

import com.ellaro.rosie.analytics.sp.events.SPTracker;
import com.ellaro.rosie.data.util.DataUtil;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tracking.SPConstants;
import com.ellaro.rosie.tracking.dto.SubSessionContextDto;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SPTrackerBase implements SPTracker {

    protected String actionName;
    protected String label;
    /**
     * Stays 0 unless a subclass setter changes it, so events sent without a value report 0.
     */
    protected double value = 0;
    protected String uuid;

    protected String property;
    private final String NOTIFICATION_STATE = "notifications_state";
    private final String CRM_NOTIFICATION_STATE = "crm_notification_state";
    private boolean isNotificationEnabled;
    private boolean isCrmNotificationEnabled;
    protected List<SelfDescribingJson> eventData;
    /**
     * Starts empty and nothing in this class assigns it, so the backend_server key is left out of
     * the system context.
     */
    private String backendServer = "";
    protected String catName;

    public SPTrackerBase(String subSessionId) {
        eventData = new ArrayList<>();

        // The subsession context is added only for a non-null, non-empty id, so the list starts
        // with one or two entries, subsession first.
        if (!Strings.isNullOrEmpty(subSessionId)) {
            SubSessionContextDto subSessionContext = new SubSessionContextDto(subSessionId);
            eventData.add(SPConstants.getSubssessionPayload(subSessionContext));
        }

        // The system context is always added, and it comes before any context passed to
        // setEventData.
        eventData.add(getSystemEnvironment(false));
    }

    public SPTrackerBase(String subSessionId, String catName) {
        // Chaining to the one-argument constructor builds the contexts first; the category is only
        // stored, not put into any context.
        this(subSessionId);
        this.catName = catName;
    }

    /** Older form (the sp/events SP*Tracker classes): the Firebase helper sends nothing of its own. */
    public SPTrackerBase(String subSessionId, com.ellaro.rosie.analytics.FirebaseHelper firebaseHelper) {
        // The helper is ignored, so this behaves exactly like the one-argument form.
        this(subSessionId);
    }

    /** Older defaults of the setters and send that the sp/events SP*Tracker classes take from their base; subclasses that set their own keep them. */
    public void setScreenName(String screenName) {
    }

    /**
     * Returns this typed as Object; subclasses narrow the return type so chained calls keep their
     * own setters.
     */
    public Object setActionName(String actionName) {
        this.actionName = actionName;
        return this;
    }

    public Object setLabel(String label) {
        this.label = label;
        return this;
    }

    public Object setProperty(String property) {
        this.property = property;
        return this;
    }

    /** Logs the event; the trackers send it themselves after calling this. */
    public void send() {
        timber.log.Timber.d("SP event category:%s action:%s label:%s property:%s value:%s contexts:%s", catName, actionName, label, property, value, eventData);
    }

    /**
     * Null entries are skipped. A null list throws NullPointerException from the loop, so callers
     * that may pass null must check first.
     */
    public void setEventData(List<SelfDescribingJson> contexts) {
        for (SelfDescribingJson selfJsonContext : contexts) {
            if (selfJsonContext != null) {
                eventData.add(selfJsonContext);
            }
        }
    }

    private SelfDescribingJson getSystemEnvironment(boolean companionNotificationEnabled) {
        Map<String, Object> systemData = new HashMap<>();
        systemData.put("client", "Android");


        DataUtil dataUtil = DataUtil.INSTANCE;
        String environment = dataUtil.isProduction() ? "PROD" : "DEV";

        systemData.put("client_environment", environment);

        String replace = "-DEV";
        String clientVersionName = dataUtil.getApplicationVersionName();


        // Strips the suffix, for example "5.2.0-DEV" becomes "5.2.0", so debug and release builds
        // report the same version.
        if (clientVersionName.contains(replace)) {
            clientVersionName = clientVersionName.replace(replace, "");
        }

        systemData.put("client_version", clientVersionName);

        systemData.put(NOTIFICATION_STATE, isNotificationEnabled ? "active" : "inactive");
        systemData.put(CRM_NOTIFICATION_STATE, isCrmNotificationEnabled ? "active" : "inactive");
        // The constructor passes false, so this key is always "inactive".
        systemData.put("companion_notification_state", companionNotificationEnabled ? "active" : "inactive");

        // Empty or null skips the key entirely rather than sending an empty value.
        if (!Strings.isNullOrEmpty(backendServer)) {
            systemData.put("backend_server", backendServer);
        }

        final String systemVersionsContext = "iglu:com.ellaro/system_versions_context/jsonschema/1-0-4";
        return new SelfDescribingJson(systemVersionsContext, systemData);
    }
}
