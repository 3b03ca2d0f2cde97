/*
 * Shows an in-app chat notification as a card attached to the bottom of an activity's window, slid
 * up into view and pushed off the bottom edge to hide. presentNotification stores the message and
 * listener and attaches or reuses the card. It then binds theme, texts and button labels, and
 * finally shows the card, either directly or after the avatar loads on an IO thread. A global
 * layout listener tracks whether the soft keyboard is open; while it is, showing is deferred
 * through pendingShow and retried when it closes. Activity resume re-presents a stored
 * notification, pause hides it at once, and disabling the SDK clears and dismisses it.
 */
package com.instabug.chat.notification;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.instabug.chat.ChatsFeature;
import com.instabug.chat.R;
import com.instabug.chat.cache.ChatsCache;
import com.instabug.chat.model.NotificationMessage;
import com.instabug.chat.settings.ChatSettings;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.InstabugState;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.core.eventbus.InstabugStateEventBus;
import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.PlaceHolderUtils;
import com.instabug.library.util.ScreenUtility;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivex.functions.Consumer;

/**
 * Controller class for inAppNotifications
 */
public class InAppNotificationView {
    /**
     * Listener set by presentNotification; the reply and dismiss handlers call it without a null
     * check, so it must be set before those can fire.
     */
    public NotificationListener listener;
    /**
     * The card's root view, replaced on each fresh attach; most methods other than hideView
     * dereference it without a null check, so attachView must run first.
     */
    public View notificationView;
    /**
     * Set only inside the UI runnable that starts the slide-in, so a second showView before that
     * runnable runs would post another animation; hideView acts only when this is true.
     */
    public boolean showing = false;
    /**
     * Last presented message, kept so showPending can re-present it on resume; cleared on reply,
     * dismiss or SDK disable.
     */
    public NotificationMessage notification;
    /**
     * Set when showView is called while the keyboard is open; the layout listener then shows the
     * card once the keyboard closes.
     */
    public boolean pendingShow;
    /**
     * Written only by the layout listener that attachView installs, from the height of the visible
     * window frame.
     */
    public boolean keyboardVisible;

    public InAppNotificationView() {
        // Subscriptions are made at construction, so resume, pause and disable handling is active
        // before any notification is presented.
        subscribeActivityEvents();
        subscribeStateEvents();
    }

    public final void clearNotification() {
        notification = null;
    }

