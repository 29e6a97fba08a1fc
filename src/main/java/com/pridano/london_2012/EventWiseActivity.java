/*
 * Shows a grid of 36 sport images and opens the schedule screen for whichever one is tapped.
 * onCreate looks up each id in eventIDs and registers this activity as their click listener;
 * onClick animates the image and starts About_Schedule_Activity for a result with request code
 * 2001, passing the tapped view's resource id as the event extra.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class EventWiseActivity extends Activity implements View.OnClickListener {
	ImageView previousEvent=null;
	/**
	 * Each id must exist in the eventwise layout, or findViewById returns null and the listener
	 * call in onCreate throws.
	 */
	int[] eventIDs = new int[]{R.id.ivarchery, R.id.ivathletics, R.id.ivbadminton, R.id.ivbasketball, R.id.ivbeachvolleyball,//5
			R.id.ivboxing, R.id.ivcanoe_slalom, R.id.ivcanoe_sprint, R.id.ivcyclingbmx, R.id.ivcyclingmountain,//10
			R.id.ivcyclingroad, R.id.ivcyclingtrack, R.id.ivdiving, R.id.ivequestriandressage, R.id.ivfencing,//15
			R.id.ivFootball, R.id.ivgym_artistic, R.id.ivgymnastics_rhythmic, R.id.ivhandball, R.id.ivhockey,//20
			R.id.ivjudo, R.id.ivmodern_pentathlon, R.id.ivrowing, R.id.ivsailing, R.id.ivshooting,//25
			R.id.ivswimming, R.id.ivsyn_swim, R.id.ivtable_tennis, R.id.ivtaekwondo, R.id.ivtennis,//30
			R.id.ivgym_trampoline, R.id.ivtriathlon, R.id.ivvolley_ball, R.id.ivwater_polo, R.id.ivWeight_lifting,//35
			R.id.ivWrestling};
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.eventwise);
		int i;
		ImageView[] eventImageViews = new ImageView[eventIDs.length];
		for(i=0; i<eventIDs.length;i++){
			eventImageViews[i]=(ImageView) findViewById(eventIDs[i]);
			eventImageViews[i].setOnClickListener(this);	
		}
	}
	
	public void onClick(View view){
			view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
			  
			Intent intent_Event=new Intent();
			intent_Event=intent_Event.setClass(getApplicationContext(), About_Schedule_Activity.class);
			
			// The extra is the layout id itself, not an index into eventIDs, so the value passed
			// is an R.id value.
			intent_Event.putExtra("com.pridano.london_2012.Event", view.getId());
			intent_Event.setFlags(11);
			this.startActivityForResult(intent_Event,2001);
	}
}
