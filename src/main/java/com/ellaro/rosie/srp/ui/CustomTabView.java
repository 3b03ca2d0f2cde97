/*
 * A search results tab header that inflates its layout, binds the price, title, image and
 * progress-bar children, and starts a pulsing fade on the image. The constructor starts with the
 * loading indicator visible and shows either the title or the image. showIndicator and
 * hideIndicator swap the progress bar and the price. onMeasure caps the width using the static
 * SrpCustomPageIndicator.mMaxTabWidth. setAlpha(float, boolean) can also stop the pulse.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.ui.view.MoneyTextView;
import com.ellaro.rosie.util.Strings;

public class CustomTabView extends RelativeLayout {

    public MoneyTextView price;
    public TextView tabTitle;
    public AppCompatImageView image;
    public ProgressBar indicatorView;

    public int mIndex;

    public static float MAX_TAB_ALPHA = 1.0f;
    public static float MEDIUM_TAB_ALPHA = 0.7f;
    public static float MIN_TAB_ALPHA = 0.4f;

    public CustomTabView(Context context, boolean iconTitleEnabled) {
        super(context, null);
        LayoutInflater.from(context).inflate(R.layout.srp_tabs_header, this);
        // bindViews must follow inflate, because findViewById only finds the inflated children,
        // and initAlphaAnimation needs image to be bound already.
        bindViews();


        // By default the loading indicator will be visible
        indicatorView.setVisibility(View.VISIBLE);

        if (iconTitleEnabled) {
            // INVISIBLE keeps the image's layout space while the title shows; in the other branch
            // GONE makes the title take no space.
            image.setVisibility(View.INVISIBLE);
            tabTitle.setVisibility(View.VISIBLE);
        } else {
            image.setVisibility(View.VISIBLE);
            tabTitle.setVisibility(View.GONE);
        }

        initAlphaAnimation();
    }

    public final void bindViews() {
        price = findViewById(R.id.price);
        image = findViewById(R.id.image);
        tabTitle = findViewById(R.id.tabTitle);
        indicatorView = findViewById(R.id.pb_loadingIndicator);
    }

    public final void initAlphaAnimation() {
        // Fades the image from 1.0 to 0.4 over 1200 ms, then reverses and repeats without end,
        // until clearAnimation runs in setAlpha(float, boolean).
        AlphaAnimation alphaAnim = new AlphaAnimation(MAX_TAB_ALPHA, MIN_TAB_ALPHA);
        alphaAnim.setDuration(1200);
        alphaAnim.setRepeatCount(Animation.INFINITE);
        alphaAnim.setRepeatMode(Animation.REVERSE);

        image.startAnimation(alphaAnim);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Used to limit the tab width on wide screen devices.
        if (SrpCustomPageIndicator.mMaxTabWidth > 0 && getMeasuredWidth() > SrpCustomPageIndicator.mMaxTabWidth) {
            // A second pass with an EXACTLY spec forces the capped width: for example, a cap of
            // 300 and a first-pass width of 420 is remeasured at exactly 300. A cap of 0 or less
            // turns the limit off.
            super.onMeasure(MeasureSpec.makeMeasureSpec(SrpCustomPageIndicator.mMaxTabWidth, MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }
    }

    /**
     * This method can be used to obtain the tab index from a tab view
     *
     * @return the tab index
     */
    public int getIndex() {
        // mIndex is public and never set in this class, so this returns whatever a caller assigned
        // (0 by default).
        return mIndex;
    }

    public void setTitle(Price tabPrice, int imageResourceId, int titleResourceId) {

        if (tabPrice != null) {
            price.setPrice(tabPrice);
        } else {
            // A null price shows "-" instead of an amount.
            price.setText("-");
        }

        tabTitle.setText(Strings.capitalizeSentenceCase(getResources().getString(titleResourceId)));
        image.setImageDrawable(getContext().getResources().getDrawable(imageResourceId));
    }

    public void hideIndicator() {
        // INVISIBLE rather than GONE, so swapping the indicator and the price keeps the layout
        // stable.
        indicatorView.setVisibility(View.INVISIBLE);
        price.setVisibility(VISIBLE);
    }

    public void showIndicator() {
        indicatorView.setVisibility(View.VISIBLE);
        price.setVisibility(INVISIBLE);
    }

    public void setAlpha(float alpha, boolean isClearAnimation) {
        // Sets the alpha of the whole tab; the image's pulse keeps running unless isClearAnimation
        // is true.
        setAlpha(alpha);

        if (isClearAnimation) {
            image.clearAnimation();
        }
    }
}
