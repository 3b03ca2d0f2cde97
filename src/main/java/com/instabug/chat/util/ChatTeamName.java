/*
 * Returns the CHATS_TEAM_STRING_NAME placeholder text looked up through PlaceHolderUtils, passing
 * as fallback a title built from the notification-title string resource formatted with the app's
 * name.
 */
package com.instabug.chat.util;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.R;
import com.instabug.library.util.InstabugAppData;
import com.instabug.library.util.PlaceHolderUtils;

public abstract class ChatTeamName {

    /**
     * @return the chat team name placeholder, defaulting to the notification title built from the app name
     */
    public static String getChatTeamName(){
        // Stays empty when no application context is available, so the lookup then gets an empty
        // default rather than null.
        String defaultTitle = "";
        Context applicationContext = Instabug.getApplicationContext();

        if (applicationContext != null) {
            String notification_title = applicationContext.getString(R.string.instabug_str_notification_title);
            String appName = new InstabugAppData(applicationContext).getAppName();
            // The string resource acts as the format pattern, with the app name as its only
            // argument.
            defaultTitle = String.format(notification_title, appName);
        }

        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.CHATS_TEAM_STRING_NAME, defaultTitle);
    }
}
