/*
 * Runs the app's main menu screen: every text entry and icon taps into one click handler that
 * opens another screen or an outside app, and a live countdown and a scrolling banner fill the
 * rest of the view. onCreate registers this activity as the listener for all menu views and starts
 * the countdown. It then starts a background download that replaces the banner text. The countdown
 * converts a fixed 2012 time given at GMT+01:00 into device-local text, parses that text back into
 * numbers and subtracts the current time. It then runs one timer round per remaining minute, each
 * round rebuilt from onFinish and sharing the days, hours, min and sec fields. Actions that need
 * the network first call checkInternetConnection, which shows a dialog and refuses when offline.
 */
package com.pridano.london_2012;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.airpush.android.Airpush;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Serves as the single OnClickListener for every menu view; onClick picks a branch by the view's
 * tag string and then picks the target by view id.
 */
@SuppressLint("NewApi")
public class OlympicsMainScreen extends Activity implements View.OnClickListener {
	
	TextView tv_hours = null;
	TextView tv_days = null;
	TextView tv = null;
	Calendar calmilli = null;
	TextView tv_mins = null;
	TextView tv_secs=null;
	/**
	 * Remaining countdown parts shared by startCountDown and the timer callbacks; countDownTime
	 * first uses hours and min for the parsed local clock time and then overwrites them with the
	 * difference.
	 */
	int sec =0;
	int hours = 0;
	int days = 0;
	int min = 0;
	/**
	 * Chooses the countdown target in countDownTime: 1 means 27 July 21:00, and 2 means 12 Aug
	 * 21:00; nothing in this class changes it from 1.
	 */
	int opened = 1;
	int month=0;
	int date = 0;
	/**
	 * Holds only the newest timer, because each round replaces it; onDestroy cancels whatever
	 * round is current.
	 */
	CountDownTimer cdt = null;
	/**
	 * Device-local text from getLocalTimeCountDown, in the form "dd MMM / HH:mm zzz", or empty
	 * after a parse failure.
	 */
	String temp = null;
	boolean secsComplete = false;
	int tempsec=0;
	TextView previousButton = null;
	int minus = 0;
	/**
	 * Cleared by getLocalTimeCountDown when the date cannot be read, so that countDownTime skips
	 * parsing the empty result.
	 */
	boolean parse = true;
	/**
	 * Default banner text, which is shown unless GetScrollText downloads a replacement body.
	 */
	String page 
			= "*This Application is developed by AppMaker " +
			"   *Visit the Info section to learn about the App usage " +
			"   *Check out our Gift Box section to learn more about its unique features " +
			"   *Fixtures and Results section to be added as soon as the complete data is available " +
			"   *Please feel free to provide your valuable feedback using the 'Feedback' icon " +
			"   *If you like our App dont forget to 'Rate Us'  " +
			" *IMP: Submit the crash reports with all the relevant information this would help us identify the root cause of the bugs, if any.";
	TextView scrollText = null; 
	HttpGet httpGet = null; 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		// Allows network and disk calls on the UI thread, on API 9 and later, without StrictMode
		// flagging them.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
	        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
	        StrictMode.setThreadPolicy(policy);
	      }
		
		TextView fullSchedule = (TextView) findViewById(R.id.tv_Full_Schedule);
		TextView venues = (TextView) findViewById(R.id.tv_Venues);
		TextView events = (TextView) findViewById(R.id.tv_Events);
		TextView countries = (TextView) findViewById(R.id.tv_Countries);
		TextView google_news = (TextView) findViewById(R.id.tv_GoogleNews);
		TextView history = (TextView) findViewById(R.id.tv_Medals);
		scrollText = (TextView) findViewById(R.id.tv_ScrollText);
		
		ImageView info = (ImageView) findViewById(R.id.iv_Info);
		ImageView fb = (ImageView) findViewById(R.id.iv_FB);
		ImageView twitter = (ImageView) findViewById(R.id.iv_Twitter);
		ImageView gPlus = (ImageView) findViewById(R.id.iv_GPlus);
		ImageView disclaimer = (ImageView) findViewById(R.id.iv_Disclaimer);
		ImageView noAds = (ImageView) findViewById(R.id.iv_NoAds);
		ImageView giftBox = (ImageView) findViewById(R.id.iv_GiftBox);
		ImageView moreApps = (ImageView) findViewById(R.id.iv_MoreApps);
		ImageView rateUs = (ImageView) findViewById(R.id.iv_Rateus);
		ImageView feedback = (ImageView) findViewById(R.id.iv_Feedback);
		ImageView gPlus_Share = (ImageView) findViewById(R.id.iv_GPlusShare);
		ImageView twitter_Share = (ImageView) findViewById(R.id.iv_TwitterShare);
		ImageView fb_Share = (ImageView) findViewById(R.id.iv_FBShare);
		
		// Each listener is this activity, so each of these views needs a "TextView" or "ImageView"
		// tag for onClick to route it.
		fullSchedule.setOnClickListener(this);
		venues.setOnClickListener(this);
		events.setOnClickListener(this);
		countries.setOnClickListener(this);
		google_news.setOnClickListener(this);
		history.setOnClickListener(this);
		info.setOnClickListener(this);
		fb.setOnClickListener(this);
		twitter.setOnClickListener(this);
		gPlus.setOnClickListener(this);
		disclaimer.setOnClickListener(this);
		noAds.setOnClickListener(this);
		giftBox.setOnClickListener(this);
		moreApps.setOnClickListener(this);
		rateUs.setOnClickListener(this);
		feedback.setOnClickListener(this);
		gPlus_Share.setOnClickListener(this);
		twitter_Share.setOnClickListener(this);
		fb_Share.setOnClickListener(this);
		
		// These must be looked up before countDownTime, because startCountDown writes to them at
		// once.
		tv_days = (TextView) findViewById(R.id.tvdays);
		tv_hours = (TextView) findViewById(R.id.tvhours);
		tv_mins = (TextView) findViewById(R.id.tvmins);
		tv_secs = (TextView) findViewById(R.id.tvsecs);
		
		new Airpush(getApplicationContext(),"YOUR_AIRPUSH_APP_ID",
				"YOUR_AIRPUSH_API_KEY",false,true,false);
                
		countDownTime();
	
		// The download runs off the UI thread, and its result only reaches the banner in
		// onPostExecute.
		new GetScrollText().execute();
	}
	
	
	/**
	 * Every tap plays the click animation first; getTag().toString() requires a tag on every
	 * registered view.
	 */
	public void onClick(View view) {
		Intent intent = new Intent();
		Animation image_click_anim = AnimationUtils.loadAnimation(this,
				R.anim.image_click);
		view.startAnimation(image_click_anim);
		
		
		if(view.getTag().toString().equals("TextView"))
		{
			previousButton = (TextView) view;
			
			// Request codes 1 to 4 and "From" values 0 to 3 tell LoadingScreenActivity which
			// section to build, and "Wait" is handed through unchanged (500 for countries, 200 for
			// the others).
			if (view.getId() == R.id.tv_Full_Schedule) {
				intent.setClass(this, LoadingScreenActivity.class);
				intent.putExtra("From", 0);
				intent.putExtra("Date", "25 Jul");
				intent.putExtra("Wait", 200);
				startActivityForResult(intent, 1);
			} else if (view.getId() == R.id.tv_Events) {
				intent.setClass(this, LoadingScreenActivity.class);
				intent.putExtra("From", 1);
				intent.putExtra("Wait", 200);
				startActivityForResult(intent, 2);
			} else if (view.getId() == R.id.tv_Venues) {
				intent.setClass(this, LoadingScreenActivity.class);
				intent.putExtra("From", 2);
				intent.putExtra("Wait", 200);
				startActivityForResult(intent, 3);
			} else if (view.getId() == R.id.tv_Countries) {
				intent.setClass(this, LoadingScreenActivity.class);
				intent.putExtra("From", 3);
				intent.putExtra("Wait", 500);
				startActivityForResult(intent, 4);
			} 
			else if (view.getId() == R.id.tv_GoogleNews)
			{
				// These two sections use the lowercase extra key "from", so their receiving
				// screens must read that exact key.
				if(checkInternetConnection()){
					intent.setClass(this, GoogleNewsActivity.class);
					intent.putExtra("from", 4);
					startActivityForResult(intent, 5);
				}
			} 
			else if (view.getId() == R.id.tv_Medals) 
			{
				intent.setClass(this, MedalsActivity.class);				
				intent.putExtra("from", 5);
				startActivityForResult(intent, 6);
			}
		}
		
		else if(view.getTag().toString().equals("ImageView"))
		{

			// Both Twitter icons open TweetActivity; they differ only in the "From" extra ("Share"
			// or "Tweet") and in request codes 20 and 21.
			if(view.getId() == R.id.iv_TwitterShare)
			{
				if(checkInternetConnection()){
					intent.setClass(this, TweetActivity.class);
					intent.putExtra("From", "Share");
					startActivityForResult(intent, 20);
				}
			}
			
			else if(view.getId() == R.id.iv_Twitter)
			{
				if(checkInternetConnection()){
					intent.setClass(this, TweetActivity.class);
					intent.putExtra("From", "Tweet");
					startActivityForResult(intent, 21);
				}
			}
			
			else if(view.getId() == R.id.iv_GPlusShare)
				launchgPlus("Share");
			
			else if(view.getId() == R.id.iv_GPlus)
				launchgPlus("");
			
			else if(view.getId() == R.id.iv_MoreApps)
				launchGooglePlay("market://details?id=alfi.programs.android1");
			
			else if(view.getId() == R.id.iv_Rateus)				
				launchGooglePlay("market://details?id=com.pridano.london_2012");
			
			else if(view.getId() == R.id.iv_Feedback)
				launchGMail("Feedback: London 2012 Schedule");
			
			else if(view.getId() == R.id.iv_FBShare)
				shareonFB("Share");
			
			else if(view.getId() == R.id.iv_FB)
				shareonFB("Post");
			
			else if(view.getId() == R.id.iv_Info)
			{
				// The four info-style icons share InfoActivity, which is told the mode through
				// "From" and request codes 701 to 704.
				intent.setClass(this, InfoActivity.class);
				intent.putExtra("From", "info");
				startActivityForResult(intent, 701);
			}
			
			else if(view.getId() == R.id.iv_Disclaimer)
			{
				intent.setClass(this, InfoActivity.class);
				intent.putExtra("From", "disclaimer");
				startActivityForResult(intent, 702);
			}
			
			else if(view.getId() == R.id.iv_NoAds)
			{
				intent.setClass(this, InfoActivity.class);
				intent.putExtra("From", "NoAds");
				startActivityForResult(intent, 703);
			}
			
			else if(view.getId() == R.id.iv_GiftBox)
			{
				intent.setClass(this, InfoActivity.class);
				intent.putExtra("From", "GiftBox");
				startActivityForResult(intent, 704);
			}
		}
	}

	/**
	 * Both Google+ modes use request code 30, so a result cannot tell them apart by code.
	 */
	private void launchgPlus(String from) 
	{
		if(checkInternetConnection())
		{
			Intent intent = new Intent();
			intent.setClass(this, GooglePlusActivity.class);
			intent.putExtra("gPlus", from);
			startActivityForResult(intent, 30);
		}
	}

	/**
	 * Opens the given market URI with ACTION_VIEW in a new task, after the connectivity check
	 * passes.
	 */
	public void launchGooglePlay(String scheme)
	{
		if(checkInternetConnection())
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(scheme));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}
	
	private void launchGMail(String message)
	{
		if(checkInternetConnection()){
			Intent sendIntent = new Intent(Intent.ACTION_VIEW);           
			// Names the mail app's compose activity directly; if it is absent, startActivity
			// throws ActivityNotFoundException, which the catch turns into a toast.
			sendIntent.setClassName("com.google.android.gm",                                    
			"com.google.android.gm.ComposeActivityGmail");           
			sendIntent.putExtra(Intent.EXTRA_EMAIL,  new String[] {"feedback@appmaker.example"});           
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, message);                   
			sendIntent.setType("plain/text");           
			try {
				startActivity(sendIntent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, "This requires Gmail to be installed on your device.", Toast.LENGTH_LONG).show();
			}
		}
	}

	protected void onPause() {
		// Clears the shared country-selection flag each time this screen leaves the foreground.
		DataCentral.COUNTRYSELECTED = false;
		super.onPause();
	}

	protected void onDestroy() {
		// The countdown restarts itself, so it is stopped with the screen.
		if(cdt != null)
			cdt.cancel();
		super.onDestroy();
	}
	
	private void shareonFB(String from)
	{
		if(checkInternetConnection()){
			Intent postOnFacebookWallIntent = new Intent(getApplicationContext(), ShareOnFacebook.class);
			postOnFacebookWallIntent.putExtra("From", from);
			// Uses startActivity rather than startActivityForResult, so no result comes back from
			// the share screen.
			startActivity(postOnFacebookWallIntent);
		}
	}

	
