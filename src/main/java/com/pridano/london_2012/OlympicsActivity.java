/*
 * Hosts three schedule tabs, DateWiseActivity, EventWiseActivity and VenueWiseActivity, each
 * running as a child activity through the ActivityGroup's local activity manager. The incoming int
 * extra "From" picks the first tab shown, zero based in the order the tabs are added. The "Date"
 * extra is forwarded only to the DateWise tab. A tab-change listener keeps exactly one tab drawn
 * with the selected background and the rest with the unselected one, and the home image plays a
 * click animation and closes the whole group.
 */
package com.pridano.london_2012;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;

public class OlympicsActivity extends ActivityGroup {

	String temp = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.olympics);
		final Intent fromIntent = getIntent();
		final Resources res = getResources();		
		final TabHost tabHost = (TabHost) findViewById(R.id.tabhostOlympic);
		// Calling setup with the LocalActivityManager is required before adding tabs whose content
		// is an Intent; without it addTab throws IllegalStateException.
		tabHost.setup(this.getLocalActivityManager());
		View tab1 = getLayoutInflater().inflate(R.layout.tab1, null);
		View tab2 = getLayoutInflater().inflate(R.layout.tab2, null);
		View tab3 = getLayoutInflater().inflate(R.layout.tab3, null);
		
		Intent intent_tab = new Intent().setClass(OlympicsActivity.this, DateWiseActivity.class);
		intent_tab.putExtra("Date", fromIntent.getStringExtra("Date"));
		// The tab tag is also the tabId later passed to onTabChanged, although the listener there
		// does not read it.
		TabHost.TabSpec spec = tabHost.newTabSpec("Full Schedule").setIndicator(tab1).setContent(intent_tab);
		tabHost.addTab(spec);

		intent_tab = new Intent().setClass(OlympicsActivity.this, EventWiseActivity.class);
		spec = tabHost.newTabSpec("Event Wise").setIndicator(tab2).setContent(intent_tab);
		tabHost.addTab(spec);

		intent_tab = new Intent().setClass(OlympicsActivity.this, VenueWiseActivity.class);
		spec = tabHost.newTabSpec("Venue Wise").setIndicator(tab3).setContent(intent_tab);
		tabHost.addTab(spec);

		//select the tab passed in "From" (zero based)
		tabHost.setCurrentTab(fromIntent.getIntExtra("From", -1));
		// The listener is attached below, so it does not run for this initial selection. The
		// starting tab is therefore highlighted by hand here, and the others keep their layout
		// background until the first change.
		tabHost.getCurrentTabView().setBackgroundDrawable(res.getDrawable(R.drawable.tabselected));
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				Resources res = getResources();
				// Resets every tab to the unselected background before highlighting the current
				// one, so the previously selected tab loses its highlight whatever its index.
				for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++)
				{
					tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.roundgrid)); // unselected
				}
				tabHost.getCurrentTabView().setBackgroundDrawable(res.getDrawable(R.drawable.tabselected));

			}
		});
		ImageView home =  (ImageView) findViewById(R.id.iv_Schedule_home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
				OlympicsActivity.this.finish();				
			}
		});
	}
}
