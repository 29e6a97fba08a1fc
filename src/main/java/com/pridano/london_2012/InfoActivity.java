/*
 * Displays one of four fixed HTML texts in the summary view and sets a matching header title,
 * chosen by the String extra "From" of the launching Intent. The texts are held as fields and
 * turned into styled text with Html.fromHtml inside onCreate. Only the gift-box text adds a
 * long-click action, which opens a Gmail compose screen through launchGMail with the recipient and
 * subject filled in. The home image is wired to onClick, which plays a short click animation and
 * closes the activity.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Acts as its own click listener; the only view registered with it is the home image, so onClick
 * needs no check of which view was tapped.
 */
public class InfoActivity extends Activity implements View.OnClickListener{

	/**
	 * These strings go through Html.fromHtml, which collapses plain whitespace. Indentation
	 * therefore uses &#160; non-breaking spaces, and line breaks use <br/> tags.
	 */
	String info = "<br/><b>&#160;&#160;&#160&#160;London 2012 Schedule is developed by Sample Apps.</b> This application provides the below features:<br/><br/><b>Full Schedule:</b> <br/>Complete Schedule of all the events sorted by date and time, each event consists of 'Event Name', 'Date & Time', Event Description', 'Gender Symbol', 'Medal Event Symbol' and 'Venue'.<br/><i>*Time Zone available in British Summer Time as well as your Local Time Zone</i><br/><i>*Please note, schedule is subject to change.</i><br/><br/><b>Venue Wise:</b> <br/>Venues are segregated in 3 categories, 'London Venues', 'Olympic Park Venues' & 'Out Of London Venues'. Tapping the Venue will provide you the 'Info' and 'Schedule' at that Venue.<br/><br/><b>Event Wise:</b> <br/>There are 36 Events categorized, selecting the Event will provide you brief 'Info' about the event and 'Schedule' of Event.<br/><br/><b>Reminder:</b> <br/>You can set reminders for your favorite events by clicking on any of the above 3 event schedule items.<br/><i>Reminder can be set in London Time as well as you Local Time</i><br/><br/><b>Countries:</b> <br/>A list of 184 countries, clicking on the country flag will launch 'Wikipedia' for more info about the selected nation at Summer Olympics.<br/><br/><b>Google News Feed:</b> <br/>Provides Live Olympic News - RSS feed around the world.Clicking the news feed will launch the 'Publisher Website'. The data download speed is dependent on your network connection and the publisher website streaming. Clicking on the country flag at the top will display Olympic News for the selected country.<br/><br/><b>Medals:</b> <br/>This section provides you the historical country wise medals data. From 1894 to 2008.<br/><br/><b>Facebook, Twitter & G+:</b> <br/>You can Post, Tweet and Share what’s new using these icons. As an initial process you are required to authenticate the application to send your Social Networking updates. In order to use G+ in this you must install G+ on your device.<br/><br/><b>Count Down Timer</b> <br/>Counts down to the ‘Opening Ceremony’, next release will set the Count Down Timer to count down to the ‘Closing ceremony’ after the ‘Opening Ceremony’. The clock keeps ticking... :)<br/><br/><b>Why ADs?:</b> <br/>This section provides you information about why ADs are displayed and also OPT OUT options, if available.<br/><br/><b>Gift Box:</b> <br/>You can know about our unique 'Gift Box' feature and start customzing your product by Long Clicking the section screen<br/><br/><b>MoreApps:</b> <br/>Launches GooglePlay - Apps published by us.<br/><br/><b>Rate Us:</b> <br/>You can rate our app using this icon.<br/><br/><b>Feedback:</b> <br/>Launches Gmail - Your feedback is very important for us to improve our applications, we appreciate any effort taken by you to share your valuable feedback.<br/><br/><b>G+, Twitter, FBshare:</b> <br/>By a single click you can share our application with your social networking contacts. <br/><br/><b>Disclaimer:</b> <br/>We strongly recommend all our users to visit our disclaimer section.<br/><br/><b>Info:</b> <br/>This section will make you read all this, as you just did :)<br/><br/><i>Note: Applications storage location can be switched between the SD card and internal storage.</i><br/><br/><b>Thank you</b><br/><b>Sample Apps</b>";
	/**
	 * Terms text, shown when "From" is "disclaimer"; its headings use <b> tags the same way as the
	 * guide.
	 */
	String disclaimer = "<br/>&#160;&#160;&#160&#160;Thanks for using our products and services (“Services”). The Services are provided by Sample Apps.By using our Services, you are agreeing to these terms. Please read them carefully. <br/><br/><b>Installation and Use:</b><br/>Sample Apps grants you the right to install and use the application on your mobile device running a validly licensed copy of the Android Mobile OS with a min version of 2.2 and above.<br/><br/><b>Trademarks:</b><br/>Any of the trademarks, service marks, collective marks, design rights or similar rights that are mentioned, used or cited in the application are the property of their respective owners.<br/><br/><b>NO WARRANTIES:</b><br/>Sample Apps expressly disclaims any warranty for the mobile application. The mobile application is provided 'As Is' without any express or implied warranty of any kind, including but not limited to any warranties of merchantability, noninfringement, or fitness of a particular purpose. Sample Apps does not warrant or assume responsibility for the accuracy or completeness of any information, text, graphics, links or other items contained within the app. Sample Apps does not endorse nor take liability of the products/services purchased through this application. The sole responsibility lies with the 'Authorized User' and the warranty shall be provided by the product/services provider as per their said guidelines. <br/><br/><b>LIMITATION OF LIABILITY:</b><br/>In no event shall Sample Apps be liable for any damages (including, without limitation, lost profits, business interruption, or lost information) rising out of 'Authorized Users' use of or inability to use the app, even if Sample Apps has been advised of the possibility of such damages. Sample Apps shall have no liability with respect to the content of the mobile app or any part thereof, including but not limited to errors or omissions contained therein, libel, infringements of rights of publicity, privacy, trademark rights, business interruption, personal injury, loss of privacy, moral rights or the disclosure of confidential information.<br/><br/><b>Rental:</b><br/>You may not rent or lease this application.</b><br/><br/><b>Jurisdiction and legality of content:</b>Publication of information found in the app may be in violation of the laws of the country or jurisdiction from where you are viewing this information. Laws in your country or jurisdiction may not protect or allow the same kinds of speech or distribution. Sample Apps does not encourage the violation of any laws, and cannot be responsible for any violations of such laws, should you use, reproduce, or republish the information contained herein.<br/><br/><b>Thank You</b><br/><b>Sample Apps</b>";
	/**
	 * Text explaining the ads, shown when "From" is "NoAds".
	 */
	String no_ads = "<br/><b>Why Ads? :</b><br/>&#160;&#160;&#160;&#160;In order to provide you high quality FREE applications, our revenue model collaborates with various Ad mediation networks to generate funds inflow. Our intension is NOT to annoy you nor influence your choice with these Ads but to provide you a platform where you can view and purchase products/services at your own discretion, and at the same time help us support our Product Development and maintenance costs.<br/><br/><i>*Please note: Mobile Ads is the only source of revenue for FREE applications.</i><br/><br/>In future we might provide you an option to OPT OUT of these Ads or upgrade to a PRO [AD Free] version.  For customers who would wish to avail these features, please keep a watch on this section.<br/><br/><b>Thank You</b><br/><b>Sample Apps</b>";
	/**
	 * The address at the end of this text should match the recipient that launchGMail fills in.
	 */
	String gift_Box = "<br/><b>“Gift an App” : </b><br/> &#160;&#160;&#160;&#160;Is our unique feature that enables you to gift an application to someone you care for. “Are any of your family members or friends participating in London Olympics?” or “touring London for this event?” or “Do you want give your sports savvy clients or employees a token of appreciation”, here is an opportunity. <br/><br/> We provide you an option to customize this Olympics app with the information you want.  Customized screens, Schedules, News, Time Zones, “Thank you Note”, “Good Luck Note”,  Memories that would motivate the participants or serve as a guide to the users.<br/> <br/> If you wish to know more about “Gift Box”, please email us by <b>'LONG CLICKING / LONG PRESSING this Screen'</b>.<br/><br/><i>Note: This app will be exclusive only to an individual or a group as per your requirment and agreement and no further copies will be made.</i><br/><br/><b>Thank You</b><br/><b>Sample Apps</b><br/><b>giftbox@sample-apps.example</b>";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before findViewById, otherwise both lookups return null.
		setContentView(R.layout.info);
		TextView tv = (TextView)findViewById(R.id.tv_Summary);
		TextView header = (TextView)findViewById(R.id.tv_Info_Header);
		if(getIntent().getStringExtra("From").equals("info")){
			tv.setText(Html.fromHtml(info));
			header.setText("Application Guide");
		}else if(getIntent().getStringExtra("From").equals("disclaimer")){
			tv.setText(Html.fromHtml(disclaimer));
			header.setText("Disclaimer");
		}else if(getIntent().getStringExtra("From").equals("NoAds")){
			tv.setText(Html.fromHtml(no_ads));
			header.setText("Why Ads?");
		} else if(getIntent().getStringExtra("From").equals("GiftBox")){
			tv.setText(Html.fromHtml(gift_Box));
			header.setText("Gift An App !!!");
			// Only the gift-box screen gets this listener, matching that text's instruction to
			// long-press the screen to send an email; on the other three screens a long press does
			// nothing here.
			tv.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					// Opens the compose screen built in launchGMail.
					launchGMail("");
					// Returning false reports the long press as not consumed, so the view's own
					// long-click handling can still run after the compose screen is started.
					return false;
				}
			});
		}
		ImageView home =  (ImageView) findViewById(R.id.iv_info_Home);
		home.setOnClickListener(this);
	}

	/**
	 * Builds an explicit Intent aimed at Gmail's compose activity by package and class name, so no
	 * chooser appears and no other mail app can take it. The recipient goes in EXTRA_EMAIL as a
	 * one-element String array, as that extra requires, and the subject goes in EXTRA_SUBJECT. If
	 * that activity is not installed, startActivity throws ActivityNotFoundException, which this
	 * method does not catch.
	 */
	private void launchGMail(String string){
		Intent sendIntent = new Intent(Intent.ACTION_VIEW);
		sendIntent.setClassName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"giftbox@sample-apps.example"});
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Gift Box @ Sample Apps");
		sendIntent.setType("plain/text");
		startActivity(sendIntent);
		
	}
	@Override
	public void onClick(View v) {
		v.startAnimation(AnimationUtils.loadAnimation(InfoActivity.this, R.anim.image_click));
		finish();
		
	}
}