public boolean checkInternetConnection() {
        
        Boolean connection = false;
        ConnectivityManager cm = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        // This tests that an active network is connected. When there is none, it shows a dialog
        // and returns false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {
            connection = true;
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("No Network Connectivity\nPlease check connection and try again.")
                    .setNegativeButton("Okay", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
        }   
        
        // show() does not block, so false returns at once while the dialog is still up; callers
        // simply skip their action.
        return connection;
    }
	
	private void countDownTime()
	{
		// Example: with a device in UTC, "27 July" and "21:00" at GMT+01:00 become "27 Jul / 20:00
		// UTC".
		if(opened == 1)
			temp = getLocalTimeCountDown("27 July","21:00");
		else if(opened == 2)
			temp = getLocalTimeCountDown("12 Aug","21:00");

		// When parse is false, temp is empty and these substrings would throw; the guard skips
		// them, and the disableTime dialog starts the countdown instead.
		if(parse){
			// The offsets depend on the fixed pattern: the day at 0–1, the month at 3–5, the hour
			// at 9–10 and the minute at 12–13. The month must be an English three-letter
			// abbreviation, or getMonth returns -1.
			date = Integer.parseInt(temp.substring(0, 2));
			month = getMonth(temp.substring(3, 6));
			hours = Integer.parseInt(temp.substring(9, 11));
			min = Integer.parseInt(temp.substring(12, 14));
			String[] cntDown = countDown(2012, month, date, hours, min); 
			
			days = Integer.parseInt(cntDown[0]);
			hours = Integer.parseInt(cntDown[1]);
			min = Integer.parseInt(cntDown[2]);
			sec = Integer.parseInt(cntDown[3]);
			
			startCountDown(days, hours, min, sec);
		}
	}

	private void startCountDown(int ndays, int nhours, int nmin, int nsec) 
	{
		// Stores the values first so that the timer callbacks, which read the fields, see this
		// round's numbers.
		days = ndays;
		hours = nhours;
		min = nmin;
		sec = nsec;
		// A target already in the past gives negative parts, so no timer starts and the labels
		// keep their earlier text.
		if(days >=0 && hours >=0 && min >=0 && sec >=0)
		{
			tv_days.setText(Integer.toString(days));
			tv_hours.setText(Integer.toString(hours));
			tv_mins.setText(Integer.toString(min));
			
			// The round lasts the leftover seconds plus one more, ticking each second; for
			// example, nsec 5 gives 6000 ms.
			cdt = new CountDownTimer(nsec*1000+1000,1000) {	
			
				public void onTick(long millisUntilFinished) 
				{
					tv_secs.setText(Integer.toString(sec-1));
					sec--;
				}
				
				public void onFinish() 
				{
					// Stops only when every part has reached zero; otherwise the next branch rolls
					// over the next minute.
					if(days == 0 && hours == 0 && min == 0 && sec == 0)
					{
						cdt.cancel();
					}

					else
					{
						if(sec == 0)
						{
							// Setting sec to 60 makes the next round tick 60 times, showing 59
							// down to 0. A minute is taken from min, or, when min is already zero,
							// borrowed from hours, and an hour from days likewise.
							sec = 60;
							if(min > 0)
								min--;
							else
							{
								min = 59;
								if(hours>0)
									hours--;
								else if(days>0)
								{
									hours = 23;
									days--;
								}
							}
						}
						// This does not nest calls, since startCountDown returns right after
						// starting the new timer. If sec is not yet zero here, the same values
						// start another round for the seconds still left.
						startCountDown(days, hours, min, sec);
					}
				}
			};
			cdt.start();
		}
	}
	
	private String[] countDown(	int syear, 
									int smonth,
									int sday,
									int shrs,
									int smin)
	{
		
			long diffSeconds = 0;
			long diffMinutes = 0;
			long diffHours = 0;
			long diffDays = 0;

			// The target comes from a Calendar in the default zone, so the fields are read as
			// device wall-clock time; the month is zero-based, as in Calendar.JULY.
			Calendar start = Calendar.getInstance();
			start.set (syear, smonth, sday, shrs,	smin, 0);
			start.setLenient (true);
			Calendar end = Calendar.getInstance(TimeZone.getDefault());
			end.setLenient (true);
			
			long startMilli = start.getTimeInMillis();
			long endMilli = end.getTimeInMillis();
						
			// Java division truncates toward zero, so a past target yields zero or negative parts.
			// For example, 93784 s splits into 1563 min and 4 s, then 26 h and 3 min, then 1 day
			// and 2 h.
			diffSeconds = (int)((startMilli - endMilli)/1000);
			diffMinutes = diffSeconds/(60);
			diffSeconds = diffSeconds %60;
			diffHours = diffMinutes/(60);
			diffMinutes = diffMinutes%60;
			diffDays = diffHours/(24);
			diffHours = diffHours%24;
			
			String[] time = new String[4];
			time[0] = String.valueOf(diffDays);
			time[1] = String.valueOf(diffHours);
			time[2] = String.valueOf(diffMinutes);
			time[3] = String.valueOf(diffSeconds);
		
		 return time;
	}
	
	/**
	 * The arguments are used only through toString(); the time must have at least five characters,
	 * and the first five are taken as HH:mm.
	 */
	private String getLocalTimeCountDown(Object date, Object time) {
		
		String timeStart = time.toString().substring(0, 5);
		
		String fromDateString = date.toString() + " / " + timeStart + " GMT+01:00";
		 
		Date fromDate = null;
		
		// The output pattern has no year, so countDownTime supplies 2012 itself when it calls
		// countDown.
		DateFormat formatter = new SimpleDateFormat("dd MMM / HH:mm zzz");
		
		try 
		{
			// Read in 2012, so the zone's rules of that summer apply.
			fromDate = new SimpleDateFormat("yyyy dd MMM / HH:mm zzz").parse("2012 " + fromDateString);
			parse = true;
		} 
		catch (ParseException e) 
		{
			// On failure the method shows the fallback dialog and returns "", and parse stops
			// countDownTime from reading that text.
			parse =false;
			disableTime();
			return "";
		}
		
		TimeZone currentTimeZone = TimeZone.getDefault();
		// Formats the parsed instant in the device's default zone, which shifts the hour and sets
		// the zone name; for example, America/New_York gives "27 Jul / 16:00 EDT".
		formatter.setTimeZone(currentTimeZone);

	               return formatter.format(fromDate);
	}
	
	private void disableTime()
	{
		// Both buttons fall back to a countdown to 27 July 21:00, read as wall-clock time in the
		// device's default zone because countDown builds its Calendar there; Report first opens
		// the mail composer.
		new AlertDialog.Builder(this).setTitle("Time Conversion Failed")
		.setMessage(
				"*Failed to retrieve your device Time or Time Zone, " +
				"as a result few of the features that require device Time " +
				"like the Count Down Timer and Schedules will be defaulted " +
				"to British Time Zone.\n\n" +
				"Workaround:\n*Please set Android\u2019s built in" +
				"[Shipped with device] Calendar as the default Calendar.\n\n" +
				"*Change your Time Zone and try again.\n\n**IMP: " +
				"Please send this information to our developers by clicking " +
				"the report button.\n-Device Model & Make\n-Android Version\n" +
				"-Country\n" +
				"We would investigate this issue further and get back to you via email. " +
				"Until then you can continue to use the limited verion. " +
				"Please accept our sincere apology, for any inconvenience caused.\n\n" +
				"If you do NOT see this message on launch, that indicates the issue has " +
				"been resolved and the app will use the devices Local Time.")


		.setPositiveButton("Report", new DialogInterface.OnClickListener() 
		{
	    public void onClick(DialogInterface dialog, int whichButton) 
	    {
	    	launchGMail("Crash Report: Time Conversion Error on Main Screen");
	    	String[] cntDown = countDown(2012,		
										 Calendar.JULY,
										 27, 
										 21, 
										 0);
	    	
			days = Integer.parseInt(cntDown[0]);
			hours = Integer.parseInt(cntDown[1]);
			min = Integer.parseInt(cntDown[2]);
			sec = Integer.parseInt(cntDown[3]);
			
			startCountDown(days, hours, min, sec);
	    }
	    })

		.setNeutralButton("Continue", 
		new DialogInterface.OnClickListener() 
		{
	    public void onClick(DialogInterface dialog, int whichButton) 
	    {
	    	String[] cntDown = countDown(2012,		
										 Calendar.JULY,
										 27, 
										 21, 
										 0);
			
			days = Integer.parseInt(cntDown[0]);
			hours = Integer.parseInt(cntDown[1]);
			min = Integer.parseInt(cntDown[2]);
			sec = Integer.parseInt(cntDown[3]);
				
			startCountDown(days, hours, min, sec);
	    }
	    }).show();
	}
	
	/**
	 * Matches English three-letter abbreviations in any letter case and returns the zero-based
	 * Calendar constant; for example, "Aug" gives 7 and an unknown text gives -1.
	 */
	private int getMonth(String monthS)
	{
		int month = -1;
		
		if(monthS.equalsIgnoreCase("Jan"))
		month = Calendar.JANUARY;
		else if(monthS.equalsIgnoreCase("Feb"))
		month = Calendar.FEBRUARY;
		else if(monthS.equalsIgnoreCase("Mar"))
		month = Calendar.MARCH;
		else if(monthS.equalsIgnoreCase("Apr"))
		month = Calendar.APRIL;
		else if(monthS.equalsIgnoreCase("May"))
		month = Calendar.MAY;
		else if(monthS.equalsIgnoreCase("Jun"))
		month = Calendar.JUNE;
		else if(monthS.equalsIgnoreCase("Jul"))
		month = Calendar.JULY;
		else if(monthS.equalsIgnoreCase("Aug"))
		month = Calendar.AUGUST;
		else if(monthS.equalsIgnoreCase("Sep"))
		month = Calendar.SEPTEMBER;
		else if(monthS.equalsIgnoreCase("Oct"))
		month = Calendar.OCTOBER;
		else if(monthS.equalsIgnoreCase("Nov"))
		month = Calendar.NOVEMBER;
		else if(monthS.equalsIgnoreCase("Dec"))
		month = Calendar.DECEMBER;
		
		return month;
	}
	
	 /**
	  * Downloads the banner text off the UI thread; page keeps its default whenever the request or
	  * the response fails.
	  */
	 class GetScrollText extends AsyncTask<Void, Void, String> 
	 {
		
			@Override
			protected String doInBackground(Void... params)
			{
				String message = "";
				DefaultHttpClient  httpClient = new DefaultHttpClient();
				
				try
				{
					httpGet = new HttpGet("http://appmaker.example/files/documents/very_new_app_scroll.txt");
				}
				catch (IllegalArgumentException iae)
				{
					// The returned value is "" on the normal path, or this exception's message
					// when the URI cannot be parsed.
					message = iae.getMessage();
				}
				catch (NullPointerException ne)
				{
					ne.getMessage();
				}
				
				ResponseHandler<String> resHandler = new BasicResponseHandler();
				
				try
				{
					// BasicResponseHandler returns the body only for a success status and
					// otherwise throws, so page is replaced only by a real body.
					page = httpClient.execute(httpGet, resHandler);
				} 
				catch (ClientProtocolException e)
				{
					e.getMessage();
				} 
				catch (IOException e) 
				{
					e.getMessage();
				}
				return message;
			}
			
			@Override
			protected void onPostExecute(String result) 
			{
				super.onPostExecute(result);
				// The normal result is "", so the banner receives page, either the downloaded body
				// or the default text; only a null exception message skips the update.
				if(result!=null)
				{
					scrollText.setText(page);
				}
			}
		}
}
