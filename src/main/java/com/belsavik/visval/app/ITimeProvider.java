package com.belsavik.visval.app;

import java.util.Calendar;

public abstract class ITimeProvider {
	public abstract Calendar currentCalendar();
}
