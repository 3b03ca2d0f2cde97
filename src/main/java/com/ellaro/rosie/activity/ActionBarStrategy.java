package com.ellaro.rosie.activity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Sets the action bar of an older screen: a layout given to createAndInject becomes the bar's
 * custom view in place of the title; with none (0) the bar stays as the theme made it.
 */
public class ActionBarStrategy {
    private final AppCompatActivity activity;

    public ActionBarStrategy(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void setActionBar(int actionBarLayoutResId) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBarLayoutResId == 0 || actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayoutResId);
    }
}
