/*
 * Shares a text message through the Google+ app by sending a plain-text share intent limited to
 * that app's package. The "gPlus" extra chooses the text. If no activity in that package matches,
 * the screen just closes. If starting the share throws, it asks the user to install Google+ from
 * the market instead.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ShareCompat;

import java.util.List;

public class GooglePlusActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String tweet = null;
		// The "gPlus" extra must be present, because equals is called on it directly.
		final String gPlus = getIntent().getStringExtra("gPlus");
		// "Share" sends the promotional text, and "Tweet" sends the literal word "Tweet". Any
		// other value leaves the text null.
		if (gPlus.equals("Share"))
			tweet = "London 2012 Schedule: Check this Android app it provides Full Schedule, Venues Schedule, Events Schedule in Local Time Zone, Live News, Participating Countries Info,"+
					"Tweet, Facebook and G+ status updates from app... It is a must have for the London games.\nmarket://details?id=com.pridano.london_2012";
		else if (gPlus.equals("Tweet"))
			tweet = gPlus;

		final Intent shareIntent = ShareCompat.IntentBuilder.from(this)
										                   .setText(tweet)
										                   .setType("text/plain")
										                   .getIntent()
										                   .setPackage("com.google.android.apps.plus");
		
		// An empty list means Google+ has no matching activity; the screen then finishes without
		// any prompt.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		
		try {
			if (list.size() > 0) 
				startActivityForResult(shareIntent, 301);
			
			// Runs right after the share starts, so this screen never waits for the result of
			// request code 301.
			finish();
		} catch (Exception e) {
			
			launchGPlusInstall();
		}
	}
	
	private void launchGPlusInstall() {
		
		final ConnectivityManager connMgr = (ConnectivityManager) 
			getSystemService(Context.CONNECTIVITY_SERVICE);

		// The network state is read once, when the dialog is built, not when Install is tapped.
		final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		new AlertDialog.Builder(this).setMessage("This plug-in requires G+ to be installed on your device.")
									.setPositiveButton("Install", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// With no active network, Install just closes the screen without
							// opening the market.
							if (networkInfo != null) // connected to the internet
							{
								final Intent intent = new Intent(Intent.ACTION_VIEW);
						        intent.setData(Uri.parse("market://details?id=com.google.android.apps.plus"));
						        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						        startActivity(intent);
							}
							finish();
						}
					})
					.setNegativeButton("Cancel", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
	}
}
