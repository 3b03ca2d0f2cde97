/*
 * Maps the SDK color theme to the chat screen's style resource.
 */
package com.instabug.chat.util;

import com.instabug.chat.R;
import com.instabug.library.InstabugColorTheme;

public abstract class ChatThemeUtils {
    public static int getThemeStyle(InstabugColorTheme colorTheme){
        if(colorTheme == InstabugColorTheme.InstabugColorThemeLight)
            return R.style.InstabugChatLight;

        // Any theme other than the light one, null included, gets the dark style.
        return R.style.InstabugChatDark;
    }
}
