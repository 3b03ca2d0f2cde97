/*
 * Base AppCompat activity for the library's screens. It feeds its own LifecycleRegistry, reads the
 * TEST_MODE and CLEAR_SEARCH flags, and keeps the injected event bus registered between onStart
 * and onStop. It adds slide animations to every start and finish. It also offers helpers for
 * fragments, the action bar and connectivity errors. Subclasses call createAndInject from onCreate
 * to set the layout, inject fields, set up the action bar and bind views, in that order.
 */
package com.ellaro.rosie.activity;

import android.app.Activity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.event.SearchUiEvent;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.module.TypedConfig;
import com.ellaro.rosie.service.LoggerService;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.view.ErrorDialog;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.util.InstantAppsUtil;

import dagger.android.AndroidInjection;
import com.ellaro.rosie.util.NetworkUtil;
import com.ellaro.rosie.util.ViewUtil;

public abstract class BaseLibraryActivity extends AppCompatActivity implements LifecycleOwner {
    /**
     * These three fields are set by the members injector or AndroidInjection; they stay null until
     * injection, which is why onStart and onStop check eventBus.
     */
    public TypedConfig mTypedConfig;
    public LoggerService logger;
    public DefaultEventBus eventBus;

    /**
     * Created in createAndInject; null for subclasses that never call it.
     */
    protected ActionBarStrategy mActionBarStrategy;

    protected boolean mTestMode;

    protected boolean mClearSearch;

