/*
 * Turns account, onboarding, payment-method, discount-card, currency, sign-out and screen-view
 * actions into analytics calls. Click-style methods build a context list with listOfNotNull (a
 * page-type payload, plus a user context or user profile context where one applies) and pass it
 * with fixed positional strings to AnalyticsHelper.spClickEvent, together with the firebaseHelper
 * inherited from BaseEventAware. Screen-creation methods call the inherited pageViewEvent instead.
 * Several methods also forward to AdjustEventTracker or AppboyEventTracker using the stored
 * Android context. The only shared state is that context and firebaseHelper, and callers must pick
 * the new-user or returning-user method after a profile loads.
 */
package com.ellaro.rosie.event

import android.content.Context

import com.ellaro.rosie.analytics.AdjustEventTracker
import com.ellaro.rosie.analytics.AnalyticsHelper
import com.ellaro.rosie.analytics.AppboyEventTracker
import com.ellaro.rosie.analytics.FirebaseHelper
import com.ellaro.rosie.tracking.dto.PageTypeContextDto
import com.ellaro.rosie.tracking.SPConstants
import com.ellaro.rosie.service.BaseEventAware
import com.ellaro.rosie.tracking.model.ButtonModel
import com.ellaro.rosie.tracking.model.CurrencyChangedModel
import com.ellaro.rosie.tracking.model.NavigationModel
import com.ellaro.rosie.tracking.model.PaymentMethodModel
import com.ellaro.rosie.tracking.model.RebateCardModel
import com.ellaro.rosie.tracking.model.ScreenCreatedModel
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel
import com.ellaro.rosie.tracking.model.UserProfileModel
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto

import java.util.Arrays

/**
 * Each public method matches one user action or screen, and none returns a value, so callers only
 * choose which method to invoke and when.
 */
class UserEventsAware : BaseEventAware {

    /**
     * The Android context is kept for every Adjust and Appboy call, while firebaseHelper goes to
     * the base class and is later passed to every spClickEvent call and to updateUserParams.
     */
    constructor(context: Context, firebaseHelper: FirebaseHelper) : super(firebaseHelper) {
        this.context = context
    }

    /**
     * This differs from googleLoginButtonClicked only in the fifth string argument, and both also
     * record an Appboy sign-up start with a null third argument.
     */
    fun facebookLoginButtonClicked(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", model.actionName, "start", "facebook", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))), firebaseHelper)
        AppboyEventTracker.trackSignUpStartEvent(context, model.locale, null)
    }

    fun googleLoginButtonClicked(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", model.actionName, "start", "google", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))), firebaseHelper)
        AppboyEventTracker.trackSignUpStartEvent(context, model.locale, null)
    }

