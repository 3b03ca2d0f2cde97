package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;

/**
 * Title and text pair that triggers redraw and relayout on every change.
 */
public class SpinnerStyledTextView extends LinearLayout {

	@BindView(R.id.spinner_textview_title)
	public TextView title;

	@BindView(R.id.spinner_textview_text)
	public TextView text;

	public void setTitle(String titleText) {
		title.setText(titleText);
		invalidate();
		// Relayout is requested because new text can change the measured size.
		requestLayout();
	}

	public CharSequence getText() {
		return text.getText();
	}

	public void setText(String textText) {
		text.setText(textText);
		invalidate();
		requestLayout();
	}

	public void setColor(int color) {
		title.setTextColor(color);
		text.setTextColor(color);
		invalidate();
		requestLayout();
	}

	public SpinnerStyledTextView(Context context, AttributeSet attrs) {
		// The constructor a layout inflates the view with.
		super(context, attrs);
	}

	// The title and text are the view's children in its layout, so they are bound once inflated.
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		ButterKnife.bind(this);
	}

}
