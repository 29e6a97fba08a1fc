/*
 * Shows a list of recent London Olympics headlines from a Google News RSS feed, for the whole
 * world or for one country picked from a row of flag icons. onCreate builds the feed URL and shows
 * a progress dialog, then starts XMLParserExecute. That task parses each RSS item in the
 * background and fills two parallel lists, then binds them to the ListView on the UI thread.
 * Tapping a flag sets the shared DataCentral.COUNTRYSELECTED flag and relaunches this activity
 * with new extras. Tapping a row opens the article link in WebViewNewArticle.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class GoogleNewsActivity extends Activity implements View.OnClickListener 
{
	/**
	 * Tag names looked up in each RSS item; KEY_TITLE and KEY_PUBDATE also serve as the map keys
	 * the list adapter reads.
	 */
	static final String KEY_ITEM 		= "item";		//parent node
	static final String KEY_TITLE 		= "title"; 
	static final String KEY_PUBDATE		= "pubDate"; 
	static final String KEY_LINK		= "link";
	
	static final String URL1		= "https://news.google.com/news/feeds?q=";
	static final String URL2		= "+london+olympics&num=20&hl=en&safe=off&gl=in&as_qdr=a&authuser=0&tbas=0&biw=1024&bih=511&um=1&ie=UTF-8&output=rss";
	/**
	 * Static, so it is shared by every instance: onCreate writes it and the background task reads
	 * it.
	 */
	static String URL				= null;

	static String COUNTRY			= "";
	
	ProgressDialog pd 			= null; 
	ImageView previous 			= null;
	TextView tvHeader 			= null;
	String header				= null; 
	
	/**
	 * weblinks and menuItems are filled in the same loop pass, so list position i maps to link i
	 * when a row is tapped.
	 */
	List<String> weblinks 		= new ArrayList<String>(); 
	ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

    ProgressDialog dialog 		= null;
    AlertDialog.Builder dialog1 = null;
    /**
     * doInBackground returns this value and no shown code changes it, so the task result is always
     * "no".
     */
    String error 				= "no";
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	      setContentView(R.layout.gnewslistview);		
	      
          ImageView home	= (ImageView)findViewById(R.id.iv_GNews_Home);
          home.setOnClickListener(this);
	      
	      tvHeader    		= (TextView) findViewById(R.id.newsHeader);
	      //Country Flag ImageView
	      ImageView iv_World = (ImageView)findViewById(R.id.iv_World);
	      
	      ImageView iv_US	= (ImageView)findViewById(R.id.iv_flagUS);
	      ImageView iv_UK	= (ImageView)findViewById(R.id.iv_flagUK);
	      ImageView iv_China= (ImageView)findViewById(R.id.iv_flagChina);
	      ImageView iv_Australia = (ImageView)findViewById(R.id.iv_flagAustralia);
	      ImageView iv_India = (ImageView)findViewById(R.id.iv_flagIndia);
	      ImageView iv_Germany	 = (ImageView)findViewById(R.id.iv_flagGermany);
	      ImageView iv_Russia 	 = (ImageView)findViewById(R.id.iv_flagRussia);
	      ImageView iv_Saudi 	 = (ImageView)findViewById(R.id.iv_flagSaudi);
	      ImageView iv_France	 = (ImageView)findViewById(R.id.iv_flagFrance);
	      ImageView iv_Israel	 = (ImageView)findViewById(R.id.iv_flagIsrael);
	      ImageView iv_Japan	 = (ImageView)findViewById(R.id.iv_flagJapan);
	      ImageView iv_Brazil	 = (ImageView)findViewById(R.id.iv_flagBrazil);
	      ImageView iv_Argentina = (ImageView)findViewById(R.id.iv_flagArgentina);
	      ImageView iv_South_Africa = (ImageView)findViewById(R.id.iv_flagSouthAfrica);
	      ImageView iv_Canada 		= (ImageView)findViewById(R.id.iv_flagCanada);
	      ImageView iv_Netherlands 	= (ImageView)findViewById(R.id.iv_flagNetherlands);
	      
	      iv_World.setOnClickListener(this);
	      
	      iv_US.setOnClickListener(this);
	      iv_UK.setOnClickListener(this);
	      iv_China.setOnClickListener(this);
	      iv_Australia.setOnClickListener(this);
	      iv_India.setOnClickListener(this);
	      iv_Germany.setOnClickListener(this);
	      iv_Russia.setOnClickListener(this);
	      iv_Saudi.setOnClickListener(this);
	      iv_France.setOnClickListener(this);
	      iv_Israel.setOnClickListener(this);
	      iv_Japan.setOnClickListener(this);
	      iv_Argentina.setOnClickListener(this);
	      iv_Brazil.setOnClickListener(this);
	      iv_South_Africa.setOnClickListener(this);
	      iv_Canada.setOnClickListener(this);
	      iv_Netherlands.setOnClickListener(this);
	      
	      final Intent intent	= getIntent();	      
	      //Google News by country
	      if(DataCentral.COUNTRYSELECTED) {
	    	  COUNTRY		= intent.getStringExtra("Country");
	    	  // This local shadows the header field; the field is only written in onClick.
	    	  final String header = intent.getStringExtra("Header");
	    	  tvHeader.setText("Google Olympic News - " +header);
	    	  // For a Country extra of "india", the query becomes "q=india+london+olympics&...";
	    	  // the World flag passes "", giving "q=+london+olympics".
	    	  URL	= URL1 + COUNTRY + URL2;
	      }
	      else {
	    	  URL			= "https://news.google.com/news/feeds?q=london+olympics&num=20&hl=en&safe=off&gl=in&as_qdr=a&authuser=0&tbas=0&biw=1024&bih=511&um=1&ie=UTF-8&output=rss"; 
	    	  tvHeader.setText("Google Olympic News - World");	    		  
	      }	      
	      // Stays up until onPostExecute or the NullPointerException handler cancels it;
	      // cancelable so Back can dismiss it early.
	      dialog = ProgressDialog.show(this, "", 
                  "Fetching " + tvHeader.getText() + "\nPlease wait...", true);
	        dialog.setCancelable(true);
	      
	      // The network fetch and parse run off the UI thread; the list is bound only after they
	      // finish.
	      new XMLParserExecute().execute();
	}
	
	// Splits "[prefix: ]headline - publisher" into the headline and the publisher part
	private String[] titleString(String title){
		
		// Example: "Sport: swimmers win gold - BBC News" yields ["Swimmers win gold ", "- BBC
		// News"]. The trailing space and leading "- " are kept.
		String newsTitle_pubBy[] = new String[2]; 
		int x = title.length()-1;
		int y = 0;
		// Scans from the end, so the last " - " splits the title. Without a match, x stops at 0
		// and the whole title is the headline, with no publisher.
		for(;x>0;x--) {
			if(title.charAt(x) == '-'){
				if(title.charAt(x+1) == ' ' && title.charAt(x-1) == ' ' ){
					break;
				}
			}
		}
		if(x <= 0)
			return new String[] {title, ""};
		// The publisher part runs from the dash to the end, so it always starts with "- ".
		newsTitle_pubBy[1] = title.substring(x, title.length()); 
		// A colon is looked for only before the dash; y + 2 skips the colon and the space after
		// it.
		for(y=0;y<x;y++) {
			if(title.charAt(y) == ':') {
				y = y+2;
				break;
			}
		}
		// y equals x only when the loop ran out without finding a colon, so the headline then
		// starts at index 0.
		if(y != x) 
			newsTitle_pubBy[0] = title.substring(y, x);		
		else 
			newsTitle_pubBy[0] = title.substring(0, x);
		
		// Capitalises the headline's first letter, for example "swimmers" becomes "Swimmers".
		char temp1 = newsTitle_pubBy[0].charAt(0); 
		if(Character.isLowerCase(temp1))
			temp1 = Character.toUpperCase(temp1);
		char temp2[] = newsTitle_pubBy[0].toCharArray();
		temp2[0]	= temp1;
		newsTitle_pubBy[0]	= String.valueOf(temp2);
		
		// Index 2 is the first letter after the leading "- " of the publisher part.
		temp1 = newsTitle_pubBy[1].charAt(2); 
    	if(Character.isLowerCase(temp1))
    		temp1 = Character.toUpperCase(temp1);
    	temp2	= newsTitle_pubBy[1].toCharArray();
    	temp2[2]= temp1;
    	newsTitle_pubBy[1] = String.valueOf(temp2); 
		
		return newsTitle_pubBy;
	}	

	/**
	 * Fetches and parses the feed in doInBackground, then builds the list adapter and row click
	 * handler in onPostExecute on the UI thread.
	 */
	class XMLParserExecute extends AsyncTask<Void, Void, String>
    {
       
             
         @Override
         protected String doInBackground(Void... params) {
                  XMLParser parser = new XMLParser(GoogleNewsActivity.this);
                  String xml 		= parser.getXmlFromUrl(URL);
                 
                  try
                 {
                      // A null DOM or a missing field raises NullPointerException, which ends the
                      // loop and keeps the items already added.
                      NodeList nl		= parser.getDomElement(xml).getElementsByTagName (KEY_ITEM);
                      // looping through all item nodes <item>
                      for (int i = 0; i < nl.getLength(); i++)
                      {
                           HashMap<String, String> map = new HashMap<String, String>();
                           Element e 					= (Element) nl.item(i);

                        	   String[] title_pubBy	= titleString(parser.getValue(e, KEY_TITLE));
                        	        
                        	   weblinks.add(parser.getValue(e, KEY_LINK));
                        	   // adding each field of this item to the map
                        	   map.put(KEY_PUBDATE, parser.getValue(e, KEY_PUBDATE));
                        	   map.put(KEY_TITLE, title_pubBy[0]);
                        	   // "PUB_BY" is not an RSS tag; it is the map key for the publisher
                        	   // part split off the title.
                        	   map.put("PUB_BY", title_pubBy[1]);
                        	   
                        	   menuItems.add(map);
                        	   
                          }      
                      }

                  catch (NullPointerException e)
                  {
                        // Closes the dialog on a parse failure; onPostExecute still runs
                        // afterwards and shows whatever rows were collected.
                        dialog.cancel();
                  }
                //  The returned value goes as a parameter to the onPostExecute() method
                  return error;
            
         }

         @Override
         protected void onPostExecute(String result)
         {
             super.onPostExecute(result);
             dialog.cancel();
             // The key array and the view id array pair by order: pubDate goes to gNews_pubDate,
             // title to gNews_title, and PUB_BY to gNews_pubBy.
             SimpleAdapter adapter = new SimpleAdapter(GoogleNewsActivity.this, menuItems,
                       R.layout.gnews_list_item, new String[]
                      {
                             KEY_PUBDATE, KEY_TITLE,"PUB_BY" 
                      }, new int[]
                      {
                       R.id.gNews_pubDate ,R.id.gNews_title, R.id.gNews_pubBy
                      });
             final 	ListView lv = (ListView) findViewById(R.id.gNews_listView);
             lv.setAdapter(adapter);
             lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
             {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
         int position, long id)
                {
                     Intent in = new Intent(getApplicationContext(), WebViewNewArticle.class);
                     // position indexes weblinks, which holds one link per row in the same order
                     // as menuItems.
                     in.putExtra("URL", weblinks.get(position));
                     in.putExtra("From", "gNews");
                     startActivity(in);
                 }
           
           });
         
         }
    }

	@Override
	public void onClick(View view) 
	{
		// The click animation plays before either branch, including on the home icon that closes
		// the screen.
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));
		if(view.getId() == R.id.iv_GNews_Home) {
			// Clearing the flag makes the next launch fall back to the World feed.
			DataCentral.COUNTRYSELECTED	= false;
			finish();
		}
		else {
			
			DataCentral.COUNTRYSELECTED	= true;

			// Each flag view must carry a tag; it is used as the country query term, and for most
			// flags also as the header.
			String country = view.getTag().toString();			
			
			// These flags get fixed header text in place of their tag; every other flag shows its
			// tag as the header.
			if(view.getId() == R.id.iv_flagSaudi) {
				header	= "Saudi Arabia";
			}
			else if(view.getId() == R.id.iv_flagSouthAfrica) {
				header	= "S.Africa";
			}				
			else if(view.getId() == R.id.iv_flagUK) {
				header	= "U.K.";
			}
			else if(view.getId() == R.id.iv_flagUS) {
				header	= "U.S.";
			}
			else if(view.getId() == R.id.iv_flagJapan) {
				header	= "Japan";
			}
			else if(view.getId() == R.id.iv_World) {
				header	= "World";
				// An empty country gives the World query, even though COUNTRYSELECTED is still set
				// to true.
				country	= "";
			}
			else
				header	= view.getTag().toString();
			// Starts a fresh copy of this activity with the new country and finishes the current
			// one, so only one stays on the back stack.
			final Intent mIntent =new Intent().setClass(this, GoogleNewsActivity.class);
			mIntent.putExtra("from", 44);
			mIntent.putExtra("Country", country);
			mIntent.putExtra("Header", header);
			mIntent.putExtra("Wait", 1000); 
			startActivity(mIntent);
			
			finish();
		}
	}
}
