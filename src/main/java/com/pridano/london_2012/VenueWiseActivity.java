/*
 * Fills three galleries in one loop, each with its own ImageAdapter set and with this activity as
 * both listeners, then tells them apart by the parent's view id. Selection only changes the label
 * under that gallery. A click packs the venue table code and the position into an intent and
 * starts About_Schedule_Activity with request code 2002.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.TextView;

/**
 * Three venue galleries: London, Olympic Park and out of London. Selecting a venue names it under
 * its gallery; a tap opens About_Schedule_Activity for that venue.
 */
public class VenueWiseActivity extends Activity implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
	/**
	 * Created in onCreate; its london, olympicPark and outOfLondon arrays supply the names shown,
	 * indexed by gallery position.
	 */
	DataCentral data = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.venuewise);
		data = new DataCentral(this);
		// Gallery i shows ImageAdapter set i+1: 1 London, 2 Olympic Park, 3 out of London.
		int[] galleryIDs = new int[]{R.id.galleryLV, R.id.galleryOPV, R.id.galleryOLV};
		for(int i=0; i<galleryIDs.length; i++){
			Gallery gallery = (Gallery) findViewById(galleryIDs[i]);
			gallery.setAdapter(new ImageAdapter(this, i+1));
			gallery.setOnItemSelectedListener(this);
			gallery.setOnItemClickListener(this);
		}
	}
	
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id){
		// position is used directly as the array index, so each array needs an entry for every
		// image of the matching ImageAdapter set; for example, position 2 in galleryLV shows
		// data.london[2].
		if(parent.getId() == R.id.galleryLV)
			((TextView) findViewById(R.id.tvgal1_venue_selected)).setText(data.london[position]);
		else if(parent.getId() == R.id.galleryOPV)
			((TextView) findViewById(R.id.tvgal2_venue_selected)).setText(data.olympicPark[position]);
		else if(parent.getId() == R.id.galleryOLV)
			((TextView) findViewById(R.id.tvgal3_venue_selected)).setText(data.outOfLondon[position]);
	}
	
	/**
	 * The label keeps the last name shown.
	 */
	public void onNothingSelected(AdapterView<?> parent){
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		Intent intent_Venue = new Intent();
		intent_Venue = intent_Venue.setClass(getApplicationContext(), About_Schedule_Activity.class);
		// "Venue" names the venue table and the index is the row in it, as About_Schedule_Activity
		// reads them under flag 22.
		if(parent.getId() == R.id.galleryLV)
			intent_Venue.putExtra("Venue", "LV");
		else if(parent.getId() == R.id.galleryOPV)
			intent_Venue.putExtra("Venue", "OP");
		else if(parent.getId() == R.id.galleryOLV)
			intent_Venue.putExtra("Venue", "OL");
		intent_Venue.putExtra("com.pridano.london_2012.Index", position);
		// setFlags replaces all of the intent's flags with 22, the number scheduleData.getData
		// takes to match on the venue column.
		intent_Venue.setFlags(22);
		this.startActivityForResult(intent_Venue, 2002);
	}
}
