package com.ellaro.rosie.activity;

/**
 * What the settings screens ask of the activity that hosts them: the action bar's title, and
 * going back to the settings list.
 */
public interface RosiePreferencesInterface {
    void setAbTitle(String title);

    void openSettingsFragment(String uuid);
}
