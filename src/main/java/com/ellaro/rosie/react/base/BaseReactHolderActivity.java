package com.ellaro.rosie.react.base;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.react.OmioReactHost;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

import javax.inject.Inject;

/**
 * Base of the activities that host React Native screens: it tells the React instance when the
 * activity resumes, pauses and is destroyed, forwards activity results and new intents to it, and
 * serves the permission requests and default back handling React Native asks of its activity.
 */
public abstract class BaseReactHolderActivity extends BaseActivity
        implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {

    @Inject
    public OmioReactHost reactNativeHost;

    @Inject
    public OAuthTokenProvider _oAuthTokenProvider;

    private PermissionListener permissionListener;

    private ReactInstanceManager reactInstanceManager() {
        return reactNativeHost == null ? null : reactNativeHost.getReactInstanceManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) {
            manager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) {
            manager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) {
            manager.onHostDestroy(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) {
            manager.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ReactInstanceManager manager = reactInstanceManager();
        if (manager != null) {
            manager.onNewIntent(intent);
        }
    }

    /**
     * React Native calls this when its screens do not consume back.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Keeps the listener until the result arrives; it is dropped once it reports the request done.
     */
    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        permissionListener = listener;
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener != null
                && permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            permissionListener = null;
        }
    }
}
