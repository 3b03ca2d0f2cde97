/*
 * Loads a feature's timeline comments and applies vote toggles for the feature details screen.
 * Comments are fetched through the timeline repository with this presenter as the callback.
 * Results are posted to the main thread before the view is told to show the comments or the empty
 * state. A vote toggle changes the feature locally first, saves it to the cache, starts the vote
 * sync service and posts the feature on the event bus, then updates the view.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.cache.FeatureRequestCache;
import com.instabug.featuresrequest.eventbus.FeatureRequestEventBus;
import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.VoteSyncService;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.featuresrequest.network.timelinerepository.TimelineRepository;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;

public class FeatureDetailsPresenter extends BasePresenter implements TimelineCallback {
    public final FeatureDetailsView view;
    public TimelineRepository timelineRepository;

    public FeatureDetailsPresenter(FeatureDetailsView view) {
        super(view);
        // Reads the view back from the base class; later methods check it for null before use.
        this.view = (FeatureDetailsView) super.view.get();

        // The repository is obtained only when the view's fragment is attached to a context;
        // otherwise it stays null and loadFeatureDetails does nothing.
        if (view.getViewContext() != null && ((Fragment) view.getViewContext()).getContext() != null) {
            timelineRepository = TimelineRepository.getInstance();
        }
    }


    public void refreshFeatureDetails(){
        if (view != null) {
            // Refreshing here means leaving the screen through goBack.
            view.goBack();
        }
    }


    /**
     * Get the comments of a feature
     * @param id feature ID
     */
    public void loadFeatureDetails(long id){
        if(timelineRepository !=null){
            timelineRepository.fetchTimeline(id, this);
        }
    }


    /**
     * Toggle feature vote
     * @param featureRequest feature
     */
    public void toggleVote(FeatureRequest featureRequest){
        // The model is updated before any sync. For example, a voted feature with 5 votes becomes
        // unvoted with 4, and an unvoted one with 5 becomes voted with 6.
        if (featureRequest.isVoted()) {
            featureRequest.setVoted(false);
            featureRequest.setVoteCount(featureRequest.getVoteCount() - 1);
            unvote(featureRequest);
        } else {
            featureRequest.setVoted(true);
            featureRequest.setVoteCount(featureRequest.getVoteCount() + 1);
            voteUp(featureRequest);
        }

        if (view != null) {
            view.updateFeature(featureRequest);
        }
    }

    /**
     * Unvote a feature
     * @param featureRequest feature
     */
    public final void unvote(FeatureRequest featureRequest) {
        featureRequest.setVoteStatus(FeatureRequest.VoteStatus.USER_UN_VOTED);
        // A JSONException while caching is only printed; the sync service and the event-bus post
        // still run.
        try {
            FeatureRequestCache.saveFeature(featureRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        syncVoteService();
        // Posting the changed feature lets the event bus's other subscribers reflect the new vote.
        FeatureRequestEventBus.getInstance().post(featureRequest);
    }

    /**
     * Vote up a feature
     * @param featureRequest feature
     */
    public final void voteUp(FeatureRequest featureRequest) {
        featureRequest.setVoteStatus(FeatureRequest.VoteStatus.USER_VOTED_UP);
        try {
            FeatureRequestCache.saveFeature(featureRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        syncVoteService();
        FeatureRequestEventBus.getInstance().post(featureRequest);
    }

    /**
     * Attempt to start vote sync service
     */
    public final void syncVoteService() {
        if (view == null) return;
        // Sync starts only while the fragment still has a context.
        if (((Fragment) view.getViewContext()).getContext() != null) {
            VoteSyncService.getInstance().start();
        }
    }

    /**
     * If the comment list is empty, the no-comment layout will be shown
     *   If it is not, it will be shown in the list
     * @param comments comments list
     */
    public void onFeatureDetailsLoaded(FeatureComments comments) {
        // The view is only touched on the main thread, whichever thread delivered the result.
        PoolProvider.postMainThreadTask(new Runnable() {
            @Override
            public void run() {
                if (view == null) return;
                // A null or empty comment list shows the empty state instead.
                if (comments.getComments() != null && comments.getComments().size() > 0) {
                    view.showComments(comments);
                    view.updateCommentAvailability();
                } else {
                    view.showNoComments();
                }
            }
        });
    }

    @Override
    public void onSuccess(Object response) {
        onFeatureDetailsLoaded((FeatureComments) response);
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are only printed, and the view receives no call.
        throwable.printStackTrace();
    }

}
