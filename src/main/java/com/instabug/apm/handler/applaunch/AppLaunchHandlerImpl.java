/*
 * Stores app launch records through the launch cache and keeps each session's launch counter in
 * step with what the cache retains. An insert raises the session counter by one, trims that
 * session to its per-session limit and subtracts however many were trimmed, then trims the whole
 * store to its global limit. All collaborators come from the service locator at construction.
 */
package com.instabug.apm.handler.applaunch;

import com.instabug.apm.cache.handler.applaunch.AppLaunchCache;
import com.instabug.apm.cache.handler.session.SessionCacheManager;
import com.instabug.apm.cache.model.AppLaunchModel;
import com.instabug.apm.configuration.APMConfigurationProvider;
import com.instabug.apm.di.ServiceLocator;

import java.util.List;

public class AppLaunchHandlerImpl implements AppLaunchHandler {
    public AppLaunchCache appLaunchCache;
    public SessionCacheManager sessionCache;
    public APMConfigurationProvider apmConfigurationProvider;

    public AppLaunchHandlerImpl() {
        appLaunchCache = ServiceLocator.appLaunchCacheInstance();
        sessionCache = ServiceLocator.sessionCacheInstance();
        apmConfigurationProvider = ServiceLocator.getApmConfigurationProvider();
    }

    /**
     * Trims the session's stored launches to the given limit and returns the count the cache
     * reports removed; insertAppLaunch uses that number to lower the session counter.
     */
    public final int updateAppLaunchCount(String sessionId, long appLaunchCount) {
        return appLaunchCache.trimToLimit(sessionId, appLaunchCount);
    }

    @Override
    public long insertAppLaunch(String sessionId, AppLaunchModel appLaunchModel) {

        long id = appLaunchCache.insertAppLaunch(sessionId, appLaunchModel);
        // The value -1 means the cache did not store the record, so counters and limits are left
        // untouched.
        if (id != -1) {
            if (sessionCache != null) {
                sessionCache.incrementAppLaunchCount(sessionId, 1);
                // the session's counter is lowered by the number of launches dropped by the trim
                int updated = updateAppLaunchCount(sessionId, apmConfigurationProvider.getAppLaunchLimitPerSession());
                if (updated > 0) {
                    sessionCache.decrementAppLaunchCount(sessionId, updated);
                }
            }

            // The store-wide limit is applied after the per-session one, across all sessions.
            removeAppLaunch(apmConfigurationProvider.getAppLaunchStoreLimit());
        }

        return id;
    }

    @Override
    public void clear() {
        appLaunchCache.deleteAll();
        if (sessionCache != null)
            sessionCache.resetAppLaunchCount();
    }

    public void removeAppLaunch(long limit) {
        appLaunchCache.trimAllToLimit(limit);
    }

    @Override
    public void deleteAppLaunches(String sessionId) {
        appLaunchCache.deleteAppLaunches(sessionId);
    }

    @Override
    public List<AppLaunchModel> getAppLaunches(String sessionId) {
        return appLaunchCache.getAppLaunches(sessionId);
    }
}
