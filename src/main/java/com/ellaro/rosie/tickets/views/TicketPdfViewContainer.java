package com.ellaro.rosie.tickets.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Layout whose constructor is the one a layout inflates it with; code may pass null attributes.
 */
public class TicketPdfViewContainer extends LinearLayout
{
  public TicketPdfViewContainer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
}
