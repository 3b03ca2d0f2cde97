/*
 * Binds a mixed list of comments and status-change entries to the rows of the feature details
 * list. getItemViewType sorts each entry into regular comment, admin comment or status change.
 * getView inflates the matching layout once, caches its views in a ViewHolder, then hands the row
 * to a bind method. Avatars load asynchronously: the first bind shows a placeholder and starts a
 * download, and on success the file path is stored on the comment and the list is redrawn so the
 * next bind decodes the file. Expand and collapse state lives on each comment, and redraws go
 * through the details view.
 */
package com.instabug.featuresrequest.ui.featuredetails;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.models.FeatureComment;
import com.instabug.featuresrequest.models.FeatureStatusItem;
import com.instabug.featuresrequest.utils.DateFormatUtils;
import com.instabug.featuresrequest.utils.ExpandableTextUtils;
import com.instabug.featuresrequest.utils.FeatureStatusUtils;
import com.instabug.featuresrequest.utils.ViewUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.internal.storage.cache.AssetsCacheManager;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.LocaleUtils;
import com.instabug.library.util.threading.PoolProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class FeatureCommentsAdapter extends BaseAdapter {
    /**
     * Entries are FeatureComment or FeatureStatusItem objects; the constructor keeps the caller's
     * list itself, so changes made there show on the next redraw.
     */
    public ArrayList items;
    private static final int COMMENT_VIEW_TYPE = 0;
    private static final int ADMIN_COMMENT_VIEW_TYPE = 1;
    private static final int STATUS_CHANGE_VIEW_TYPE = 2;
    /**
     * Receives refreshComments whenever a comment's message is expanded or collapsed.
     */
    public FeatureDetailsView view;


    public FeatureCommentsAdapter(ArrayList items, FeatureDetailsView view) {
        this.items = items;
        this.view = view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an entry's id changes if entries before it are added
        // or removed.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns (0 to 2), so the list
        // recycles rows only between entries of the same type.
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        // Any entry that is not a FeatureComment counts as a status change, and getView then casts
        // it to FeatureStatusItem.
        if (items.get(i) instanceof FeatureComment) {
            if (((FeatureComment) items.get(i)).isAdminComment()) {
                return ADMIN_COMMENT_VIEW_TYPE;
            } else {
                return COMMENT_VIEW_TYPE;
            }
        }
        return STATUS_CHANGE_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        int viewType = getItemViewType(position);
        ViewHolder holder;
        // A recycled row always has the same view type as this position, so its tagged ViewHolder
        // matches the layout it was built for.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(
                    viewType == ADMIN_COMMENT_VIEW_TYPE ?
                            R.layout.ib_fr_item_admin_comment :
                            viewType == STATUS_CHANGE_VIEW_TYPE ?
                                    R.layout.ib_fr_item_status_change :
                                    R.layout.ib_fr_item_comment, viewGroup, false);
            // Views missing from the inflated layout come back null from findViewById, which is
            // why each bind method checks the fields it uses.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        switch (viewType) {
            case STATUS_CHANGE_VIEW_TYPE: {
                bindStatusChange(convertView.getContext(), holder, (FeatureStatusItem) getItem(position));
                break;
            }
            case ADMIN_COMMENT_VIEW_TYPE: {
                bindAdminComment(convertView.getContext(), holder, (FeatureComment) getItem(position));
                break;
            }
            default:
                bindComment(convertView.getContext(), holder, (FeatureComment) getItem(position));
        }

        return convertView;
    }

    /**
     * Looks up the comment's avatar URL through the asset cache asynchronously. Success switches
     * to the main thread before touching the comment and the adapter, since notifyDataSetChanged
     * must run there. Failure only logs and leaves avatarPath null, so the next bind of that
     * comment starts another load.
     */
    public final void loadAvatar(final Context context, final FeatureComment comment, final ImageView commentAvatar) {
        AssetEntity entity = AssetsCacheManager.createEmptyEntity(context, comment.getAvatarUrl(), AssetEntity.AssetType.IMAGE);
        AssetsCacheManager.getAssetEntity(entity, new AssetsCacheManager.OnDownloadFinished() {
            @Override
            public void onSuccess(final AssetEntity entity) {
                PoolProvider.postMainThreadTask(new Runnable() {
                    @Override
                    public void run() {
                        InstabugSDKLogger.d("TimelineAdapter", "Asset Entity downloaded: " + entity.getFile().getPath());
                        // The path is stored even when the file is missing; a later bind then goes
                        // down the FileNotFoundException branch in bindComment instead of loading
                        // again.
                        comment.setAvatarPath(entity.getFile().getAbsolutePath());
                        if (!entity.getFile().exists()) {
                            InstabugSDKLogger.w("TimelineAdapter", "Asset Entity downloading got FileNotFoundException error");
                        }

                        // Redraws the list so getView rebinds the rows, which now take the decode
                        // branch for this comment.
                        notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e("TimelineAdapter", "Asset Entity downloading got error", error);
            }
        });
    }

    public final void bindAdminComment(Context context, final ViewHolder holder, FeatureComment feature) {
        // bindComment resets the name to normal weight, so the bold style has to be applied after
        // it.
        bindComment(context, holder, feature);

        if(holder.username!=null){
            holder.username.setTypeface(null, Typeface.BOLD);
        }
        if(holder.adminLayout!=null){
            // An alpha of 13 out of 255 leaves the background at roughly 5% opacity, so the tint
            // below shows only faintly.
            holder.adminLayout.getBackground().setAlpha(13);

            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                // The light theme tints with the primary color forced fully opaque (alpha 255);
                // every other theme uses white.
                ViewUtils.setBackgroundTint(holder.adminLayout, ColorUtils.setAlphaComponent(Instabug.getPrimaryColor(), 255));
            } else {
                ViewUtils.setBackgroundTint(holder.adminLayout, ContextCompat.getColor(context,android.R.color.white));
            }
        }


    }

    public final void bindStatusChange(Context context, ViewHolder holder, FeatureStatusItem feature) {
        // Binds only when both status views were found in the row's layout.
        if (holder.newStatus != null && holder.newStatusDate != null) {
            holder.newStatusDate.setText(DateFormatUtils.formatDate(context, feature.getCreatedAt()));
            FeatureStatusUtils.applyStatusStyle(feature.getStatus(), feature.getColor(), holder.newStatus, context);
            // Color.parseColor throws IllegalArgumentException if the item's color string isn't a
            // valid color such as "#RRGGBB".
            holder.newStatus.setTextColor(Color.parseColor(feature.getColor()));
            // Reads back the text that the styling call left on the view and puts one space in
            // front of it.
            holder.newStatus.setText(" " + holder.newStatus.getText());
        }
    }

    public void bindComment(final Context context, final ViewHolder holder, final FeatureComment comment) {
        //set name
        if (holder.username != null) {
            holder.username.setTypeface(null, Typeface.NORMAL);
            // fall back to the anonymous placeholder when no usable name is set
            String userName;
            // Example: null, "NULL" or "   " all fall back to the anonymous word, while " abc " is
            // shown as given, untrimmed.
            if (comment.getUsername() != null && !comment.getUsername().equalsIgnoreCase("null") && !TextUtils.isEmpty(comment.getUsername().trim())) {
                userName = comment.getUsername();
            } else {
                userName = LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), R.string.feature_request_owner_anonymous_word, context);

            }
            holder.username.setText(userName);
        }

        //set avatar
        if (holder.avatar != null) {
            // With no path yet, the placeholder is shown now; loadAvatar's success callback fills
            // in the path and redraws, and this row then decodes the file.
            if (comment.getAvatarPath() == null) {
                loadAvatar(context, comment, holder.avatar);
                holder.avatar.setImageResource(R.drawable.ibg_core_ic_avatar);
            } else {
                try {
                    // Only the path is kept on the comment, not the bitmap, so the file is decoded
                    // again each time the row is bound.
                    holder.avatar.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(new File(comment.getAvatarPath()))));
                } catch (FileNotFoundException e) {
                    InstabugSDKLogger.e("TimelineAdapter", "Can't set avatar image in feature detail comments", e);
                }
            }
        }

        //set date
        if (holder.date != null) {
            holder.date.setText(DateFormatUtils.formatDate(context, comment.getDate()));
        }

        //set message (expandable)
        String seeMore = LocaleUtils.getLocaleStringResource(Instabug.getLocale(context),R.string.feature_request_str_more, context);
        String seeLess = LocaleUtils.getLocaleStringResource(Instabug.getLocale(context),R.string.feature_request_str_less, context);

        // The message is left unbound if either localized label is missing.
        if (holder.message != null && seeMore != null && seeLess != null) {
            ExpandableTextUtils.setExpandableText(holder.message, comment.getMessage(), seeMore, seeLess, comment.isExpanded(), new Runnable() {
                @Override
                public void run() {
                    // Expansion state is kept on the comment itself, so it survives row recycling;
                    // refreshComments redraws the list with the flipped state.
                    comment.setExpanded(!comment.isExpanded());
                    view.refreshComments();
                }
            });
        }
    }

    /**
     * Caches the view lookups for one row. Every field is looked up whatever the row type, so
     * fields not present in that row's layout stay null.
     */
    public static class ViewHolder {
        public final ImageView avatar;
        public final TextView username;
        public final TextView date;
        public final TextView message;

        public final RelativeLayout adminLayout;
        public final TextView newStatus;
        public final TextView newStatusDate;

        public ViewHolder(View v) {
            avatar = v.findViewById(R.id.instabug_feature_requests_comment_avatar);
            username = v.findViewById(R.id.instabug_feature_requests_comment_username);
            date = v.findViewById(R.id.instabug_feature_requests_comment_date);
            message = v.findViewById(R.id.instabug_feature_feature_details_comment);

            adminLayout = v.findViewById(R.id.instabug_feature_request_admin_comment_layout);
            newStatus = v.findViewById(R.id.instabug_feature_request_new_status);
            newStatusDate = v.findViewById(R.id.instabug_feature_request_new_status_date);
        }
    }
}
