package com.ellaro.rosie.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TicketTypeViewModel extends ViewModel
{
	/**
	 * Whether the ticket type view is open; it starts CLOSE.
	 */
	public enum States
	{
		OPEN,
		CLOSE
	}

	public class Overlay
	{


	}

	public class TicketType
	{


	}

	private final MutableLiveData<TicketType> ticketType = new MutableLiveData<TicketType>();

	private States states = States.CLOSE;

	public void setState(States state)
	{
		this.states = state;
	}
}
