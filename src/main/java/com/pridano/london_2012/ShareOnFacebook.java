/*
 * Reuses TweetActivity unchanged, only pointing its share intent and install offer at Facebook's
 * package.
 */
package com.pridano.london_2012;

/**
 * TweetActivity's hand-over, to the Facebook app: "Share" sends the promo text, "Post" an empty
 * one.
 */
public class ShareOnFacebook extends TweetActivity {
	public ShareOnFacebook() {
		appPackage = "com.facebook.katana";
		appName = "Facebook";
	}
}
