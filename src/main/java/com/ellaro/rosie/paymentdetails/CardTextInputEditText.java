/*
 * Numeric field for card numbers that detects the card type from the digits typed and groups them
 * with visual gaps. The view is its own TextWatcher. After each edit, afterTextChanged removes the
 * old SpaceSpan markers and calls updateCardType. That call caps the length and notifies the
 * listener only when the type has changed. New spans are then placed at the type's space indices.
 * init calls updateCardType once during construction, so the type and length filter are set before
 * the first edit.
 */
package com.ellaro.rosie.paymentdetails;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.braintreepayments.cardform.utils.CardType;
import com.braintreepayments.cardform.view.SpaceSpan;
import com.google.android.material.textfield.TextInputEditText;

public class CardTextInputEditText extends TextInputEditText implements TextWatcher {

	private CardType mCardType;
	private OnCardTypeChangedListener mOnCardTypeChangedListener;

	public CardTextInputEditText(final Context context) {
		super(context);
		init();
	}

	public CardTextInputEditText(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CardTextInputEditText(
			final Context context,
			final AttributeSet attrs,
			final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void updateCardType() {
		// get new card type
		CardType cardType = CardType.forCardNumber(this.getText().toString());
		// An unchanged type returns early, so filters are not rebuilt and the listener is not
		// called on every keystroke.
		if (mCardType == cardType) {
			return;
		}
		mCardType = cardType;

		if (isEnabled()) {
			// set max input limit
			setFilters(new InputFilter[] {new InputFilter.LengthFilter(mCardType.getMaxCardLength())});

			// redraw background
			invalidate();
		}

		if (mOnCardTypeChangedListener != null) {
			mOnCardTypeChangedListener.onCardTypeChanged(mCardType);
		}
	}

	public void addSpans(final Editable s, final int[] indices) {
		int length = s.length();
		for (int index : indices) {
			// Each span covers the character just before a gap index. For indices {4, 8, 12} and
			// six digits, only index 4 fits, which marks character 3. Larger indices are skipped
			// until the text is long enough.
			if (index <= length) {
				s.setSpan(new SpaceSpan(), index - 1, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}

	@Override
	public void afterTextChanged(final Editable s) {
		Object[] spans = s.getSpans(0, s.length(), SpaceSpan.class);
		for (Object span: spans) {
			s.removeSpan(span);
		}

		// When the view is disabled, old spans are still cleared, but the type is neither
		// recomputed nor regrouped.
		if (! isEnabled()) {
			return;
		}

		updateCardType();

		addSpans(s, mCardType.getSpaceIndices());
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

	}

	public CardType getCardType() {
		return mCardType;
	}

	public void init() {
		setInputType(InputType.TYPE_CLASS_NUMBER);
		// Registering itself means every text change, including ones set from code, runs
		// afterTextChanged.
		addTextChangedListener(this);

		// ensure card type state
		updateCardType();
	}

	@Override
	public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		super.onTextChanged(s, start, before, count);

	}

	public void setOnCardTypeChangedListener(final OnCardTypeChangedListener onCardTypeChangedListener) {
		mOnCardTypeChangedListener = onCardTypeChangedListener;
	}

	public interface OnCardTypeChangedListener {
		void onCardTypeChanged(CardType cardType);
	}

}
