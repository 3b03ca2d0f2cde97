/*
 * Holds the views of one feature request row and fills them from a FeatureRequest. Counts are
 * formatted as text, and the date goes through DateFormatUtils with the item's context. The status
 * label and vote button get colors chosen from the status, the feature's own color code and the
 * Instabug theme. Each setter checks its views for null first, so a layout lacking some of them is
 * tolerated. bindVoteClick updates the model and the vote styling locally before telling the
 * FeatureRequestsListener, so the row shows the change without a reload.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeatureRequestsListener;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.featuresrequest.utils.DateFormatUtils;
import com.instabug.featuresrequest.utils.NumberFormatter;
import com.instabug.featuresrequest.utils.ViewColorUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.util.AttrResolver;

/**
 * A view holder for feature request item
 */
public class FeatureRequestViewHolder {
    public final View itemView;
    public final FeatureRequestsListener listener;

    /**
     * View holder components
     */
    public final TextView voteText;
    public final ImageView voteIcon;
    public final TextView titleText;
    public final TextView voteCountText;
    public final TextView commentCountText;
    public final TextView statusText;
    public final TextView dateText;
    public final IbFrRippleView voteButton;

    /**
     * Looks up each child view once so later binding skips findViewById; an id absent from the
     * inflated layout leaves that field null, which the setters check.
     */
    public FeatureRequestViewHolder(View itemView, FeatureRequestsListener listener) {
        this.itemView = itemView;
        this.listener = listener;
        this.voteText = itemView.findViewById(R.id.instabug_txt_feature_request_vote_txt);
        this.voteIcon = itemView.findViewById(R.id.instabug_txt_feature_request_vote_icon);
        this.titleText = itemView.findViewById(R.id.instabug_txt_feature_request_title);
        this.voteCountText = itemView.findViewById(R.id.instabug_txt_feature_request_vote_count);
        this.commentCountText = itemView.findViewById(R.id.instabug_txt_feature_request_comment_count);
        this.statusText = itemView.findViewById(R.id.instabug_txt_feature_request_status);
        this.dateText = itemView.findViewById(R.id.instabug_txt_feature_request_date);
        this.voteButton = itemView.findViewById(R.id.ib_btn_fr_vote);
    }

    public void setCommentCount(int commentCount) {
        if (commentCountText != null) {
            commentCountText.setText(NumberFormatter.format(
                    String.valueOf(commentCount)));
        }
    }

    public void setDate(long date) {
        if (dateText != null) {
            dateText.setText(
                    DateFormatUtils.formatDate(
                            itemView.getContext(),
                            date)
            );
        }
    }