    /**
     * Only the click is sent here; unlike the social buttons, the action is fixed to
     * "onboarding_skip" rather than taken from model.actionName, and no Appboy event follows.
     */
    fun loginSkipButtonClicked(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "onboarding_skip", null, null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))), firebaseHelper)
    }

    fun signUpStart(model: TrackingEventsBaseModel) {
        AppboyEventTracker.trackSignUpStartEvent(context, model.locale, null)
    }

    /**
     * This private helper is shared by the new-user and returning-user paths. It adds a user
     * profile context built from model.userId to the page-type payload, then pushes the whole
     * model into Firebase user parameters.
     */
    private fun getUserProfile(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", model.actionName, "success", model.property, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName)), SPConstants.getUserProfileContext(model.userId)), firebaseHelper)
        firebaseHelper.updateUserParams(model)
    }

    /**
     * The analytics click and Firebase parameters are sent first, then Adjust sign-up, then Appboy
     * sign-up end and sign-up, all with the same userProfileDto.
     */
    fun getUserProfileForNewUser(model: UserProfileModel) {
        getUserProfile(model)
        AdjustEventTracker.trackSignUpEvent(context, model.userProfileDto)
        AppboyEventTracker.trackSignUpEndEvent(context, model.locale, model.userProfileDto)
        AppboyEventTracker.trackSignUpEvent(context, model.locale, model.userProfileDto)
    }

    /**
     * This is the returning-user counterpart of getUserProfileForNewUser: the same click and
     * Firebase update, followed by sign-in events instead of sign-up events.
     */
    fun getUserProfileForOldUser(model: UserProfileModel) {
        getUserProfile(model)
        AdjustEventTracker.trackSignInEvent(context, model.userProfileDto)
        AppboyEventTracker.trackSignInEvent(context, model.locale, model.userProfileDto)
    }

    /**
     * No spClickEvent is sent; two separate Appboy methods are called in sequence for the same
     * action.
     */
    fun createAccountButtonClicked(model: TrackingEventsBaseModel) {
        AppboyEventTracker.trackSignUpStartEvent(context, model.locale, null)
        AppboyEventTracker.trackStartSignUpEvent(context, model.locale)
    }

    /**
     * The page type is fixed to "onboarding_signup" instead of model.screenName, and actionName
     * and screenName move to the fourth and fifth string positions.
     */
    fun signUpViewClicked(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "legal_click_up", model.actionName, model.screenName, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    /**
     * The click is sent before the Adjust call here, whereas paymentMethodDeleted calls Adjust
     * first.
     */
    fun paymentMethodAdded(model: PaymentMethodModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "add_payment_method", "success", "credit_card", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_add_payment_method")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
        AdjustEventTracker.trackAddPayment(context, model)
    }

    /**
     * This pairs with removeCreditCardCanceled, which sends the same action and page type with
     * "canceled" in place of "confirmed".
     */
    fun paymentMethodDeleted(model: PaymentMethodModel) {
        AdjustEventTracker.trackRemovePayment(context, model)
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "remove_payment_method", "confirmed", "credit_card", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_payment_method_details")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    fun updateLoggedInUser(dto: UserProfileDto?) {
        AdjustEventTracker.updateLoggedInUser(context, dto)
    }

    /**
     * A null model sends nothing, not even the Adjust logged-in-user update. Inside apply, uuid
     * and userContext resolve against the model.
     */
    fun saveData(model: UserProfileModel?) {
        model?.apply {
            updateLoggedInUser(this.userProfileDto)
            AnalyticsHelper.spClickEvent(uuid, "user_profile", "update_profile", "start", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_profile")), AnalyticsHelper.toContext(userContext)), firebaseHelper)
        }
    }

    /**
     * This completes the "update_profile" sequence that saveData starts, on the same "up_profile"
     * page type, and adds model.property as the fifth argument.
     */
    fun saveDataSucceed(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "update_profile", "success", model.property, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_profile")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    /**
     * The new value (model.to) goes in the fourth position and the old value (model.from) in the
     * fifth, and Adjust is notified before the click is sent.
     */
    fun currencyChanged(model: CurrencyChangedModel) {
        AdjustEventTracker.trackCurrencyChanged(context, model)
        AnalyticsHelper.spClickEvent(model.uuid, "settings", "change_currency", model.to, model.from, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("menu"))), firebaseHelper)
    }

    /**
     * The removal click uses "settings" as its first string, while rebateAdded uses
     * "user_profile"; both report the "menu" page type.
     */
    fun rebateRemoved(model: RebateCardModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "settings", "remove_discount_card", null, null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("menu"))), firebaseHelper)
        AdjustEventTracker.trackRemoveDiscountCardEvent(context, model.cardId)
    }

    fun rebateAdded(model: RebateCardModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "add_discount_card", null, model.cardName, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("menu"))), firebaseHelper)
        // cardId is turned into a string before it reaches Adjust, whereas rebateRemoved passes
        // cardId unchanged.
        AdjustEventTracker.trackAddDiscountCardEvent(context, model.cardId.toString() + "")
    }

    /**
     * Cancel and approve both report the "settings" page type and only differ in the fourth string
     * and the Adjust call.
     */
    fun userLogoutButtonCancel(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "sign_out", "canceled", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("settings")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    /**
     * Only the confirmed path sends the Adjust sign-out event, keyed by model.userId.
     */
    fun userLogoutButtonApproved(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "sign_out", "confirmed", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("settings")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
        AdjustEventTracker.trackSignOutEvent(context, model.userId)
    }

    /**
     * This start step reports the "menu" page under the "settings" first argument and clears the
     * profile held by AdjustEventTracker before either the cancel or the approve method runs.
     */
    fun userLogoutButtonClicked(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "settings", "sign_out", "start", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("menu")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
        AdjustEventTracker.clearUserProfileDto()
    }

    /**
     * Nothing is sent when the model or its userProfileDto is null; the user id is then read from
     * that dto.
     */
    fun tryToAddUserName(userProfileModel: UserProfileModel?) {
        userProfileModel?.userProfileDto?.apply {
            AnalyticsHelper.spClickEvent(userProfileModel.uuid, "user_profile", "add_name", "start", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup_add_name")), SPConstants.getUserProfileContext(userProfileModel.userProfileDto?.userId)), firebaseHelper)
        }
    }

    /**
     * After the success click, a page view for the next screen, "up_signup_add_payment_method", is
     * sent with the same user profile context.
     */
    fun addUserNameSucceed(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "add_name", "success", null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup_add_name")), SPConstants.getUserProfileContext(model.userProfileDto?.userId)), firebaseHelper)
        pageViewEvent(model.uuid, "up_signup_add_payment_method", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_signup_add_payment_method")), SPConstants.getUserProfileContext(model.userProfileDto?.userId)))
    }

    /**
     * The page type comes from model.screenName, so the same method serves any screen that offers
     * this skip.
     */
    fun addNameScreenSkiped(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "onboarding_skip_info", null, null, listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName)), SPConstants.getUserProfileContext(model.userProfileDto?.userId)), firebaseHelper)
    }

    fun addNameScreenCreated(model: UserProfileModel) {
        // This sends a page view of the add-name screen, with the same page type and user
        // profile contexts as a successful name add.
        pageViewEvent(model.uuid, "onboarding_signup_add_name", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup_add_name")), SPConstants.getUserProfileContext(model.userProfileDto?.userId)))
    }

    /**
     * createAccount, signInEmail and handleUserProfileInfo all report the "native" method; only
     * handleUserProfileInfo adds the user profile context, as the success step.
     */
    fun createAccount(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "onboarding_signup", "start", "native", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))), firebaseHelper)
    }

    fun signInEmail(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "sign_in", "start", "native", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))), firebaseHelper)
    }

    fun handleUserProfileInfo(model: UserProfileModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "onboarding_signup", "success", "native", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName)), SPConstants.getUserProfileContext(model.userProfileDto?.userId)), firebaseHelper)
    }

    /**
     * The page-view methods from here to profileContentsScreenCreated use the same literal for the
     * page name and the page-type payload, except resetPasswordSendCodeScreenCreated and
     * currencyScreenCreated.
     */
    fun signInVerificationCodeScreenCreated(model: UserProfileModel) {
        pageViewEvent(model.uuid, "up_signin_verification_code", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_signin_verification_code"))))
    }

    /**
     * The page name sent is "onboarding_signin_native", not a reset-password name.
     */
    fun resetPasswordSendCodeScreenCreated(model: UserProfileModel) {
        pageViewEvent(model.uuid, "onboarding_signin_native", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signin_native"))))
    }

    /**
     * This sends the same page view as signInResetPasswordScreenCreated.
     */
    fun resetPasswordEnterCodeScreenCreated(model: UserProfileModel) {
        pageViewEvent(model.uuid, "up_signin_reset_password", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_signin_reset_password"))))
    }

    /**
     * This sends exactly the same page view as addNameScreenCreated.
     */
    fun handleDismissDialog(model: UserProfileModel) {
        pageViewEvent(model.uuid, "onboarding_signup_add_name", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup_add_name")), SPConstants.getUserProfileContext(model.userProfileDto?.userId)))
    }

    fun signInResetPasswordScreenCreated(model: UserProfileModel) {
        pageViewEvent(model.uuid, "up_signin_reset_password", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_signin_reset_password"))))
    }

    fun socialSignInScreenCreated(model: UserProfileModel) {
        // the user profile context is only built when a profile is present
        pageViewEvent(model.uuid, "onboarding_signup_add_name", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("onboarding_signup_add_name")), if (model.userProfileDto != null) SPConstants.getUserProfileContext(model.userProfileDto?.userId) else null))
    }

    /**
     * Only uuid is read from the base model, so no user context is attached.
     */
    fun accountVerificationAlertScreenCreated(model: TrackingEventsBaseModel) {
        pageViewEvent(model.uuid, "warning_edit_data_unverified_account", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("warning_edit_data_unverified_account"))))
    }

    /**
     * ScreenCreatedModel.userContext is put into the list as is, whereas button and profile models
     * go through AnalyticsHelper.toContext first.
     */
    fun paymentDetailsScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "up_payment_method_details", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_payment_method_details")), model.userContext))
    }

    fun addPaymentScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "up_add_payment_method", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_add_payment_method")), model.userContext))
    }

    /**
     * No page-type payload is built, so at most the user context is attached.
     */
    fun currencyScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "currency", listOfNotNull(model.userContext))
    }

    fun settingsScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "settings", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("settings")), model.userContext))
    }

    fun paymentScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "up_payment_methods", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_payment_methods")), model.userContext))
    }

    fun profileDetailsScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "up_profile", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_profile")), model.userContext))
    }

    fun profileContentsScreenCreated(model: ScreenCreatedModel) {
        pageViewEvent(model.uuid, "profile_contents", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("profile_contents")), model.userContext))
    }

    fun signInScreenCreated(model: UserProfileModel) {
        // Arrays.asList keeps its single entry even if the payload is null, unlike the
        // listOfNotNull used in the other methods; model.screenName supplies both the page name
        // and the page type.
        pageViewEvent(model.uuid, model.screenName, Arrays.asList(SPConstants.getPageTypePayload(PageTypeContextDto(model.screenName))))
    }

    /**
     * This is the "start" of the flow that paymentMethodAdded finishes with "success", on the same
     * page type.
     */
    fun addCreditCardButtonClicked(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "add_payment_method", "start", "credit_card", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_add_payment_method")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    fun removeCreditCardCanceled(model: ButtonModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "user_profile", "remove_payment_method", "canceled", "credit_card", listOfNotNull(SPConstants.getPageTypePayload(PageTypeContextDto("up_payment_method_details")), AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    /**
     * The names of model.section and model.type fill the fourth and fifth positions under
     * "generic", and no page-type payload is attached.
     */
    fun navigationClicked(model: NavigationModel) {
        AnalyticsHelper.spClickEvent(model.uuid, "generic", "click_navigation", model.section.name, model.type.name, listOfNotNull(AnalyticsHelper.toContext(model.userContext)), firebaseHelper)
    }

    /**
     * This is assigned once in the constructor, but as an internal var it can be replaced within
     * the module, and every later Adjust or Appboy call reads its current value.
     */
    internal var context: Context
}
