/*
 * Header row that inflates its recent-searches layout into itself and starts out GONE, so whoever
 * adds it has to make it visible before it shows.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ellaro.rosie.R;

public class RecentSearchesHeader extends LinearLayout {

  public RecentSearchesHeader(Context context) {
    super(context);
    LayoutInflater.from(context).inflate(R.layout.recent_searches_header, this);
    setVisibility(GONE);
  }
}
