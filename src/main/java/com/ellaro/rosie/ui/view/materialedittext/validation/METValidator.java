/*
 * Base for text validators that holds a fixed error message and a valid flag. The flag starts true
 * and changes only through setValid. The abstract isValid(text, isEmpty) returns its own result
 * and does not touch the flag.
 */
package com.ellaro.rosie.ui.view.materialedittext.validation;

public abstract class METValidator
{

	private String errorMessage;

	private boolean isValid;

	public METValidator(String errorMessage)
	{

		this.errorMessage = errorMessage;
		isValid = true;
	}

	public String getErrorMessage()
	{

		return errorMessage;
	}

	public boolean isValid()
	{

		return isValid;
	}

	public void setValid(boolean isValid)
	{

		this.isValid = isValid;
	}

	public abstract boolean isValid(CharSequence text, boolean isEmpty);

}
