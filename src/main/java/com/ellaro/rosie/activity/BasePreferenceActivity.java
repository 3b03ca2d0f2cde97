/*
 * Base preference screen. After super.onCreate it colors the status bar, injects itself through
 * the application's graph and registers its window with ViewServer. The cast requires the
 * application to be an EllaRoApplication.
 */
package com.ellaro.rosie.activity;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.util.ViewServer;
import com.ellaro.rosie.util.ViewUtil;

public abstract class BasePreferenceActivity extends PreferenceActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtil.showStatusBarColor(this);

        ((EllaRoApplication) getApplication()).getApplicationGraph().inject(this);
        ViewServer.get(this).addWindow(this);
    }




}
