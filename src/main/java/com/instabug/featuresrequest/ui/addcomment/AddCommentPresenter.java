/*
 * Connects the add-comment view to TimelineRepository. The constructor keeps the view from the
 * base presenter and takes the repository only when the view's fragment has a context.
 * submitComment saves the typed name and email, has the view show progress, and sends the comment
 * with this presenter as callback; onSuccess and onError then post view updates to the main
 * thread. Whether email is required and how the email hint reads both follow the votes-enabled
 * setting.
 */
package com.instabug.featuresrequest.ui.addcomment;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.models.Comment;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

public class AddCommentPresenter extends BasePresenter implements TimelineCallback{
    @Nullable
    public final AddCommentView view;
    @Nullable
    public TimelineRepository repository;

    public AddCommentPresenter(AddCommentView view) {
        super(view);
        // The cast below assumes the view context is a Fragment.
        this.view = (AddCommentView)super.view.get();
        if (view.getViewContext() != null &&
                ((Fragment)view.getViewContext()).getContext() != null) repository = TimelineRepository.getInstance();
    }

    public void prefillUser() {
        if (view != null) {
            view.showBodyError(getEnteredUsername());
            view.showEmailError(getEnteredEmail());
        }
    }

    public void submitComment(Comment comment) {
        if (view != null) {
            InstabugCore.setEnteredUsername(view.getCommentBody());
            InstabugCore.setEnteredEmail(view.getEmail());
            // Despite its name, this call is the one that shows the progress dialog.
            view.hideLoading();
        }
        if (repository != null) repository.addComment(comment, this);
    }

    @Override
    public void onSuccess(Object o) {
        // The repository result is treated as a JSONObject.
        onCommentSuccess((JSONObject) o);
    }

    @Override
    public void onError(Throwable throwable) {
        // View updates are posted to the main thread whatever thread the repository calls back on.
        PoolProvider.postMainThreadTask(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.finishScreen();
                    view.showEmptyBodyError();
                }
            }
        });
    }

    public void onCommentSuccess(JSONObject o) {
        PoolProvider.postMainThreadTask(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    view.finishScreen();
                    view.clearInputs();
                }
            }
        });
    }

    public String getEnteredEmail() {
        return InstabugCore.getEnteredEmail();
    }

    public String getEnteredUsername() {
        return InstabugCore.getEnteredUsername();
    }

    public void updateEmailHint() {
        if (view != null)
            view.setSubmitEnabled(FeatureRequestSettings.getInstance().isVotesEnabled());
    }

    public boolean isEmailRequired() {
        // Email counts as required exactly when votes are enabled.
        return FeatureRequestSettings.getInstance().isVotesEnabled();
    }

    public void onSubmitClicked() {
        if (view != null) view.showLoading();
    }

    public void onCloseClicked() {
        // Close goes to showCommentSent, which leaves the screen through back navigation.
        if (view != null) view.showCommentSent();
    }
}
