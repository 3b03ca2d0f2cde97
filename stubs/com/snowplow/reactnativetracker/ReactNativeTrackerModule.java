// Stand-in for the native module of the Snowplow React Native tracker (npm @snowplow/react-native-tracker), whose Android side builds on the Snowplow 5.x tracker the registry doesn't serve.
package com.snowplow.reactnativetracker;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Registers the tracker module under its name; the JavaScript tracker's calls have no method here. */
public class ReactNativeTrackerModule extends ReactContextBaseJavaModule {
    public ReactNativeTrackerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNSnowplowTracker";
    }
}
