/*
 * Builds a plain-text share intent bound to one package, checks that the package has an activity
 * for it, starts it and finishes at once without waiting for a result. Subclasses change only
 * appPackage and appName in their constructors, which run before onCreate reads them. When
 * starting the share throws, launchInstall shows a dialog, and the activity stays open until one
 * of its buttons is pressed.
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

/**
 * Has no layout of its own. It hands text to the Twitter app and finishes, as GooglePlusActivity
 * does for Google+, or offers to install the app when launching the share throws.
 */
public class TweetActivity extends Activity {

	/** The app the text is handed to, and its name in the install offer. */
	String appPackage = "com.twitter.android";
	String appName = "Twitter";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String tweet = null;
		// "Share" sends the promo text. Any other value ("Tweet", "Post") leaves the text empty for
		// the user to write.
		if (getIntent().getStringExtra("From").equals("Share"))
			tweet = "London 2012 Schedule: Check this Android app it provides Full Schedule, Venues Schedule, Events Schedule in Local Time Zone, Live News, Participating Countries Info... "+
					"It is a must have for the London games.\nmarket://details?id=com.pridano.london_2012";

		final Intent shareIntent = ShareCompat.IntentBuilder.from(this)
										                   .setText(tweet)
										                   .setType("text/plain")
										                   .getIntent()
										                   .setPackage(appPackage);
		
		// setPackage limits the query to appPackage, and MATCH_DEFAULT_ONLY keeps only activities
		// whose filter has CATEGORY_DEFAULT. With the app absent the list is empty, nothing is
		// started and the activity simply finishes.
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
		
		// finish() sits inside the try after the start, so a throw skips it and leaves this
		// activity alive to host the install dialog.
		try {
			if (list.size() > 0) 
				startActivityForResult(shareIntent, 201);
			finish();
		} catch (Exception e) {
			launchInstall();
		}
	}
	
	private void launchInstall() {
		final NetworkInfo networkInfo = ((ConnectivityManager) 
			getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

		new AlertDialog.Builder(this).setMessage("This plug-in requires " + appName + " to be installed on your device.")
									.setPositiveButton("Install", 
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							if (networkInfo != null)
							{
								// networkInfo was read when the dialog opened, so a later change
								// of network does not count here; with no network, Install only
								// closes the activity.
								final Intent intent = new Intent(Intent.ACTION_VIEW);
						        intent.setData(Uri.parse("market://details?id=" + appPackage));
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