    /**
     * Returned by the getLifecycle override in place of the activity's own. It only receives
     * ON_CREATE, ON_START, ON_STOP and ON_DESTROY, so observers never see resume or pause.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    boolean mRefreshData;


    @Override
    public LifecycleRegistry getLifecycle() {
        return lifecycleRegistry;
    }

    /**
     * Pairs a fade-out window animation with a slide-in-from-right enter transition. Any Throwable
     * is swallowed so a failing animation never breaks the launch.
     */
    public static void appendStartActivityAnimation(Activity activity) {
        try {
            activity.getWindow().setWindowAnimations(R.style.activity__exit_only_fade_out);
            activity.overridePendingTransition(R.anim.slide_in_right, 0);
        } catch (Throwable t) {
            // never crash because of animation!
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is fixed before super.onCreate, so the window is created with it.
        ViewUtil.setScreenOrientation(this);

        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);

        // On re-creation the saved flags win over the launching Intent; both default to false when
        // absent.
        if (savedInstanceState != null) {
            mTestMode = savedInstanceState.getBoolean("TEST_MODE");
            mClearSearch = savedInstanceState.getBoolean("CLEAR_SEARCH");
        } else {
            mTestMode = getIntent().getBooleanExtra("TEST_MODE", false);
            mClearSearch = getIntent().getBooleanExtra("CLEAR_SEARCH", false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("TEST_MODE", mTestMode);
        outState.putBoolean("CLEAR_SEARCH", mClearSearch);
    }

    /**
     * Adds the fragment to R.id.container, tagged with its simple class name, only if it is not
     * already added, with no animations. The back stack entry uses the same name. If the fragment
     * is already added and addToBackStack is false, an empty transaction is committed. commit()
     * throws IllegalStateException after the state has been saved.
     */
    protected void loadFragmentNoAnim(Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setCustomAnimations(0, 0);
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.container, fragment, fragment.getClass().getSimpleName().toString());
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName().toString());
        }
        fragmentTransaction.commit();
    }


    /**
     * Unlike the other start overrides, this one catches any launch exception, such as no matching
     * activity; the enter animation is then skipped.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
            appendStartActivityAnimation(this);
        } catch (Exception e) {
        }

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        appendStartActivityAnimation(this);
    }


    @Override
    public void startActivity(Intent intent) {
        // The animation is applied after the launch so it overrides the pending transition.
        super.startActivity(intent);
        appendStartActivityAnimation(this);
    }

    @Override
    public void startActivity(Intent intent, Bundle options) {
        super.startActivity(intent, options);
        appendStartActivityAnimation(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // Registration is skipped while the activity is not yet injected; onStop unregisters under
        // the same check, keeping the calls paired.
        if (eventBus != null) {
            eventBus.register(this);
        }
    }

    @Override
    protected void onStop() {
        // On the way down, lifecycle events are sent before super; on the way up (create, start),
        // they are sent after super.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    /**
     * finish() always gets the exit slide-out animation, including calls from dialogs and
     * backButtonStrategy.
     */
    @Override
    public void finish() {
        super.finish();
        appendExitActivityAnimation();
    }

    protected void appendExitActivityAnimation() {
        try {
            getWindow().setWindowAnimations(R.style.window_slide_in_slide_out);
            overridePendingTransition(0, R.anim.slide_out_right);
        } catch (Throwable t) {
            // never crash because of animation!
            t.printStackTrace();
        }
    }

    /**
     * The app's graph injects each screen it binds an injector for (dagger-android, as the app's
     * own activities are injected).
     */
    protected void initializeOnCreate() {
        AndroidInjection.inject(this);
    }

    protected void createAndInject(int baseLayoutView) {
        createAndInject(baseLayoutView, 0);
    }

    /**
     * The soft input mode is ADJUST_NOTHING while the layout inflates and then switches to
     * ADJUST_RESIZE. Injection runs before ActionBarStrategy is created, and ButterKnife binds
     * last, once the content view exists. The one-argument overload passes 0 as the action bar
     * layout.
     */
    protected void createAndInject(int baseLayoutView, int actionBarLayoutResId) {
        getWindow().setBackgroundDrawable(null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(baseLayoutView);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initializeOnCreate();
        mActionBarStrategy = new ActionBarStrategy(this);
        mActionBarStrategy.setActionBar(actionBarLayoutResId);
        ButterKnife.bind(this);
    }


    /**
     * In an instant app, finish() is called from a new background thread; otherwise it runs on the
     * calling thread.
     */
    public void backButtonStrategy() {
        if (InstantAppsUtil.isInstantApp(this)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }).start();
        } else {
            finish();
        }
    }


    /**
     * Posts to the UI thread, so callers on any thread can use it. The dialog cannot be cancelled,
     * so only its button dismisses it, and the activity finishes only when shouldFinishActivity is
     * true.
     */
    public void handleSearchError(final boolean shouldFinishActivity) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ErrorDialog errorDialog = new ErrorDialog(BaseLibraryActivity.this,
                        R.string.connectivity_alert_not_connected,
                        android.R.string.cancel);
                errorDialog.setCancelable(false);
                errorDialog.setOkClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        errorDialog.dismiss();

                        if (shouldFinishActivity) {
                            finish();
                        }
                    }
                });
                errorDialog.show();
            }
        });
    }

    public void onEvent(SearchUiEvent.OnInternetConnectionOfflineEvent onInternetConnectionOfflineEvent) {

        // The dismiss callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        ToastManager.INSTANCE.showNoInternetConnectionDismissListener(onInternetConnectionOfflineEvent.getView(), () -> {
                // Do nothing
                return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Coming back online triggers no action.
     */
    public void onEvent(SearchUiEvent.OnInternetConnectionOnineEvent onInternetConnectionOnlineEvent) {
    }


    /**
     * Calls the onEvent handlers directly rather than posting to the bus. When offline it shows
     * the toast anchored on R.id.container and returns false; otherwise it returns true.
     */
    public boolean checkInternet() {
        boolean result = true;
        if (!NetworkUtil.hasInternetConnection(this)) {
            onEvent(new SearchUiEvent.OnInternetConnectionOfflineEvent(findViewById(R.id.container)));
            result = false;
        } else {
            onEvent(new SearchUiEvent.OnInternetConnectionOnineEvent());
        }
        return result;
    }

    public void onEvent(SearchUiEvent.OnGeneralError onGeneralError) {
        // The view and error carried by the event go straight to ToastManager.
        ToastManager.INSTANCE.showGeneralError(this, onGeneralError.getView(), onGeneralError.getError());
    }


    /**
     * With a toolbar, the toolbar becomes the support action bar and null is returned. Without
     * one, an OystrActionBar is inflated as the custom view of the existing action bar, given the
     * title and click listener, and returned. In both cases the home, title and logo displays are
     * turned off and the elevation is set to 10.
     */
    public OystrActionBar updateActionbar(final Toolbar toolbar,final String title, View.OnClickListener logoClickListener) {
        OystrActionBar mCustomView=null;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setHomeButtonEnabled(false);
        actionbar.setElevation(10f);
        if (toolbar == null) {
            // Inflate your custom layout
            mCustomView = (OystrActionBar) getLayoutInflater().inflate(R.layout.oystr_action_bar, null);
            // Get the ActionBar
            ActionBar mActionBar = getSupportActionBar();

            mActionBar.setCustomView(mCustomView);

            // After setCustomView the inflated view's parent is the action bar's Toolbar; its
            // insets are zeroed so the custom view spans the full width.
            Toolbar parent = (Toolbar) mCustomView.getParent();

            parent.setContentInsetsAbsolute(0, 0);

            mCustomView.setTitle(title);

            mCustomView.setOnClickListener(logoClickListener);

        }
        return mCustomView;
    }

    public void hideActionBar() {
        // Does nothing when there is no support action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

}
