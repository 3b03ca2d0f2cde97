/*
 * Hosts a FAQSectionFragment for the URL passed in PARAM_URL, under a custom action bar titled
 * with PARAM_TITLE. The extras are read before initTitle because initTitle uses title, and the
 * bar's left icon closes the screen.
 */
package com.ellaro.rosie.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.fragment.FAQSectionFragment;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.OystrActionBar;

public class FAQSectionActivity extends com.ellaro.rosie.activity.BaseLibraryActivity {
	
	
	/**
	 * Both values come from intent extras and are null if the caller left them out.
	 */
	String title;
	String URL;
	
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.createAndInject(R.layout.fragment_container);
		title = getIntent().getStringExtra("PARAM_TITLE");
		URL = getIntent().getStringExtra("PARAM_URL");
		ButterKnife.bind(this);	
		initTitle();
		
		
		// replace swaps whatever is in the container for a new fragment built from the URL.
		getSupportFragmentManager().beginTransaction().replace(R.id.container,FAQSectionFragment.newInstance(URL)).commit();
		
		
		
		
	}
	
	protected void initTitle() {
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(false);
		actionbar.setDisplayShowCustomEnabled(true);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		actionbar.setDisplayUseLogoEnabled(false);
		actionbar.setHomeButtonEnabled(false);
		actionbar.setElevation(10);
		final View mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar, null);
		getSupportActionBar().setCustomView(mCustomView);
		final Toolbar parent = (Toolbar) mCustomView.getParent();
		parent.setContentInsetsAbsolute(0, 0);
		// The custom layout's root must be an OystrActionBar, or this cast throws.
		OystrActionBar actionBar = (OystrActionBar) getSupportActionBar().getCustomView();
		actionBar.setTitle(title);
		actionBar.hideSubTitle();
		actionBar.hideSubTitlePassenger();
		// Only the left icon gets a listener here, and it finishes the activity directly.
		actionBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				
			}
		});
	}

}
