/*
 * View model for a sheet that explains a ticket type. It holds an open or closed state that starts
 * as CLOSE, the type string being explained, and a LiveData slot for a TicketType. The setters
 * replace values directly.
 */
package com.ellaro.rosie.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TicketTypeViewModel extends ViewModel
{
	public enum States
	{
		OPEN,
		CLOSE
	}

	/**
	 * Overlay and TicketType are non-static inner classes, so each instance needs an enclosing
	 * TicketTypeViewModel.
	 */
	public class Overlay
	{


	}

	public class TicketType
	{


	}

	private final MutableLiveData<TicketType> ticketType = new MutableLiveData<TicketType>();

	private States states = States.CLOSE;

	private String type;

	/** Which ticket type the sheet explains (e.g. "mobile_detailed"). */
	public void setType(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	public void setState(States state)
	{
		this.states = state;
	}
}
