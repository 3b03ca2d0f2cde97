/*
 * Declares storage operations for app launch records tied to a session: insert, clear everything,
 * delete one session's launches, and fetch them.
 */
package com.instabug.apm.handler.applaunch;

import com.instabug.apm.cache.model.AppLaunchModel;

import java.util.List;

public interface AppLaunchHandler {
    long insertAppLaunch(String sessionId, AppLaunchModel appLaunchModel);

    void clear();

    void deleteAppLaunches(String sessionId);

    List<AppLaunchModel> getAppLaunches(String id);
}
