/*
 * Base activity for search-results screens that handles an instant-app install button. It shows
 * the platform install prompt with the current search attached, then records the click; subclasses
 * decide how to prompt for install and how to refresh results.
 */
package com.ellaro.rosie.srp.ui;

import com.ellaro.rosie.activity.IntentHelper;
import com.ellaro.rosie.analytics.AdjustEventTracker;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.model.internal.SearchDeepLinkQuery;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.data.SearchTriggerEventParams;
import com.ellaro.rosie.wsclient.model.SearchMode;
import com.google.android.instantapps.InstantApps;

public abstract class SearchResultsBaseActivity extends BaseActivity{

    protected void onInstantGetAppClicked(SearchTriggerEventParams params, SearchMode searchMode, String buttonType,
                                          EventsAware eventsAware) {
        // The prompt gets a post-install intent holding a deep-link query built from params and
        // searchMode, request code 200 and referrer "InstantApp". The click event and attribution
        // trigger run after this call returns.
        InstantApps.showInstallPrompt(this,
                IntentHelper.getPostInstallIntent(buttonType, SearchDeepLinkQuery.from(params, searchMode)), 200,
                "InstantApp");
        eventsAware.instantAppInstallClick(UserUUIDHelper.userUUID, buttonType);
        AdjustEventTracker.triggerAdjustAttribution();
    }

    public abstract void promptToInstallApp(String buttonType);
    public abstract void refreshResults();
}
