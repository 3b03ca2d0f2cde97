// Stand-in for the React package CameraRollPackage of the npm package @react-native-camera-roll/camera-roll (its Android sources build only with its native part).
package com.reactnativecommunity.cameraroll;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import java.util.Collections;
import java.util.List;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/** Registers the package's one native module under its name; the module offers no method here. */
public class CameraRollPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.singletonList(new ReactContextBaseJavaModule(reactContext) {
            @Override
            public String getName() {
                return "RNCCameraRoll";
            }
        });
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
