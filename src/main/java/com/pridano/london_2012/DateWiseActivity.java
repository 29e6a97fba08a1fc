/*
 * Shows the events of one day, chosen by the "Date" extra, as a list, and lets the user copy a
 * tapped event into a calendar with a reminder. onCreate wires the nineteen day images and builds
 * a SimpleAdapter over the shared list, which populate fills from scheduleData rows whose first
 * column matches the date. Each row gets a local-time string from getLocalTime, and the first
 * parse failure clears the parse field, so the remaining rows use fixed GMT+01:00 text and
 * disableTime's dialog appears. onItemClick reads day, month, hour and minute back out of the
 * stored strings by fixed offsets, so it relies on the formats populate wrote. Tapping a day image
 * opens OlympicsActivity for that day and finishes this screen.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class DateWiseActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener{
	/**
	 * Rows shown by the list; each map holds the keys event, date, localtime, desc, venue, gender
	 * and medal that the adapter and onItemClick read.
	 */
	ArrayList<HashMap<String,Object>> list=new ArrayList<HashMap<String,Object>>();
	scheduleData data=null;
	DataCentral dataCentral;
	String venueName=null;
	static int eventID=0;
	FullScheduleActivity fsa=null;
	/**
	 * Shared by both dialog buttons and by later taps on other rows, so a reminder typed once
	 * carries over to the next event added.
	 */
	int reminder=10;
	/**
	 * Starts true; getLocalTime sets it false on a parse failure, and from then on populate writes
	 * the fixed text without parsing again, so the failure dialog shows at most once per fill.
	 */
	boolean parse=true;
	
    @Override
    public void onCreate(Bundle savedInstanceState){
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.daywiseschedule);
    	data=new scheduleData(this);
    	dataCentral=new DataCentral(this);
    	// Used here only as a helper for getGenderIcon, getMedalEvent and getMonth; it is not
    	// started as a screen.
    	fsa=new FullScheduleActivity();
    	ListView lv= (ListView) findViewById(R.id.listViewDateWise);
    	
    	ImageView july25 = (ImageView) findViewById(R.id.iv_25thJuly);
    	ImageView july26 = (ImageView) findViewById(R.id.iv_26thJuly);
    	ImageView july27 = (ImageView) findViewById(R.id.iv_27thJuly);
    	ImageView july28 = (ImageView) findViewById(R.id.iv_28thJuly);
    	ImageView july29 = (ImageView) findViewById(R.id.iv_29thJuly);
    	ImageView july30 = (ImageView) findViewById(R.id.iv_30thJuly);
    	ImageView july31 = (ImageView) findViewById(R.id.iv_31stJuly);
    	ImageView aug1 = (ImageView) findViewById(R.id.iv_1stAug);
    	ImageView aug2 = (ImageView) findViewById(R.id.iv_2ndAug);
    	ImageView aug3 = (ImageView) findViewById(R.id.iv_3rdAug);
    	ImageView aug4 = (ImageView) findViewById(R.id.iv_4thAug);
    	ImageView aug5 = (ImageView) findViewById(R.id.iv_5thAug);
    	ImageView aug6 = (ImageView) findViewById(R.id.iv_6thAug);
    	ImageView aug7 = (ImageView) findViewById(R.id.iv_7thAug);
    	ImageView aug8 = (ImageView) findViewById(R.id.iv_8thAug);
    	ImageView aug9 = (ImageView) findViewById(R.id.iv_9thAug);
    	ImageView aug10 = (ImageView) findViewById(R.id.iv_10thAug);
    	ImageView aug11 = (ImageView) findViewById(R.id.iv_11thAug);
    	ImageView aug12 = (ImageView) findViewById(R.id.iv_12thAug);
    	
    	july25.setOnClickListener(this);
    	july26.setOnClickListener(this);
    	july27.setOnClickListener(this);
    	july28.setOnClickListener(this);
    	july29.setOnClickListener(this);
    	july30.setOnClickListener(this);
    	july31.setOnClickListener(this);
    	aug1.setOnClickListener(this);
    	aug2.setOnClickListener(this);
    	aug3.setOnClickListener(this);
    	aug4.setOnClickListener(this);
    	aug5.setOnClickListener(this);
    	aug6.setOnClickListener(this);
    	aug7.setOnClickListener(this);
    	aug8.setOnClickListener(this);
    	aug9.setOnClickListener(this);
    	aug10.setOnClickListener(this);
    	aug11.setOnClickListener(this);
    	aug12.setOnClickListener(this);
    	
    	// Keys map in order to the row views, with the gender and medal values going to
    	// ImageViews. The adapter keeps a reference to list, so filling it in populate before
    	// setAdapter is enough.
    	SimpleAdapter adapter=new SimpleAdapter(this,list,R.layout.rowschedule,new String[]{"event","date","localtime","desc","venue","gender","medal"},
    			new int[]{R.id.tv_Event,R.id.tv_DateTime,R.id.tv_LocalTime,R.id.tv_EventDetails,R.id.tv_Venue,R.id.iv_gender,R.id.iv_medal});
    	// A missing extra gives null, and equals(null) is false for every row, so the list then
    	// stays empty.
    	String date=getIntent().getStringExtra("Date");
    	populate(date);
    	lv.setAdapter(adapter);
    	lv.setOnItemClickListener(this);
    }
    
    private void populate(String date){
    	// Columns as read here: 0 date, 1 time, 2 gender, 3 description, 4 medal, 5 event name, 6
    	// venue. Matching rows keep their order from fullSchedule.
    	for(int i=0;i<data.fullSchedule.length;i++){
    		if(data.fullSchedule[i][0].toString().equals(date)){
    			HashMap<String,Object> temp=new HashMap<String,Object>();
	    		temp.put("event",data.fullSchedule[i][5]);
	    		// Stored as e.g. 28 Jul / 19:30; the London button later slices this with fixed
	    		// offsets, so the date column must start with a two-digit day and the time with
	    		// HH:mm.
	    		temp.put("date",data.fullSchedule[i][0]+" / "+data.fullSchedule[i][1]);
	    		if(parse){
	    			temp.put("localtime", getLocalTime(data.fullSchedule[i][0], data.fullSchedule[i][1]));
	    		}else if(!parse){
	    			temp.put("localtime", "Local Time : "+data.fullSchedule[i][0].toString()+
	    					" / "+data.fullSchedule[i][1].toString()+"GMT+01:00");
	    		}	    		
	    		temp.put("desc",data.fullSchedule[i][3]);
	    		temp.put("venue", data.fullSchedule[i][6]);
	    		temp.put("gender", fsa.getGenderIcon(data.fullSchedule[i][2]));
	    		temp.put("medal",fsa.getMedalEvent(data.fullSchedule[i][4]));
	    		list.add(temp);
    		}
    	}
    }
	
    public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		// The final copies let the dialog listeners below read this row after onItemClick has
		// returned.
		final HashMap<String, Object> index=list.get(position);
		final String temp=index.get("date").toString();
		final String localTime=index.get("localtime").toString();
		
		LayoutInflater li = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
        LinearLayout ll1 = (LinearLayout) li.inflate(R.layout.alert_reminder, null);
        LinearLayout ll2 = (LinearLayout) li.inflate(R.layout.alert_message, null);
        final EditText et=(EditText) ll2.findViewById(R.id.editTextReminder);
        // Puts the cursor after any preset text in the reminder field.
        et.setSelection(et.getText().length());
        AlertDialog.Builder dialog1 = new AlertDialog.Builder(this)
				.setCustomTitle(ll1)
				.setView(ll2)
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						dialog.cancel();
					}
				})
				.setNeutralButton("Local Time Zone", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {
						// Offsets skip the 13-character "Local Time : " prefix: from Local Time :
						// 28 Jul / 18:30 they give day 28, month text Jul, hour 18 and minute 30.
						// The fallback text from populate has the same layout, so it is read the
						// same way.
						int date=Integer.parseInt(localTime.substring(13, 15));
						int month=fsa.getMonth(localTime.substring(16, 19));
						int hours=Integer.parseInt(localTime.substring(22, 24));
						int min=Integer.parseInt(localTime.substring(25, 27));
						// Empty text keeps the last reminder, 10 minutes at first.
						try{
							reminder=Integer.parseInt(et.getText().toString());
						}catch(NumberFormatException e){
						}
						// The year is fixed at 2012; the last argument is what sets this button
						// apart from the London one, Local here and BST there.
						FullScheduleActivity.pushAppointmentsToCalender(DateWiseActivity.this, index.get("event").toString(), 
								index.get("desc").toString(), index.get("venue").toString(), 
								2012, month, date, hours, min,reminder,"Local");
						dialog.cancel();
					}
				})
				.setPositiveButton("London Time Zone", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int which) {		
						// From 28 Jul / 19:30 these give day 28, month text Jul, hour 19 and
						// minute 30, the time as stored in the schedule.
						int date=Integer.parseInt(temp.substring(0, 2));
						int month=fsa.getMonth(temp.substring(3, 6));
						int hours=Integer.parseInt(temp.substring(9,11));
						int min=Integer.parseInt(temp.substring(12,14));
						try{
							reminder=Integer.parseInt(et.getText().toString());
						}catch(NumberFormatException e){
						}
						FullScheduleActivity.pushAppointmentsToCalender(DateWiseActivity.this, index.get("event").toString(), 
								index.get("desc").toString(), index.get("venue").toString(), 
								2012, month, date, hours, min,reminder,"BST");
						dialog.cancel();
					}
				});
		dialog1.show();
	}
    
    @Override
	public void onClick(View view) {
    	view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
	
		// Each day image's tag holds its date text, which becomes the Date extra of the new
		// screen, so every image wired in onCreate needs a tag.
		Toast.makeText(this, "Events On "+view.getTag().toString(), 50).show();
		Intent intent=new Intent();
		intent=intent.setClass(this, OlympicsActivity.class);
		
		intent.putExtra("Date", view.getTag().toString());
		intent.putExtra("From", 0);
		intent.putExtra("Wait", 200);
        startActivity(intent);
        // Finishing here means Back from the new screen does not return to this day's list.
        finish();
	}
    
    /**
     * Reads the first five characters of the time as HH:mm in GMT+01:00 and reformats it in the
     * device zone, e.g. 28 Jul 19:30 becomes 18:30 on a UTC device. The date is read in 2012, so
     * the zone's rules of that summer apply.
     */
    private String getLocalTime(final Object eventDate,final Object eventTime){
		final String timeStart=((String)eventTime).substring(0,5);
		final String fromDateString = eventDate.toString()+" / "+timeStart+ " GMT+01:00";
		// Output pattern is the input pattern without the year, so the result reads Local Time :
		// dd MMM / HH:mm zzz and the offsets in onItemClick line up.
		final SimpleDateFormat formatter = new SimpleDateFormat ("dd MMM / HH:mm zzz");
		Date fromDate;
		try{
			// The zzz field accepts the GMT+01:00 suffix, so parsing yields a fixed instant, which
			// formatter then prints in the device zone.
			fromDate = new SimpleDateFormat ("yyyy dd MMM / HH:mm zzz").parse("2012 "+fromDateString);
			parse=true;
		}catch(ParseException p){
			// The failing row, as the later rows in populate, gets the fixed fallback text.
			parse=false;
			disableTime();
	        return "Local Time : "+eventDate.toString()+" / "+eventTime.toString()+"GMT+01:00";
		}
	    formatter.setTimeZone (TimeZone.getDefault ());
	    return "Local Time : " + formatter.format (fromDate);
	}
	
	/**
	 * Shown from getLocalTime at the first failed parse; Report tries to open a mail draft and
	 * Continue only closes the dialog.
	 */
	private void disableTime(){
		new AlertDialog.Builder(this)
		.setTitle("Time Conversion Failed")
		.setMessage("*Unable to fetch Local Time or Time Zone from the device, all Schedules will be defaulted to British Time Zone." +
				"\n\nWorkaround:" +
				"\n*Please set Android’s built in[Shipped with device] Calendar as the default Calendar." +
				"\n\n*Change your Time Zone and try again." +
				"\n\n**IMP: Please send this information to our developers by clicking the report button." +
				"\n-Device Model & Make\n-Android Version\n-Country\n" +
				"We would investigate this issue further and get back to you via email. Until then you can continue to use the limited verion. " +
				"Please accept our sincere apology, for any inconvenience caused." +
				"\n\nIf you do NOT see this message, it indicates the issue has been resolved and the app will use the devices Local Time.")
		.setPositiveButton("Report", new DialogInterface.OnClickListener() {		
			@Override
			public void onClick(DialogInterface dialog, int which) {
				launchGMail("Crash Report: Time Conversion Error In DateWise Schedules");
			}
		})
		.setNeutralButton("Continue", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				//Dialog Closed.
			}
		})
		.show();
	}
	
	/**
	 * Goes no further than the network dialog when offline. Naming the compose activity directly
	 * means the intent resolves only if that mail app is installed; otherwise the toast is shown.
	 */
	private void launchGMail(String subject){
		if(checkInternetConnection()){
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			sendIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@support.example"});
			sendIntent.putExtra(Intent.EXTRA_SUBJECT,subject);
			sendIntent.setType("plain/text");
			try{
				startActivity(sendIntent);
			}catch(ActivityNotFoundException e){
				Toast.makeText(this, "This requires Gmail to be installed on your device.", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Returns false and shows an Okay dialog when there is no active connected network; true
	 * otherwise.
	 */
	private boolean checkInternetConnection(){
		// Checks that an active network is connected, not that it can reach anything.
		Boolean connection=false;
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo ni = connectivityManager.getActiveNetworkInfo();
		if (ni != null && ni.isConnected()) {
		     //The network is available for use
			connection=true;
		} else {
		     //The network is NOT available for use
			new AlertDialog.Builder(this)
			.setMessage("No Network Connectivity\nPlease check connection and try again.")
			.setNegativeButton("Okay", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}).show();
		}
		return connection;
	}
}
