/*
 * Handles each broadcast it receives by creating an Airpush instance from an app id, a key and
 * three boolean options.
 */
package com.pridano.london_2012;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.airpush.android.Airpush;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		new Airpush(context, "YOUR_AIRPUSH_APP_ID", "YOUR_AIRPUSH_API_KEY", false, true, false);
	}

}
