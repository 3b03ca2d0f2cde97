/*
 * Abstract rule for whether text is allowed and what length to display.
 */
package com.ellaro.rosie.ui.view.materialedittext.validation;

public abstract class METLengthChecker
{

	public abstract boolean isAllowed(CharSequence text);

	public abstract int getLengthToShow(CharSequence text);
}
