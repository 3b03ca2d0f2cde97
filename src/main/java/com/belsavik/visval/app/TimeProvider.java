package com.belsavik.visval.app;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeProvider extends ITimeProvider {
	
	@Override
	public Calendar currentCalendar() {
		return Calendar.getInstance(TimeZone.getTimeZone("Europe/London"));
	}

}
