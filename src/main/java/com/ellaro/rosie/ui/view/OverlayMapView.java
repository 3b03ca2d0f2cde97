/*
 * Frame layout that fills itself with the overlayed_map_view layout when created.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.ellaro.rosie.R;

import java.util.logging.Logger;

public class OverlayMapView extends FrameLayout {

	final Logger logger = Logger.getLogger(OverlayMapView.class.getSimpleName());

	public OverlayMapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// With only this constructor, the view is created through layout inflation or with
		// explicit attributes; the inflated views become its children.
		LayoutInflater.from(context).inflate(R.layout.overlayed_map_view, this);
	}
}
