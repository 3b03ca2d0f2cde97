/*
 * Splash-screen logo view that inflates its layout, injects its services from the application
 * graph and binds the logo and dev-mode image views. It shows a dev-mode button when AppUtil
 * reports dev mode. onResume and onPause register and unregister the view on the event bus; they
 * are not View lifecycle callbacks, so the host has to call them. Saved state wraps the superclass
 * state in a Bundle, which restore unwraps.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.devmode.DevModeActivity;
import com.ellaro.rosie.event.DefaultEventBus;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.util.filter.AppUtil;

import javax.inject.Inject;

public class SplashLogoAnimationView extends RelativeLayout {

  @BindView(R.id.tab_item_header)
  public ImageView imgLogo;

  @BindView(R.id.dev_mode)
  public ImageView devMode;

  @Inject
  DefaultEventBus eventBus;

  @Inject
  SharedPreferenceService sharedPreferences;

  @Inject
  Session mSession;

  @Inject
  ConfigService configService;

  @Inject
  FirebaseHelper firebaseHelper;

  public SplashLogoAnimationView(Context context) {
    this(context, null);
  }

  public SplashLogoAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(R.layout.splas_logo_animation_view, this);

    // In edit mode there is no BaseActivity or application graph, so the view stops after
    // inflating.
    if (isInEditMode()) {
      return;
    }

    // The context must be a BaseActivity whose application is a EllaRoApplication, otherwise these
    // casts throw.
    BaseActivity baseActivity = (BaseActivity) context;

    EllaRoApplication application = (EllaRoApplication) baseActivity.getApplication();

    application.getApplicationGraph().inject(this);
    // Binding needs the inflated children, so it must stay after the inflate. Injection comes
    // first because isDevModeOn below reads firebaseHelper.
    ButterKnife.bind(this);

    if (AppUtil.isDevModeOn(firebaseHelper)) {
      devMode.setVisibility(VISIBLE);
      // The button opens DevModeActivity from the view's own context. Its listener is set only
      // when dev mode is on, so the button does nothing otherwise.
      devMode.setOnClickListener(v -> {
        Intent intent = new Intent(getContext(), DevModeActivity.class);
        getContext().startActivity(intent);
      });
    }

    imgLogo.setVisibility(VISIBLE);
  }

  public void onResume() {
    eventBus.register(this);
  }

  public void onPause() {
    eventBus.unregister(this);
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    // The state is stored under the key "instanceState", which onRestoreInstanceState must read
    // back unchanged.
    bundle.putParcelable("instanceState", super.onSaveInstanceState());
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    // A state that is not a Bundle is passed to the superclass as it is.
    super.onRestoreInstanceState(state instanceof Bundle
            ? ((Bundle) state).getParcelable("instanceState")
            : state);
  }

  /**
   * This only drops the field reference: the ImageView stays in the layout, and later code that
   * reads imgLogo gets null.
   */
  public void removeView() {
    imgLogo = null;
  }
}
