/*
 * A horizontal layout that inflates an image on the left and a text on the right, then styles them
 * from the IconLeftTextView XML attributes: icon, text, hint, all-caps, enabled flag and text
 * size. The attribute constructor reads these values from a TypedArray and recycles it when done.
 * The copy constructor builds a second view from an existing one, reusing that view's saved
 * AttributeSet for styling and taking its drawable, padding, position and size. The getters expose
 * the inner views so callers can change them directly.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;

public class IconLeftTextView extends LinearLayout {

    private final TextView tv;
    private final ImageView iv;
    /**
     * Kept so the copy constructor can re-read the same styled attributes from another instance;
     * null when the view is built with the one-argument constructor.
     */
    private final AttributeSet attrs;

    public TextView getTv() {
        return tv;
    }

    public ImageView getIv() {
        return iv;
    }

    public AttributeSet getAttrs() {
        return attrs;
    }

    public IconLeftTextView(Context context) {
        this(context, null);
    }

    /**
     * Copies look and placement from another but sets neither text nor hint. another must already
     * have layout parameters, because its params object is written to without a null check.
     */
    public IconLeftTextView(IconLeftTextView another) {
        super(another.getContext());
        this.attrs = another.getAttrs();
        LayoutInflater.from(another.getContext()).inflate(R.layout.icon_left_text_view, this);

        this.iv = (ImageView) findViewById(R.id.icon_left_text_view_image_left);
        this.tv = (TextView) findViewById(R.id.icon_left_date_text_view_text_right);

        iv.setImageDrawable(another.getIv().getDrawable());
        TypedArray typedArray = another.getContext().getTheme().obtainStyledAttributes(another.getAttrs(), R.styleable.IconLeftTextView, 0, 0);

        boolean isViewEnabled = typedArray.getBoolean(R.styleable.IconLeftTextView_is_view_enabled, true);
        boolean allcaps = typedArray.getBoolean(R.styleable.IconLeftTextView_all_caps, false);
        tv.setAllCaps(allcaps);
        int textSize = (int) typedArray.getDimension(R.styleable.IconLeftTextView_text_size, getResources().getDimensionPixelSize(R.dimen.search_edit_text_size));
        // The dimension is cut to whole pixels, scaled down, then applied as scaled pixels. For
        // example, 40.7px becomes 40, and then a text size of 18sp.
        tv.setTextSize((float) (textSize * 0.45));

        setEnabled(isViewEnabled);

        setId(another.getId() + 52);
        setPadding(another.getPaddingLeft(),
                another.getPaddingTop(),
                another.getPaddingRight(),
                another.getPaddingBottom());
        setX(another.getX());
        setY(another.getY());
        ViewGroup.LayoutParams params = another.getLayoutParams();
        // Width and height are fixed pixel values taken from the other view's current layout, so
        // it must already have been laid out, or both become 0.
        params.width = another.getWidth();
        params.height = another.getHeight();
        setLayoutParams(params);
    }

    public IconLeftTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        LayoutInflater.from(context).inflate(R.layout.icon_left_text_view, this);
        this.iv = (ImageView) findViewById(R.id.icon_left_text_view_image_left);
        this.tv = (TextView) findViewById(R.id.icon_left_date_text_view_text_right);

        // attrs may be null here when the one-argument constructor is used. Every lookup then
        // falls back to its default: no icon, no text, enabled and not all caps.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.IconLeftTextView, 0, 0);
        try {
            iv.setImageDrawable(typedArray.getDrawable(R.styleable.IconLeftTextView_icon_left));

            String text = typedArray.getString(R.styleable.IconLeftTextView_text);

            String hint = typedArray.getString(R.styleable.IconLeftTextView_text_hint);

            boolean allcaps = typedArray.getBoolean(R.styleable.IconLeftTextView_all_caps, false);
            boolean isViewEnabled = typedArray.getBoolean(R.styleable.IconLeftTextView_is_view_enabled, true);


            tv.setAllCaps(allcaps);
            int textSize = (int) typedArray.getDimension(R.styleable.IconLeftTextView_text_size,
                    getResources().getDimensionPixelSize(R.dimen.search_edit_text_size));
            tv.setTextSize((float) (textSize * 0.45));

            // The null checks keep the layout's own hint and text when the attribute is absent.
            if (hint != null) {
                tv.setHint(hint);
            }

            if (text != null) {
                tv.setText(text);
            }

            setEnabled(isViewEnabled);
        } finally {
            // Recycled in finally so the TypedArray is returned even if one of the setters throws.
            typedArray.recycle();
        }
    }

    /**
     * Returns the shown text as a String, or an empty string when the TextView holds null.
     */
    public String getText() {
        if (tv.getText() != null)
            return tv.getText().toString();
        return "";
    }

    public void setText(CharSequence text) {
        tv.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }


}
