package com.ellaro.rosie.ui.view;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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

	protected SpinnerStyledTextView() {
		// A null Context is passed to the LinearLayout constructor.
		super(null);
	}

}
