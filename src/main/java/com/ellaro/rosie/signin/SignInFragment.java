/*
 * Provides the sign-in screen as a fragment that a presenter drives. Factory methods pack the
 * signup state, UUID and, optionally, a profile and token into arguments. onCreateView injects
 * dependencies and binds views. onViewCreated unpacks the arguments and builds the presenter from
 * them and the injected services. Most view methods delegate to the text-block container.
 * Navigation calls go to whichever of the two host activities is attached.
 */
package com.ellaro.rosie.signin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.errormanagement.ErrorManagement;
import com.ellaro.rosie.event.SignInEvent;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.module.ApiLocale;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.ui.SigninState;
import com.ellaro.rosie.ui.SignupState;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.ellaro.rosie.util.EspressoIdlingResource;
import com.ellaro.rosie.util.NetworkUtil;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class SignInFragment extends BaseFragment implements SignInContract.SignInView {

  private String uuId;

  /**
   * Stores the state by enum name, which onViewCreated restores with valueOf.
   */
  public static SignInFragment newInstance(String uuId, SignupState signUpState) {
    SignInFragment fragment = new SignInFragment();
    Bundle args = new Bundle();
    args.putString("signUpState", signUpState.name());
    args.putString("UUID", uuId);
    fragment.setArguments(args);
    return fragment;

  }

  @BindView(R.id.signInTexts)
  SignInViewContainer signInTextBlockView;

  @Inject
  Locale mLocale;

  @Inject
  @ApiLocale
  String apiLocale;

  @Inject
  ConfigService mConfigService;

  public static SignInFragment newInstance(String uuId, SignupState signUpState, UserProfileDto userProfileDto, String authToken) {
    SignInFragment fragment = new SignInFragment();
    Bundle args = new Bundle();
    args.putString("signUpState", signUpState.name());
    args.putParcelable("profile", userProfileDto);
    args.putString("authToken", authToken);
    args.putString("UUID", uuId);
    fragment.setArguments(args);
    return fragment;

  }

  @BindView(R.id.signin_button)
  SigninGenericButton signInYellowButton;

  @BindView(R.id.white_button)
  SigninGenericButton signInWhiteButton;

  @BindView(R.id.footerHeader)
  TextView footerHeader;

  @BindView(R.id.actionbar)
  OystrActionBar actionBar;

  /**
   * Created in onViewCreated and null before it, which onResume checks for.
   */
  SignInPresentImpl signInPresenter;

  @Inject
  Provider<OAuthService> oAuthService;

  @Inject
  Provider<UserProfileWebService> userProfileService;

  @Inject
  Provider<LoggerWebService> loggerServiceProvider;

  SignupState signupState;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Raises the test idling count; the matching decrement comes at the end of onViewCreated, once
    // the presenter exists.
    EspressoIdlingResource.increment();
    ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph().inject(this);
    View view = inflater.inflate(R.layout.fragment_sign_in, null);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Missing arguments fall back to sign_in; an unknown name makes valueOf throw, with no catch
    // here.
    signupState = getArguments() != null &&  getArguments().containsKey("signUpState") ? SignupState.valueOf(getArguments().getString("signUpState")) : SignupState.sign_in;
    uuId = getArguments() != null &&  getArguments().containsKey("UUID") ? getArguments().getString("UUID") : null;

    String authToken = getArguments() != null &&  getArguments().containsKey("authToken") ? getArguments().getString("authToken") : null;
    // A null token and profile pass straight to the presenter, which matches the short factory's
    // arguments.
    UserProfileDto userProfileDto = getArguments() != null ? (getArguments().containsKey("profile") ? getArguments().getParcelable("profile") : null) : null;

    // create presenter
    signInPresenter = new SignInPresentImpl(uuId,this,signupState,oAuthService.get(),sharedPreferencesService, userProfileService.get(), loggerServiceProvider.get(), userProfileDto,authToken, mLocale, apiLocale,mConfigService,mEventsAware);

    actionBar.hideSubTitle();
    actionBar.hideSubTitlePassenger();

    EspressoIdlingResource.decrement();

  }


  @Override
  public void setState(SigninState state) {
    signInTextBlockView.setSigninState(state).setState();
  }

  @Override
  public void setMessage(int resourceId) {
    signInTextBlockView.setMessage(resourceId);
  }

  @Override
  public String getEmail() {
    // The email is trimmed, but the password and the other fields are returned as typed.
    return signInTextBlockView.getEmail().trim();
  }

  @Override
  public String getPassword() {
    return signInTextBlockView.getPassword();
  }

  @Override
  public String getCode() {
    return signInTextBlockView.getCode();
  }

  @Override
  public String getName() {
    return signInTextBlockView.getFirstname();
  }

  @Override
  public String getLastname() {
    return signInTextBlockView.getLastname();
  }

  @Override
  public void setLastnameError(int resourceId) {
    signInTextBlockView.setLastnameError(resourceId);
  }

  @Override
  public void setFirstNameError(int resourceId) {
    signInTextBlockView.setFirstnameError(resourceId);
  }

  @Override
  public void showProgressBar() {
    signInTextBlockView.showProgress();
  }

  @Override
  public void hideProgressBar() {
    signInTextBlockView.hideProgress();
  }

  @Override
  public void setButtonListeners(View.OnClickListener yellowButtonListener, View.OnClickListener whiteButtonListener, View.OnClickListener footerHeaderListener, View.OnClickListener backPressedListener, View.OnClickListener skipButtonListener) {

    signInYellowButton.setOnClickListener(yellowButtonListener);
    signInWhiteButton.setOnClickListener(whiteButtonListener);
    footerHeader.setOnClickListener(footerHeaderListener);
    actionBar.getLeftIcon().setOnClickListener(backPressedListener);
    signInTextBlockView.setOnSkipListener(skipButtonListener);
  }

  @Override
  public void startMainActivity(SignUpActivity.LoginStatus loginStatus) {
    // Returns early when detached, since getActivity would then be null.
    if (!isAdded()) return;

    // Any host that is not SignUpActivity is cast to SignInEmailActivity, so hosting this fragment
    // elsewhere would throw ClassCastException.
    if (getActivity() instanceof SignUpActivity) {
      ((SignUpActivity) getActivity()).startMainActivity(loginStatus);
    } else {
      ((SignInEmailActivity) getActivity()).startMainActivity(loginStatus);
    }
  }

  @Override
  public String getNewPassword() {
    return signInTextBlockView.getNewPassword();
  }

  @Override
  public void setEmailError(int resourceId) {
    signInTextBlockView.setEmailError(resourceId);
  }

  @Override
  public void setPasswordError(int resourceId) {
    signInTextBlockView.setPasswordError(resourceId);
  }

  @Override
  public void setCodeError(int resourceId) {
    signInTextBlockView.setCodeError(resourceId);
  }

  @Override
  public boolean checkInternetConnection() {
    // On no connection it shows a dismissible toast and returns false, so callers only need to
    // stop.
    if (!NetworkUtil.hasInternetConnection(getActivity())) {
      ToastManager.INSTANCE.showNoInternetConnectionDismiss(getView());
      return false;
    }
    return true;
  }

  @Override
  public void showGeneralError(Throwable throwable) {
    if (!isAdded()) return;

    // The throwable is turned into display text first, using the activity as the context.
    String errorMessage = ErrorManagement.getGenericErrorMessage(getActivity(), throwable);
    signInTextBlockView.setGenericError(errorMessage);
  }

  @Override
  public void showGeneralError(int errorMessage) {
    if (!isAdded()) return;
    signInTextBlockView.setGenericError(errorMessage);
  }

  @Override
  public void removeErrorStates() {
    signInTextBlockView.removeErrorStates();
  }

  @Override
  public void goBack(SigninState currentState) {
    if (!isAdded()) return;

    if (getActivity() instanceof SignUpActivity) {
      ((SignUpActivity) getActivity()).goBack();
    } else {
      ((SignInEmailActivity) getActivity()).goBack();
    }
  }

  @Override
  public void hideKeyboard() {
    signInTextBlockView.hideKeyboard();
  }


  @Override
  public void enableYellowButton(boolean enable) {
    signInYellowButton.setEnabled(enable);
  }




  @Override
  public void onBackPressed(String fromScreen, String toScreen) {

  }

  @Override
  public void setFirstName(String firstName) {
    signInTextBlockView.setFirstName(firstName);
  }

  @Override
  public void setLastName(String lastName) {
    signInTextBlockView.setLastName(lastName);
  }

  @Override
  public Context getFragmentContext() {
    // Returns null once detached rather than a stale context.
    if (isAdded()) {
      return getActivity();
    }
    return null;

  }


  /**
   * Receives the event that SignInEmailActivity posts on back press; nothing happens when
   * detached.
   */
  public void onEvent(SignInEvent.OnBackPressed onBackPressed) {
    if(!isAdded()) return;
    signInPresenter.onBackPressed();
  }

  @Override
  public void onResume() {
    super.onResume();
    if(!isAdded()) return;
    // The presenter is null if the view was never created, so tracking is skipped then.
    if (signInPresenter != null) {
      // The model's user context is of the older tracker, which the app's analytics no longer hands out.
      UserProfileModel userProfileModel = new UserProfileModel(uuId,mLocale,null,null,null,signInPresenter.getScreenName(),null,null,0);
      // This fires on every resume, not once per screen creation; the model carries only the UUID,
      // the locale and the presenter's screen name, with the other fields null or 0.
      mEventsAware.signInScreenCreated(userProfileModel);
    }
  }
}
