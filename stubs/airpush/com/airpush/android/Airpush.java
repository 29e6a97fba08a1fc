/*
 * Stand-in for the Airpush ad SDK (com.airpush.android), which no registry serves: an ad service,
 * not rebuilt here. It holds only the constructor the app calls, notes the start in the log and
 * shows no ads.
 */
package com.airpush.android;

import android.content.Context;
import android.util.Log;

public class Airpush {

	/**
	 * Ignores every argument except the context, whose package name only goes to the log.
	 */
	public Airpush(Context context, String appId, String apiKey, boolean testMode,
			boolean enablePushNotifications, boolean enableIconAds) {
		Log.i("Airpush", "ad SDK started for " + context.getPackageName() + " (stand-in, no ads)");
	}
}
