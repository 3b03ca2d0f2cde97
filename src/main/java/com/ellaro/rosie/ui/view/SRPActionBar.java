/*
 * Action bar layout that binds its back icon, title, subtitle, share and download views once
 * inflation finishes, and exposes setters and getters for them. The view fields stay null until
 * onFinishInflate has run, so these methods need a fully inflated bar. Asking for the share or
 * download view also enables it.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.app.R;

public class SRPActionBar extends ConstraintLayout {

    @BindView(R.id.action_bar_back_button)      ImageView mLeftIcon;
    @BindView(R.id.action_bar_subtitle) TextView mSubtitle;
    @BindView(com.ellaro.rosie.R.id.action_bar_title)           TextView mTitle;

    @BindView(R.id.share_button) View shareButton;
    @BindView(R.id.download_button) View downloadButton;

    
    public SRPActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // In the layout editor preview, binding is skipped and the fields stay null.
        if (isInEditMode()) {
            return;
        }

        ButterKnife.bind(this);
    }

    public void setBarTitle(String barTitle) {
        mTitle.setText(barTitle);
    }

    public CharSequence getSubtitle() {
        return mSubtitle.getText();
    }

    public void setSubtitle(String value){
        mSubtitle.setText(value);

    }

    public View getLeftIcon() {
        return mLeftIcon;
    }

    public void setOnBackClickListener(View.OnClickListener onBackClickListener) {
        mLeftIcon.setOnClickListener(onBackClickListener);
    }

    public View getShareIcon() {
        // Returning the share view also enables it and makes it fully opaque; it does not undo
        // hideShareIcon.
        shareButton.setEnabled(true);
        shareButton.setAlpha(1);
        return shareButton;
    }

    public void hideShareIcon() {
        // GONE also removes the button's space from the layout.
        shareButton.setVisibility(GONE);
    }

    public View getDownloadIcon() {
        // Enables the view but leaves its alpha as it is, unlike getShareIcon.
        downloadButton.setEnabled(true);
        return downloadButton;
    }
}
