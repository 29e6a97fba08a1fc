/*
 * Robolectric shadow that answers false for every intent, so an activity launched through
 * LocalActivityManager skips the SDK-sandbox check.
 */
package com.pridano.london_2012;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ActivityThread.performLaunchActivity (used by LocalActivityManager) asks this hidden class whether
 * the intent is an SDK-sandbox activity; under Robolectric that needs an unsupported IPackageManager call.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class NoSdkSandbox {
    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // Every activity these tests launch belongs to the app itself, so false fits all of them.
        return false;
    }
}