    public void setVoted(Boolean isVoted) {
        // The icon, the vote label and the count views must all be present, or nothing changes.
        // The drawable is reset and re-tinted on every call, so the tint always reflects the
        // current vote state.
        if (voteIcon != null && voteText != null && voteCountText != null) {
            voteIcon.setImageDrawable(AppCompatResources.getDrawable(itemView.getContext(), R.drawable.ibg_fr_ic_vote_arrow));
            // isVoted is a boxed Boolean unboxed here, so a null argument throws
            // NullPointerException.
            if (isVoted) {
                // Voted: white icon and text on a button filled with the Instabug primary color.
                voteIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.ib_fr_white));

                ViewColorUtils.applyColor(voteButton, Instabug.getPrimaryColor());

                voteCountText.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
                voteText.setTextColor(ContextCompat.getColor(itemView.getContext(), android.R.color.white));
            } else {
                // Not voted: the button is filled white. The icon and text use a fixed resource
                // color under the light theme, and otherwise a dark icon color with text from the
                // instabug_fr_text_color attribute.
                ViewColorUtils.applyColor(voteButton, ContextCompat.getColor(itemView.getContext(), android.R.color.white));
                if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                    voteIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));

                    voteCountText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                    voteText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.ib_fr_color_ptr_loading_txt));
                } else {
                    voteIcon.setColorFilter(ContextCompat.getColor(itemView.getContext(), R.color.ib_fr_vote_text_dark));

                    voteCountText.setTextColor(AttrResolver.getColor(itemView.getContext(), R.attr.instabug_fr_text_color));
                    voteText.setTextColor(AttrResolver.getColor(itemView.getContext(), R.attr.instabug_fr_text_color));
                }
            }
        }
    }

    public void setTitle(String title) {
        if (titleText != null) {
            // The title is parsed as HTML in compact mode, so tags in it render as styling rather
            // than as literal text.
            titleText.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT));
        }
    }

    public void setVoteCount(int voteCount) {
        if (voteCountText != null) {
            voteCountText.setText(NumberFormatter.format(String.valueOf(voteCount)));
        }
    }

    /**
     * Sets the status label, its color and whether voting is allowed; only Completed disables the
     * vote button. A status not listed falls to default and keeps the row's previous label, color
     * and enabled state, which matters because the adapter reuses row views.
     */
    public void bindStatus(FeatureRequest featureRequest) {

        // Both the status label and the vote button must exist, or the row is left unchanged.
        if (statusText != null && voteButton != null) {
            int color;
            Context context;

            switch (featureRequest.getStatus()) {
                // Completed
                case Completed:
                    statusText.setText(R.string.ib_feature_rq_status_completed);

                    context = itemView.getContext();
                    color = R.color.ib_fr_color_completed;

                    applyStatusColor(featureRequest, this, context, color);

                    voteButton.setEnabled(false);
                    break;
                // In Progress
                case InProgress:
                    statusText.setText(R.string.ib_feature_rq_status_inprogress);

                    context = itemView.getContext();
                    color = R.color.ib_fr_color_in_progress;

                    applyStatusColor(featureRequest, this, context, color);

                    voteButton.setEnabled(true);
                    break;
                // Planned
                case Planned:
                    statusText.setText(R.string.ib_feature_rq_status_planned);

                    // status color
                    context = itemView.getContext();
                    color = R.color.ib_fr_color_planned;

                    applyStatusColor(featureRequest, this, context, color);
                    // enable voting for this feature
                    voteButton.setEnabled(true);
                    break;
                // Open
                case Open:
                    statusText.setText(R.string.ib_feature_rq_status_open);

                    context = itemView.getContext();
                    color = R.color.ib_fr_color_opened;

                    applyStatusColor(featureRequest, this, context, color);
                    voteButton.setEnabled(true);
                    break;
                // Maybe Later
                case MaybeLater:
                    statusText.setText(R.string.ib_feature_rq_status_maybe_later);

                    context = itemView.getContext();
                    color = R.color.ib_fr_color_maybe_later;

                    applyStatusColor(featureRequest, this, context, color);
                    voteButton.setEnabled(true);
                    break;
                default:
            }
        }
    }

    /**
     * A color code carried by the feature wins over the per-status resource color.
     * Color.parseColor throws IllegalArgumentException if that code is not a recognized color
     * string. The holder passed in is styled rather than this one.
     */
    public final void applyStatusColor(FeatureRequest featureRequest, FeatureRequestViewHolder viewHolder, Context context, int color) {
        if (featureRequest.getColorCode() != null) {
            ViewColorUtils.applyColor(viewHolder.statusText, Color.parseColor(featureRequest.getColorCode()));
        } else {

            ViewColorUtils.applyColor(viewHolder.statusText,
                    ContextCompat.getColor(context, color));
        }
    }

    /**
     * The feature is captured at bind time, so rebinding a reused row replaces the listener with
     * one for the new feature.
     */
    public void bindVoteClick(final FeatureRequest featureRequest) {
        if (voteButton != null) {
            voteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggle example: a voted feature with 10 votes becomes unvoted with 9, its
                    // ripple turns grey and onFeatureRequestUnvoted is called. Clicking again sets
                    // 10 votes, marks it voted, turns the ripple white and calls
                    // onFeatureRequestVoted. The model changes before setVoted, so the styling
                    // reads the new state.
                    if (featureRequest.isVoted()) {

                        featureRequest.setVotesCount(featureRequest.getVotesCount() - 1);
                        featureRequest.setVoted(false);

                        setVoted(featureRequest.isVoted());

                        ((IbFrRippleView) v).setRippleColor(android.graphics.Color.parseColor("#888888"));

                        listener.onFeatureRequestUnvoted(featureRequest);

                    } else {
                        featureRequest.setVoted(true);
                        featureRequest.setVotesCount(featureRequest.getVotesCount() + 1);

                        ((IbFrRippleView) v).setRippleColor(Color.parseColor("#ffffff"));
                        setVoted(featureRequest.isVoted());

                        listener.onFeatureRequestVoted(featureRequest);
                    }
                }
            });
        }
    }
}
