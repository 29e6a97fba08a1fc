/*
 * Sets the header from the opener, wires two image buttons to one click handler and loads the
 * given address into an embedded WebView. Any other From value leaves the header as the layout has
 * it.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows the page in the "URL" extra inside the app. "From" says who opened it: "Countries" or
 * "gNews".
 */
public class WebViewNewArticle extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview_news_article);
		// Calling equals on the literal means a missing From extra gives false instead of
		// throwing, so the header simply stays unchanged.
		TextView header = (TextView) findViewById(R.id.webView_Header);
		if("Countries".equals(getIntent().getStringExtra("From")))
			header.setText("Countries");
		else if("gNews".equals(getIntent().getStringExtra("From")))
			header.setText("Google Olympic News");
		
		ImageView home = (ImageView) findViewById(R.id.iv_venue_home_webView);
		ImageView back = (ImageView) findViewById(R.id.iv_venue_back_webView);
		home.setOnClickListener(this);
		back.setOnClickListener(this);
		
		WebView webView = (WebView) findViewById(R.id.webView_NewsArticle);
		// A WebViewClient keeps the links the page follows inside this view instead of the browser.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getIntent().getStringExtra("URL"));
	}

	@Override
	public void onClick(View v) {
		// Both image buttons share this handler. Each plays the click animation; then home goes
		// back to the main screen, and any other view finishes this one.
		v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
		if(v.getId() == R.id.iv_venue_home_webView) {
			// Back to the main screen, closing the screens above it, as About_Schedule_Activity does.
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), OlympicsMainScreen.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
		else
			finish();
	}
}
