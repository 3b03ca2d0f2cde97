package com.ellaro.rosie.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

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
