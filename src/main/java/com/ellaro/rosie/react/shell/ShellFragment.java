package com.ellaro.rosie.react.shell;

import android.os.Bundle;
import androidx.annotation.NonNull;
import com.ellaro.rosie.base.BaseFragment;
import com.ellaro.rosie.react.OmioReactHost;
import com.facebook.react.ReactRootView;

/**
 * Hosts one shell route inside a fragment (the React counterpart of ShellActivity): the root view
 * runs the "shell" app with the shared initial props of the route's link and, under
 * "routeNativeProps", the subclass's own props keyed by "/" plus the route.
 */
public abstract class ShellFragment extends BaseFragment {

    public OmioReactHost reactNativeHost;

    public ShellInitialPropsCreator initialPropsCreator;

    private ReactRootView rootView;

    /** The route with its parameters, as it goes into the shell link. */
    @NonNull
    public abstract String getRouteWithParams();

    /** The route alone, the key of the subclass's props. */
    @NonNull
    public abstract String getRouteWithoutParams();

    /** The screen's own props. */
    public abstract Bundle getExtraNativeProps();

    /** The root view, created and started with the route's props on first use. */
    public ReactRootView getRootView() {
        if (rootView == null) {
            Bundle props = new Bundle();
            props.putAll(initialPropsCreator.create(
                    ShellLauncher.INSTANCE.getUri(requireContext(), getRouteWithParams()), getArguments()));
            Bundle routeProps = new Bundle();
            routeProps.putBundle("/" + getRouteWithoutParams(), getExtraNativeProps());
            props.putBundle("routeNativeProps", routeProps);
            rootView = new ReactRootView(requireContext());
            rootView.startReactApplication(reactNativeHost.getReactInstanceManager(), "shell", props);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rootView != null) {
            rootView.unmountReactApplication();
            rootView = null;
        }
    }
}
