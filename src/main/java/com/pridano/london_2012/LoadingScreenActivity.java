/*
 * Shows a spinner with a message picked by the int extra "From", then after a delay forwards to
 * the next screen and closes itself. The delay is the "Wait" extra in milliseconds, defaulting to
 * 0, plus a 500 ms sleep inside the posted Runnable. Values 0 to 2 open OlympicsActivity with
 * "From" as the tab to select, and 3 opens CountriesActivity. A value of 4 only changes the
 * message, so that screen stays open.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

public class LoadingScreenActivity extends Activity {

	private int WAIT_TIME = 0;
	String header = null;
	String country = null;
	String date = null;
	private int FROM = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loading_screen);
		findViewById(R.id.mainSpinner1).setVisibility(View.VISIBLE);
		TextView loadingMessage = (TextView)findViewById(R.id.tv_loadingMessage);
		FROM = getIntent().getIntExtra("From", -1);
		WAIT_TIME = getIntent().getIntExtra("Wait", 0);
		date = getIntent().getStringExtra("Date");
		// A missing "From" gives -1, which matches no branch, so the message keeps its layout text
		// and nothing is forwarded later.
		if(FROM == 0 || FROM == 1 || FROM == 2){
			loadingMessage.setText("Loading data.. Please Wait...");
		}else if(FROM == 3){
			loadingMessage.setText("Loading data.. Please Wait...");
		}else if (FROM == 4) {
			loadingMessage.setText("Fetching Google Olympic News\nPlease Wait...");
		}
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				try {
					// The Handler belongs to the main thread, so this sleep blocks the UI: with
					// "Wait" set to 1000 the next screen starts about 1500 ms after onCreate.
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if(FROM == 0){
					Intent mainIntent = new Intent(LoadingScreenActivity.this,OlympicsActivity.class);
					mainIntent.putExtra("From", FROM);
					// Only index 0 forwards "Date", which OlympicsActivity passes on to its Full
					// Schedule tab.
					mainIntent.putExtra("Date", date);
					startActivity(mainIntent);
					// Finishing removes the loading screen from the back stack, so Back from the
					// next screen skips it.
					LoadingScreenActivity.this.finish();
				}else if (FROM == 1 || FROM == 2) {
					Intent mainIntent = new Intent(LoadingScreenActivity.this,OlympicsActivity.class);
					mainIntent.putExtra("From", FROM);
					startActivity(mainIntent);
					LoadingScreenActivity.this.finish();
				}else if(FROM == 3){
					Intent mainIntent = new Intent(LoadingScreenActivity.this,CountriesActivity.class);
					startActivity(mainIntent);
					LoadingScreenActivity.this.finish();
				}
				
			}
		}, WAIT_TIME);
	}
}
