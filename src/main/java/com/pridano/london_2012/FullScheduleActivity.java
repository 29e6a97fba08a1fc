/*
 * Shows schedule rows from scheduleData as a list: all rows, the rows for one event, or the rows
 * for one venue, chosen by the launching intent's flag value (11, 22 or anything else). populate
 * turns each chosen row into a map of display text and drawable ids, which a SimpleAdapter binds
 * to row views. A local-time column is derived by reading the row's British time at a fixed
 * GMT+01:00 offset. Tapping a row opens a dialog that slices the row's date text at fixed
 * positions and inserts an event with a reminder into the device calendar provider, in London's
 * zone or the device's zone. The first failed time conversion flips the shared parse flag, so
 * later rows use fallback text, and it shows a dialog that can open a Gmail compose screen when a
 * network is connected.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

public class FullScheduleActivity extends Activity 
							implements AdapterView.OnItemClickListener{
	
	/**
	 * Rows backing the adapter in display order; populate appends to it and onItemClick reads it
	 * by tapped position.
	 */
	ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	scheduleData data  = null;
	String venueName = null;
	/**
	 * Minutes before the start for the calendar reminder; it keeps the last value parsed from the
	 * dialog for later taps while this activity lives.
	 */
	int reminder = 10;
	/**
	 * True until getLocalTime fails once; after that populate writes fallback text for every
	 * remaining row of this instance.
	 */
	boolean parse = true;
	DataCentral dataCentral;
	/**
	 * Static, so it outlives the activity and keeps its last value whenever a launch does not use
	 * flag 11.
	 */
	static int eventID = 0; 
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.fullschedule);
		    data = new scheduleData(this);
		    dataCentral = new DataCentral(this);
		    ListView lv = (ListView) findViewById(R.id.listView);
	
		    Intent intent = getIntent();
		    int flags = intent.getFlags();
		    // The whole flag word is compared, so an intent carrying any extra flag bits falls
		    // through to the full list.
		    if(flags == 11)							// EVENT SCREEN INTENT FLAG
		    {
		    	// Defaults to -1 when the extra is absent; the value is handed to data.getEvent in
		    	// populate.
		    	eventID = intent.getIntExtra("com.pridano.london_2012.Event", -1);
		    }
		    else if(flags == 22)					// VENUE SCREEN INTENT FLAG
		    {
		    	int index = intent.getIntExtra("com.pridano.london_2012.Index", -1);
		    	String venue = intent.getStringExtra("Venue");
		    	// The venue code picks which venue table to read; column 0 of the indexed row is
		    	// the name later matched by data.getData. A code other than LV, OP or OL leaves
		    	// venueName null.
		    	if(venue.equals("LV"))
		    	venueName = dataCentral.londonVenues[index][0].toString();
		    	else if(venue.equals("OP"))
		    		venueName = dataCentral.olympicParkVenues[index][0].toString();
		    	else if(venue.equals("OL"))
		    		venueName = dataCentral.outOfLondonVenues[index][0].toString();
		    }
		    
		    // Keys and view ids pair up by position, so "gender" binds to iv_gender. The adapter
		    // holds this same list object, so the rows added by populate before setAdapter are
		    // what it shows.
		    SimpleAdapter adapter = new SimpleAdapter(
		              this, list, R.layout.rowschedule,							// UI TABULAR FORMAT VIEW
		              new String[] {"event", "date", "localtime", "desc", "venue", "gender", "medal"},
		              new int[] { R.id.tv_Event, R.id.tv_DateTime, R.id.tv_LocalTime, R.id.tv_EventDetails, R.id.tv_Venue, R.id.iv_gender, R.id.iv_medal });

		    populate(flags);
		    
		    lv.setAdapter(adapter);
		    lv.setOnItemClickListener(this);
		    
	}
	
	/**
	 * Each branch builds rows the same way from fullSchedule columns: 0 date, 1 time, 2 gender
	 * code, 3 description, 4 medal code, 5 event, 6 venue. Only the choice of rows differs.
	 */
	private void populate(int flags)
	{
		if(flags == 11){									// ENTER IF CALLED FROM EVENT SCREEN FETCH SPECIFIC EVENT
			// getData returns row indexes into fullSchedule; the index list is cleared once its
			// rows are copied.
			ArrayList<Integer> eventSchedule = data.getData(flags, data.getEvent(eventID));
			for(int i = 0; i < eventSchedule.size(); i++){
				HashMap<String, Object> temp = new HashMap<String, Object>();
				temp.put("event", data.fullSchedule[eventSchedule.get(i)][5]);
				// For a date of "28 Jul" and a time of "19:30-21:00" this gives "28 Jul /
				// 19:30-21:00", which onItemClick later slices at fixed positions.
				temp.put("date", data.fullSchedule[eventSchedule.get(i)][0] + " / " + data.fullSchedule[eventSchedule.get(i)][1]);
				// parse is checked for each row because getLocalTime can turn it false partway
				// through the loop.
				if(parse)
					temp.put("localtime", getLocalTime(data.fullSchedule[eventSchedule.get(i)][0],data.fullSchedule[eventSchedule.get(i)][1]));
				else if(!parse)
					temp.put("localtime", "Local Time : " + data.fullSchedule[eventSchedule.get(i)][0].toString() + " / " + data.fullSchedule[eventSchedule.get(i)][1].toString() + "GMT+01:00");
				temp.put("desc",data.fullSchedule[eventSchedule.get(i)][3]);
				temp.put("venue",data.fullSchedule[eventSchedule.get(i)][6]);
				temp.put("gender", getGenderIcon(data.fullSchedule[eventSchedule.get(i)][2]));
				temp.put("medal", getMedalEvent(data.fullSchedule[eventSchedule.get(i)][4]));
				list.add(temp);
			}
			eventSchedule.clear();
		}
		else if(flags == 22){							// ENTER IF CALLED FROM VENUE SCREEN FETCH SPECIFIC VENUE
			ArrayList<Integer> venueSchedule = data.getData(flags, venueName);
			for(int i = 0; i < venueSchedule.size(); i++){
				HashMap<String, Object> temp = new HashMap<String, Object>();
				temp.put("event", data.fullSchedule[venueSchedule.get(i)][5]);
				temp.put("date", data.fullSchedule[venueSchedule.get(i)][0] + " / " + data.fullSchedule[venueSchedule.get(i)][1]);
				if(parse)
					temp.put("localtime", getLocalTime(data.fullSchedule[venueSchedule.get(i)][0],data.fullSchedule[venueSchedule.get(i)][1]));
				else if(!parse)
					temp.put("localtime", "Local Time : " + data.fullSchedule[venueSchedule.get(i)][0].toString() + " / " + data.fullSchedule[venueSchedule.get(i)][1].toString() + "GMT+01:00");
				temp.put("desc",data.fullSchedule[venueSchedule.get(i)][3]);
				temp.put("venue",data.fullSchedule[venueSchedule.get(i)][6]);
				temp.put("gender", getGenderIcon(data.fullSchedule[venueSchedule.get(i)][2]));
				temp.put("medal", getMedalEvent(data.fullSchedule[venueSchedule.get(i)][4]));
				list.add(temp);
			}
			venueSchedule.clear();
		}
		else{
			// Any flag value other than 11 or 22 lists every row of fullSchedule.
			for (int i=0; i < data.fullSchedule.length; i++)	// ( DEFAULT ) ENTER FOR SCHEDULE FULL LIST
			{
				HashMap<String, Object> temp = new HashMap<String, Object>();
				temp.put("event", data.fullSchedule[i][5]);
				temp.put("date", data.fullSchedule[i][0] + " / " + data.fullSchedule[i][1]);
				if(parse)
					temp.put("localtime", getLocalTime(data.fullSchedule[i][0],data.fullSchedule[i][1]));
				else if(!parse)
					temp.put("localtime", "Local Time : " + data.fullSchedule[i][0].toString() + " / " + data.fullSchedule[i][1].toString() + "GMT+01:00");
				temp.put("desc",data.fullSchedule[i][3]);
				temp.put("venue",data.fullSchedule[i][6]);
				
				temp.put("gender", getGenderIcon(data.fullSchedule[i][2]));
				temp.put("medal", getMedalEvent(data.fullSchedule[i][4]));
				list.add(temp);
			}
		}
	}
	
	/**
	 * "Y" or "y" gives the medal drawable id, exactly "Ceremony" gives the ceremony drawable, and
	 * anything else gives null, so no image id is supplied for that row.
	 */
	public Object getMedalEvent(Object object){
		return object.toString().equalsIgnoreCase("Y") ? (Integer) R.drawable.medal : 
					(object.toString().equals("Ceremony") ? R.drawable.ceremony : null);
	}
	
	/**
	 * "M", "W", and "M&W" or "M/W" map to the three icons; any other code leaves the result null.
	 */
	public Object getGenderIcon(Object object){
		Object gender = null;
		if(object.toString().equals("M"))
			gender = R.drawable.men_icon;
		else if(object.toString().equals("W"))
			gender = R.drawable.women_icon;
		else if(object.toString().equals("M&W") || object.toString().equals("M/W"))
			gender = R.drawable.men_women_icon;
		return gender;  
	}
	
	public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
		final HashMap<String, Object> index = list.get(position);
		final String dateString  = index.get("date").toString();
		final String localTime = index.get("localtime").toString();
		LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);	// UI ALERT INFO
		LinearLayout ll1 = (LinearLayout)li.inflate(R.layout.alert_reminder, null);
		LinearLayout ll2 = (LinearLayout)li.inflate(R.layout.alert_message, null);
		final EditText et = (EditText) ll2.findViewById(R.id.editTextReminder);
		// Puts the cursor after any text the layout pre-fills.
		et.setSelection(et.getText().length());

		// Cancel closes the dialog; the neutral button adds the event at the converted local time,
		// and the positive button adds it at the listed British time.
		AlertDialog.Builder dialog1 = new AlertDialog.Builder(this).setCustomTitle(ll1).setView(ll2).setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		}).setNeutralButton("Local Time Zone", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {			// ADD REMINDER TO LOCAL TIME
            	// Reads "Local Time : 28 Jul / 21:30 GMT+03:00": chars 13-14 give 28, 16-18 give
            	// Jul, 22-23 give 21 and 25-26 give 30. The fallback text from getLocalTime keeps
            	// these positions too.
            	int date = Integer.parseInt(localTime.substring(13, 15));
            	int month = getMonth(localTime.substring(16, 19));
				int hours = Integer.parseInt(localTime.substring(22,24));
				int min = Integer.parseInt(localTime.substring(25,27));
				// The field is read as whole minutes before the event start. Empty text keeps the
				// last reminder, 10 minutes at first.
				try {
					reminder = Integer.parseInt(et.getText().toString());
				}
				catch (NumberFormatException e) {
				}
				// The year is fixed at 2012; the month is the zero-based value from getMonth.
				pushAppointmentsToCalender(FullScheduleActivity.this, index.get("event").toString(), index.get("desc").toString(), index.get("venue").toString(), 2012, month, date, hours, min,reminder,"Local");
            	dialog.cancel();
			}
        	  
          }).setPositiveButton("London Time Zone", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {			// ADD REMINDER TO BRITISH TIME
            	// From "28 Jul / 19:30-21:00": chars 0-1 give 28, 3-5 give Jul, 9-10 give 19 and
            	// 12-13 give 30.
            	int date = Integer.parseInt(dateString.substring(0, 2));
            	int month = getMonth(dateString.substring(3,6));
				int hours = Integer.parseInt(dateString.substring(9,11));
				int min = Integer.parseInt(dateString.substring(12,14));
				try {
					reminder = Integer.parseInt(et.getText().toString());
				}
				catch (NumberFormatException e) {
				}
				pushAppointmentsToCalender(FullScheduleActivity.this, index.get("event").toString(), index.get("desc").toString(), index.get("venue").toString(), 2012, month, date, hours, min,reminder,"BST");
            	dialog.cancel();
            }
          });
		
		dialog1.show();

	}
	
	
	
	/**
	 * Matches three-letter names case-insensitively to zero-based Calendar constants, so "jul"
	 * gives 6; any other text gives -1.
	 */
	public int getMonth(String monthS)
	{
		int month = -1;
		if(monthS.equalsIgnoreCase("Jan")){
			month = Calendar.JANUARY;
		}
		else if(monthS.equalsIgnoreCase("Feb")){
			month = Calendar.FEBRUARY;
		}
		else if(monthS.equalsIgnoreCase("Mar")){
			month = Calendar.MARCH;
		}
		else if(monthS.equalsIgnoreCase("Apr")){
			month = Calendar.APRIL;
		}
		else if(monthS.equalsIgnoreCase("May")){
			month = Calendar.MAY;
		}
		else if(monthS.equalsIgnoreCase("Jun")){
			month = Calendar.JUNE;
		}
		else if(monthS.equalsIgnoreCase("Jul")){
			month = Calendar.JULY;
		}
		else if(monthS.equalsIgnoreCase("Aug")){
			month = Calendar.AUGUST;
		}
		else if(monthS.equalsIgnoreCase("Sep")){
			month = Calendar.SEPTEMBER;
		}
		else if(monthS.equalsIgnoreCase("Oct")){
			month = Calendar.OCTOBER;
		}
		else if(monthS.equalsIgnoreCase("Nov")){
			month = Calendar.NOVEMBER;
		}
		else if(monthS.equalsIgnoreCase("Dec")){
			month = Calendar.DECEMBER;
		}
		return month;
	}

	
	/**
	 * Inserts an event row, reads its new id from the returned URI, then inserts a reminder row
	 * tied to that id. "BST" selects London's zone for the start time; any other value selects the
	 * device zone.
	 */
	public static long pushAppointmentsToCalender(Activity curActivity, String title, String addInfo, String place, 
			int year, int month, int date, int hour, int min, int reminder, String from) {
	    try{
		    String eventUriString = "content://com.android.calendar/events";
		    ContentValues eventValues = new ContentValues();
		 
		    eventValues.put("calendar_id", 1); // id, We need to choose from
		                                        // our mobile for primary its 1
		    eventValues.put("title", title);
		    eventValues.put("description", addInfo);
		    eventValues.put("eventLocation", place);
		 
		    // London times are set in London's zone, local times in the device's.
		    Calendar start = Calendar.getInstance(from.equals("BST") ? TimeZone.getTimeZone("Europe/London") : TimeZone.getDefault());
		    // month is zero-based, as Calendar expects.
		    start.set(year, month, date, hour, min);
		    eventValues.put("dtstart", start.getTimeInMillis());
		    // The provider needs an end and a zone; the event ends where it starts.
		    eventValues.put("dtend", start.getTimeInMillis());
		    eventValues.put("eventTimezone", start.getTimeZone().getID());
		    
		    eventValues.put("eventStatus", 1);           	// This information is sufficient for most entries tentative (0), 
		    												// confirmed (1) or canceled (2):
		    eventValues.put("hasAlarm", 1);					// This value can be either "0" or "1", where a value of "1" 
		    												// tells the Calendar Provider that a reminder alarm should be
		    												// set for this event
		 
		    Uri eventUri = curActivity
		            .getApplicationContext()
		            .getContentResolver()
		            .insert(Uri.parse(eventUriString), eventValues);
		    
		    // The provider returns the new event's URI, whose last segment is its row id; a null
		    // URI throws here and lands in the catch.
		    long eventID = Long.parseLong(eventUri.getLastPathSegment());
		 
		    String reminderUriString = "content://com.android.calendar/reminders";
		 
		    ContentValues reminderValues = new ContentValues();
		 
		    reminderValues.put("event_id", eventID);
		    reminderValues.put("minutes", reminder);
		    // Method 1 is the provider's alert reminder method.
		    reminderValues.put("method", 1);
		 
		    curActivity.getContentResolver().insert(
		    Uri.parse(reminderUriString), reminderValues);
		    
		    // A from value other than "Local" or "BST" shows no success message.
		    if(from.equalsIgnoreCase("Local"))
		    	Toast.makeText(curActivity, "Reminder Set as per Local Time.", 300).show();
		    else if(from.equals("BST"))
		    	Toast.makeText(curActivity, "Reminder Set as per British Summer Time.", 300).show();

	    }
	    catch(Exception e)
	    {
	    		// Any exception in either insert ends here, so the event row may already exist
	    		// when the reminder insert fails.
	    		Toast.makeText(curActivity, "Oops, there seems to be some problem, please report this issue by using the feedback link from the main screen", Toast.LENGTH_LONG).show();
	    }


	    return FullScheduleActivity.eventID;
	}
	
	
	/**
	 * Reads the time as British time at a fixed GMT+01:00 offset and reformats it in the device's
	 * default zone. For example, "28 Jul" and "19:30-21:00" parse from "28 Jul / 19:30 GMT+01:00",
	 * and a device at fixed GMT+03:00 shows 21:30. The date is read in 2012, so the zone's rules of
	 * that summer apply.
	 */
	public String getLocalTime(Object date, Object time){
		
		// Keeps only the start, e.g. "19:30" from "19:30-21:00"; a shorter time string throws
		// here.
		String timeStart = ((String)time).substring(0,5);
		String fromDateString = date.toString() + " / " + timeStart + " GMT+01:00";
		
	    DateFormat formatter;
	    Date fromDate;
	    // The output pattern has no year, giving "dd MMM / HH:mm zzz", the layout whose character
	    // positions onItemClick depends on.
	    formatter = new SimpleDateFormat("dd MMM / HH:mm zzz");	
	    try {
	    	fromDate = new SimpleDateFormat("yyyy dd MMM / HH:mm zzz").parse("2012 " + fromDateString);
	    	parse = true;
	    }
	    catch (ParseException e){
	    	// This switches all remaining rows to the fallback text and returns it for this row
	    	// too.
	    	parse = false;
	    	disableTime();
	    	// Same leading layout as the formatted text, with no space before GMT, so the offsets
	    	// in onItemClick still apply.
	    	return "Local Time : " + date.toString() + " / " + time.toString() + "GMT+01:00";
	    }

	    // The parsed instant is absolute, so only the output zone changes here.
	    formatter.setTimeZone(TimeZone.getDefault());
	    return "Local Time : " + formatter.format(fromDate);
	}
	
	
	/**
	 * Because parse turns false before this runs, populate calls getLocalTime no more, and the
	 * dialog shows at most once per activity.
	 */
	private void disableTime(){
		new AlertDialog.Builder(this)
	    .setTitle("Time Conversion Failed").setMessage("*Unable to fetch Local Time or Time Zone from the device, all Schedules will be defaulted to British Time Zone."
	    		+ "\n\nWorkaround:\n*Please set Android’s built in[Shipped with device] Calendar as the default Calendar."
	    		+ "\n\n*Change your Time Zone and try again."
	    		+ "\n\n**IMP: Please send this information to our developers by clicking the report button."
	    		+ "\n-Device Model & Make\n-Android Version\n-Country\n"
	    		+ "We would investigate this issue further and get back to you via email. "
	    		+ "Until then you can continue to use the limited verion. "
	    		+ "Please accept our sincere apology, for any inconvenience caused."
	    		+ "\n\nIf you do NOT see this message, it indicates the issue has been resolved and the app will use the devices Local Time.")
	    .setPositiveButton("Report", new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        	launchGMail("Crash Report: Time Conversion Error In Schedules");
	        }
	     })
	    .setNeutralButton("Continue", new DialogInterface.OnClickListener() {
	        // Continue only dismisses the dialog; rows keep the fallback British time text.
	        public void onClick(DialogInterface dialog, int which) { 
	        	
	        }
	     })
	     .show();
	}
		
	private void launchGMail(String message){
		// Without a network, checkInternetConnection has already shown its own dialog and nothing
		// is sent.
		if(checkInternetConnection()){
			final Intent sendIntent = new Intent(Intent.ACTION_VIEW);
			// Targets the Gmail compose screen directly; if that app is absent, startActivity
			// throws ActivityNotFoundException, handled below.
			sendIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
			sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"feedback@mail.example"});
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);
			sendIntent.setType("plain/text");
			try {
				startActivity(sendIntent);
			}
			catch (ActivityNotFoundException e) {
				Toast.makeText(this, "This requires Gmail to be installed on your device.", Toast.LENGTH_LONG).show();
			}
			}
	}
	
	private boolean checkInternetConnection(){
		Boolean connection = false;
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);										
		final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Any connected network counts, whether or not it actually reaches the internet.
		if(activeNetworkInfo != null && activeNetworkInfo.isConnected())
			connection = true;
		else{
			// Shown only when no network is connected; the caller then gets false.
			AlertDialog.Builder dialog = new AlertDialog.Builder(this)
		    .setMessage("No Network Connectivity\nPlease check connection and try again.")
		    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		        }
		     });
		    dialog.show();
		}
		return connection;
	}

}
