/*
 * Records the Intent that launched this activity in a static field and finishes at once, so no
 * screen is ever shown. The window background is made transparent. Each lifecycle callback first
 * passes this class's name to Firebase Performance's AppStartTrace and then calls super.
 */
package com.braintreepayments.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.perf.metrics.AppStartTrace;

public class BraintreeBrowserSwitchActivity extends Activity {

    /**
     * Package-private and static, so it outlives the activity; each launch overwrites it, and only
     * the latest Intent is kept.
     */
    static Intent sLastBrowserSwitchResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        AppStartTrace.setLauncherActivityOnCreateTime("com.braintreepayments.api.BraintreeBrowserSwitchActivity");
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // This is stored before finish(), so the Intent is available as soon as onCreate returns.
        sLastBrowserSwitchResponse = getIntent();

        finish();
    }

    @Override
    protected void onResume() {

        AppStartTrace.setLauncherActivityOnResumeTime("com.braintreepayments.api.BraintreeBrowserSwitchActivity");
        super.onResume();
    }

    @Override
    protected void onStart() {

        AppStartTrace.setLauncherActivityOnStartTime("com.braintreepayments.api.BraintreeBrowserSwitchActivity");
        super.onStart();
    }
}
