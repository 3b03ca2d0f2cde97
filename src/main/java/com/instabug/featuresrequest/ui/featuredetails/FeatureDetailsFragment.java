/*
 * Shows the details screen for one feature request: title, expandable description, owner, date,
 * status, comment count, a toolbar vote button and a list of comments. onCreate reads the feature
 * from the arguments and creates the presenter. initViews then looks up the views, binds the
 * feature and asks the presenter to load its comments. Results come back through the
 * FeatureDetailsView methods, which rebuild the comment list, show the empty state or restyle the
 * vote button. The feature, the comments list and the voted flag are shared across these calls,
 * and any vote tap is reported to the listener when the fragment is destroyed.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureComments;
import com.instabug.featuresrequest.models.FeatureListItem;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.models.FeatureStatusItem;
import com.instabug.featuresrequest.ui.addcomment.AddCommentFragment;
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesListCallback;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;
import com.instabug.featuresrequest.utils.DateFormatUtils;
import com.instabug.featuresrequest.utils.ExpandableTextUtils;
import com.instabug.featuresrequest.utils.FeatureStatusUtils;
import com.instabug.featuresrequest.utils.ListViewUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;
import com.instabug.library.view.ViewUtils;

import java.util.ArrayList;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class FeatureDetailsFragment extends BaseFeatureFragment<FeatureDetailsPresenter> implements FeatureDetailsView {

    /**
     * Passed inverted to ExpandableTextUtils and flipped by its callback, so rebinding the feature
     * (for example after a comment is added) keeps whatever expand state the user last chose.
     */
    public boolean descriptionExpanded = false;
    /**
     * Set only when toolbarLayout exists in initViews; while toolbarVoteCount or toolbarVoteIcon
     * is null, updateVoteButton's posted work returns without styling anything.
     */
    public TextView toolbarVoteCount;
    public ImageView toolbarVoteIcon;
    public LinearLayout voteActionLayout;
    public LinearLayout addCommentLayout;
    public TextView descriptionView;
    public TextView titleView;
    public TextView statusView;
    public TextView dateView;
    public TextView ownerView;
    public TextView commentCountView;
    public ListView commentsList;
    public LinearLayout noCommentsLayout;
    public FeatureCommentsAdapter commentsAdapter;
    /**
     * Read from the arguments in onCreate, replaced on every bindFeature, and its comment count is
     * bumped locally by onCommentAdded.
     */
    public FeatureRequest feature;
    public FeaturesListCallback listener;
    /**
     * Backing list for the comments adapter; showComments swaps in a fresh list and adapter, so
     * the instance built here is only used until the first comments arrive.
     */
    public ArrayList<FeatureListItem> comments = new ArrayList<>();
    /**
     * Becomes true on any tap of the vote action, whether or not the vote call happens, and is
     * only read in onDestroy.
     */
    public boolean voted = false;

    /**
     * The feature travels in the arguments bundle under "key_feature" and is read back in
     * onCreate. The listener is set on the instance rather than the bundle, so a fragment the
     * system re-creates from its arguments has no listener.
     */
    public static FeatureDetailsFragment newInstance(FeatureRequest feature, FeaturesListCallback listener) {
        Bundle args = new Bundle();
        args.putSerializable("key_feature", feature);
        FeatureDetailsFragment fragment = new FeatureDetailsFragment();
        fragment.setListener(listener);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ib_fr_features_details_fragment;
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.feature_requests_details);
    }

    @Override
    public ToolbarAction getToolbarBackAction() {
        // Delegates the back press to the presenter; with no presenter the tap does nothing.
        return new ToolbarAction(R.drawable.ibg_core_ic_back, R.string.feature_request_go_back, () -> {
            if (presenter != null) {
                ((FeatureDetailsPresenter) presenter).onBackClicked();
            }
        }, ToolbarAction.ActionType.ICON);
    }

    @Override
    public void goBack() {
        // The fragment may already be detached, in which case there is no activity to send the
        // back press to.
        if(getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    // Reflects a newly added comment in the count and reloads the comments
    public void onCommentAdded() {
        // The count is raised locally rather than refetched, e.g. 4 becomes 5, then bindFeature
        // redraws the count text and loadComments requests the updated list.
        if (feature != null && presenter != null) {
            FeatureDetailsPresenter presenter = (FeatureDetailsPresenter) this.presenter;
            feature.setCommentsCount(feature.getCommentsCount() + 1);
            bindFeature(feature);
            presenter.loadComments(feature.getId());
            this.presenter = presenter;
        }
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {

        FeatureDetailsPresenter presenter = (FeatureDetailsPresenter) this.presenter;
        // toolbarLayout comes from the base fragment; without it the three vote views stay null.
        if (toolbarLayout != null) {
            voteActionLayout = toolbarLayout.findViewById(R.id.ib_feature_request_toolbar_vote_action_layout);
            toolbarVoteCount = toolbarLayout.findViewById(R.id.ib_toolbar_vote_count);
            toolbarVoteIcon = toolbarLayout.findViewById(R.id.ib_toolbar_vote_icon);
        }
        descriptionView = view.findViewById(R.id.ib_fr_tv_feature_details_desc);
        titleView = view.findViewById(R.id.ib_fr_details_title);
        statusView = view.findViewById(R.id.instabug_txt_feature_request_status);
        dateView = view.findViewById(R.id.ib_txt_feature_request_date);
        ownerView = view.findViewById(R.id.ib_txt_feature_request_owner);
        TextView addCommentView = view.findViewById(R.id.tv_add_comment);
        commentCountView = view.findViewById(R.id.ib_features_request_comment_count);
        noCommentsLayout = view.findViewById(R.id.ib_fr_details_no_comments_layout);
        ImageView noCommentsIcon = view.findViewById(R.id.ib_fr_details_no_comments_icon);
        commentsList = view.findViewById(R.id.instabug_feature_details_comments_list);
        addCommentLayout = view.findViewById(R.id.addCommentLayoutContainer);
        this.toolbarLayout = toolbarLayout;

        // The empty-state icon takes its tint from a theme attribute, which needs a Context to
        // resolve.
        if (noCommentsIcon != null && getContext() != null) {
            noCommentsIcon.setColorFilter(AttrResolver.getColor(getContext(), R.attr.ib_fr_no_comments_icon_color));
        }
        if (addCommentView != null) {
            // Clicks are routed to this fragment's onClick, which dispatches on the view id.
            addCommentView.setOnClickListener(this);
        }

        // An adapter over the still-empty list is attached up front, so the list has an adapter
        // before any comments load.
        commentsAdapter = new FeatureCommentsAdapter(comments, this);
        if (commentsList != null) {
            commentsList.setAdapter(commentsAdapter);
        }
        // Both are normally set by onCreate; if the arguments carried no feature, nothing is bound
        // and no comments are requested.
        if (presenter != null && feature != null) {
            bindFeature(feature);
            presenter.loadComments(feature.getId());
            this.presenter = presenter;
        }

    }

    /**
     * Stores the feature and fills every detail view from it. Each view is null-checked because
     * any lookup in initViews may have failed.
     */
    public void bindFeature(FeatureRequest feature) {
        this.feature = feature;
        if(titleView != null) {
            titleView.setText(feature.getTitle());
        }
        if (descriptionView != null) {
            // The description is shown only when it is non-null, non-empty and not the text "null"
            // in any case; "NULL", for example, hides the view.
            if (feature.getDescription() != null && !feature.getDescription().equalsIgnoreCase("null") && !TextUtils.isEmpty(feature.getDescription())) {
                descriptionView.setVisibility(View.VISIBLE);
                ExpandableTextUtils.setExpandableText(descriptionView,
                        feature.getDescription(),
                        getLocalizedString(R.string.feature_request_str_more),
                        getLocalizedString(R.string.feature_request_str_less),
                        !descriptionExpanded,
                        new Runnable() {
                            @Override
                            public void run() {
                                descriptionExpanded = !descriptionExpanded;
                            }
                        });
            } else {
                descriptionView.setVisibility(View.GONE);
            }
        }

        // Completed features hide the add-comment row and disable the vote button; any other state
        // re-enables both.
        if (addCommentLayout != null && voteActionLayout != null) {
            if (feature.isCompleted()) {
                addCommentLayout.setVisibility(View.GONE);
                voteActionLayout.setEnabled(false);
            } else {
                addCommentLayout.setVisibility(View.VISIBLE);
                voteActionLayout.setEnabled(true);
            }
        }
        // The remaining steps need a Context for strings, colors and date formatting. A detached
        // fragment stops here, so the vote button is not restyled either.
        if (getContext() == null) {
            return;
        }
        if (ownerView != null) {
            // A null, empty or "null" creator name falls back to the anonymous label; otherwise
            // the name is formatted into the owner string.
            String owner = (feature.getCreatorName() == null || feature.getCreatorName().equalsIgnoreCase("null") || TextUtils.isEmpty(feature.getCreatorName())) ?
                    getLocalizedString(R.string.feature_request_owner_anonymous) :
                    getLocalizedString(R.string.feature_request_owner, feature.getCreatorName());
            ownerView.setText(owner);
        }
        if (commentCountView != null) {
            commentCountView.setText(getLocalizedString(R.string.feature_request_comments_count, feature.getCommentsCount()));
        }
        FeatureStatusUtils.bindStatus(feature.getStatus(), feature.getStatusColor(), statusView, getContext());
        if (dateView != null) {
            dateView.setText(DateFormatUtils.formatDate(getContext(), feature.getDate()));
        }
        updateVoteButton(feature);
    }

    @Override
    public void updateFeature(FeatureRequest feature) {
        // Only the vote button reflects the new feature; the title, description, counts and the
        // feature field itself stay as they were.
        updateVoteButton(feature);
    }

    @Override
    public void updateCommentAvailability() {
        // Looks for the first status item in the comment list and applies the same completed/open
        // rule as bindFeature. The loop bound skips the last element: with three items only
        // indexes 0 and 1 are checked, and a one-item list checks none. It stops at the first
        // status item even when the views are null.
        if (comments.size() > 0) {
            for (int i = 0; i < comments.size() - 1; i++) {
                if (comments.get(i) instanceof FeatureStatusItem) {
                    if (addCommentLayout != null && voteActionLayout != null) {
                        if (((FeatureStatusItem) (comments.get(i))).getStatus() == FeatureRequest.Status.Completed) {
                            addCommentLayout.setVisibility(View.GONE);
                            voteActionLayout.setEnabled(false);
                        } else {
                            addCommentLayout.setVisibility(View.VISIBLE);
                            voteActionLayout.setEnabled(true);
                        }
                    }
                    break;
                }
            }
        }
    }


    @Override
    public void addVoteAction() {
        // The voted flag is set before the null checks, so even a tap that sends no vote request
        // triggers onFeatureVoted in onDestroy.
        toolbarActions.add(new ToolbarAction(-1, R.string.ib_feature_rq_str_votes, () -> {
            voted = true;
            if (presenter != null && feature != null) {
                ((FeatureDetailsPresenter) presenter).vote(feature);
            }

        }, ToolbarAction.ActionType.VOTE));
    }

    @Override
    public void showComments(FeatureComments comments) {
        // Each call builds a new list and a new adapter, fills the list and notifies the adapter.
        // The empty-state layout is hidden and the ListView height is recomputed for the new rows.
        // Without a commentsList the call changes nothing.
        if (commentsList != null) {
            this.comments = new ArrayList<>();
            commentsAdapter = null;
            commentsList.setAdapter(commentsAdapter = new FeatureCommentsAdapter(this.comments, this));
            this.comments.addAll(comments.getComments());
            commentsAdapter.notifyDataSetChanged();
            if (noCommentsLayout != null) {
                noCommentsLayout.setVisibility(View.GONE);
            }

            commentsList.invalidate();
            ListViewUtils.updateListViewHeight(commentsList);
        }
        this.commentsList = commentsList;
    }

    public final void setListener(FeaturesListCallback listener) {
        this.listener = listener;
    }

    /**
     * Restyles the toolbar vote button from the feature's vote count and liked flag. The work is
     * posted to the button's UI queue, so it runs later and first checks that the fragment is
     * still added and has a Context.
     */
    public final void updateVoteButton(final FeatureRequest feature) {

        if (voteActionLayout != null) {
            voteActionLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded() || isRemoving() || getContext() == null) {
                        return;
                    }
                    TextView voteCount = toolbarVoteCount;
                    if (toolbarVoteIcon == null || voteCount == null) {
                        return;
                    }
                    toolbarVoteIcon.setImageResource(R.drawable.ibg_fr_ic_vote_arrow_white);
                    // The button background must be a GradientDrawable for this cast to succeed;
                    // its stroke and fill are changed in place.
                    GradientDrawable shape = (GradientDrawable) voteActionLayout.getBackground();
                    voteCount.setText(getLocalizedString(R.string.feature_request_votes_count, Integer.valueOf(feature.getVotesCount())));
                    Drawable drawable;
                    int iconColor = 0;
                    // The light theme gets a white fill with primary text and icon when liked, and
                    // a transparent fill with white text and icon when not. Other themes get a
                    // primary fill with white text and icon when liked, and a transparent fill
                    // with primary stroke, text and icon when not. The stroke is 2dp in every
                    // case.
                    if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                        if (feature.isLiked()) {
                            shape.setStroke(ViewUtils.convertDpToPx(getContext(), 2),
                                    ContextCompat.getColor(getContext(), android.R.color.white));
                            shape.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            voteCount.setTextColor(Instabug.getPrimaryColor());
                            drawable = toolbarVoteIcon.getDrawable();
                            iconColor = Instabug.getPrimaryColor();
                        } else {
                            shape.setStroke(ViewUtils.convertDpToPx(getContext(), 2),
                                    ContextCompat.getColor(getContext(), R.color.ib_fr_toolbar_vote_btn_stroke_color));
                            shape.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                            voteCount.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                            drawable = toolbarVoteIcon.getDrawable();
                            iconColor = ContextCompat.getColor(getContext(), android.R.color.white);
                        }
                        DrawableCompat.setTint(drawable, iconColor);
                    } else if (feature.isLiked()) {
                        shape.setStroke(ViewUtils.convertDpToPx(getContext(), 2),
                                Instabug.getPrimaryColor());
                        shape.setColor(Instabug.getPrimaryColor());
                        voteCount.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
                        drawable = toolbarVoteIcon.getDrawable();
                        iconColor = ContextCompat.getColor(getContext(), android.R.color.white);
                        DrawableCompat.setTint(drawable, iconColor);
                    } else {
                        shape.setStroke(ViewUtils.convertDpToPx(getContext(), 2),
                                Instabug.getPrimaryColor());
                        shape.setColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
                        voteCount.setTextColor(Instabug.getPrimaryColor());
                        drawable = toolbarVoteIcon.getDrawable();
                        iconColor = Instabug.getPrimaryColor();
                        DrawableCompat.setTint(drawable, iconColor);
                    }
                    toolbarVoteCount = voteCount;
                    if (voteActionLayout != null) {
                        // The modified shape is set back as the background so the new stroke and
                        // fill are applied.
                        voteActionLayout.setBackground(shape);
                    }
                }
            });
        }
    }


    @Override
    public void showNoComments() {
        // This only shows the empty-state layout; the list keeps whatever adapter and rows it
        // already had.
        if (noCommentsLayout != null) {
            noCommentsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add-comment text is handled. AddCommentFragment is added on top of this
        // fragment, not replacing it, with an "add_comment" back-stack entry, so Back returns to
        // these details.
        if (v.getId() == R.id.tv_add_comment) {
            if (getActivity() != null && feature != null) {
                getActivity().getSupportFragmentManager().beginTransaction()
                        .add(R.id.instabug_fragment_container, AddCommentFragment.newInstance(feature.getId()))
                        .addToBackStack("add_comment").commit();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing bundle or key leaves feature null, and initViews then skips binding and
            // loading.
            feature = (FeatureRequest) getArguments().getSerializable("key_feature");
        }
        // The presenter must exist before initViews runs, because that is where it is cast and
        // asked for comments.
        presenter = new FeatureDetailsPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is told about votes at most once per fragment, and only after at least one
        // vote tap.
        if (listener != null && voted) {
            listener.onFeatureVoted();
        }
    }

    @Override
    public void refreshComments() {
        // Only recomputes the list height; the comment data and adapter are left unchanged.
        ListViewUtils.updateListViewHeight(commentsList);
    }

}