    /**
     * Slides the view up from the bottom of the screen, or marks it as pending while the keyboard is visible.
     *
     */
    public final void showView(final Activity activity) {
        // A deferred show returns before posting anything, so neither the animation nor the alert
        // below runs until the layout listener calls showView again.
        if (keyboardVisible) {
            pendingShow = true;
            return;
        }

        // View changes go through runOnUiThread so callers need not be on the UI thread.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                notificationView.setVisibility(View.VISIBLE);
                // The target y puts the card's bottom edge at the screen bottom; e.g. screen
                // height 1920 and card height 200 give y = 1720. setListener(null) drops any end
                // listener left by an animated hide, so it cannot make the card invisible after
                // this show.
                notificationView.animate().y(ScreenUtility.getScreenHeight(activity) - notificationView.getHeight()).setListener(null).start();
                showing = true;
            }
        });

        // The alert is not tied to the animation: it fires on the calling thread right after the
        // show is posted.
        if (ChatSettings.isNotificationAlertEnabled()) {
            NotificationAlerter.getInstance().alert(activity);
        }
    }

    public final void attachView(final Activity activity, AttachCallback callback) {

        // If the activity's view tree already holds a view with this id, it is reused as the card
        // and onReady runs synchronously; no new layout listener is added on this path.
        View root = activity.findViewById(R.id.instabug_in_app_notification);
        if (root != null) {
            notificationView = root;
            callback.onReady();
            return;
        }

        // Hides a currently showing card without animation before a fresh one is inflated and
        // replaces it.
        hideView(false);

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (inflater != null) {
            // Inflated with a null parent, so its layout params are set explicitly below.
            notificationView = inflater.inflate(R.layout.instabug_lyt_notification, null);

            // Starts invisible so it does not flash at the bottom before onOffscreen parks it
            // below the screen and showView slides it up.
            notificationView.setVisibility(View.INVISIBLE);

            // The empty click listener makes the card consume taps so they do not reach views
            // underneath it.
            notificationView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Drop click
                }
            });

            // Full width, its own height, pinned to the bottom of the decor view.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM;

            final Resources resources = activity.getResources();

            // setup landscape
            if (ScreenUtility.isLandscape(activity) && ScreenUtility.hasNavBar(activity.getApplicationContext())) {
                Display display = activity.getWindowManager().getDefaultDisplay();
                int rotation = display.getRotation();

                if (rotation == Surface.ROTATION_90) {
                    params.rightMargin = ScreenUtility.getNavigationBarWidth(resources);
                } else if (rotation == Surface.ROTATION_270) {
                    params.leftMargin = ScreenUtility.getNavigationBarWidth(resources);
                }
            }

            notificationView.setLayoutParams(params);

            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Detaches the card from any earlier parent first, because addView throws if
                    // the child already has one.
                    if (notificationView.getParent() != null)
                        ((ViewGroup) notificationView.getParent()).removeView(notificationView);

                    ViewGroup container = (ViewGroup) activity.getWindow().getDecorView();

                    container.addView(notificationView, params);

                    // After 100 ms the callback runs as a Runnable, which calls onOffscreen. This
                    // leaves time for layout, so showView can use a measured height for its target
                    // y.
                    notificationView.postDelayed(callback, 100);
                }
            });

            // Each fresh attach adds another listener and none is removed here; each one runs on
            // every layout pass of the decor view.
            activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = activity.getWindow().getDecorView().getRootView().getHeight();

                    // r.bottom is the position above soft keypad or device button.
                    // if keypad is shown, the r.bottom is smaller than that before.
                    int keypadHeight = screenHeight - r.bottom;

                    // The keyboard counts as open when the hidden strip below the visible frame
                    // exceeds 15% of the root height. E.g. with a root of 2000 px and a frame
                    // bottom of 1200, 800 > 300 means open; a 100 px strip for a navigation bar
                    // stays below 300.
                    if (keypadHeight > screenHeight * 0.15) {
                        keyboardVisible = true;
                    } else {
                        keyboardVisible = false;
                        // Closing the keyboard replays a show that showView deferred, unless a
                        // card is already on screen.
                        if (pendingShow && !showing)
                            showView(activity);
                    }
                }
            });

        } else {
            InstabugSDKLogger.e(this, "Unable to inflate the InAppNotifications view due to null Inflater");
        }
    }

    /**
     * Applies theme to the view
     *
     * @param theme InstabugColorTheme to apply
     */
    public final void applyTheme(InstabugColorTheme theme) {
        // Each view is looked up by id and styled only if found, so a missing one is skipped
        // rather than failing.
        View view = notificationView.findViewById(R.id.instabug_notification_layout);
        Button replyButton = (Button) notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) notificationView.findViewById(R.id.dismissButton);
        TextView senderNameTextView = (TextView) notificationView.findViewById(R.id.senderNameTextView);
        TextView senderMessageTextView = (TextView) notificationView.findViewById(R.id.senderMessageTextView);

        // set color primary for buttons
        if (dismissButton != null) {
            // MULTIPLY with white leaves the background's colours as they are while replacing any
            // earlier filter; the reply button below is tinted with the SDK primary colour
            // instead.
            dismissButton.getBackground().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            dismissButton.setTextColor(0xFF9B9B9B);
        }

        if (replyButton != null) {
            replyButton.getBackground().setColorFilter(Instabug.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
            replyButton.setTextColor(Color.WHITE);
        }

        // set up the colors
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            if (view != null) {
                view.setBackgroundColor(Color.WHITE);
            }

            if (senderNameTextView != null) {
                senderNameTextView.setTextColor(0xFF4A4A4A);
            }

            if (senderMessageTextView != null) {
                senderMessageTextView.setTextColor(0xFF8A8A8F);
            }
        } else {
            if (view != null) {
                view.setBackgroundColor(0xFF424242);
            }

            if (senderNameTextView != null) {
                senderNameTextView.setTextColor(Color.WHITE);
            }

            if (senderMessageTextView != null) {
                senderMessageTextView.setTextColor(0xFFD7D7D7);
            }
        }
    }

    /**
     * Sets the view for the sender avatar
     *
     * @param avatarView The circular image view to set  the bitmap to
     * @param bitmap Bitmap to be set to sender
     */
    public final void setAvatar(CircularImageView avatarView, Bitmap bitmap) {
        // A null bitmap keeps the placeholder background set in bindNotification; otherwise
        // resource 0 clears that background so only the loaded image shows.
        if (bitmap != null) {
            avatarView.setBackgroundResource(0);
            avatarView.setImageBitmap(bitmap);
        }
    }

    /**
     * Hide the view if it's showing
     *
     * @param animated If hiding the view should be animated or not
     */
    public final void hideView(boolean animated) {
        // Does nothing unless a show has actually started, so a hide during a deferred show leaves
        // pendingShow set.
        if (showing && notificationView != null) {
            // The cast needs the card's context to be an Activity. A y equal to the screen height
            // puts the card's top edge at the screen bottom, just out of view.
            final int offscreenHeight = ScreenUtility.getScreenHeight((Activity) notificationView.getContext());

            if (animated) {
                // The animated path becomes invisible only when the animation ends; this end
                // listener stays attached until showView replaces it.
                notificationView.animate().y(offscreenHeight).setListener(new AnimationEndListener() {

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        notificationView.setVisibility(View.INVISIBLE);
                    }
                }).start();
            } else {
                notificationView.setY(offscreenHeight);
                notificationView.setVisibility(View.INVISIBLE);
            }

            // State is reset at once, even while an animated slide-out is still running.
            showing = false;
            pendingShow = false;

            // The showing flag in PresentationManager is released only when an actual hide
            // happened.
            PresentationManager.getInstance().setNotificationShowing(false);
        }
    }

    public final void hideAnimated() {
        hideView(true);
    }

    /**
     * Rebinds new data to an already attached card without storing it in notification or changing
     * the listener.
     */
    public final void showNotification(Activity activity, NotificationMessage data) {
        bindNotification(activity, data);
    }

    public final void hideImmediately() {
        hideView(false);
    }

    public final void showPending() {
        // Re-presents the stored notification only when a listener exists, a target activity is
        // available, unread messages remain and chats are enabled. It goes through attachView, so
        // a card still in the activity is reused.
        if (notification != null && listener != null
                && InstabugCore.getTargetActivity() != null
                && ChatsCache.getUnreadMessagesCount() > 0
                && ChatsFeature.isEnabled()) {
            presentNotification(InstabugCore.getTargetActivity(), notification, listener);
        }
    }

    /**
     * Sets up the reply and dismiss buttons
     */
    public final void setupButtons() {
        // Runs right after attachView returns, so on a fresh attach these listeners are set before
        // the delayed bind; each presentation replaces them.
        Button replyButton = (Button) notificationView.findViewById(R.id.replyButton);
        Button dismissButton = (Button) notificationView.findViewById(R.id.dismissButton);

        if (replyButton != null) {
            replyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The stored notification is cleared first so a later resume does not
                    // re-present it; reply hides at once, while dismiss below animates out.
                    clearNotification();
                    hideView(false);
                    listener.onReply();
                }
            });
        }

        if (dismissButton != null) {
            dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clearNotification();
                    hideAnimated();
                    listener.onDismiss();
                }
            });
        }
    }

    public final void subscribeActivityEvents() {
        CurrentActivityLifeCycleEventBus.getInstance().subscribe(new Consumer<ActivityLifeCycleEvent>() {
            @Override
            public void accept(ActivityLifeCycleEvent state) {
                // Only RESUMED and PAUSED are handled; other lifecycle events are ignored.
                switch (state) {
                    case RESUMED:
                        showPending();
                        break;
                    case PAUSED:
                        // Pausing hides without animation but keeps the stored notification, so
                        // showPending can bring it back on resume.
                        hideImmediately();
                        break;
                }
            }
        });
    }

    public final void subscribeStateEvents() {
        InstabugStateEventBus.getInstance().subscribe(new Consumer<InstabugState>() {
            @Override
            public void accept(InstabugState state) {
                // Disabling the SDK clears and dismisses the notification; unlike the button
                // handlers, this path null-checks the listener, which may never have been set.
                if (state == InstabugState.DISABLED) {
                    clearNotification();
                    hideAnimated();
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            }
        });
    }

    /**
     * Binds the given notification to the view
     *
     * @param activity     - The activity to show the in app notification on
     * @param data         - This is the notification package containing header and message
     */
    public final void bindNotification(final Activity activity, NotificationMessage data) {
        // Looked up on the calling thread and shared by the UI runnable below and the avatar load
        // task.
        final CircularImageView avatarView = (CircularImageView) notificationView.findViewById(R.id.senderAvatarImageView);

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The theme is applied again on every bind, so a theme change shows on the next
                // notification.
                applyTheme(Instabug.getTheme());

                //get the replies notification buttons
                Button replyButton = (Button) notificationView.findViewById(R.id.replyButton);
                Button dismissButton = (Button) notificationView.findViewById(R.id.dismissButton);

                //change the text on the buttons
                String replyButtonText = LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.instabug_str_reply, activity);
                // The localized string is passed with its placeholder key to PlaceHolderUtils, and
                // the result becomes the button text; the dismiss button follows the same steps.
                replyButtonText = PlaceHolderUtils.getPlaceHolder(
                        InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_REPLY_BUTTON,
                        replyButtonText
                );
                if (replyButton != null) {
                    replyButton.setText(replyButtonText);
                    String replyButtonDescription = LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.ibg_notification_reply_btn_content_description, activity);
                    replyButton.setContentDescription(replyButtonDescription);
                }

                String dismissButtonText = LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.instabug_str_dismiss, activity);
                dismissButtonText = PlaceHolderUtils.getPlaceHolder(
                        InstabugCustomTextPlaceHolder.Key.REPLIES_NOTIFICATION_DISMISS_BUTTON,
                        dismissButtonText
                );
                if (dismissButton != null) {
                    dismissButton.setText(dismissButtonText);
                    String dismissButtonDescription = LocaleUtils.getLocaleStringResource(InstabugCore.getLocale(activity), R.string.ibg_notification_dismiss_btn_content_description, activity);
                    dismissButton.setContentDescription(dismissButtonDescription);
                }

                // Sets the default avatar as the background; setAvatar clears it only once a
                // bitmap arrives.
                avatarView.setBackgroundResource(R.drawable.ibg_core_ic_avatar);

                TextView senderNameTextView = (TextView) notificationView.findViewById(R.id.senderNameTextView);
                TextView senderMessageTextView = (TextView) notificationView.findViewById(R.id.senderMessageTextView);

                // A null name or message leaves whatever text the view already held, which may be
                // from an earlier bind.
                if (data.getSenderName() != null) {
                    senderNameTextView.setText(data.getSenderName());
                }

                if (data.getMessage() != null) {
                    senderMessageTextView.setText(data.getMessage());
                }
            }
        });

        // With no avatar URL the view is shown here directly; otherwise the avatar callbacks
        // are what slide it in.
        if (data.getSenderAvatarUrl() != null) {
            // If the bitmap fails to load, the failure callback still shows the card, just without
            // an avatar.
            PoolProvider.postIOTask(new AvatarLoadTask(this, data, activity, avatarView));
        } else {
            showView(activity);
        }
    }

    /**
     * Presents the given notification data on the activity view or on top of the activity after attaching it to the
     * window
     *
     * @param activity     - The activity to present the view on
     * @param data         - The data model to present
     * @param notificationListener      - listener to respond to user interaction
     */
    public void presentNotification(final Activity activity, final NotificationMessage data, final NotificationListener notificationListener) {
        // Storing these first lets showPending re-present the notification and lets the button
        // handlers reach the listener.
        notification = data;
        listener = notificationListener;

        // An existing card gets onReady and binds at once. A new card gets onOffscreen from the
        // delayed run, which parks it just below the screen before binding so showView can slide
        // it up.
        attachView(activity, new AttachCallback() {
            @Override
            public void onReady() {
                bindNotification(activity, data);
            }

            @Override
            public void onOffscreen() {
                notificationView.setY(ScreenUtility.getScreenHeight(activity));
                bindNotification(activity, data);
            }
        });

        setupButtons();
    }

    public interface NotificationListener {
        void onReply();

        void onDismiss();
    }

    /**
     * Leaves only onAnimationEnd to implement; as an inner class, each instance keeps a reference
     * to this controller.
     */
    public abstract class AnimationEndListener implements Animator.AnimatorListener {

        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    /**
     * Serves both as the attach callback and as the Runnable that attachView posts after adding a
     * new card. When posted, run maps to onOffscreen, while a reused card gets onReady directly.
     */
    public abstract class AttachCallback implements Runnable {
        public abstract void onReady();

        public abstract void onOffscreen();

        @Override
        public void run() {
            onOffscreen();
        }
    }
}
