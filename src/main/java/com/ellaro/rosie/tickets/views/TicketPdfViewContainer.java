package com.ellaro.rosie.tickets.views;

import android.widget.LinearLayout;

/**
 * Layout with only a protected no-argument constructor that passes a null context to the parent.
 */
public class TicketPdfViewContainer extends LinearLayout
{
  protected TicketPdfViewContainer()
  {
    super(null);
  }
}
